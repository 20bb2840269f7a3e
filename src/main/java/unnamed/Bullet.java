/*
 * Projectile body that moves by subtracting velocity times delta from its position, then syncs its
 * bounds and adds to elapsed time. While flying, a negative vertical velocity is flipped once the
 * bullet is above y 5.5. While exploding, vertical velocity is forced positive, and elapsedTime
 * chooses the explosion frame and its size.
 */
package unnamed;

public final class Bullet extends Body
{
    public Bullet()
    {
        super(0.25f, 0.25f, 8);    
    }
    
    float scale = 1.0f;
    float maxLifetime = 1.7f;  
    
    
    boolean exploding = false;
    
    int frame = 0;
    float explosionWidth = 0.46875f;
    float explosionHeight = 0.375f;
   
    boolean hit = false;
    
    float timer = 0.0f;
    
    @Override
    public final void update(float deltaTime) 
    {        
        if(!this.exploding)
        {
            // Because velocity is subtracted, a positive velocity.y moves toward lower y; flipping
            // a negative value above 5.5 turns the bullet back toward lower y.
            if(this.position.y > 5.5f && this.velocity.y < 0)
                this.velocity.y *= -1f;
            
            this.position.y -= this.velocity.y * deltaTime;
            this.position.x -= this.velocity.x * deltaTime;
        }
        else
        {
            // During the explosion the bullet always drifts toward lower y.
            if(this.velocity.y < 0)
                this.velocity.y *= -1f;
            
   
            this.position.y -= this.velocity.y * deltaTime;
            this.position.x -= this.velocity.x * deltaTime;  
        }
            
        // The bounds corner is set to the position itself, with no half-size offset.
        this.bounds.position.copy(this.position);
    
        this.elapsedTime += deltaTime;
        
        // pick the explosion frame from the elapsed time
        if(this.exploding)
        {
            // explosionWidth and explosionHeight are the drawn size of the chosen explosion frame.
            // Frames 1, 2 and 3 cover elapsed times 0.3–0.6, 0.6–0.9 and 1.2–1.5; any other time
            // gives frame 4.
            if(this.elapsedTime > 0.3 && this.elapsedTime < .6)
            {
                 // Frame 1 changes only the height, so the width keeps its last value, 0.46875 if
                 // no other frame has run.
                 frame = 1;
                 explosionHeight = 0.40625f;
            }
            else if(this.elapsedTime > 0.6 && this.elapsedTime < .9)
            {
                frame = 2;
                 explosionWidth = 0.5625f;
                explosionHeight = 0.4375f;
            }           
            else if(this.elapsedTime > 1.2 && this.elapsedTime < 1.5)
            {
                frame = 3;
                 explosionWidth = 0.625f;
                explosionHeight = 0.4375f;
            }           
            else
            {
                // The ranges are exclusive, so this branch also covers times up to 0.3, exactly
                // 0.6 or 0.9, the gap from 0.9 to 1.2, and 1.5 onward.
                frame = 4;
                explosionWidth = 0.625f;
                explosionHeight = 0.4375f;
            }
        }
    }
}
