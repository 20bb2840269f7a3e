/*
 * Pool factory holding a world; each create call returns a new Landing.
 */
package unnamed;

final class ObjectFactory15 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory15(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Landing();
	}
}
