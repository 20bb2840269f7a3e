/*
 * Body that moves by subtracting velocity times delta from its position. With velocity.y 5 it
 * travels toward lower y at 5 units per second, keeping its bounds at the same position.
 */
package unnamed;

public final class Pellet extends Body
{
    public Pellet()
    {
        super(0.5f, 0.5f, 2);
        
        this.velocity.x = 0;
        this.velocity.y = 5.0f;
        
    }
    
   
    @Override
    public final void update(float deltaTime)
    {    
        this.position.y -= this.velocity.y * deltaTime;
        this.position.x -= this.velocity.x * deltaTime;
                
        this.bounds.position.copy(this.position);
    
        this.elapsedTime += deltaTime;
    }
}
