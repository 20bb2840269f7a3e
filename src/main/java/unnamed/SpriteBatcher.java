package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects textured quads for one texture between begin and end and draws them in one call. A quad
 * is centred on x,y with the full width and height given; a negative width or height mirrors it,
 * and angles are in degrees. Each vertex is x, y, u, v. The other begin, draw and end names used by
 * the screens and Assets.drawText hand on to begin, draw and end.
 */
public final class SpriteBatcher {
  final GLGraphics glGraphics;
  final float[] verticesBuffer;
  final FloatBuffer vertices;
  /**
   * Shares the vertex data from the first u onward, for glTexCoordPointer.
   */
  final FloatBuffer texCoords;
  final ShortBuffer indices;
  int bufferIndex;
  int numSprites;

  public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
    this.glGraphics = glGraphics;
    this.verticesBuffer = new float[maxSprites * 4 * 4];
    this.vertices = ByteBuffer.allocateDirect(maxSprites * 4 * 4 * 4)
        .order(ByteOrder.nativeOrder()).asFloatBuffer();
    this.vertices.position(2);
    this.texCoords = this.vertices.slice();
    this.vertices.position(0);
    this.indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2)
        .order(ByteOrder.nativeOrder()).asShortBuffer();
    // Two triangles per quad: corners 0,1,2 and 2,3,0.
    for (int i = 0; i < maxSprites; i++) {
      short first = (short) (i * 4);
      this.indices.put(first).put((short) (first + 1)).put((short) (first + 2))
          .put((short) (first + 2)).put((short) (first + 3)).put(first);
    }
    this.indices.flip();
  }

  public final void begin(Texture texture) {
    texture.bind();
    numSprites = 0;
    bufferIndex = 0;
  }

  public final void draw(float x, float y, float width, float height, TextureRegion region) {
    if (region == null)
      return;
    float halfWidth = width / 2;
    float halfHeight = height / 2;
    float x1 = x - halfWidth;
    float y1 = y - halfHeight;
    float x2 = x + halfWidth;
    float y2 = y + halfHeight;
    // World y grows upward and v downward, so the bottom corners take v2.
    putVertex(x1, y1, region.u1, region.v2);
    putVertex(x2, y1, region.u2, region.v2);
    putVertex(x2, y2, region.u2, region.v1);
    putVertex(x1, y2, region.u1, region.v1);
    numSprites++;
  }

  public final void draw(float x, float y, float width, float height, float angle,
                         TextureRegion region) {
    if (region == null)
      return;
    float halfWidth = width / 2;
    float halfHeight = height / 2;
    float rad = (float) Math.toRadians(angle);
    float cos = (float) Math.cos(rad);
    float sin = (float) Math.sin(rad);
    putVertex(x + (-halfWidth * cos + halfHeight * sin), y + (-halfWidth * sin - halfHeight * cos),
              region.u1, region.v2);
    putVertex(x + (halfWidth * cos + halfHeight * sin), y + (halfWidth * sin - halfHeight * cos),
              region.u2, region.v2);
    putVertex(x + (halfWidth * cos - halfHeight * sin), y + (halfWidth * sin + halfHeight * cos),
              region.u2, region.v1);
    putVertex(x + (-halfWidth * cos - halfHeight * sin), y + (-halfWidth * sin + halfHeight * cos),
              region.u1, region.v1);
    numSprites++;
  }

  private void putVertex(float x, float y, float u, float v) {
    verticesBuffer[bufferIndex++] = x;
    verticesBuffer[bufferIndex++] = y;
    verticesBuffer[bufferIndex++] = u;
    verticesBuffer[bufferIndex++] = v;
  }

  public final void end() {
    GL10 gl = glGraphics.gl;
    vertices.clear();
    vertices.put(verticesBuffer, 0, bufferIndex);
    vertices.flip();
    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    // Stride 16 bytes: four floats per vertex.
    gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertices);
    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, texCoords);
    gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
    gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
  }

  public final void beginBatch(Texture texture) { begin(texture); }

  public final void beginTexture(Texture texture) { begin(texture); }

  public final void bindTexture(Texture texture) { begin(texture); }

  public final void drawSprite(float x, float y, float width, float height, TextureRegion region) {
    draw(x, y, width, height, region);
  }

  public final void drawRegion(float x, float y, float width, float height, TextureRegion region) {
    draw(x, y, width, height, region);
  }

  public final void drawRotatedSprite(float x, float y, float width, float height, float angle,
                                      TextureRegion region) {
    draw(x, y, width, height, angle, region);
  }

  public final void drawRotatedRegion(float x, float y, float width, float height, float angle,
                                      TextureRegion region) {
    draw(x, y, width, height, angle, region);
  }

  public final void endBatch() { end(); }
}
