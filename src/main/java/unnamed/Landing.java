/*
 * Holds the state of a falling body that can land on a surface. The constructor fixes an 11/16
 * square hit area and starting velocity 1.5 x 1. reset() lets one instance be reused: it places
 * it, sets its type and puts every motion, surface and parachute field back to its starting value.
 * toString() dumps those fields, one per line.
 */
package unnamed;

public final class Landing extends DualSensorBody {

	int type;
	int variant;
	float angle = 0f;

	float parachuteYOffset = 0f;

	// similar to tile/ ground
	float surface = 0;
	boolean surfaceLeft = false;
	boolean surfaceRight = false;
	boolean surfaceCenter = false;

	float direction = 1f;

	float parachuteAngle = 0f;
	boolean parachuteDone = false;
	float parachuteTime = 0f; 

	@Override
	public String toString()

	{
		return new String("\nsurface: " + surface + " " +
					"\nsurfaceLeft:" + surfaceLeft + " " +
					"\nsurfaceRight:" + surfaceRight + " " +
					"\nsurfaceCenter:" + surfaceCenter + " " +
					"\ndirection:" + direction + " " +
					"\nparachuteAngle:" + parachuteAngle + " " +
					"\nparachuteDone:" + parachuteDone + " " +
					"\nparachuteTime:" + parachuteTime + " " +
					"\nparachuteYOffset:" + parachuteYOffset + " " +
					"\nangle:" + angle + " " +
					"\n TYPE:" + type);
	}

	public Landing() {
		super(0, 0, 11f/16f, 11f/16f);
		
		velocity.x = 1.5f;
		velocity.y = 1f;
	}

	/**
	 * The velocity written here matches the constructor's, so a reused instance starts moving the
	 * same way as a new one.
	 */
	public void reset(float x, float y, int type) {
		this.position.x = x;
		this.position.y = y;
		this.type = type;

		this.velocity.x = 1.5f;
		this.velocity.y = 1f;
		this.surface = 0;
		this.surfaceLeft = false;
		this.surfaceRight = false;
		this.surfaceCenter = false;
		this.direction = 1f;
		this.parachuteAngle = 0f;
		this.parachuteDone = false;
		this.parachuteTime = 0f;
		this.parachuteYOffset = 0f; 
		this.angle = 0f;

		// The bounds must be moved to the new position here. Otherwise they would stay where the
		// previous use left them until something else copies the position.
		bounds.position.copy(position);		
					                           
	}
}
