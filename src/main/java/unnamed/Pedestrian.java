/*
 * Walks a pedestrian along a staged route and, optionally, toward a colonist. state 0 is walking,
 * 1 is knocked out (no movement) and 2 is falling. While walking, each stage sets targetPos: first
 * home x following the hill height, then pauseLeftPos, then pauseRightPos, after which done is set
 * and, in the leaving branch, the pedestrian may chase the colonist position passed to update.
 * spawnAt or spawnFacing must place it first, since they reset progress and choose the
 * side-specific targets; each update then refreshes facing, limbs and the hit rectangle.
 */
package unnamed;

public final class Pedestrian extends DualSensorBody {

	static float normalSize = 1.3f;
	static float normalSpeed = 0.75f;
	/**
	 * Shared spawn counter: each spawn stores the current value in instanceId and then increments
	 * it, so the first id is 0.
	 */
	public static int created = 0;

	int segmentIndex;
	final float leftX = 27.1f;
	final float rightX = 30.800001f;
	final float leftStartX = 5.568f;
	final float startY = 7.6800003f;
	final float rightStartX = 52.032f;
	final float rightStartY = 7.6800003f;
	final int maxTicks = 35;

	final float jumpSpeedX = 1.75f;
	/**
	 * Negative on purpose: update moves up by subtracting velocity.y.
	 */
	final float jumpSpeedY = -1.75f;

	// Booleans
	boolean moving = false;
	boolean reachedLeft = false;
	boolean reachedRight = false;
	boolean reachedEnd = false;
	boolean paused = false;
	boolean aboard = false;
	boolean chasing = false;
	boolean arrivedAtTarget = false;
	boolean blocked = false;
	boolean atXTarget = false;
	boolean atYTarget = false;
	boolean waiting = false;
	float timer = 0.0f;

	// Control info: 0 walking, 1 knocked out, 2 falling
	int state = 0;

	// Position info
	Vector2 homePos;
	final Vector2 pauseLeftPos;
	final Vector2 pauseRightPos;
	Vector2 targetPos;
	Vector2 chasePos;

	// Display info: 1 right, -1 left
	int facing = 1;
	float stumble = 0;
	float scale = 1.0f;

	// Limb position info
	Vector2 headPos;
	Vector2 armPos;
	Vector2 shoulderPos;
	Vector2 footLeftPos;
	Vector2 footRightPos;
	Vector2 handPos;

	Gender gender;
	boolean done = false;
	float health = 100.0f;

	Critter target = null;
	private int instanceId = 0;
	float curSpeed;
	float curSize;

	public Pedestrian () {
		super(0, 0, normalSpeed, normalSize);
		curSpeed = Pedestrian.normalSpeed;
		curSize = Pedestrian.normalSize;
		if (Math.random() < 0.5) {
			gender = Gender.MAN;
		} else {
			gender = Gender.WOMAN;
		}

		homePos = new Vector2();
		pauseLeftPos = new Vector2();
		pauseRightPos = new Vector2();
		targetPos = new Vector2();
		chasePos = new Vector2();
		headPos = new Vector2();
		armPos = new Vector2();
		shoulderPos = new Vector2();
		footLeftPos = new Vector2();
		footRightPos = new Vector2();
		handPos = new Vector2();

		// pauseRightPos.x is chosen per spawn.
		pauseLeftPos.x = 28.95f;
		pauseLeftPos.y = 7.4f;
		pauseRightPos.y = 10.15f;
	}

	/**
	 * Limb offsets are fixed and ignore facing.
	 */
	private void updateLimbs () {
		headPos.x = this.position.x;
		headPos.y = this.position.y + 0.5f;

		armPos.x = this.position.x + 0.16666667f;
		armPos.y = this.position.y + 0.22500001f;

		shoulderPos.x = this.position.x + 0.083333336f;
		shoulderPos.y = this.position.y + 0.06666667f;

		handPos.x = this.position.x - 0.06666667f;
		handPos.y = this.position.y;

		footLeftPos.x = this.position.x - 0.21666665f;
		footLeftPos.y = this.position.y - 0.41666666f;

		footRightPos.x = this.position.x + 0.083333336f;
		footRightPos.y = this.position.y - 0.5f;
	}

