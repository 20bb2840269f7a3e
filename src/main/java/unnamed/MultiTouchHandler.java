/*
 * Turns multi-pointer touch events on a view into pooled TouchEvent objects scaled to game
 * coordinates. It keeps each pointer's down flag and last position in 20-entry arrays indexed by
 * pointer id. onTouch on the UI thread appends to pendingEvents. getTouchEvents recycles the
 * previous batch, moves the pending events into touchEvents and returns that list. Every method
 * locks on the handler, so readers never see a half-applied event. Action codes are 0 for down, 1
 * for up and 2 for move.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class MultiTouchHandler implements TouchHandler
{
 public MultiTouchHandler(View view, float scaleX, float scaleY)
 {
    // Pointer ids are used directly as array indexes. The query methods report any pointer outside
    // 0 to 19 as not down, at position 0,0.
    touchDown = new boolean[20];
 touchX = new int[20];
 touchY = new int[20];
      touchEvents = new ArrayList();
 pendingEvents = new ArrayList();
 // Events are taken from and returned to this pool rather than allocated per touch, and
 // TouchEventFactory supplies new ones.
 touchPool = new ObjectPool(new TouchEventFactory(this), 100);
 view.setOnTouchListener(this);
 this.scaleX = scaleX;
   this.scaleY = scaleY;
 }

 @Override
 public final List getTouchEvents()
 {
      synchronized(this) 
      {
      // The list returned by the last call is recycled here, so callers must finish with it before
      // calling again. For example, three pending events become the new returned list and pending
      // is emptied.
      int len = this.touchEvents.size();

      for(int i = 0; i < len; ++i) {
         this.touchPool.recycle(this.touchEvents.get(i));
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
         if(pointer >= 0 && pointer < 20) {
            return this.touchDown[pointer];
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
      // The low bits give the action, and the index bits give which pointer changed. For example,
      // 0x0105 is ACTION_POINTER_DOWN (5) for pointer index 1.
      int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
      int index = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
          >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
      // The index is a position within this event, while the id stays stable for a finger across
      // events and is what the arrays use.
      int pointerId = motionEvent.getPointerId(index);
      TouchEvent touchEvent;
    switch(action) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_POINTER_DOWN:
         touchEvent = (TouchEvent) this.touchPool.obtain();
         touchEvent.action = 0;
         touchEvent.pointer = pointerId;
         // Positions are stored scaled, so getX 300 with scaleX 0.5 gives 150. The arrays keep
         // that value for later getTouchX calls.
         touchEvent.x = this.touchX[pointerId] = (int)(motionEvent.getX(index) * this.scaleX);
         touchEvent.y = this.touchY[pointerId] = (int)(motionEvent.getY(index) * this.scaleY);
         this.touchDown[pointerId] = true;
         this.pendingEvents.add(touchEvent);
         break;
      // Up, cancel and a further pointer going up are all reported as up.
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_POINTER_UP:
         touchEvent = (TouchEvent)this.touchPool.obtain();
         touchEvent.action = 1;
         touchEvent.pointer = pointerId;
         touchEvent.x = this.touchX[pointerId] = (int)(motionEvent.getX(index) * this.scaleX);
         touchEvent.y = this.touchY[pointerId] = (int)(motionEvent.getY(index) * this.scaleY);
         this.touchDown[pointerId] = false;
         this.pendingEvents.add(touchEvent);
         break;
      // A move reports every active pointer rather than just the indexed one.
      case MotionEvent.ACTION_MOVE:
         int pointerCount = motionEvent.getPointerCount();

         // A move carries no single pointer index, so each pointer's id is looked up from its
         // position in the event. A move never changes touchDown.
         for(int i = 0; i < pointerCount; ++i) {
            pointerId = motionEvent.getPointerId(i);
            touchEvent = (TouchEvent)this.touchPool.obtain();
            touchEvent.action = 2;
            touchEvent.pointer = pointerId;
            touchEvent.x = this.touchX[pointerId] = (int)(motionEvent.getX(i) * this.scaleX);
            touchEvent.y = this.touchY[pointerId] = (int)(motionEvent.getY(i) * this.scaleY);
          this.pendingEvents.add(touchEvent);
      }
   }

    // Returning true consumes the touch, so the view keeps receiving the rest of the gesture.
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
