/*
 * Pool factory holding a world; each create call returns a new Spinner.
 */
package unnamed;

final class ObjectFactory06 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory06(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Spinner();
	}
}
