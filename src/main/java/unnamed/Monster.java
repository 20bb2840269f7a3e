/*
 * Moves the actor horizontally while state is 0. Inside the screen span it advances by velocity.x
 * each frame. Once outside, it keeps going until it passes turnDistance beyond either edge, where
 * its velocity is flipped back toward the screen. A type 4 monster is kept off screen and, while
 * turning, holds still until chargeTimer exceeds GameWorld.spawnLimit, then charges. The
 * constructor sets speed and state2 from the type, and update ends by setting the facing flags and
 * centring the bounds on the position.
 */
package unnamed;

/**
 * The bonus capsule, patrolling horizontally. onScreen means x lies within 0 to 57.600002, and the same check
 * is repeated in the constructor, setX and update.
 */
public final class Monster extends Actor
{
    static float baseWidth = 1f;
    static float baseHeight = 1f;
    static int maxCharges = 2;
    
    public Monster(int monsterType)
    {
        super(baseWidth, baseHeight);
        
        this.jumpHeight = 1.5f;
        this.jumping = false;
        jumpTimer = 0;
        
        this.speedScale = 1.0f;
        
        this.onScreen = false;
        this.wasLeft = false;
        this.facingLeft = false;
        this.facingRight = false;
        turning = true;
        this.hit = false;
        
        charging = false;
        turnDistance = 50.0f;
        
        chargeTimer = 0.0f;
        
        this.spawnX = 0.0f; 
        this.spawnY = 0.0f;
       
        startX = 0.0f;
        startY = 0.0f;
        
        active = true;
        
        state2 = 0;
        stateTime = 0;
               
        this.type = 3;
        
        // velocity.y is set here, but the shown update moves only along x.
        velocity.y = -2.0f;
        
        this.type2 = monsterType;
                        
                
        // Type 2 moves at 4 units per second, types 1 and 3 at 3.5, and type 4 at 3.75, all toward
        // positive x at first. Any other type keeps the velocity.x the base class set. state2
        // becomes 1 for type 1, 2 for type 3, and 0 otherwise.
        if(type2 == 2)
        {        
            this.velocity.x = 4f;  
            
            state2 = 0;
        }
        else if(type2 == 1)
        {
            this.velocity.x = 3.5f;
            
            state2 = 1;
        }
        else if(type2 == 3)
        {
            this.velocity.x = 3.5f;
            
            state2 = 2;
        }
        else if(type2 == 4)
        {
            this.velocity.x = 3.75f;
            
            state2 = 0;
        }
        
        if(this.position.x < 0.0f)
            this.onScreen = false;
        else if(this.position.x > 57.600002f)
            this.onScreen = false;
        else
        this.onScreen = true;
    }
    
    final float jumpHeight;
    boolean jumping;
    float jumpTimer;
    float speedScale;
    public boolean onScreen;
    boolean wasLeft;
    boolean facingLeft;
    boolean facingRight;
    boolean turning;
    boolean hit;
    boolean charging;
    /**
     * How far past either screen edge an off-screen monster travels before turning back, 50 by
     * default.
     */
    float turnDistance;
    /**
     * Advances only for type 4 while it waits to charge, and is reset to zero when the charge
     * starts.
     */
    float chargeTimer;
    
    float spawnX; 
    float spawnY;
    
    float startX;
    float startY;
    
    boolean active;
    
    short state2;
    float stateTime;
    
    int type2;
    
    
    public final void setVelocityX(float value)
    {
        this.velocity.x = value;
    }
    
    @Override
    public final void update(float duration, float distance, float x, float y)
    {
    
    }
    
    public final void setY(float value)
    {
        // Unlike setX, this leaves onScreen unchanged.
        this.position.y = value;
    }
    
    public final void setX(float value)
    {
        this.position.x = value;
        if(this.position.x < 0.0f)
            this.onScreen = false;
        else if(this.position.x > 57.600002f)
            this.onScreen = false;
        else
        this.onScreen = true;
        
    }
    
    public final void update(float deltaTime)
    {
        // The monster moves only while state is 0.
        if(state == 0)
        {
            if(this.onScreen)
            {
                this.position.add(velocity.x*deltaTime, 0.0f);
                // Leaving the span only clears onScreen; the turn happens in later frames of the
                // off-screen branch. A position exactly at 0 or 57.600002 still counts as on
                // screen here.
                if(this.position.x < 0.0f)
                    this.onScreen = false;
                else if(this.position.x > 57.600002f)
                    this.onScreen = false; 
               
            }
            else
            {
                // turn around once far enough beyond either edge
                if(this.position.x < -turnDistance)
                {
                    // Flipping only while moving away makes the turn happen once. For example, at
                    // x = -51 with velocity -3.5 it becomes 3.5, and stays positive as the monster
                    // heads back.
                    if(this.velocity.x < 0)
                        this.velocity.x *= -1.0f;
                    this.turning = true;
                    
                }
                else if(this.position.x > turnDistance + 57.600002f)
                {
                    if(this.velocity.x > 0)
                        this.velocity.x *= -1.0f;
                    this.turning = true;
                    
                }
                
                // Re-entry uses strict bounds, so x exactly 0 or 57.600002 does not set onScreen.
                // For type 4 the flag is cleared again just below.
                if(this.position.x > 0.0f && this.position.x < 57.600002f)
                    this.onScreen = true;
                               
                if(this.type2 == 4)
                {
                    this.onScreen = false;
                    
                    // The timer advances only while turning and not yet charging, and starts from
                    // zero for each wait because it is reset when charging begins.
                    if(maxCharges > 0 && !charging && turning)
                    {
                        this.chargeTimer += deltaTime;  
                        
                        if(this.chargeTimer > GameWorld.spawnLimit)
                        {
                            this.chargeTimer = 0.0f;
                            charging = true;
                        }
                    }
                    
                    // When turning is false the monster always moves and any charge is cancelled;
                    // while turning, it moves only once charging is set.
                    if(!turning)
                    {
                        charging = false;
                        this.position.add(velocity.x*deltaTime, 0.0f);
                    }
                    else if(charging)
                        this.position.add(velocity.x*deltaTime, 0.0f);
                }
                else
                    this.position.add(velocity.x*deltaTime, 0.0f);
            }
            
            // A velocity of exactly zero counts as facing left.
            if(this.velocity.x > 0.0f)
            {
                facingLeft = false;
                facingRight = true;
            }
            else
            {        
                facingLeft = true;
                facingRight = false;
            }
        }
        
        // The bounds are offset by half their size, so the position is the centre of the bounds.
        this.bounds.position.copy(this.position).subtract(this.bounds.width / 2, this.bounds.height / 2);
        
        // The inherited time advances every update, even when state is not 0.
        time += deltaTime;
    }
}
