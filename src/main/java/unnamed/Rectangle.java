package unnamed;

/**
 * Axis-aligned rectangle given by a corner position, a width and a height; the position field is
 * final, but its coordinates can change.
 */
public final class Rectangle
{
    public final Vector2 position;
    public float width;
    public float height;

    public Rectangle(float x, float y, float w, float h) 
    {
            this.position = new Vector2(x, y);
            this.width = w;
            this.height = h;
    }
}
