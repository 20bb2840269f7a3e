/*
 * Moves an enemy toward random targets, one step per update scaled by deltaTime and speedScale. In
 * state 0 it flees toward a side, runs a roam or drop set earlier, or walks toward targetX and
 * targetY until both integer parts match, then picks new targets and may start a drop or roam.
 * Time and the invulnerability countdown advance in every state.
 */
package unnamed;

public final class Beetle extends Actor {

	float targetX;
	float targetY;
	float lastAnchorY;
	/**
	 * While any of roamingLeft, roamingRight or dropping is set, the target walk is skipped and
	 * these straight moves run instead.
	 */
	boolean roamingLeft;
	boolean roamingRight;
	boolean dropping;
	boolean dropped;
	float platformY;
	float midX;
	float walkSpeed;
	float climbSpeed;
	float gap;
	float lastAnchorX;
	boolean reachedX;
	boolean reachedY;
	boolean fleeLeft;
	boolean fleeRight;
	boolean movingLeft;
	boolean movingRight;
	boolean frozen = false;
	float spareW;
	float spareX;
	float spareY;
	Circle trail;
	float dropScale;
	float spareB;
	float spareC;

	{
		
		// Initial target x lies in [-0.5, 57.100002) and y in [4.266667, 10.666667); later targets
		// come from randomRangeA and randomRangeB.
		targetX = ((float) Math.random() * (57.600002f)) - 0.5f;

		targetY = ((float) Math.random() * 6.4f) + 4.266667f;

		roamingRight = false;
		roamingLeft = false;
		dropping = false;
		fleeRight = false;
		fleeLeft = false;
		movingLeft = false;
		movingRight = false;
		dropped = false;

		reachedX = false;
		reachedY = false;

		platformY = 6.40f;
		midX = 28.800001f;
		walkSpeed = 4.5f;
		climbSpeed = 5.5f;

		spareW = 3.0f;
		spareX = 6.0f;
		spareY = 4.5f;
		dropScale = 1.1f;
		spareB = 1.0f;
		spareC = 0.0f;
		gap = 0.0f;
		lastAnchorY = 0.0f;
		lastAnchorX = 0.0f;

	}

	static float baseWidth = 1.43f;
	static float baseHeight = 0.898f;

	public Beetle() {
		super(baseWidth, baseHeight);
		this.type = 1;
		this.velocity.x = walkSpeed;
		this.velocity.y = climbSpeed;
		// Replaces the initializer's 1.1, since initializer blocks run before the constructor
		// body, so drops fall at 2.0 times climbSpeed.
		dropScale = 2.0f;
		trail = new Circle(position.x, position.y, 3.0f);
		time = (float) Math.random();
	}

	/**
	 * Re-arms the beetle with new targets, full speeds, state 0 and a start y drawn by
	 * randomRangeB with bounds 38.4 and 128; flee, roam and drop flags keep their values.
	 */
	public final void reset() {

		targetX = randomRangeA(1, 56.600002f);
		targetY = randomRangeB(8.0f, 11.8f);
		reachedX = false;
		reachedY = false;
		this.velocity.x = walkSpeed;
		this.velocity.y = climbSpeed;
		position.x = randomRangeA(0.0f, 57.600002f);
		position.y = randomRangeB(38.4f, 128f);
		state = 0;

	}

	public final void setPosition(float x, float y) {
		this.position.x = x;
		this.position.y = y;
	}

