/*
 * Base for screens bound to one game: update, present, pause and draw are abstract, and resume
 * does nothing by default.
 */
package unnamed;

public abstract class Screen {
  protected final Game game;

  public Screen(Game game) {
    this.game = game;
  }

  public abstract void update(float delta);

  public abstract void present();

  public abstract void pause();

  public abstract void draw(float delta);

  public void resume() {
  }
}
