/*
 * Drives a large flying body whose three hit parts follow it at offsets fixed in the constructor.
 * reset() puts the state back to its starting values, sets a random horizontal speed and creates
 * the parts or moves them into place. In state 0, update() sways the body sideways and downward
 * and wraps it to the top after it passes the bottom. At a side edge it turns back toward the
 * middle. Any other state makes it sink at 2 units per second while the reference points track it.
 * Each update moves the visible parts and all bounds and raises the parts' alpha by deltaTime.
 */
package unnamed;

/**
 * The attackers' mothership, with three 0.5 x 0.5 PlanePart hit areas kept at fixed offsets
 * from its centre. reset() must run before update(), because update uses the parts without a null check.
 */
public final class Plane extends Actor {

	float tailLeftX;
	float tailLeftY;
	float bodyLeftX;
	float bodyLeftY;
	float bodyRightX;
	float bodyRightY;

	float noseX;
	float noseY;
	float rearLeftX;
	float rearLeftY;

	float lowerLeftX;
	float lowerLeftY;
	final float centerOffsetX;
	final float centerOffsetY;
	float centerX;
	float centerY;

	float chestX;
	float chestY;
	float frontX;
	float frontY;

	float cockpitX;
	float cockpitY;

	float leftOffsetX;
	float rightOffsetX;
	float midOffsetX;
	float leftOffsetY;
	float rightOffsetY;
	float midOffsetY;

	PlanePart leftPart;
	PlanePart rightPart;
	PlanePart centerPart;
	public float scale;
	int type3;
	int phase;
	int targetPhase;
	int landingCount;
	int slideStep;
	int hitCount2;
	int soundCue;
	boolean hitShown;
	float hitShownTime;
	boolean leftVisible;
	boolean rightVisible;
	boolean midVisible;
	boolean bouncing;
	float swayTime;
	boolean diving;
	boolean climbing;
	boolean hitPending;
	float fuel;
	boolean dropping;
	float dropTime;
	float explosionTime;
	boolean explosionDone;
	boolean dead3;
	float blastSize;
	float maxSpeed;
	float turnAmount;
	boolean warnedHigh;
	boolean wasLow;
	boolean flagB;
	int difficulty;
		

	/**
	 * difficulty is set to 1 just before the check, so maxSpeed is always 7 here. Only y is
	 * placed, at 11.8. x keeps its previous value, and velocity.x is 5.5 up to 6.5.
	 */
	public void reset(int type) {
			difficulty = 1;
			if(difficulty == 1)
				maxSpeed = 7f;
			else if(difficulty == 2)
				maxSpeed = 6f;
			else
				maxSpeed = 5f;
			targetPhase = 3; 

			slideStep = 3; 
			soundCue = 3; 
			this.type3 = type;

			state = 0;
			scale = 1;
			phase = 0;
			landingCount = 0;
			hitCount2 = 0;
			hitShown = false;
			hitShownTime = 0.0f;
			leftVisible = true;
			rightVisible = true;
			midVisible = true;
			hitPending = false;
			bouncing = false;
			diving = false;
			climbing = false;
			fuel = 0f;
			dropping = false;
			dropTime = 0f;
			explosionTime = 0.1f;
			explosionDone = false;
			dead3 = false;
			blastSize = 0f;
			turnAmount = 0f;
			warnedHigh = false;
			wasLow=true;
			flagB=false;

			swayTime = 0f;
			leftBound = false;
			rightBound = false;

			position.y = 12f-0.2f;
			velocity.x = 5.5f + (float) Math.random();

			velocity.y = 0f;
			position.set(position.x,position.y);

			velocity.set(velocity.x,velocity.y);


			// The parts are created on the first reset and moved on later ones, so their objects
			// are kept. Slots are 0 for left, 1 for centre and 2 for right.
			if(leftPart == null) {
				leftPart = new PlanePart(this, position.x + leftOffsetX, position.y+leftOffsetY,0);
		}
			else
			{
				leftPart.reposition(position.x + leftOffsetX, position.y+leftOffsetY,0);
			}
			if(rightPart == null) {
				rightPart = new PlanePart(this, position.x + rightOffsetX, position.y+rightOffsetY,2);

			}
			else
			{
				rightPart.reposition(position.x + rightOffsetX, position.y+rightOffsetY,2);
			}
			if(centerPart == null) {
				centerPart = new PlanePart(this, position.x + midOffsetX, position.y+midOffsetY,1);

			}
			else
			{
				centerPart.reposition(position.x + midOffsetX, position.y+midOffsetY,1);
			}


			leftPart.position.set(position.x + leftOffsetX, position.y+leftOffsetY);
			leftPart.velocity.set(velocity.x,velocity.y);
			leftPart.alpha = scale;

			rightPart.position.set(position.x + rightOffsetX, position.y+rightOffsetY);
			rightPart.velocity.set(velocity.x,velocity.y);
			rightPart.alpha = scale;

			centerPart.position.set(position.x + midOffsetX, position.y+midOffsetY);
			centerPart.velocity.set(velocity.x,velocity.y);
			centerPart.alpha = scale; 


			// Reference points measured from the centre. update() works them out the same way, but
			// only outside state 0.
			tailLeftX = position.x - 0.85f;
			tailLeftY = position.y + 0.5f;
			bodyLeftX = position.x - 0.385f;
			bodyLeftY = position.y + 0.4f;
			bodyRightX = position.x + 0.39f;
			bodyRightY = position.y + 0.325f;

			noseX = position.x + 0.85f;
			noseY = position.y + 0.325f;
			rearLeftX = position.x - 1.85f;
			rearLeftY = position.y - 0.3f;

			lowerLeftX = position.x - 0.8f;
			lowerLeftY = position.y - 0.5f;
			centerX = position.x;
			centerY = position.y - 0.25f;
			
			chestX = position.x + 0.385f;
			chestY = position.y - 0.6f;
			frontX = position.x + 0.9f;
			frontY = position.y - 0.1f;
			cockpitX = position.x + 1.9f;
			cockpitY = position.y - 0.3f;
	}

