package unnamed;

/**
 * Adds position and velocity vectors, each allocated once and never reassigned.
 */
public class DualSensorBody extends Camera {
    public final Vector2 positionVector = new Vector2();
    public final Vector2 velocity = new Vector2();

    public DualSensorBody(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
