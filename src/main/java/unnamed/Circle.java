/*
 * Circle given by a mutable center vector and a radius, as read by the overlap tests.
 */
package unnamed;

public final class Circle
{
    public final Vector2 center = new Vector2();
    public float radius;
    
    public Circle(float x, float y, float radius) 
    {
        this.center.set(x, y);
        this.radius = radius;
    }
}
