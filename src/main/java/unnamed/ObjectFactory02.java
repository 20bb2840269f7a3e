/*
 * Pool factory holding a world; each create call returns a new Drifter.
 */
package unnamed;

final class ObjectFactory02 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory02(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Drifter();
	}
}
