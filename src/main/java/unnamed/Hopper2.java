/*
 * Moves an enemy between random targets and sometimes breaks into a dash whose height follows x in
 * repeating 19.2-wide segments. In state 0, update runs a dash, a flee toward one side with edge
 * wrapping, or a step toward targetX and targetY, drawing new targets once both integer parts
 * match. Bounds, trail and the invulnerability countdown update only in state 0, while time
 * advances in every state.
 */
package unnamed;

public final class Hopper2 extends Actor {

  float health;
  /**
   * Dash clock, zeroed on every frame without a dash, so each dash ends at most 8.5 seconds after
   * it starts.
   */
  float elapsedTime;
  float targetX;
  float targetY;
  float speedX;
  float speedY;
  int segmentIndex;
  boolean fleeRight;
  boolean fleeLeft;
  float waitTimer;
  boolean reachedX = false;
  boolean reachedY = false;
  /**
   * jumping and dashing are set and cleared together; the dash branch moves the hopper only while
   * dashing.
   */
  boolean jumping = false;
  boolean dashing = false;
  static float jumpSpeed = 2.1217f;
  static float swayScale = 1.5f;
  boolean spare;
  Circle trail;

  {
    speedX = 3.5f;
    speedY = 5.5f;
    fleeRight = false;
    fleeLeft = false;
    waitTimer = 0;
    health = 100f;
    elapsedTime = 0.0f;
    spare = false;
  }

  public Hopper2() {
    super(jumpSpeed, swayScale);
    this.type = 15;
    this.velocity.x = speedX;
    this.velocity.y = speedY;
    resetTargets();
    trail = new Circle(position.x, position.y, 3.5f);
    time = (float) Math.random();
  }

  /**
   * Called at construction, when both targets are reached, and when a dash ends.
   */
  private void resetTargets() {
    targetX = randomRangeA(0.0f, 57.600002f);
    targetY = randomRangeB(7.0f, 11.8f);
    reachedX = false;
    reachedY = false;
    this.velocity.x = speedX;
    this.velocity.y = speedY;
  }

  /**
   * Height is V-shaped within each 19.2-wide segment: flat at 2.35 + 3.5 = 5.85 for offsets 7.5 to
   * 11.6, rising 0.46 per unit outside; x 21.2 is offset 2.0 in segment 1, giving (7.5 - 2.0) ×
   * 0.46 + 2.35 + 3.5 = 8.38.
   */
  private void updateTargetY() {
    segmentIndex = (int) (this.position.x / 19.2f);
    if (this.position.x <= (segmentIndex * 19.2f + 7.5f)) {
      targetY = (segmentIndex * 19.2f + 7.5f - this.position.x) * 0.46f + 2.35f;
    } else {
      if (this.position.x >= (segmentIndex * 19.2f + 11.6f)) {
        targetY = (this.position.x - (segmentIndex * 19.2f + 11.6f)) * 0.46f + 2.35f;
      } else {
        targetY = 2.35f;
      }
    }
    targetY += 3.5f;
  }

  /**
   * Clears flee state and moves the hopper to a new start position, but leaves targets and dash
   * flags as they were.
   */
  public final void reset() {

    health = 100f;
    fleeRight = false;
    fleeLeft = false;
    waitTimer = 0;
    reachedX = false;
    reachedY = false;
    this.velocity.x = speedX;
    this.velocity.y = speedY;

    this.position.x = randomRangeA(0.0f, 57.600002f);
    this.position.y = randomRangeB(38.4f, 128.0f);
    state = 0;

  }

  public final void setPosition(float x, float y) {
    this.position.x = x;
    this.position.y = y;
  }

  @Override
  public final void update(float deltaTime, float speedScale, float anchorY, float anchorX) {
    if (state == 0) {

      if (jumping || dashing) {

        if (dashing) {
          elapsedTime += deltaTime;

          // x keeps the direction chosen at dash start while y steps toward the segment height
          // until integer parts match.
          this.position.x += this.velocity.x * deltaTime;
          updateTargetY();

          if ((int) (this.position.y) > (int) (targetY)) {
            this.position.y -= this.velocity.y * deltaTime;
          } else if ((int) (this.position.y) < (int) (targetY)) {
            this.position.y += this.velocity.y * deltaTime;
          }

          // Reaching either x edge or 8.5 seconds ends the dash and draws fresh targets.
          if (this.position.x < 0.5f || this.position.x > 57.100002f || elapsedTime > 8.5f) {
            dashing = false;
            jumping = false;
            resetTargets();
          }
        }

      } else {

        elapsedTime = 0;
        if (fleeRight || fleeLeft) {

          // Each wraps to the opposite edge instead of stopping.
          if (fleeLeft) {
            // Flee speed is speedX + 2.5 = 6.0 and, unlike the target walk and dashes, is scaled
            // by speedScale.
            this.velocity.x = speedX + 2.5f;
            this.position.x -= this.velocity.x * deltaTime * speedScale;
            if (this.position.x < 0.5) {
              this.position.x = 57.100002f;
            }
            targetX = 1.0f;
          } else if (fleeRight) {
            this.velocity.x = speedX + 2.5f;
            targetX = 56.600002f;
            this.position.x += this.velocity.x * deltaTime * speedScale;
            if (this.position.x > 57.100002f) {
              this.position.x = 0.5f;
            }
          } else {
            fleeRight = false;
            fleeLeft = false;
          }
          reachedX = false;
          reachedY = false;
        } else {

          if (!reachedX) {
            // Arrival compares integer parts, so x 12.9 counts as reaching target 12.3.
            if ((int) (this.position.x) == (int) targetX) {
              reachedX = true;
              this.velocity.x = 0.0f;
            } else if (this.position.x < targetX) {
              this.velocity.x = speedX;
              this.position.x += this.velocity.x * deltaTime;
            } else if (this.position.x > targetX) {
              this.velocity.x = speedX;
              this.position.x -= this.velocity.x * deltaTime;
            }
          }

          if (!reachedY) {
            if ((int) (this.position.y) == (int) targetY) {
              reachedY = true;
              this.velocity.y = 0.0f;
            } else if (this.position.y < targetY) {
              this.velocity.y = speedY;
              this.position.y += this.velocity.y * deltaTime;
            } else if (this.position.y > targetY) {
              this.velocity.y = speedY;
              this.position.y -= this.velocity.y * deltaTime;
            }
          }

          // Each walk frame has a 0.0015 chance, about one in 667 frames, to start a dash heading
          // right from x below 28.8 and left otherwise.
          if (Math.random() < 0.0015f && !dashing) {
            dashing = true;
            reachedX = false;
            reachedY = false;
            if (this.position.x < 28.800001f) {
              this.velocity.x = speedX;
            } else {
              this.velocity.x = -speedX;
            }
            this.velocity.y = speedY;
            updateTargetY();
            jumping = true;
          } else {

            if (reachedX && reachedY && !dashing) {
              resetTargets();
            }
          }

        }

      }

      this.bounds.position.copy(this.position).subtract(this.bounds.width / 2,
          this.bounds.height / 2);

      trail.center.x = this.position.x;
      trail.center.y = this.position.y;

      if (invulnerable) {
        timeLeft -= deltaTime;
        if (timeLeft < 0) {
          invulnerable = false;
          timeLeft = maxInvulnerableTime;
        }
      }
    }

    time += deltaTime;
  }

}
