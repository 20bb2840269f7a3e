/*
 * Pool factory holding a world; each create call returns a new Spark.
 */
package unnamed;

final class ObjectFactory10 implements PoolObjectFactory {
	final GameWorld world;

	ObjectFactory10(GameWorld gameWorld) {
		world = gameWorld;
	}

	@Override
	public final Object create() {
		return new Spark();
	}
}