	@Override
	public final void update(float deltaTime, float speedScale, float anchorY, float anchorX) {
		lastAnchorY = anchorY;
		lastAnchorX = anchorX;

		if (state == 0) {

			if (fleeRight || fleeLeft) {

				if (fleeLeft) {
					// Flee speed is walkSpeed + 2.5 = 7.0; velocity.x returns to walkSpeed through
					// the !reachedX check once fleeing stops.
					this.velocity.x = walkSpeed + 2.5f;
					this.position.x -= this.velocity.x * deltaTime * speedScale;
					if (this.position.x < 0.5) {
						this.position.x = 57.100002f;
					}
					targetX = 1.0f;
				} else {
					if (fleeRight) {
						this.velocity.x = walkSpeed + 2.5f;
						targetX = 56.600002f;
						this.position.x += this.velocity.x * deltaTime * speedScale;
						if (this.position.x > 57.100002f) {
							this.position.x = 0.5f;
						}
					} else {
						fleeRight = false;
						fleeLeft = false;
					}
				}
				reachedX = false;
				reachedY = false;

			} else {

				if (!reachedX) {
					this.velocity.x = walkSpeed;
				}
				if (!reachedY) {
					this.velocity.y = climbSpeed;
				}

				if (roamingRight || roamingLeft || dropping) {

					if (roamingRight) {
						this.position.x += this.velocity.x * deltaTime * speedScale;
						if (this.position.x > 57.100002f) {
							roamingRight = false;
							this.position.x = 0.5f;
						}
					} else if (roamingLeft) {
						this.position.x -= this.velocity.x * deltaTime * speedScale;

						if (this.position.x < 0.5) {
							roamingLeft = false;
							this.position.x = 57.100002f;
						}
					}

					// Drop speed is climbSpeed × dropScale = 5.5 × 2.0 = 11 units per second at
					// speedScale 1; sinking below y 0 respawns the beetle at y 12.8 and ends every
					// straight move.
					if (dropping) {
						this.position.y -= this.velocity.y * deltaTime * speedScale * dropScale;
						if (this.position.y < 0.0f) {
							this.position.y = 12.8f;
							dropping = false;
							roamingLeft = false;
							roamingRight = false;
						}
					}

				} else {

					if (!reachedX) {
						// Arrival compares integer parts: x 12.9 already counts as at target 12.3,
						// and the axis then stops with velocity 0 until the next retarget.
						if ((int) (this.position.x) == (int) targetX) {
							reachedX = true;
							this.velocity.x = 0.0f;
						} else if (this.position.x < targetX) {
							this.position.x += this.velocity.x * deltaTime * speedScale;
							movingLeft = false;
							movingRight = true;
						} else if (this.position.x > targetX) {
							this.position.x -= this.velocity.x * deltaTime * speedScale;
							movingRight = false;
							movingLeft = true;
						}
					} else {
						movingLeft = false;
						movingRight = false;
					}

					if (!reachedY) {
						if ((int) (this.position.y) == (int) targetY) {
							reachedY = true;
							this.velocity.y = 0.0f;
						} else if (this.position.y < targetY) {
							this.position.y += this.velocity.y * deltaTime * speedScale;
						} else if (this.position.y > targetY) {
							this.position.y -= this.velocity.y * deltaTime * speedScale;
						}
					}

					// The new target x is pulled back toward the beetle: gaps over 30, 20 or 10
					// shrink by 25, 15 or 5, so x 5 with target 45 gets target 20.
					if (reachedX && reachedY) {
						targetX = randomRangeA(1, 56.600002f);
						gap = Math.abs(this.position.x - targetX);
						if (this.position.x < targetX) {
							if (gap > 30.0f) {
								targetX -= 25.0f;
							} else if (gap > 20.0f) {
								targetX -= 15.0f;
							} else if (gap > 10.0f) {
								targetX -= 5.0f;
							}
						} else {
							if (gap > 30.0f) {
								targetX += 25.0f;
							} else if (gap > 20.0f) {
								targetX += 15.0f;
							} else if (gap > 10.0f) {
								targetX += 5.0f;
							}
						}
						if (targetX < 0.0f) {
							targetX = 1.0f;
						} else if (targetX > 57.600002f) {
							targetX = 56.600002f;
						}
						targetY = randomRangeB(8.0f, 11.8f);
						reachedX = false;
						reachedY = false;
						this.velocity.x = walkSpeed;
						this.velocity.y = climbSpeed;
						// Drops start only above platformY - 1 = 5.4, and then with probability
						// 0.75.
						if (this.position.y > platformY - 1.0f && (float) Math.random() < 0.75f) {
							dropping = true;
							dropped = true;
						}
						// A far target across the middle is reached by wrapping: x 2 with target
						// 31.5 roams left 1.5 units, wraps to 57.1, then walks 25.6, 27.1 in all
						// against 29.5 directly.
						if (this.position.x < midX && targetX > midX && targetX - this.position.x > midX) {
							roamingLeft = true;
						} else {
							if (this.position.x > midX && targetX < midX && this.position.x - targetX > midX) {
								roamingRight = true;
							}
						}
						// A roam is cancelled when its wrap lands near anchorX: right roams
						// reappear at x 0.5 and stop for anchorX below 4, left roams reappear at
						// 57.1 and stop for anchorX above 53.6.
						if (anchorX < 4.00f && roamingRight) {
							roamingRight = false;
						} else if (anchorX > 53.600002f && roamingLeft) {
							roamingLeft = false;
						}
					}

				}

			}

			trail.center.x = this.position.x;
			trail.center.y = this.position.y;
			// Bounds sit at the position less half their size, so the rectangle is centred on the
			// beetle.
			this.bounds.position.copy(this.position).subtract(this.bounds.width / 2,
					this.bounds.height / 2);
		}

		time += deltaTime;

		if (invulnerable) {
			timeLeft -= deltaTime;
			if (timeLeft < 0) {
				invulnerable = false;
				timeLeft = maxInvulnerableTime;
			}
		}
	}
}
