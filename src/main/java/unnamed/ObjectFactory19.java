/*
 * Pool factory holding a world; each create call returns a new Hopper2.
 */
package unnamed;

final class ObjectFactory19 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory19(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Hopper2();
	}
}
