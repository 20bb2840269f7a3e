package unnamed;

/**
 * A rectangle of a texture given in sheet pixels with y down from the top, kept as texture
 * coordinates: u1,v1 is the top-left corner and u2,v2 the bottom-right.
 */
public final class TextureRegion {
  public final Texture texture;
  public final float u1, v1;
  public final float u2, v2;

  public TextureRegion(Texture texture, float x, float y, float width, float height) {
    this.texture = texture;
    this.u1 = x / texture.width;
    this.v1 = y / texture.height;
    this.u2 = this.u1 + width / texture.width;
    this.v2 = this.v1 + height / texture.height;
  }
}
