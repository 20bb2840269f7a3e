package unnamed;

/**
 * getFileSystem returns the TileMap and getInput returns the FileSystem.
 */
public abstract interface Game {
   public abstract TileMap getFileSystem();

   public abstract void setScreen(Screen screen);

   public abstract FileSystem getInput();

   public abstract Screen getScreen();
}
