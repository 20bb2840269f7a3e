package unnamed;

/**
 * Pool factory that makes a new key event whenever the key pool needs one; create does not read
 * the stored keyboard.
 */
final class KeyEventFactory implements PoolObjectFactory
{
    KeyEventFactory(KeyboardHandler keyboard)
    {
      this.keyboard = keyboard;
   }


    @Override
    public final Object create()
    {
    	return new KeyEvent2();
    }
    
    final KeyboardHandler keyboard;    
}
