package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import selroro.games.android.framework.impl.GLGame;

/**
 * A PNG from the game's assets uploaded as a GL texture. Must be built and reloaded on the GL
 * thread; reload uploads it again into the context that a resume brings.
 */
public final class Texture {
  final GLGame glGame;
  final String fileName;
  int textureId;
  /**
   * Size of the PNG in pixels; TextureRegion divides by it.
   */
  int width;
  int height;

  public Texture(GLGame glGame, String fileName) {
    this.glGame = glGame;
    this.fileName = fileName;
    load();
  }

  private void load() {
    Bitmap bitmap;
    InputStream in = null;
    try {
      in = glGame.getAssets().open(fileName);
      bitmap = BitmapFactory.decodeStream(in);
    } catch (IOException e) {
      throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
        }
      }
    }
    width = bitmap.getWidth();
    height = bitmap.getHeight();

    GL10 gl = glGame.getGLGraphics().gl;
    int[] textureIds = new int[1];
    gl.glGenTextures(1, textureIds, 0);
    textureId = textureIds[0];
    gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
    bitmap.recycle();
  }

  public final void reload() {
    load();
  }

  public final void bind() {
    glGame.getGLGraphics().gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
  }
}