	/**
	 * Sets targetPos.y one unit above the same hill profile Hopper walks on, or to 3.5 over the
	 * flat part; at x = 5 it gives 2.35 + 2.5 * 0.46 + 1 = 4.5. Skipped once atXTarget is set.
	 */
	private void updateGroundTarget () {
		atYTarget = false;
		if (!atXTarget) { // update y until x is at target x
			segmentIndex = (int)(this.position.x / 19.2f);

			// Left hill
			if (this.position.x <= (segmentIndex * 19.2f) + 7.5f) {
				targetPos.y = (2.35f + (((segmentIndex * 19.2f) + 7.5f) - this.position.x) * 0.46f);
				targetPos.y += 1.0f;
			// Right hill
			} else if (this.position.x >= (segmentIndex * 19.2f) + 11.6f) {
				targetPos.y = (2.35f + (this.position.x - ((segmentIndex * 19.2f) + 11.6f)) * 0.46f);
				targetPos.y += 1.0f;
			} else {
				targetPos.y = 3.5f;
			}
		}
	}

	public final void knockOut () {
		// The guard keeps killCount from counting the same knock-out twice; state 1 lasts until a
		// spawn or fallDown.
		if (state != 1) {
			state = 1;
			timer = 0.0f;
			GameWorld.killCount++;
			target = null;
		}
	}

	public final void spawnAt (float x, float y) {
		health = 100.0f;
		instanceId = created++;
		reset();
		state = 0;
		velocity.x = jumpSpeedX;
		velocity.y = jumpSpeedY;

		this.position.x = x;
		this.position.y = y;

		// Left of leftX, home is leftX and the final pause x falls in [30.8, 31.8); otherwise home
		// is rightX and the pause x falls in [25.8, 26.8). update recomputes facing from
		// targetPos.x anyway.
		if (x < leftX) {
			facing = -1;
			targetPos.x = leftX;
			homePos.x = leftX;
			pauseRightPos.x = (float)(rightX + Math.random());
		} else {
			facing = 1;
			targetPos.x = rightX;
			homePos.x = rightX;
			pauseRightPos.x = (float)(rightX - 5.0 + Math.random());
		}

		targetPos.y = 6.0f;
		homePos.y = 6.0f;
		bounds.position.copy(this.position).subtract(bounds.width / 2.0f, bounds.height / 2.0f);
		updateLimbs();

		curSpeed = Pedestrian.normalSpeed;
		curSize = Pedestrian.normalSize;
	}

	public final void update (float delta, float colonistX, float colonistY) {

		if (target == null) {
			paused = false;
		}

		// Set facing according to current targetX
		if (this.position.x < targetPos.x) {
			facing = 1;
		} else {
			facing = -1;
		}

		// Falling down a hill
		if (state == 2) {

			// Don't do this is waiting
			if (!paused) {

				// Falling drops one unit per second with a random sideways jitter of 3 units per
				// second, and walking resumes toward home once y drops below 5.0.
				this.position.y -= delta;

				if (Math.random() < 0.5) {
					this.position.x += 3 * delta;
				} else {
					this.position.x -= 3 * delta;
				}

				if (this.position.y < 5.0f) {
					state = 0;
					velocity.x = jumpSpeedX;
					velocity.y = jumpSpeedY;
					targetPos.x = homePos.x;
					targetPos.y = homePos.y;
				}
			}

		} else if (state == 0) {

			if (!paused) { // don't move while paused

				// Pedestrian hasn't reached right/home yet
				if (!reachedEnd) {

					// Pedestrian hasn't reached left
					if (!reachedLeft) {
						targetPos.x = homePos.x;
						// Once at home x, this stage aims at y 5.0 instead of the ground height.
						if (atXTarget) {
							targetPos.y = 5.0f;
						} else {
							updateGroundTarget();
						}
					// Pedestrian is pausing at left
					} else if (!reachedRight) {
						targetPos.x = pauseLeftPos.x;
						targetPos.y = pauseLeftPos.y;
					// Pedestrian is crossing to right
					} else if (!reachedEnd) {
						targetPos.x = pauseRightPos.x;
						targetPos.y = pauseRightPos.y;
					}

					// Keep stepping onto target until there
					if ((int)this.position.y == (int)targetPos.y) {
						atYTarget = true;
						this.position.y = targetPos.y;
						moving = false;
					} else {
						atYTarget = false;
						if (atXTarget || reachedLeft) {
							moving = true;
						} else {
							moving = false;
						}
						// velocity.y is negative, so subtracting it moves up toward a higher
						// target.
						if (this.position.y < targetPos.y) {
							this.position.y -= (velocity.y * delta);
						} else {
							this.position.y += (velocity.y * delta);
						}
					}

					// Pedestrian step onto targetX (or past it)
					if ((int)this.position.x == (int)targetPos.x) {
						atXTarget = true;
						this.position.x = targetPos.x;
					} else {
						atXTarget = false;
						// Before the first stage completes, x and y move together; after it, x
						// waits until y is at its target, so the pedestrian climbs or drops before
						// walking across.
						if ((reachedLeft && atYTarget) || !reachedLeft) {
							if (this.position.x < targetPos.x) {
								this.position.x += (velocity.x * delta);
							} else {
								this.position.x -= (velocity.x * delta);
							}
						}
					}

					// Checks if reached targetX and targetY
					if (atXTarget && atYTarget) {
						// Reaching both coordinates advances one stage and clears the flags so the
						// next stage starts fresh; finishing the third stage sets done, which
						// makes isActive false.
						atXTarget = false;
						atYTarget = false;

						if (!reachedLeft) {
							reachedLeft = true;
						} else if (!reachedRight) {
							reachedRight = true;
						} else {
							reachedEnd = true;
							done = true;
						}
					}

				} else { // leaving

					// Set facing according to the final pause position
					if (pauseRightPos.x < 28.800001f) {
						facing = 1;
					} else {
						facing = -1;
					}

					// Take notice of Colonist here
					chasePos.x = colonistX;
					chasePos.y = colonistY;

					if (chasing && !aboard) {
						// Within 0.15 units of the colonist x, the pedestrian snaps onto it and
						// starts climbing.
						if (Math.abs(this.position.x - chasePos.x) < 0.15) {
							arrivedAtTarget = true;
							this.position.x = chasePos.x;
						}

						if (!arrivedAtTarget) {
							if (this.position.x < chasePos.x) {
								this.position.x += (velocity.x * delta);
							} else {
								this.position.x -= (velocity.x * delta);
							}
						} else {
							moving = true;
							// Speed and size shrink to 85 percent: 0.6375 and 1.105.
							curSpeed = Pedestrian.normalSpeed * 0.85f;
							curSize = Pedestrian.normalSize * 0.85f;

							// Once above the colonist, aboard ends chasing until the next reset.
							if (this.position.y > chasePos.y) {
								aboard = true;
							}

							// Climbs at 1.75 units per second while below the colonist; once it is
							// above, aboard is set.
							if (this.position.y < chasePos.y) {
								this.position.y -= (velocity.y * delta);
							}
						}
					}

				}
			}
		}

		timer += delta;
		updateLimbs();
		// Update hit rectangle
		bounds.position.copy(this.position).subtract(bounds.width / 2.0f, bounds.height / 2.0f);
	}

