package unnamed;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

/**
 * Keeps the assets and the frame buffer that FastRenderView shows.
 */
public final class AndroidGraphics implements Graphics {
  AssetManager assets;
  Bitmap frameBuffer;

  public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
    this.assets = assets;
    this.frameBuffer = frameBuffer;
  }
}
