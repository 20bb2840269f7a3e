/*
 * Stores a pivoting arm's angle, sizes and tip circle, which Drifter uses as its hook.
 */
package unnamed;

public final class Arm extends DualSensorBody {

	float originX = 0;
	float angleDeg = 0;
	float unusedOffset = 0;
	float angleRad = 0;
	float length = 5;
	float width = 1.25f;
	float armLength = 2.5f;
	float pivotOffset = 0.625f;

	Circle tip;

	public Arm (float x, float y) {
		super(x, y, 3, 1.5f);
		// angleRad is still 0 here, so the tip starts 4 units right of x.
		this.tip = new Circle((float)(x + 4.0 * Math.cos(angleRad)), y, 0.35f);
	}
}
