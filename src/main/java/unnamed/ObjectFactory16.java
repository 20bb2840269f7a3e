/*
 * Pool factory holding a world; each create call returns a new Beetle.
 */
package unnamed;

final class ObjectFactory16 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory16(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Beetle();
	}
}
