/*
 * Pool factory holding a world; each create call returns a new Pellet.
 */
package unnamed;

final class ObjectFactory09 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory09(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Pellet();
	}
}
