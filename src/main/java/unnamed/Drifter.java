/*
 * Flies a drifter between random target points inside a bounded band and aims its Arm hook at the
 * current target. Only move does any work, and only while state is 0; update is empty. Each axis
 * moves on its own at cruise speed until its truncated coordinate matches the target's, and then
 * that axis stops. Roughly once a second a new random target is drawn unless halt has been called,
 * and respawn clears the halt and the reach flags.
 */
package unnamed;

public final class Drifter extends Actor {

	static float baseWidth = 1.125f;
	static float baseHeight = 1.125f;

	/**
	 * Initial target: x in [0, 57.6), y in [4.27, 10.67).
	 */
	float targetX = (float)Math.random() * 57.600002f;
	float targetY = 4.266667f + (float)Math.random() * 6.4f;
	int mode = 3;
	int stage = 0;
	float speedLimit = 5.0f;
	float wobble = 0.0f;
	float heading = 270.0f;
	boolean halted = false;
	boolean idle = false;

	float cruiseX = 6.0f;
	float cruiseY = 7.5f;
	float wanderTimer = 0.0f;
	Actor target = null;

	boolean reachedX = false;
	boolean reachedY = false;

	Arm hook;

	public Drifter () {
		super(baseWidth, baseHeight);
		type = 8;

		this.velocity.x = cruiseX;
		this.velocity.y = cruiseY;

		hook = new Arm(this.position.x, this.position.y);
		idle = true;
		heading = 0;
	}

	/**
	 * After halt, move resets the reach flags and speed every frame and never draws a new random
	 * target, so the drifter keeps homing on its current one.
	 */
	public final void halt () {
		reachedX = false;
		reachedY = false;
		this.velocity.x = cruiseX;
		this.velocity.y = cruiseY;
		halted = true;
	}

	public final void setTargetX (float x) {
		targetX = x;
	}

	@Override
	public final void update (float delta, float angle, float magnitude, float onGround) {
	}

	public final void respawn () {
		reachedX = false;
		reachedY = false;
		this.velocity.x = cruiseX;
		this.velocity.y = cruiseY;
		halted = false;
		wanderTimer = 0;

		idle = true;
		heading = 0;
		time = 0.0f;

		// Whatever y comes back, move clamps it into 4.0 to 11.3 on its first state-0 frame.
		this.position.x = randomRangeA(0, 57.600002f);
		this.position.y = randomRangeB(128.0f, 192.0f);
	}

	public final void setTargetY (float y) {
		targetY = y;
	}

	public final void move (float delta) {

        if (state == 0) {

            if (!reachedX) {
                // Cells are compared after truncation, so 12.9 and 12.1 both count as reached;
                // because truncation goes toward zero, -0.4 and 0.3 also match.
                if ((int)this.position.x == (int)targetX) {
                    reachedX = true;
                    this.velocity.x = 0.0f;
                } else if (this.position.x < targetX) {
                    this.position.x += this.velocity.x * delta;
                } else if (this.position.x > targetX) {
                    this.position.x -= this.velocity.x * delta;
                }
            }
            if (!reachedY) {
                if ((int)this.position.y == (int)targetY) {
                    reachedY = true;
                    this.velocity.y = 0.0f;
                } else if (this.position.y < targetY) {
                    this.position.y += this.velocity.y * delta;
                } else if (this.position.y > targetY) {
                    this.position.y -= this.velocity.y * delta;
                }
            }

            if (!halted) {
                if (wanderTimer > 1.0f) {
                    reachedX = false;
                    reachedY = false;
                    this.velocity.x = cruiseX;
                    this.velocity.y = cruiseY;
                    // New target x lies in [-0.5, 57.1) and y in [6.0, 12.8).
                    targetX = (float)Math.random() * 57.600002f - 0.5f;
                    targetY = 6.0f + (float)Math.random() * 6.8f;
                    wanderTimer = 0;
                }
                wanderTimer += delta;
            } else {
                this.velocity.x = cruiseX;
                this.velocity.y = cruiseY;
                reachedX = false;
                reachedY = false;
                wanderTimer = 0.0f;
            }

            // Keep Drifter in sky
            if (this.position.y > 11.3f) {
                this.position.y = 11.3f;
            }

            if (this.position.y < 4.0f) {
                this.position.y = 4.0f;
            }

            // Keep Drifter in tunnel
            if (this.position.x > 57.100002f) {
                // Crossing an edge puts the drifter one unit back inside, so 57.2 becomes 56.1.
                this.position.x = 56.100002f;
            }

            if (this.position.x < 0.5f) {
                this.position.x = 1.5f;
            }

            // 57.2957... is 180/pi. atan2 returns -180 to 180, so a target straight below gives
            // -90, which becomes 270.
            hook.angleDeg = (float)(Math.atan2((targetY - this.position.y), targetX - this.position.x)
                * 57.29577951308232);
            if (hook.angleDeg < 0) {
                hook.angleDeg += 360;
            }
            if (hook.angleDeg > 360) {
                hook.angleDeg -= 360;
            }
            hook.angleRad = (float)Math.toRadians(hook.angleDeg);

            hook.position.x = this.position.x;
            hook.position.y = this.position.y;
            // The tip sits armLength (2.5) along the angle from a point offset 0.625 down and
            // left; at 0 degrees it ends up 1.875 right of and 0.625 below the drifter.
            hook.tip.center.x = (float)(hook.position.x - hook.pivotOffset
                + (hook.armLength * Math.cos(hook.angleRad)));
            hook.tip.center.y = (float)(hook.position.y - hook.pivotOffset
                + (hook.armLength * Math.sin(hook.angleRad)));

    		// Update hit rectangle
    		bounds.position.copy(this.position).subtract(bounds.width / 2.0f, bounds.height / 2.0f);
        }

		time += delta;
	}
}
