package unnamed;

import android.view.View;

import java.util.List;

/**
 * Touch listener that also exposes each pointer's down state and coordinates, and hands out the
 * batch of queued touch events.
 */
public interface TouchHandler extends View.OnTouchListener {
   public boolean isTouchDown(int pointer);

   public int getTouchX(int pointer);

   public int getTouchY(int pointer);

   public List getTouchEvents();
}