	public Plane() {
	    super(4.5f, 1.8f);
	    
	 // parts that make up the plane
	     centerOffsetX = 0.5f; // offset for bounds intersection
	     centerOffsetY = 0.5f;

	     leftOffsetX = 0f; // offset for intersection of left, right wing
	     leftOffsetY = 0f;
	     rightOffsetX = 0f;
	     rightOffsetY = 0f;
	     midOffsetX = 0f;
	     midOffsetY = 0f;
	    	
	    leftPart = null;
		rightPart = null;
		centerPart =  null;

	scale = 1;
	phase = 0;
		targetPhase = 1;
		landingCount = 0;
		slideStep = 1;
		hitCount2 = 0;
		soundCue = 1;
		hitShown = false;
		hitShownTime = 0.0f;
		leftVisible = true;
		rightVisible = true;
		midVisible = true;
		bouncing = false;
		diving = false;
		climbing = false;
		hitPending = false;
		fuel = 0f;
		dropping = false;
		dropTime = 0f;
		explosionTime = 0.1f;
		explosionDone = false;
		dead3 = false;
		blastSize = 0f;
		maxSpeed = 7f;
		turnAmount = 0f;
		warnedHigh = false;
		wasLow=true;
		
		flagB=false;
		difficulty = 1;
		swayTime = 0f; // horizontal sway time
		leftBound=false;
		rightBound=false;

		// type is inherited from Actor and is given 6 here.
		type = 6;

	  // relative offset for wing placement for intersection testing
	  leftOffsetX = leftOffsetX - 2.25f + 1.25f; // half width - offset
	  leftOffsetY = leftOffsetY - 0.9f + 0.1f; // half height - offset

	  rightOffsetX = -0.065f;
	  rightOffsetY = rightOffsetY - 0.9f - 0.1f;

	  midOffsetX = midOffsetX - 2.25f + 3.1f;
	  midOffsetY = midOffsetY - 0.9f + 0.1f;
	}
	
	boolean leftBound;
	boolean rightBound;
	

