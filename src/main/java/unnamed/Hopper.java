/*
 * Moves a hopper that first swings through the air in an arc and then, once it lands on the hill
 * terrain, walks along the ground toward a target x. update receives that x in its onGround
 * parameter and moves only while state is 0; the falling flag selects the airborne branch and is
 * cleared on landing. The terrain repeats every 19.2 units, with sloped hills around a flat floor
 * at 2.35. reset restores the airborne start.
 */
package unnamed;

public final class Hopper extends Actor {

	static float baseWidth = 1.5f;
	static float baseHeight = 1.6f;

	int segment;
	float limit = 6.4f;
	float ceiling = 28.800001f;
	float speedX = 3.5f;
	float speedY = 3.5f;
	boolean falling = true;
	boolean leftward = false;
	float swingX = 0;
	float swingY = 0;
	float swingAngle = 0;
	boolean started = false;
	boolean landed = false;
	boolean hitRight = false;
	int count = 0;
	float wait = 0.0f;
	float tilt = 0.0f;
	float health = 100.0f;

	public Hopper () {
		super(baseWidth, baseHeight);
		type = 11;

		// Horizontal speed is random in [3.0, 4.0).
		speedX = (float)(3.0 + Math.random());
		this.velocity.x = speedX;
		this.velocity.y = speedY;

		time = (float)Math.random();
	}

	public final void reset (float x, float y) {
		health = 100.0f;
		this.position.x = x;
		this.position.y = y;
		falling = true;
		leftward = false;
		swingX = 0;
		swingY = 0;
		swingAngle = 0;
		started = false;
		landed = false;
		hitRight = false;
		count = 0;
		wait = 0.0f;
		tilt = 0.0f;
	}

	@Override
	public final void update (float delta, float angle, float magnitude, float onGround) {

		if (state == 0) {

			if (!falling) {

				// Walking stops when the target x is less than 1.5 units away on either side.
				if (onGround < this.position.x) {
					leftward = true;
					if (this.position.x - onGround < 1.5f) {
						landed = true;
						hitRight = false;
					} else {
						landed = false;
						hitRight = false;
					}
				} else {
					leftward = false;
					if (onGround - this.position.x < 1.5f) {
						hitRight = true;
						landed = false;
					} else {
						landed = false;
						hitRight = false;
					}
				}

				if (leftward) {
					if (!landed) {
						this.position.add(velocity.x * delta * -1, 0);
					}
				} else {
					if (!hitRight) {
						this.position.add(velocity.x * delta, 0);
					}
				}

				// Each 19.2-wide segment has a slope of 0.46 that falls to 2.35 at offset 7.5,
				// stays flat to 11.6 and then rises. At x = 20.2 this gives segment 1 and y = 2.35
				// + (26.7 - 20.2) * 0.46 = 5.34.
				segment = (int)(this.position.x / 19.2f);

				// Left hill
				if (this.position.x <= (segment * 19.2f) + 7.5f) {
					this.position.y = (2.35f + (((segment * 19.2f) + 7.5f) - this.position.x) * 0.46f);
					tilt = -25.0f;
				// Right hill
				} else if (this.position.x >= (segment * 19.2f) + 11.6f) {
					this.position.y = (2.35f + (this.position.x - ((segment * 19.2f) + 11.6f)) * 0.46f);
					tilt = 25.0f;
				} else {
					tilt = 0.0f;
				}
				
				if (this.position.y < 2.35) {
					this.position.y = 2.35f;
				}

				if (this.position.x < 0.25f) {
					this.position.x = 0.25f;
				} else if (this.position.x > 57.350002f) {
					this.position.x = 57.350002f;
				}

			} else {

				if (!started) {
					if (onGround < this.position.x) {
						leftward = true;
					} else {
						leftward = false;
					}
					// 1.57 points roughly straight up, so the first step is mostly vertical
					// (swingY = 3 * 3.5 = 10.5). The angle then sweeps 0.1 per frame toward 4.71
					// when leftward or -1.57 when rightward, curving the path sideways and down.
					swingAngle = 1.57f;
					started = true;
				}

				swingX = (3.0f * (float)(Math.cos(swingAngle) * this.velocity.x));
				swingY = (3.0f * (float)(Math.sin(swingAngle) * this.velocity.y));

				if (leftward) {
					swingAngle += 0.1f;
					if (swingAngle > 4.71f) {
						swingAngle = 4.71f;
					}
				} else {
					swingAngle -= 0.1f;
					if (swingAngle < -1.57f) {
						swingAngle = -1.57f;
					}
				}

				segment = (int)(this.position.x / 19.2f);
				// Left hill
				if (this.position.x <= (segment * 19.2f) + 7.5f) {
					// Landing here happens only below a hill slope; over the flat part, the 2.35
					// floor check below ends the fall.
					if (this.position.y < (2.35f + (((segment * 19.2f) + 7.5f) - this.position.x) * 0.46f)) {
						falling = false;
						this.position.y = (2.35f + (((segment * 19.2f) + 7.5f) - this.position.x) * 0.46f);
					}
				// Right hill
				} else if (this.position.x >= (segment * 19.2f) + 11.6f) {
					if (this.position.y < (2.35f + (this.position.x - ((segment * 19.2f) + 11.6f)) * 0.46f)) {
						falling = false;
						this.position.y = (2.35f + (this.position.x - ((segment * 19.2f) + 11.6f)) * 0.46f);
					}
				}

				if (this.position.y < 2.35) {
					this.position.y = 2.35f;
					falling = false;
				}
				
				// The swing step runs after the landing check, so the hopper still moves once on
				// the frame it lands.
				this.position.add(swingX * delta, swingY * delta);

			}
		}

		time += delta;
		// Update hit rectangle
		bounds.position.copy(this.position).subtract(bounds.width / 2.0f, bounds.height / 2.0f);
	}
}
