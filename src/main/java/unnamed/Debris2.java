/*
 * Drifts right while x is below 57.600002 and sinks while y stays above 0, scaling by deltaTime
 * alone; setState loads position, velocity and segment in one call, and bounds take the position
 * as their corner.
 */
package unnamed;

public final class Debris2 extends MovingEntity {
  int segment;

  public Debris2() {
    super(1.0f, 0.5f, 0);
  }

  @Override
  public final void move(float deltaTime) {
    if (this.position.x < 57.600002f) {
      this.position.x += this.velocity.x * deltaTime;
    } else if (this.position.x > 0.0f) {
      this.position.x -= this.velocity.x * deltaTime;
    }
    if (this.position.y > 0.0f) {
      this.position.y -= this.velocity.y * deltaTime;
    }
    this.bounds.position.copy(this.position);
  }

  public final void setState(float x, float y, float velX,
                             float velY, int segment) {
    this.position.x = x;
    this.position.y = y;
    this.velocity.x = velX;
    this.velocity.y = velY;
    this.segment = segment;
  }

}
