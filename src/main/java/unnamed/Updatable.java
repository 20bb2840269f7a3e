package unnamed;

/**
 * Single-method hook for objects advanced by a float time delta.
 */
public abstract interface Updatable {
  public abstract void update(float delta);
}
