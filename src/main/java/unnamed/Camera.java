/*
 * Holds a view centre and a screen-sized rectangle centred on it; centre (10, 5) with size 20 by
 * 10 puts the corner at (0, 0).
 */
package unnamed;

public class Camera {
  public final Vector2 position;
  public final Rectangle bounds;

  public Camera(float x, float y, float screenWidth, float screenHeight) {
    this.position = new Vector2(x, y);
    this.bounds = new Rectangle(x - screenWidth / 2.0F,
                                y - screenHeight / 2.0F,
                                screenWidth, screenHeight);
  }

}
