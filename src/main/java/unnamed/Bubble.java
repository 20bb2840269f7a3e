/*
 * Moves a bubble along its angle: update scales velocity.x by the cosine and velocity.y by the
 * sine of angle, then recenters the collision box on position. init must run before use to set
 * size, position, velocity and angle.
 */
package unnamed;

public final class Bubble extends Body {

	static int LARGE = 1;
	static int SMALL = 2;

	float sizeType;
	boolean active = false;
	public float angle = 0.0f;
	float cosAngle = 0.0f;
	float sinAngle = 0.0f;

	public Bubble () {
		// expanded
		super(0.3125f, 0.3125f, 3);
	}

	@Override
	public final void update (float delta) {

		// Update position
		cosAngle = (float)Math.cos(angle);
		sinAngle = (float)Math.sin(angle);

		this.position.y += velocity.y * delta * sinAngle;
		this.position.x += velocity.x * delta * cosAngle;

		// Update collision box
		bounds.position.copy(position).subtract(bounds.width / 2.0f, bounds.height / 2.0f);

	}

	public final void init (float x, float y, float speedX, float speedY, float angle, float sizeType) {

		this.sizeType = sizeType;

		// Make 2 different size bubbles
		if (this.sizeType == LARGE) {
			// sizeType LARGE (1) keeps the full 0.3125 box; any other value, SMALL included, gets
			// half that.
			this.bounds.width = 0.3125f;
			this.bounds.height = 0.3125f;
		} else {
			this.bounds.width = 0.15625f;
			this.bounds.height = 0.15625f;
		}

		// Update position and velocity
		this.position.x = x;
		this.position.y = y;
		this.velocity.x = speedX;
		this.velocity.y = speedY;

		// Update angle
		this.angle = angle;
	}
}
