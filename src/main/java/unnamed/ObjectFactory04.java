/*
 * Pool factory holding a world; each create call returns a new Bubble.
 */
package unnamed;

final class ObjectFactory04 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory04(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Bubble();
	}
}
