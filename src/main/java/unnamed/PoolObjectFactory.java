package unnamed;

/**
 * Builds a new object when an ObjectPool has none to hand out.
 */
public abstract interface PoolObjectFactory {
  public abstract Object create();
}
