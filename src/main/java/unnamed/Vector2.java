package unnamed;

/**
 * Mutable 2D float vector. Its mutators change the vector in place and return it, so calls can be
 * chained, as in copy(p).subtract(w, h).
 */
public final class Vector2 {
    public float x;
    public float y;
    
    public Vector2(float x, float y) 
    {
        this.set(x, y);
    }
    
    public Vector2()
    {
        this.x = 0;
        this.y = 0;
    }

    public final Vector2 set(float x, float y) 
    {
            this.x = x;
            this.y = y;
            return this;
    }

    public final Vector2 copy(Vector2 other) 
    {
            this.x = other.x;
            this.y = other.y;
            return this;
    }

    public final Vector2 add(float x, float y) 
    {
            this.x += x;
            this.y += y;
            return this;
    }

    public final Vector2 addVector(Vector2 other) 
    {
            this.x += other.x;
            this.y += other.y;
            return this;
    }

    public final Vector2 subtract(float x, float y) 
    {
            this.x -= x;
            this.y -= y;
            return this;
    }
    /**
     * Returns the squared distance, which avoids a square root; compare it with a squared radius.
     * For example, (0,0) to (3,4) gives 25, so a radius-5 check compares against 25.
     */
    public final float distanceSquaredTo(Vector2 other)
    {
            float deltaX = x - other.x;
            float deltaY = y - other.y;
            return deltaX * deltaX + deltaY * deltaY;
    }
    
    /**
     * Same result as distanceSquaredTo, but takes the other point as two floats, such as a clamped
     * rectangle point.
     */
    public final float distanceSquaredFrom(float x, float y) 
    {
            float deltaX = this.x - x;
            float deltaY = this.y - y;
            return deltaX * deltaX + deltaY * deltaY;
    }
    /**
     * Multiply degrees by DEG_TO_RAD to get radians (90 gives about 1.5708), and radians by
     * RAD_TO_DEG to get degrees.
     */
    public static float DEG_TO_RAD = 0.017453294F;
    public static float RAD_TO_DEG = 57.295776F;
}
