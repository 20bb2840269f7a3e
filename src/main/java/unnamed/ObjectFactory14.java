/*
 * Pool factory holding a world; each create call returns a new Bird.
 */
package unnamed;

final class ObjectFactory14 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory14(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Bird();
	}
}
