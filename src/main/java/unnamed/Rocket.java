/*
 * After launch, update(deltaTime) moves the rocket axis by axis to startPoint, flags atPickup once
 * and restarts time, and turns home when passengers reach GameWorld.TRANSPORT_SEATS; arrival at
 * endPoint clears the load and trip flags.
 */
package unnamed;

/**
 * Flies from endPoint to startPoint and, once full, back to endPoint.
 */
public final class Rocket extends Actor {

	boolean reachedY;
	boolean reachedX;
	boolean returnedY;
	boolean returnedX;
	boolean outbound;
	boolean atPickup;
	boolean returning;
	boolean apexPending;
	boolean full;
	int passengers;
	Vector2 startPoint;
	Vector2 endPoint;
	final float baseSpeedX;
	final float baseSpeedY;

	{

		baseSpeedX = 2.0f;
		// The negative y speed makes the outbound leg descend from 16.8 toward 11; the return leg
		// negates it to climb.
		baseSpeedY = -1.5f;
		reachedY = false;
		reachedX = false;
		returnedY = false;
		returnedX = false;
		outbound = false;
		atPickup = false;
		returning = false;
		apexPending = false;
		full = false;
		passengers = 0;
		startPoint = new Vector2();
		endPoint = new Vector2();

	}

	public Rocket() {
		super();
		startPoint.y = 11.0f;
		startPoint.x = 28.800001f;
		endPoint.x = 61.600002f;
		endPoint.y = 16.8f;
		this.type = 12;
		this.velocity.x = baseSpeedX;
		this.velocity.y = baseSpeedY;
		this.position.x = endPoint.x;
		this.position.y = endPoint.y;
	}

	/**
	 * full is set on the call that brings the count to TRANSPORT_SEATS; update turns the rocket
	 * home on its next outbound frame.
	 */
	public final void takeAboard() {
		passengers++;
		if (passengers == GameWorld.TRANSPORT_SEATS) {
			full = true;
			apexPending = false;
		}
	}

	public final void update(float deltaTime) {

		if (outbound) {
			// outbound
			returnedX = false;
			returnedY = false;
			// Each axis stops once its integer part equals the target's; from endPoint at base
			// speeds y gets there in about 3.2 s and x in about 16.3 s.
			if (!reachedX || !reachedY) {
				if ((int) (this.position.y) == (int) startPoint.y) {
					reachedY = true;
				}
				if (!reachedY) {
					this.position.y += this.velocity.y * deltaTime;
				}
				if ((int) (this.position.x) == (int) startPoint.x) {
					reachedX = true;
				}
				if (!reachedX) {
					if (this.position.x > startPoint.x) {
						this.position.x -= this.velocity.x * deltaTime;
					} else {
						this.position.x += this.velocity.x * deltaTime;
					}
				}
				// apexPending lets atPickup start once per trip and restart time from 0.
				if (reachedX && reachedY && !apexPending) {
					apexPending = true;
					atPickup = true;
					time = 0.0f;
				}
			}
			// Checked on every outbound frame, so a rocket that fills up before reaching
			// startPoint turns back from where it is.
			if (passengers >= GameWorld.TRANSPORT_SEATS) {
				returning = true;
				outbound = false;
			}
		} else {
			if (returning) {
				// returning

				if ((int) (this.position.y) == (int) endPoint.y) {
					returnedY = true;
				}
				if (!returnedY) {
					this.position.y += -this.velocity.y * deltaTime;
				}
				if ((int) (this.position.x) == (int) endPoint.x) {
					returnedX = true;
				}
				if (!returnedX) {
					this.position.x += this.velocity.x * deltaTime;
				}
				// Arriving home clears passengers and flags so the next launch starts a full trip.
				if (returnedX && returnedY) {
					returning = false;
					passengers = 0;
					full = false;
					apexPending = false;
					reachedX = false;
					reachedY = false;
					atPickup = false;
				}
			}
		}

		time += deltaTime;

		this.bounds.position.copy(this.position).subtract(this.bounds.width / 2,
				this.bounds.height / 2);

	}

	@Override
	public final void update(float deltaTime, float speedScale, float anchorY, float anchorX) {
	}

	/**
	 * Already at startPoint, only full is cleared and apexPending kept, so atPickup and time are
	 * not restarted; otherwise the next arrival triggers them.
	 */
	public final void launch() {
		outbound = true;
		returning = false;
		if (reachedX && reachedY) {
			full = false;
		} else {
			apexPending = false;
		}
	}

	/**
	 * No method here sets velocity.x back to baseSpeedX, so boosts add up across trips.
	 */
	public final void boost() {
		this.velocity.x += 0.16f;
	}

}