	/*
	 * subtract bounds.width / 2
	 * subtract left and right part bounds width / 2
	 */
	@Override
	public void update(float deltaTime, float sizeX, float sizeY, float sizeTimer) {



		// For the first second after a reset or wrap, the body moves at its set velocity. After
		// that, velocity.y is drawn again each frame from −2.75 to −1.75.
		if(state == 0) { 

			swayTime += deltaTime;

			// Once a bound flag is set, the body moves at (±4, −4) until it passes the bottom. The
			// flags are cleared only at that wrap or by reset().
			if(leftBound || rightBound) {
				// at a side bound: descend and head back toward the middle
				velocity.y = -4f; // speed to reach the ground
				if(leftBound) {
					velocity.x = 4f;
				}
				else if(rightBound) {
					velocity.x = -4f;
				}
				position.add(velocity.x * deltaTime, velocity.y * deltaTime);

			} else
			{
				if(swayTime < 1f) {
					position.add(velocity.x * deltaTime, velocity.y * deltaTime);
				} else
				{
					velocity.y = - 2.75f + (float) Math.random();

					
					// flip horizontal direction once as each even whole second starts
					if((int) swayTime % 2 == 0 && (int) (swayTime - deltaTime) != (int) swayTime) {
						// Flips once when whole seconds step onto an even number. With deltaTime
						// 0.1, swayTime moving from 1.95 to 2.05 gives (int) 2 against 1, so it
						// flips. Moving from 2.95 to 3.05 does not flip, because 3 is odd.
						velocity.x *= -1f;
					}
					position.add(velocity.x * deltaTime, velocity.y * deltaTime);
				}
			}

			// if position is at the bottom of the screen teleport
			if(position.y < 0f) {
				// Passing below 0 sends the body to 38.4 and restarts the one-second straight run.
				position.y = 12f*3.2f;
				swayTime = 0f;
				velocity.y  = 0f;
				leftBound = false;
				rightBound = false;
			}
		
			// wasLow lets each descent past y 6 set the type-11 or type-13 flag only once. Rising
			// above 6 clears the flag and arms it again.
			if(position.y <= 6f && wasLow ) {
				if(type3 == 11) {
					warnedHigh = true;
				}
				else if(type3 == 13) {
					flagB = true;
				}
				wasLow = false;
			}
			else if(position.y > 6f)
			{
				if(type3 == 11) {
					warnedHigh = false;
				}
				else if(type3 == 13) {
					flagB = false;
				}
				wasLow = true;
			}
			
		}
		else
		{
			// In any state other than 0, the body only sinks and counts explosionTime. Sway and
			// the bottom wrap do not apply.
			position.add(0f, -2f * deltaTime);
			explosionTime += deltaTime;

			tailLeftX = position.x - 0.85f;
			tailLeftY = position.y + 0.5f;
			bodyLeftX = position.x - 0.385f;
			bodyLeftY = position.y + 0.4f;
			bodyRightX = position.x + 0.39f;
			bodyRightY = position.y + 0.325f;

			noseX = position.x + 0.85f;
			noseY = position.y + 0.325f;
			rearLeftX = position.x - 1.85f;
			rearLeftY = position.y - 0.3f;

			lowerLeftX = position.x - 0.8f;
			lowerLeftY = position.y - 0.5f;
			centerX = position.x;
			centerY = position.y - 0.25f;
			
			chestX = position.x + 0.385f;
			chestY = position.y - 0.6f;
			frontX = position.x + 0.9f;
			frontY = position.y - 0.1f;
			cockpitX = position.x + 1.9f;
			cockpitY = position.y - 0.3f;
		}


		// if you're at the wall, don't let the airplane go beyond the walls
		
		// left hand side
		if(position.x < (3*0.75f)) {
			// The body turns back once x drops below 2.25 or goes above 55.350002.
			leftBound = true;
		}
		else if(position.x > 55.350002f) {
			rightBound = true;
		}
		
		// update parts
		if(leftVisible) {
			// A hidden part keeps its last position and bounds, but still gets the alpha update
			// below.
			leftPart.position.set(position.x + leftOffsetX, position.y+leftOffsetY);

			leftPart.bounds.position.copy(leftPart.position).subtract(leftPart.bounds.width / 2f,  leftPart.bounds.height/2f);

		}
		 if(rightVisible){
			rightPart.position.set(position.x + rightOffsetX,  position.y+rightOffsetY);
			rightPart.bounds.position.copy(rightPart.position).subtract(rightPart.bounds.width / 2f, rightPart.bounds.height / 2f);
		 }
		 if(midVisible) {
			 	centerPart.position.set(position.x + midOffsetX, position.y+midOffsetY);
			 	centerPart.bounds.position.copy(centerPart.position).subtract(centerPart.bounds.width / 2f, centerPart.bounds.height/2f);
		 }
		
		 
		 bounds.position.copy(position).subtract(bounds.width / 2f, bounds.height / 2f);

		 // scale starts at 1 from reset() and grows by deltaTime every update. All three parts
		 // take it as alpha.
		 scale+=deltaTime;

		 leftPart.alpha = scale;
		  rightPart.alpha = scale;
		centerPart.alpha = scale;

		 
		// dropTime counts only while dropping is set and drops back to 0 as soon as it
		// closes.
		if(dropping)
			this.dropTime+=deltaTime;
		else
			this.dropTime = 0f;
	}
}
