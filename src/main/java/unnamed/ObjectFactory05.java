/*
 * Pool factory holding a world; each create call returns a new Bobber.
 */
package unnamed;

final class ObjectFactory05 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory05(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Bobber();
	}
}
