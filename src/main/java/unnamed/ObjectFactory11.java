/*
 * Pool factory holding a world; each create call returns a new Debris2.
 */
package unnamed;

final class ObjectFactory11 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory11(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Debris2();
	}
}
