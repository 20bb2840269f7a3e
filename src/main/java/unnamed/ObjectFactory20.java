/*
 * Pool factory holding a world; each create call returns a new GridRunner.
 */
package unnamed;

final class ObjectFactory20 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory20(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new GridRunner();
	}
}
