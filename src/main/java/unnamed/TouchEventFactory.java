package unnamed;

/**
 * Pool factory for the multi-touch handler: create returns a new TouchEvent on each call and does
 * not read the stored handler.
 */
final class TouchEventFactory implements PoolObjectFactory
{
    TouchEventFactory(MultiTouchHandler handler)
    {
       this.handler = handler;
   }


    @Override
    public final Object create()
    {
    	return new TouchEvent();
    }
    
    final MultiTouchHandler handler;    
}
