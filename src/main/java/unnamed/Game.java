/*
 * Host contract for touch input, screen switching, file access and the start screen.
 */
package unnamed;

public abstract interface Game {
   public abstract TileMap getInput();

   public abstract void setScreen(Screen screen);

   public abstract FileSystem getFileIO();

   public abstract Screen getStartScreen();
}
