/*
 * Abstract base for bodies created at the origin with a given size and kind code; subclasses
 * supply the per-frame update.
 */
package unnamed;

public abstract class Body extends DualSensorBody {

	int index = 0;
	float drift = 0.0f;
	public float spin = 0.0f;
	float elapsedTime = 0.0f;

	int kind;

	public Body (float width, float height, int kind) {
		super(0, 0, width, height);
		this.kind = kind;
	}

	public abstract void update (float delta);
}
