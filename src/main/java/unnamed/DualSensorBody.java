package unnamed;

/**
 * Adds a velocity vector, allocated once and never reassigned.
 */
public class DualSensorBody extends Camera {
    public final Vector2 velocity = new Vector2();

    public DualSensorBody(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
