/*
 * Moves one roaming critter across a field 57.6 units wide. Each update call either walks it
 * toward a randomly chosen target point, carries it through a jump whose height follows a profile
 * repeating every 19.2 units, or, once state is nonzero, lowers it until it settles at height 6. A
 * Pedestrian partner is linked by attach, followed while attached, and released by update when the
 * partner is done or in state 1, or by detach. reset and resetTarget restart roaming, and update
 * must run each frame to keep hitbox and bounds aligned with position.
 */
package unnamed;

public final class Critter extends Actor {
	
	 int cellIndex;
	 float targetX;
	 float targetY;
	 boolean attached;
	 boolean holding;
	 boolean idle;
	 float timer;
	 float counter;
	 Pedestrian partner;
	 int phase;
	 float charge;
	 float health;
	 float distance;
	 boolean landed;
	 float size;
	 float baseline;
	 float anchorOffset;
	 boolean reachedX;
	 boolean reachedY;
	 boolean linked;
	 /**
	  * The sign runs opposite to the x axis: -1 means the target or motion lies toward larger x.
	  * With anchorOffset -0.55 the hitbox therefore sits 0.55 ahead of the critter.
	  */
	 int direction;
	 boolean airborne;
	 boolean grounded;
	 boolean jumping;
	 boolean done;
	 float airTime;
	 int stage;
	 				Rectangle hitbox;
	 
	 public Critter() {
		super(2f, 2f);
		this.targetX = randomRangeA(0f, 57.600002f);
		this.targetY = randomRangeB(6f, 12.8f);
		this.attached = false;
		this.holding = false;
		this.idle = false;
		this.timer = 0f;
		this.counter = 0f;
		this.partner = null;
		this.phase = 0;
		this.charge = 0f;
		this.distance = 0f;
		this.landed = false;
		this.size = 0f;
		this.baseline = 0f;
		this.anchorOffset = -0.55f;
		this.reachedX = false;
		this.reachedY = false;
		this.linked = false;
		this.direction = 1;
		this.airborne = false;
		this.grounded = true;
		this.jumping = false;
		this.done = false;
		this.airTime = 0f;
		this.health = 100f;
		this.stage = Actor.instanceCount;
		this.type = 14;
		this.velocity.x = 3f;
		this.velocity.y = 4f;
		this.time = (float) Math.random();
		// Math.random gives time in [0,1), so phase is 0, 1 or 2; a time of 0.7 gives phase 2.
		this.phase = (int)(this.time * 3f);
					// size is still 0 here, so the hitbox starts with zero height; update
					// recomputes it every frame.
					this.hitbox = new Rectangle((position.x + (direction * anchorOffset)), (position.y - (size / 2f)), .25f, (size / 2f));
		this.time = (float)Math.random();
	}
	
	
	/**
	 * When not moving, the critter faces its target; when moving, it faces by the sign of
	 * velocity.x, which suits a jump whose target is recomputed each step.
	 */
	private void updateDirection(boolean moving) {
		if (!moving) {
			if (this.targetX > position.x) {
   						direction = -1;
       				} else {
   						direction = 1;
       				}
		} else {
			if (velocity.x > 0f) {
   						direction = -1;
       				} else {
   						direction = 1;
       				}
		}
	}
	
	private void updateTargetY() {
    			// Each 19.2-wide cell is flat at 2.35 between offsets 7.5 and 11.6 and rises with
    			// slope 0.46 outside that stretch, then 3.5 is added. For x = 20: cell 1 starts at
    			// 19.2 and the flat part at 26.7, so targetY = 2.35 + 6.7 * 0.46 + 3.5 ≈ 8.93.
    			cellIndex = (int)(position.x / 19.2f);
       			if (position.x <= (cellIndex * 19.2f) + 7.5f) {
     				this.targetY = 2.35f + ((((cellIndex * 19.2f) + 7.5f) - position.x) * 0.46f);
         			} else if (position.x >= (cellIndex * 19.2f) + 11.6f) {
     				this.targetY = 2.35f + ((position.x - ((cellIndex * 19.2f) + 11.6f)) * 0.46f);
         			} else {
     				this.targetY = 2.35f;
         			}
			targetY += 3.5f;
	}
	
