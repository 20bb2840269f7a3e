/*
 * Pool factory holding a world; each create call returns a new Ufo.
 */
package unnamed;

final class ObjectFactory18 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory18(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Ufo();
	}
}