	public final void spawnFacing (int direction) {
		health = 100.0f;
		instanceId = created++;

		// A direction other than -1 or 1 leaves the position and route x targets as they were.
		reset();
		state = 0;
		velocity.x = jumpSpeedX;
		velocity.y = jumpSpeedY;
		facing = direction;

		// Toward left
		if (facing == -1) {

			this.position.x = leftStartX;
			this.position.y = startY;
			targetPos.x = leftX;
			homePos.x = leftX;
			pauseRightPos.x = (float)(rightX + Math.random());
		} else if (facing == 1) {
			this.position.x = rightStartX;
			this.position.y = rightStartY;
			targetPos.x = rightX;
			homePos.x = rightX;
			pauseRightPos.x = (float)(rightX - 5.0 + Math.random());
		}
		targetPos.y = 6.0f;
		homePos.y = 6.0f;

		bounds.position.copy(this.position).subtract(bounds.width / 2.0f, bounds.height / 2.0f);
		updateLimbs();

		curSpeed = Pedestrian.normalSpeed;
		curSize = Pedestrian.normalSize;
	}

	// Reset
	public final void reset () {
		waiting = false;
		moving = false;
		reachedLeft = false;
		reachedRight = false;
		reachedEnd = false;
		paused = false;
		aboard = false;
		chasing = false;
		arrivedAtTarget = false;
		blocked = false;
		timer = 0.0f;
		atXTarget = false;
		atYTarget = false;
		target = null;
		done = false;

		curSpeed = Pedestrian.normalSpeed;
		curSize = Pedestrian.normalSize;
	}

	public final void setPosition (float x, float y) {

		this.position.x = x;
		this.position.y = y;

		// A y above 12.8 counts as a knock-out; otherwise a paused pedestrian goes back to the
		// walking state.
		if (this.position.y > 12.8f) {
			knockOut();
		} else if (paused) {
			state = 0;
		}

	}

	public final boolean isActive () {
		return !(paused || done);
	}

	public final void fallDown () {
		state = 2;
		// reset clears paused so the fall branch runs, and clears atXTarget so updateGroundTarget
		// recomputes targetPos.y.
		reset();
		updateGroundTarget();
	}
}
