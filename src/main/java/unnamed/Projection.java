package unnamed;

import javax.microedition.khronos.opengles.GL10;

public final class Projection {
  final GLGraphics game;
  public final float width;
  public final float height;
  public final Vector2 center;
  public float zoom;

  public Projection(GLGraphics game, float width, float height) {
    this.game = game;
    this.width = width;
    this.height = height;
    this.center = new Vector2(width / 2.0F, height / 2.0F);
    this.zoom = 1.0F;
  }

  public final void apply() {
    GL10 gl = this.game.gl;
    gl.glViewport(0, 0, this.game.view.getWidth(), this.game.view.getHeight());
    // 5889 is GL_PROJECTION and 5888 below is GL_MODELVIEW, so each matrix is reset in turn.
    gl.glMatrixMode(5889);
    gl.glLoadIdentity();
    // Visible area is width*zoom by height*zoom centred on center; a larger zoom shows more world.
    gl.glOrthof(this.center.x - this.width * this.zoom / 2.0F,
                this.center.x + this.width * this.zoom / 2.0F,
                this.center.y - this.height * this.zoom / 2.0F,
                this.center.y + this.height * this.zoom / 2.0F,
                1.0F, -1.0F);
    gl.glMatrixMode(5888);
    gl.glLoadIdentity();
  }

  /**
   * Converts a touch in view pixels into world units, in place.
   */
  public final void toWorld(Vector2 touch) {
    // Example: a 480-pixel view, width 48, zoom 1, touch x 240 maps to 24 before centring.
    touch.x = (touch.x / this.game.view.getWidth() * this.width * this.zoom);
    // View y grows downward and world y upward, hence the flip.
    touch.y = ((1.0F - touch.y / this.game.view.getHeight()) * this.height *
               this.zoom);
    touch.addVector(this.center).subtract(this.width * this.zoom / 2.0F,
                                          this.height * this.zoom / 2.0F);
  }
}
