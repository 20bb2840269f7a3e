/*
 * Pool factory holding a world; each create call returns a new Asteroid.
 */
package unnamed;

final class ObjectFactory13 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory13(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Asteroid();
	}
}
