/*
 * Pool factory holding a world; each create call returns a new Pedestrian.
 */
package unnamed;

final class ObjectFactory03 implements PoolObjectFactory {
	final GameWorld world;

  ObjectFactory03(GameWorld gameWorld) {
    world = gameWorld;
  }

  @Override
  public final Object create() {
    return new Pedestrian();
  }
}
