/*
 * Moves one player-controlled body through a wide level made of repeating 19.2-unit zones.
 * update() acts on the mode: in glide mode it turns the input pair into clamped velocity, moves,
 * pins y to a slope profile and works out tilt, canopy and bounds. In fall mode, started by
 * deploy(), it waits DELAY seconds and then returns to glide. The energy shared by all instances
 * drives a doubled horizontal speed after boost(), and it drains by deltaTime each glide frame.
 */
package unnamed;

/**
 * The player's hover craft.
 */
public final class Parachutist extends DualSensorBody {
	
	/**
	 * Limits on the absolute velocity per axis, applied after each frame's input is added.
	 */
	static float maxX = 4; 
	static float maxVelY = 4; 
	
	static int STATE_GLIDE = 0;
	static int STATE_FALL = 1;
	
	/**
	 * Seconds spent in fall mode before update() switches back to glide.
	 */
	static float DELAY = 1; 
	
	/**
	 * TYPE_A, SLIDE and TYPE_PARA all equal 1, so comparisons cannot tell them apart.
	 */
	static int TYPE_A = 1;
	static int CINEMATIC_LEFT = 2;
	static int CINEMATIC_RIGHT = 3;
	static int SLIDE = 1;
	static int TYPE_NONE = 0;

	static int TYPE_PARA = 1;
	
	static float cinematicLeft = 0;
	static float cinematicTop = 0;
	
	static float hitboxWidth = 2f;
	static float hitboxHeight = 1f;
	
	/**
	 * Static, so every instance shares and drains the same boost energy.
	 */
	static float energy = 0;

	int zone;

	float kickTimer = 0;
	boolean kicking = false;		
	boolean kicked = false;
	
	int step;
	int mode;
	
	// different sprite
	int kind = 0;
	
	// distance from ground
	float ceiling  = 25f / 4f;
	float floorLevel = 1.5f;
	
	/**
	 * when timer overflows it fires
	 */
	float stateTime = 0;
	
	/**
	 * which frame is being animated
	 */
	short frame = 0;
	
	boolean done = false;
	float tilt = 0;
	float aimAngle = 0;
	
	float angleDeg = 0;
	float angleRad = 0;
	float tiltRad = 0;
	
	// canopy x + y
	float canopyX = 0;
	float canopyY = 0;
		
	// width of canopy
	float canopyWidth = 2.178125f;
	boolean hasWind = false;
	boolean hasLift = false;
	float flipDir = 1f;

	/* sliding effect */
	boolean sliding = false;
	boolean overtime = false;
	float slideTime = 0f;
	float slideLimit = 0.9f;

	// boost and tilt
	boolean boosting=false;
	float speedMult = 1f;
	float turnSpeed = 0f;
	float maxTurn = 4f;
	float jitter = 0f;
	
	boolean atWall = false;
	boolean wallHandled = false;
	boolean leftWall = false;
	/**
	 * Centre of the hit area: the position shifted by 0.25 in x and 0.30 in y.
	 */
	final Vector2 canopyPos;
	
	
	public Parachutist(float x, float y, int kind) {
		super(x, y, hitboxWidth, hitboxHeight);
			
		this.kind = kind;
		this.step = 1;
		this.mode = STATE_GLIDE;
		canopyPos = new Vector2(x,y);
	}
	
	/**
	 * A negative energy is first raised to 0, then 75 is added and the total capped at 100. For
	 * example, 50 becomes 125 and is capped to 100, while 10 becomes 85.
	 */
	public void boost()
	{
		if(energy < 0)
			energy = 0;

		energy += 75f;

		if(energy > 100)
			energy = 100;

		boosting = true;
	}
	
	
	public void setPosition(float x, float y)
	{
		this.position.x = x;
		this.position.y = y;
		
	}
	
