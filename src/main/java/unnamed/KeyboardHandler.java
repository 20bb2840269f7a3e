/*
 * Listens for key events on a view. Each down or up is recorded as a pooled event appended to
 * keyEvents, and keyDown tracks which key codes are held. The view is made focusable in touch mode
 * and given focus so that it receives keys.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class KeyboardHandler implements View.OnKeyListener
{
 public KeyboardHandler(View view)
 {
 keyDown = new boolean[128];
 keyEvents = new ArrayList();
 pendingKeyEvents = new ArrayList();
 keyPool = new ObjectPool(new KeyEventFactory(this), 100);
 view.setOnKeyListener(this);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
 }

 @Override
 public final boolean onKey(View view, int keyCode, android.view.KeyEvent event)
 {
// Events that carry repeated characters are ignored and left to other listeners.
if(event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE)
    return false;
      synchronized(this) 
      {
     KeyEvent2 keyEvent = (KeyEvent2) keyPool.obtain();
         keyEvent.keyCode = keyCode;
         keyEvent.keyChar = (char) event.getUnicodeChar();
        if(event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
         keyEvent.action = 0;
         // Only codes 1 through 126 are tracked, which keeps the index inside the 128-entry array.
         if(keyCode > 0 && keyCode < 127) {
            this.keyDown[keyCode] = true;
         }
      }

      if(event.getAction() == android.view.KeyEvent.ACTION_UP) {
         keyEvent.action = 1;
         if(keyCode > 0 && keyCode < 127) {
            this.keyDown[keyCode] = false;
         }
      }

      keyEvents.add(keyEvent);
      }

      // Returning false lets the view's default key handling still run.
      return false;
   }

    List keyEvents;
  List pendingKeyEvents;
  ObjectPool keyPool;
 boolean[] keyDown;
}
