/*
 * Pool factory holding a world; each create call returns a new Critter.
 */
package unnamed;

final class ObjectFactory21 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory21(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Critter();
	}
}
