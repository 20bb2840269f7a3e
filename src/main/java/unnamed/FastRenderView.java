package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import selroro.games.android.framework.impl.AndroidGame;

/**
 * While resumed, its own thread updates and draws the current screen and shows the frame buffer
 * scaled onto the whole view. pause stops that thread and waits for it to end.
 */
public final class FastRenderView extends SurfaceView implements Runnable {
  AndroidGame game;
  Bitmap frameBuffer;
  Thread renderThread = null;
  SurfaceHolder holder;
  volatile boolean running = false;

  public FastRenderView(AndroidGame game, Bitmap frameBuffer) {
    super(game);
    this.game = game;
    this.frameBuffer = frameBuffer;
    this.holder = getHolder();
  }

  public final void resume() {
    running = true;
    renderThread = new Thread(this);
    renderThread.start();
  }

  @Override
  public final void run() {
    Rect dstRect = new Rect();
    long startTime = System.nanoTime();
    while (running) {
      if (!holder.getSurface().isValid())
        continue;

      // Nanoseconds to seconds.
      float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
      startTime = System.nanoTime();

      game.getCurrentScreen().update(deltaTime);
      game.getCurrentScreen().draw(deltaTime);

      Canvas canvas = holder.lockCanvas();
      canvas.getClipBounds(dstRect);
      canvas.drawBitmap(frameBuffer, null, dstRect, null);
      holder.unlockCanvasAndPost(canvas);
    }
  }

  public final void pause() {
    running = false;
    // An interrupt does not end the wait; join is called again.
    while (true) {
      try {
        renderThread.join();
        break;
      } catch (InterruptedException e) {
      }
    }
  }
}
