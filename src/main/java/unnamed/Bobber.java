/*
 * Short-lived pulse effect that grows for half a second, then shrinks, and marks itself not alive
 * after one second.
 */
package unnamed;

public final class Bobber extends MovingEntity
{
    public Bobber()
    {
        super(0.1f, 0.1f, 3);
        this.velocity.x = 0;
        this.velocity.y = 0;
    }
    
    float elapsed = 0;
    
    boolean alive = true; 
    
    @Override
    public final void move(float deltaTime)
    {
        // With 0.016 s frames the size grows from 0.1 to about 0.6 by 0.5 s, then shrinks back.
        // Whenever the width drops below 0.10, both sizes are set to the frame delta.
        this.elapsed += deltaTime;
        if(this.elapsed < 0.5f)
        {
            this.width += deltaTime;
            this.height += deltaTime;
        }
        else
        {
            this.width -= deltaTime;
            this.height -= deltaTime;
            
            if(this.width < 0.10f)
            {
                 this.width = deltaTime;
                 this.height = deltaTime;
            }
        }
                
        if(this.elapsed > 1.0f)
             alive = false;
    }

}
