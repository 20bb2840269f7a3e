package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import java.util.List;

/**
 * Input front end that owns the keyboard, vibrator and touch handler. The touch accessors forward
 * to touch.
 */
public final class AndroidInput implements TileMap
{
   public AndroidInput(Context context, View view, float scaleX, float scaleY)
   {
      this.vibrator = new Vibrator2(context);
      this.keyboard = new KeyboardHandler(view);
       // Build.VERSION.SDK is a string holding the API level. Levels below 5 have no multi-touch
       // MotionEvent API, so they get the single-touch handler.
       if(Integer.parseInt(Build.VERSION.SDK) < 5)
            touch = new SingleTouchHandler(view, scaleX, scaleY);
       else
          touch = new MultiTouchHandler(view, scaleX, scaleY);
   }


   @Override
   public final List getTouchEvents() {
      return this.touch.getTouchEvents();
   }

	@Override
	public final boolean isTouchDown(int index) {
      return this.touch.isTouchDown(index);
   }
   
   @Override
   public final int getTouchX(int index) {
      return this.touch.getTouchX(index);
   }

   @Override
   public final int getTouchY(int index) {
      return this.touch.getTouchY(index);
   }

   TouchHandler touch;
   KeyboardHandler keyboard;
   Vibrator2 vibrator;
}
