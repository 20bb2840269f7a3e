/*
 * Pool factory holding a world; each create call returns a new Plane.
 */
package unnamed;

final class ObjectFactory01 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory01(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Plane();
	}
}
