/*
 * Pool factory holding a world; each create call returns a new Hopper.
 */
package unnamed;

final class ObjectFactory22 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory22(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Hopper();
	}
}
