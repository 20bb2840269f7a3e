/*
 * Pool factory holding a world; each create call returns a new Comet.
 */
package unnamed;

final class ObjectFactory17 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory17(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Comet();
	}
}
