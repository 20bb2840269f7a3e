/*
 * Builds the input front end for a view: a key listener, a vibrator wrapper and one touch handler
 * chosen by platform level. Each touch query is then handed straight to that handler.
 */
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
       // Build.VERSION.SDK is a string, hence the parse. Below level ECLAIR (5) the single-touch
       // handler is used; from that level on, the multi-touch handler is used.
       if(Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ECLAIR)
            touch = new SingleTouchHandler(view, scaleX, scaleY);
       else
          touch = new MultiTouchHandler(view, scaleX, scaleY);
   }


   @Override
   public final List getTouchEvents() {
      return this.touch.getTouchEvents();
   }

	@Override
	public final boolean isTouchDown(int pointer) {
      return this.touch.isTouchDown(pointer);
   }
   
   @Override
   public final int getTouchX(int pointer) {
      return this.touch.getTouchX(pointer);
   }

   @Override
   public final int getTouchY(int pointer) {
      return this.touch.getTouchY(pointer);
   }

   TouchHandler touch;
   KeyboardHandler keyboard;
   Vibrator2 vibrator;
}
