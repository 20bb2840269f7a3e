/*
 * Pool factory holding a world; each create call returns a new Debris.
 */
package unnamed;

final class ObjectFactory07 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory07(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Debris();
	}
}
