package unnamed;

/**
 * Pool factory that creates a new TouchEvent each time the single-touch pool needs one; create
 * does not read the stored handler.
 */
final class SingleTouchEventFactory implements PoolObjectFactory
{
  SingleTouchEventFactory(SingleTouchHandler handler)
  {
       this.handler = handler;  
   }

   @Override
   public final Object create()
   {
      return new TouchEvent();
   }
   
   final SingleTouchHandler handler;   
}
