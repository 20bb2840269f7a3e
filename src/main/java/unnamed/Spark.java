/*
 * Moves a spark along a fixed angle at its velocity and keeps the collision box's corner on
 * position. configure sets the start point, velocity and type; types 0 to 5 each get their own
 * size and launch angle, and any other type keeps the previous size and angle.
 */
package unnamed;

public final class Spark extends MovingEntity {

	int type;
	float unit = 0.37907f;
	public float angle = 0.0f;
	float cosAngle = 0.0f;
	float sinAngle = 0.0f;

	public Spark () {
		super(1, 1, 2);
	}

	@Override
	public final void move (float delta) {

		// Update position
		cosAngle = (float)Math.cos(angle);
		sinAngle = (float)Math.sin(angle);
		this.position.y += velocity.y * delta * sinAngle;
		this.position.x += velocity.x * delta * cosAngle;

		// Update collision box
		bounds.position.copy(this.position);
	}

	public final void configure(final Vector2 startPosition, final float px, final float py, final int whichType) {

		this.position.x = startPosition.x;
		this.position.y = startPosition.y;

		this.velocity.x = px;
		this.velocity.y = py;
		this.type = whichType;

		// Most sizes are multiples of unit, so type 0 is 1.237 * 0.37907 ≈ 0.469 wide; type 2 uses
		// fixed sizes instead.
		if (whichType == 0) {
			this.width = 1.237f * unit;
			this.height = 1.0f * unit;
			this.angle = 1.2f;
		} else if (whichType == 2) {
			this.width = 0.573f;
			this.height = 0.5f;
			this.angle = 2.4f;
		} else if (whichType == 1) {
			this.width = 2.638f * unit * 0.75f;
			this.height = 1.0f * unit * 0.75f;
			this.angle = 3.628f;
		} else if (whichType == 3) {
			this.width = 1.0f * unit;
			this.height = 1.453f * unit;
			this.angle = 4.8f;
		} else if (whichType == 4) {
			this.width = 1.0f * unit * 1.25f;
			this.height = 1.3f * unit * 1.25f;
			this.angle = 6.0f;
		} else if (whichType == 5) {
			this.width = 1.0f * unit * 1.25f;
			this.height = 1.416f * unit * 1.25f;
			this.angle = 0.2f;
		}
	}
}