	public final void triggerJump() {
		// While jumping, update adds dt and ends the jump once airTime passes 8.5, so this ends a
		// jump on the next call with positive dt. The grounded branch resets airTime to 0.
		this.airTime = 8.5f;
	}
	
	
		public final void setPosition(float x, float y) {
	
           		this.position.x = x;
       		this.position.y = y;
	
		 }		               			@Override
		 public final void update(float dt, float timeScale, float unused2, float unused3) {

        	if (state == 0) {
			
            		// The link made by attach is dropped once the partner reports done while not
            		// paused.
            		if (linked && !partner.paused && partner.done) {
				
                		holding = false;
				linked = false;
				attached = false;
				partner = null;
				
            			}
			
			// Ground movement logic (only when grounded)
			if (!airborne && grounded && !jumping) {
				
				airTime = 0f;
				
				// Adjust vertical speed if holding
				if (holding) {
					
					// A holding critter climbs more slowly, at 0.8 instead of 4.
					velocity.y = 0.8f;
					
				} else {
					
					velocity.y = 4f;
					
				}
				
				// Handle holding or attached state with a partner
				if ((holding || attached) && partner != null) {
					
					// Check if partner is not in state 1
					if (partner.state != 1) {
						
						if (attached) {
							
							// Follow partner's position
							if (partner != null) {
								
								// The partner is tracked every frame. Attached critters never set
								// the reached flags, so they keep following.
								this.targetX = partner.position.x;
								this.targetY = partner.position.y;
								
							}
							
							// Release if partner is marked as done
							if (partner.done) {
								
								holding = false;
								linked = false;
								attached = false;
								partner = null;
								
							}
						}
						
						// If holding, pick random landing spot and prepare descent
						if (holding) {
							
							// On the first frame of holding while still attached, the critter
							// picks a random x at height 17.8 and stops following. The check below
							// truncates 17.8 to 17, so it releases only after that climb.
							if (attached) {
								
								this.targetX = (float)Math.random() * 57.600002f;
								this.targetY = 17.8f;
								attached = false;
								
							}
							
							// Release holding once the target height is reached
							if (reachedY && (int)this.targetY == 17) {
								
								holding = false;
								partner = null;
								linked = false;
							}
						}
						
					} else {
						
						// Partner in state 1: detach from partner
						partner = null;
						linked = false;
						attached = false;
						holding = false;
						
					}
				}
				
				// Move horizontally toward target X
				if (!reachedX) {
					
					// Truncated comparison counts any point within the same whole unit as arrived;
					// 12.1 and 12.9 both match 12.
					if ((int)position.x == (int)this.targetX) {
						
						if (!attached) {
							
							reachedX = true;
							velocity.x = 0f;
							
						}
					} else if (position.x < this.targetX) {
						
						position.x += velocity.x * dt * timeScale;
						
					} else if (position.x > this.targetX) {
						
						position.x -= velocity.x * dt * timeScale;
						
					}
				}
				
				// Move vertically toward target Y
				if (!reachedY) {
					
					if ((int)position.y == (int)this.targetY) {
						
						if (!attached) {
							
							reachedY = true;
							
							if (!holding) {
								
								velocity.y = 0f;
								
							}
						}
					} else if (position.y < this.targetY) {
						
						position.y += velocity.y * dt * timeScale;
						
					} else if (position.y > this.targetY) {
						
						position.y -= velocity.y * dt * timeScale;
						
					}
				}
				
				// Random chance to start jumping (only if not already jumping, holding, or attached)
				if (Math.random() < 0.00085f && !jumping && !holding && !attached) {
					
					jumping = true;
					reachedX = false;
					reachedY = false;
					
					// Choose jump direction based on screen position
					if (position.x < 28.800001f) {
						
						velocity.x = 3f;
						
					} else {
						
						velocity.x = -3f;
						
					}
					
					velocity.y = 4f;
					// The jump's target height is taken from the terrain profile at the launch
					// position. Clearing grounded sends the next call into the jumping branch.
					updateTargetY();
					airborne = true;
					grounded = false;
				}
				// If previous target reached, attach or pick a new random target
				else if (reachedX && reachedY && !jumping && !attached) {
					
					reachedX = false;
					reachedY = false;
					velocity.x = 3f;
					velocity.y = 4f;
					
					// When GameWorld.enemyNearby is set, the critter becomes attached instead of
					// roaming. Following needs a partner from attach.
					if (GameWorld.enemyNearby) {
						
						attached = true;
						
					} else {
						
						// Otherwise pick a new random target
						reachedX = false;
						reachedY = false;
						velocity.x = 3f;
						velocity.y = 4f;
						this.targetX = randomRangeA(2f, 55.600002f);
						this.targetY = randomRangeB(6f, 10.8f);	
						
					}
				}
				
				// Set facing direction toward target
				if (this.targetX > position.x) {
					
					direction = -1;
					
				} else {
					
					direction = 1;
					
				}
			}
			// Air movement (jumping)
			else if (jumping) {
				
				// Jump time and horizontal motion use dt without timeScale, unlike ground
				// movement.
				airTime += dt;
				
				// Move horizontally through the air
				position.x += velocity.x * dt;
				
				// Recalculate target Y based on current position
				updateTargetY();
				
				// Adjust vertical position toward target Y
				if ((int)position.y > (int)this.targetY) {
					
					position.y -= velocity.y * dt;
					
				} else if ((int)position.y < (int)this.targetY) {
					
					position.y += velocity.y * dt;
					
				}
				
				// Check if out of play area or time limit exceeded
				if (position.x < 0.5f || position.x > 57.100002f || airTime > 8.5f) {
					
					// Land and choose new random target
					jumping = false;
					airborne = false;
					grounded = true;
					velocity.x = 3f;
					this.targetX = randomRangeA(0f, 55.600002f);
					this.targetY = randomRangeB(6f, 10.8f);
					updateDirection(jumping);
					
				}
			}
			
			// Fallback: if critter went out of bounds, reset movement and pick new target
			if (position.x < 0f || position.x > 57.600002f) {
				
				reachedX = false;
				reachedY = false;
				velocity.x = 3f;
				velocity.y = 4f;
				this.targetX = randomRangeB(3f, 55.600002f);
				this.targetY = randomRangeB(5f, 9.8f);
				
				if (this.targetX > position.x) {
					
					direction = -1;
					
				} else {
					
					direction = 1;
					
				}
			}
		} else {
			// Non-zero state: descend
			if (time + dt >= 1f && !landed) {
				
				time = 0f;
				
			}
			
			// Move downward if above threshold
			if (position.y > 6f) {
				
				// The descent runs at one unit per time unit, and distance counts calls, not
				// distance.
				position.y -= dt;
				distance += 1f;
				
			} else {
				
				if (!landed) {
					
					time = 0f;
					
				}
				landed = true;
				
			}
		}
		
		// Update facing direction
		updateDirection(jumping);
		
		// Update collision bounds based on direction and size
		hitbox.position.x = position.x + (direction * anchorOffset);
		hitbox.position.y = position.y - (size / 2f);
		hitbox.height = size / 2f;
		
		// Update generic bounds
		this.bounds.position.copy(this.position).subtract(this.bounds.width / 2f, this.bounds.height / 2f);
		
		// Update timers
		time += dt;
		timer += dt;
		
		// Handle invulnerability timer
		if (this.invulnerable) {
			
			this.timeLeft -= dt;
			if (this.timeLeft < 0f) {
				
				this.invulnerable = false;
				// The countdown is refilled on expiry, so the next invulnerable period starts at
				// full length.
				this.timeLeft = this.maxInvulnerableTime;
				
			}
		}
	}
	
