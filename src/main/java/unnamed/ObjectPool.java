/*
 * Reuses objects: obtain pops the most recently recycled one, or asks the factory for a new one
 * when empty, and recycle drops objects once maxSize are held.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ObjectPool {
  private final List pool;
  private final PoolObjectFactory factory;
  private final int maxSize;

  public ObjectPool(PoolObjectFactory factory, int maxPoolSize) {
    this.factory = factory;
    this.maxSize = maxPoolSize;
    this.pool = new ArrayList(maxPoolSize);
  }

  public final Object obtain() {
    return pool.size() == 0 ?
        factory.create() :
        pool.remove(pool.size() - 1);
  }

  public final void recycle(Object obj) {
    if (pool.size() < maxSize) {
      pool.add(obj);
    }
  }
}
