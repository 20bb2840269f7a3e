/*
 * Pool factory holding a world; each create call returns a new Shuttle.
 */
package unnamed;

final class ObjectFactory12 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory12(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Shuttle();
	}
}
