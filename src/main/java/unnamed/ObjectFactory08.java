/*
 * Pool factory holding a world; each create call returns a new Bullet.
 */
package unnamed;

final class ObjectFactory08 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory08(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Bullet();
	}
}
