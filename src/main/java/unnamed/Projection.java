/*
 * Sets an orthographic projection of a width-by-height area around center, scaled by zoom, and
 * maps screen touches into that area. apply covers the whole view and leaves an identity
 * model-view matrix; toWorld rewrites a touch vector in place.
 */
package unnamed;

import javax.microedition.khronos.opengles.GL10;

public final class Projection {
  final GLGraphics glGraphics;
  public final float width;
  public final float height;
  public final Vector2 center;
  public float zoom;

  public Projection(GLGraphics glGraphics, float width, float height) {
    this.glGraphics = glGraphics;
    this.width = width;
    this.height = height;
    this.center = new Vector2(width / 2.0F, height / 2.0F);
    this.zoom = 1.0F;
  }

  public final void apply() {
    GL10 gl = this.glGraphics.gl;
    gl.glViewport(0, 0, this.glGraphics.view.getWidth(), this.glGraphics.view.getHeight());
    gl.glMatrixMode(GL10.GL_PROJECTION);
    gl.glLoadIdentity();
    gl.glOrthof(this.center.x - this.width * this.zoom / 2.0F,
                this.center.x + this.width * this.zoom / 2.0F,
                this.center.y - this.height * this.zoom / 2.0F,
                this.center.y + this.height * this.zoom / 2.0F,
                1.0F, -1.0F);
    gl.glMatrixMode(GL10.GL_MODELVIEW);
    gl.glLoadIdentity();
  }

  public final void toWorld(Vector2 touch) {
    // With a 480×320 view, width 48, height 32, zoom 1 and center (24, 16), touch (240, 80)
    // becomes (24, 24); y is flipped so pixel row 0 maps to the top.
    touch.x = (touch.x / this.glGraphics.view.getWidth() * this.width * this.zoom);
    touch.y = ((1.0F - touch.y / this.glGraphics.view.getHeight()) * this.height *
               this.zoom);
    touch.addVector(this.center).subtract(this.width * this.zoom / 2.0F,
                                          this.height * this.zoom / 2.0F);
  }
}