	/**
	 * input[0] and input[1] are added to velocity each frame without deltaTime scaling. A zero on
	 * an axis stops that axis at once. Both velocities are then clamped to maxX and maxVelY.
	 */
	public void update(float deltaTime, float[] input) {
		
			if(mode == STATE_GLIDE) {
				
					// drain speed boost bar
				
					energy -= deltaTime;
					
					// if in speed boost, 2x time, else time base
					if(boosting) 
					{
						// Boosting ends in the frame energy reaches 0, but that frame still moves
						// at double speed. From the next frame speedMult is 1.
						if( energy <= 0)
							boosting = false;
						
						speedMult = 2f;
					}
					else
						speedMult = 1f;
				
				if(energy <= 0)
					energy = 0;
				
				// time spent sliding
				if(sliding)
				{
					
					slideTime+=deltaTime;
				}
				else
				{
					slideTime = 0f;
				}
				
				// This class never sets overtime back to false, even when slideTime later resets
				// to 0.
				if(slideTime > slideLimit)
					overtime = true;

				if(input[0] == 0) {
					velocity.x = 0;
				}
				else if(input[0] != 0){	
					velocity.x += input[0];

				}
				
				if(input[1] == 0) {
					velocity.y = 0;
					
				}
				else {
					velocity.y += input[1];
				}
					
					// check velocity limits
					if(velocity.x > maxX) {
						velocity.x = maxX;
					}
					if(velocity.x < -maxX) {
						velocity.x = -maxX;
					}
					if(velocity.y > maxVelY) {
						velocity.y = maxVelY;
					}
					if(velocity.y < -maxVelY) {
						velocity.y = -maxVelY;
					}
					
				
					// update position
				
					position.add(velocity.x * deltaTime * speedMult, velocity.y * deltaTime);
					
					// x is held between 0.75 and 56.850002, so the wrap checks further down can
					// only trigger if another caller moves position.
					if(position.x <= 0.75f)
					{
						position.x = 0.75f; 
					}
					else if(position.x > 56.850002f)
					{
						position.x = 56.850002f; 
					}
					// if you exceed the ceiling
					if(position.y > ceiling) {
						position.y = ceiling;
					}

					// follow the mountain slope within the current 19.2-wide zone
					zone=(int) (position.x / 19.2f);
					
					// A random lift of 0 to 0.1 is added on the slopes and removed again just
					// below the 5.6 cap.
					jitter = (float) Math.random() * 0.1f;

					// Every branch below overwrites position.y from x alone, so the vertical move
					// from velocity.y does not carry over in glide mode. Example: at x 5, zone 0,
					// so y = 2.35 + 0.46 × (7.5 − 5) = 3.5 plus jitter with tilt −25. At x 9 the
					// flat branch gives 2.35. At x 15, y = 2.35 + 0.46 × 3.4 ≈ 3.914 with tilt
					// +25.
					if((int) position.x <= zone * 19.2f + 3 * 2.5f) {

						position.y = 2.35f + 0.460f * ((zone * 19.2f + 3 * 2.5f) - position.x ) + jitter;

						if(position.y < 5.6f  && position.y > 5.41f )
						{
							position.y = position.y - jitter;
						}

						tilt = -25f;
					}

					else if((int) position.x >= zone * 19.2f + 11.6f ) {

						position.y = 2.35f + 0.460f * (position.x - (zone * 19.2f + 11.6f)) + jitter;

						if(position.y < 5.6f && position.y > 5.41f )
						{
							position.y = position.y - jitter;
						}

						tilt = +25f; 

					}

					else
					{
						position.y = 2.35f;
						tilt = 0f;
					}

					if(position.y > 5.6f) {
						position.y = 5.6f;
						tilt = 0f;
					}

					else if(position.y == 2.35f) {
						// On the flat part, y is set from 2.35 up to 2.45 at random each frame.
						position.y = (float) Math.random() * 0.1f  + 2.35f ;
						tilt = 0f;
					}
					else if(position.y < 5.6f && position.y > 5.41f  )
					{
						tilt = 0f;
					}

					// alternates sign every frame
					flipDir = flipDir * -1f;
					
					if(position.x < 0f) {
						position.x = 56.600002f;
					}
					else if(position.x > 57.600002f)
					{
						position.x = 1;
					}
					
					/**
					* wall position
					*/
					if(!wallHandled) {
					// Crossing x 48 or 9.6 snaps x back to the wall once and sets wallHandled. No
					// clamping happens while wallHandled is set. The flags clear once x is back
					// inside the matching wall, which lets the next crossing snap again.
					if(position.x > 48) {					
						position.x = 48f;
						atWall = true;
						leftWall = false;
						wallHandled = true;
					}
					else if(position.x < 9.6f) 
					{					
						position.x = 9.6f;
						leftWall = true;
						atWall = false;
						wallHandled = true;
					}
					}
					else {
						if(atWall && position.x < 48f) {						
							atWall = false;
							wallHandled = false;
							leftWall = false;
						}
						else if(leftWall && position.x > 9.6f) {

							atWall = false;
							wallHandled = false;
							leftWall = false;
						}
					}
				
				
				// Angles are in degrees plus 90 and then turned into radians. With tilt 0 and
				// aimAngle 0 the angle is 90°, so canopyX equals x and canopyY is y + 1.089, half
				// of canopyWidth.
				angleDeg = tilt+aimAngle+90f;
				tiltRad = (float) (((tilt+90f)*Math.PI)/180f);
				
				angleRad = (float) ( ((angleDeg) * Math.PI) / 180f );
				canopyX = (float) (position.x + (canopyWidth / 2f) * Math.cos(angleRad));
				canopyY = (float) (position.y + (canopyWidth / 2f) * Math.sin(angleRad));
				
				canopyPos.x = position.x + 0.25f;
				canopyPos.y = position.y + 0.30f;
				
				// The bounds are centred on canopyPos by taking off half their size.
				bounds.position.copy(canopyPos).subtract(bounds.width / 2f, bounds.height / 2f);
				
				
			}
			else if(stateTime >= DELAY) { // state timer expires
				// Reached only in fall mode once stateTime reaches DELAY. kicked is set when kind
				// equals TYPE_PARA, which is 1.
				step = 0; 
				stateTime = 0;
				mode = STATE_GLIDE;
				if(kind == TYPE_PARA)
					kicked = true;
			}
			// stateTime grows in both modes, but only fall mode reads it.
			stateTime += deltaTime;
			
			// Nothing in this class sets kicking to true. Once it is set, it clears after more
			// than 0.5 seconds.
			if(kicking) {
				kickTimer += deltaTime;
				if(kickTimer> 0.5f) {
					kicking = false;
					kickTimer = 0;
				}
			}
	}
		
	
	/**
	 * deploy parachute
	 */
	public void deploy() {
		// stateTime is zeroed so the DELAY countdown starts from this call. Horizontal speed is
		// stopped, and glide-mode movement is skipped until the delay ends.
		mode = STATE_FALL;
		stateTime = 0;
		velocity.x = 0;
	}
	
	
	
}
