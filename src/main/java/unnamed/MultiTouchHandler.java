package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks up to 20 pointers by pointer id. Events gather in pendingEvents on the UI thread and are
 * handed out in batches.
 */
public final class MultiTouchHandler implements TouchHandler
{
 public MultiTouchHandler(View view, float scaleX, float scaleY)
 {
    touchDown = new boolean[20];
 touchX = new int[20];
 touchY = new int[20];
      touchEvents = new ArrayList();
 pendingEvents = new ArrayList();
 touchPool = new ObjectPool(new TouchEventFactory(this), 100);
 view.setOnTouchListener(this);
 this.scaleX = scaleX;
   this.scaleY = scaleY;
 }

 @Override
 public final List getTouchEvents()
 {
      // Recycles the previous batch, then moves pending events into the returned list. The same
      // list is refilled on the next call, so callers must not keep it.
      synchronized(this) 
      {
      int len = this.touchEvents.size();

      for(int i = 0; i < len; ++i) {
         this.touchPool.recycle((TouchEvent)this.touchEvents.get(i));
      }

      this.touchEvents.clear();
      this.touchEvents.addAll(this.pendingEvents);
      this.pendingEvents.clear();
      return this.touchEvents;
      }
 }

 @Override
 public final boolean isTouchDown(int pointer)
 {
      synchronized(this) {
         // Pointer ids outside 0 to 19 read as not down at (0, 0).
         if(pointer >= 0 && pointer < 20) {
            boolean res = this.touchDown[pointer];
            return res;
         } else {
         return false;
         }
      }
 }

 @Override
 public final int getTouchX(int pointer)
 {
      synchronized(this) {
         if(pointer >= 0 && pointer < 20) {
         return touchX[pointer];
         } else {
            return 0;
         }
      }
 }

 @Override
 public final int getTouchY(int pointer)
 {
      synchronized(this) {
         if(pointer >= 0 && pointer < 20) {
          return this.touchY[pointer];
         } else {
         return 0;
         }
      }
 }

 @Override
 public final boolean onTouch(View view, MotionEvent motionEvent)
 {
      synchronized(this)
      {
      // The low byte is the action and bits 8 to 15 are the pointer index. For example, 0x0105 is
      // action 5 (pointer down) for index 1.
      int action = motionEvent.getAction() & 255;
      int index = (motionEvent.getAction() & '\uff00') >> 8;
      int pointerId = motionEvent.getPointerId(index);
      TouchEvent touchEvent;
    switch(action) {
      // 0 is down and 5 is a further pointer going down.
      case 0:
      case 5:
         touchEvent = (TouchEvent) this.touchPool.obtain();
         touchEvent.action = 0;
         touchEvent.pointer = pointerId;
         // Positions are scaled from view pixels to frame buffer pixels.
         touchEvent.x = this.touchX[pointerId] = (int)((float)motionEvent.getX(index) * this.scaleX);
         touchEvent.y = this.touchY[pointerId] = (int)((float)motionEvent.getY(index) * this.scaleY);
         this.touchDown[pointerId] = true;
         this.pendingEvents.add(touchEvent);
         break;
      // 1 is up, 3 is cancel and 6 is a further pointer going up; all three are reported as up.
      case 1:
      case 3:
      case 6:
         touchEvent = (TouchEvent)this.touchPool.obtain();
         touchEvent.action = 1;
         touchEvent.pointer = pointerId;
         touchEvent.x = this.touchX[pointerId] = (int)((float)motionEvent.getX(index) * this.scaleX);
         touchEvent.y = this.touchY[pointerId] = (int)((float)motionEvent.getY(index) * this.scaleY);
         this.touchDown[pointerId] = false;
         this.pendingEvents.add(touchEvent);
         break;
      // 2 is move, which reports every active pointer rather than just the indexed one.
      case 2:
         int pointerCount = motionEvent.getPointerCount();

         for(int i = 0; i < pointerCount; ++i) {
            index = i;
            pointerId = motionEvent.getPointerId(i);
            touchEvent = (TouchEvent)this.touchPool.obtain();
            touchEvent.action = 2;
            touchEvent.pointer = pointerId;
            touchEvent.x = this.touchX[pointerId] = (int)((float)motionEvent.getX(index) * this.scaleX);
            touchEvent.y = this.touchY[pointerId] = (int)((float)motionEvent.getY(index) * this.scaleY);
          this.pendingEvents.add(touchEvent);
      }
   }

    // Returning true consumes the event, so the view keeps receiving the rest of the gesture.
    return true;
      }
}

 ObjectPool touchPool;
 final List  pendingEvents;
 final List   touchEvents;
 int[] touchX;
 int[] touchY;
 boolean[] touchDown;
 float scaleX;
 float scaleY;
}
