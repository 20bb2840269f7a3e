package unnamed;

import java.util.List;

/**
 * getTouchEvents returns a raw List, so callers must cast its elements.
 */
public abstract interface TileMap {
  public abstract List getTouchEvents();

  public abstract boolean isTouchDown(int pointer);

  public abstract int getTouchX(int pointer);

  public abstract int getTouchY(int pointer);

}
