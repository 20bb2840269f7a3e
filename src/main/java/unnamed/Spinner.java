/*
 * Body that drifts toward lower y at 0.65 units per second. Its spin angle advances 45 degrees per
 * update, whatever the frame time, and goes back to 0 once it passes 359.
 */
package unnamed;

public final class Spinner extends Body
{
    public Spinner()
    {
        super(0.5f, 0.5f, 1);
        
        this.velocity.x = 0;
        this.velocity.y = 0.65f;
        
    }
    
    
    @Override
    public final void update(float deltaTime)
    {
      this.spin +=45f;
        
        if(this.spin > 359)
            this.spin = 0;
        
        this.position.y -= this.velocity.y * deltaTime;
        
        this.bounds.position.copy(this.position);
    }
}
