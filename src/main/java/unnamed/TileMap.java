package unnamed;

import java.util.List;

/**
 * getTiles returns a raw List, so callers must cast its elements.
 */
public abstract interface TileMap {
  public abstract List getTiles();

  public abstract boolean isSolid(int value);

  public abstract int getTileX(int value);

  public abstract int getTileY(int value);

}