		public final void reset() {
	
           		// The critter respawns above the field at a random height between 25.6 and 64.
           		// targetX and targetY are kept, so the facing below uses the old target.
           		this.position.x = randomRangeA(0f, 57.600002f);
       		this.position.y = randomRangeB(25.6f, 64f);
       		this.size = 0f;
       		this.baseline = 0f;
       		this.health = 100f;
       		this.reachedX = false;
       		this.reachedY = false;
       		this.attached = false;
       		this.holding = false;
       		this.idle = false;
			this.linked = false;
			this.timer = 0f;
       		this.counter = 0f;
       		this.partner = null;
       		this.phase = 0;
       		this.charge = 0f;
       		this.distance = 0f;
       		this.landed = false;
       		this.airborne = false;
       		this.grounded = true;
       		this.jumping = false;
       		this.done = false;
       		this.airTime = 0f;
       		this.state = 0;
       		this.velocity.x = 3f;
       		this.velocity.y = 4f;
       		updateDirection(jumping);
	
		 }		               			public final void resetTarget() {
			// An attached critter keeps its target. Otherwise it gets a fresh ground target and
			// faces it.
			if (!attached) {
				reachedX = false;
        			    reachedY = false;
        			    velocity.x = 3f;
        			    velocity.y = 4f;
			}
        			if (!attached) {
        			    reachedX = false;
        			    reachedY = false;
        			    velocity.x = 3f;
        			    velocity.y = 4f;
        			    this.targetX = randomRangeA(0f, 57.600002f);
        			    this.targetY = randomRangeB(6f, 10.8f);
						updateDirection(false);	
        			}
	}
	  
	  public final void attach(Pedestrian p) {
		 // Linking is refused unless state is 0. attached and holding are left as they are.
		 if (state == 0) {
			partner = p;
			linked = true;
		}   		
	 }
	 
	 public final void detach() {
			
					// The partner is notified before the reference is cleared; its target is
					// nulled and fallDown is called.
					if (partner != null) {
						
						partner.target = null;
						partner.fallDown();
						
					}
					holding = false;
					linked = false;
					attached = false;
					partner = null;
					
				}
	
}
