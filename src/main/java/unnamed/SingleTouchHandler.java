/*
 * Converts single-pointer touch events on a view into pooled TouchEvent objects scaled to game
 * coordinates, tracking one down flag and the last position. onTouch queues events in
 * pendingEvents under the handler's lock. getTouchEvents recycles the last returned batch and
 * swaps the pending events in, so each event is delivered once.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class SingleTouchHandler implements TouchHandler
{
    public SingleTouchHandler(View view, float scaleX, float scaleY)
    {
      touchEvents = new ArrayList();
      pendingEvents = new ArrayList();
      touchPool = new ObjectPool(new SingleTouchEventFactory(this), 100);
        view.setOnTouchListener(this);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

@Override
public final boolean onTouch(View view, MotionEvent motionEvent) {
      synchronized(this)
      {
         TouchEvent touchEvent = (TouchEvent)this.touchPool.obtain();
         // The raw action is compared directly, so only single-pointer codes match. A
         // multi-pointer action carries index bits and lands in the default branch.
         switch(motionEvent.getAction())
         {
     case MotionEvent.ACTION_DOWN:
            touchEvent.action = 0;
            this.touchDown = true;
        break;
     case MotionEvent.ACTION_MOVE:
            touchEvent.action = 2;
            this.touchDown = true;
        break;
     case MotionEvent.ACTION_CANCEL:
     case MotionEvent.ACTION_UP:
            touchEvent.action = 1;
            this.touchDown = false;
        break;
     default:
            // Any other action is not reported, and its event goes back to the pool.
            this.touchPool.recycle(touchEvent);
            return true;
      }

      // Coordinates are recorded for each reported action, including up; for example, getX 200
      // with scaleX 1 gives 200.
      touchEvent.x = this.touchX = (int)(motionEvent.getX() * this.scaleX);
      touchEvent.y = this.touchY = (int)(motionEvent.getY() * this.scaleY);
     this.pendingEvents.add(touchEvent);
         return true;
      }

 }

 @Override
 public final List getTouchEvents()
 {
      synchronized(this)
      {
      int len = this.touchEvents.size();

      // The previous batch goes back to the pool, so callers must not keep the returned list
      // across calls.
      for(int i = 0; i < len; ++i)
         this.touchPool.recycle(this.touchEvents.get(i));

      this.touchEvents.clear();
      this.touchEvents.addAll(this.pendingEvents);
      this.pendingEvents.clear();
      return this.touchEvents;
      }
 }

 @Override
 public final boolean isTouchDown(int pointer) {
      boolean result;
         synchronized(this) {
         // Only pointer 0 can ever report as down.
         if(pointer == 0) {
            result = this.touchDown;
         } else {
            result = false;
         }
      }
      return result;
 }

 @Override
 public final int getTouchX(int pointer) {
      synchronized(this) {
          // The pointer argument is ignored, and any pointer reports the last recorded position.
          return this.touchX;
      }
 }

 @Override
 public final int getTouchY(int pointer) {
      synchronized(this) {
          return this.touchY;
      }
 }


 boolean touchDown;
 int touchX;
 int touchY;
 List touchEvents;
 List pendingEvents;
 ObjectPool touchPool;
 float scaleX;
 float scaleY;
}
