/*
 * Moves a UFO actor (type 2) while state is 0. It either patrols toward a random target, slides
 * sideways with wraparound when movingLeft or movingRight is set, or dives. During patrol, each
 * update has a small chance to start a dive that sweeps horizontally while y tracks a height from
 * computeDiveTarget. The dive ends at the x edges or after 6.5, clearing attacking and diving and
 * calling resetState. After the movement the collider, bounds and circle move to the position and
 * the invulnerability countdown runs; in any other state only time advances.
 */
package unnamed;

public final class Ufo extends Actor {
   static float width = 1.8447F;
   static float height = 0.7F;
   float targetX;
   float targetY;
   int column;
   float bottomOffset = 0.0F;
   float speedX = 4.5F;
   float speedY = 5.5F;
   boolean movingLeft = false;
   boolean movingRight = false;
   float idleTime = 0.0F;
   float health = 100.0F;
   float diveTime = 0.0F;
   boolean reachedTargetX = false;
   boolean reachedTargetY = false;
   boolean diving = false;
   boolean patrolling = true;
   boolean attacking = false;
   boolean dead2 = false;
   /**
    * A strip 0.25 wide at the body's left edge, running from half of bottomOffset below the body's
    * lower edge up to that edge; with bottomOffset 0 it has zero height.
    */
   Rectangle collider;
   Circle circle;

   public Ufo() {
      super(width, height);
      this.type = 2;
      this.velocity.x = this.speedX;
      this.velocity.y = this.speedY;
      // resetState sets the first target and the speeds before the collider and circle are built
      // around the random start position from the base constructor.
      this.resetState();
      this.collider = new Rectangle(this.position.x - width / 2.0F, this.position.y - height / 2.0F - this.bottomOffset / 2.0F, 0.25F, this.bottomOffset / 2.0F);
      this.circle = new Circle(this.position.x, this.position.y, 3.5F);
      this.time = (float)Math.random();
   }

   /**
    * Picks a new patrol target with x in [0, 57.6) and y in [7, 11.8), clears the arrival flags
    * and restores the patrol speeds; the position is left alone.
    */
   private void resetState() {
      this.targetX = randomRangeA(0.0F, 57.600002F);
      this.targetY = randomRangeB(7.0F, 11.8F);
      this.reachedTargetX = false;
      this.reachedTargetY = false;
      this.velocity.x = this.speedX;
      this.velocity.y = this.speedY;
   }

   private void computeDiveTarget() {
      // Splits x into 19.2-wide columns. targetY stays at 2.35 between 7.5 and 11.6 into the
      // column and rises by 0.46 per unit outside that span, then 3.5 is added. For x 22 in column
      // 1: 26.7 - 22 = 4.7, 0.46 × 4.7 + 2.35 ≈ 4.51, and adding 3.5 gives about 8.01.
      this.column = (int)(this.position.x / 19.2F);
      if (this.position.x <= (float)this.column * 19.2F + 7.5F) {
         this.targetY = 0.46F * ((float)this.column * 19.2F + 7.5F - this.position.x) + 2.35F;
      } else if (this.position.x >= (float)this.column * 19.2F + 11.6F) {
         this.targetY = 0.46F * (this.position.x - ((float)this.column * 19.2F + 11.6F)) + 2.35F;
      } else {
         this.targetY = 2.35F;
      }

      this.targetY += 3.5F;
   }

   /**
    * Restores health and the patrol arrival state and drops the UFO at a random x in [0, 57.6) and
    * y in [38.4, 128). diving, attacking, patrolling, targetX and targetY are left as they were.
    */
   public final void reset() {
      this.health = 100.0F;
      this.bottomOffset = 0.0F;
      this.movingLeft = false;
      this.movingRight = false;
      this.idleTime = 0.0F;
      this.reachedTargetX = false;
      this.reachedTargetY = false;
      this.velocity.x = this.speedX;
      this.velocity.y = this.speedY;
      this.position.x = randomRangeA(0.0F, 57.600002F);
      this.position.y = randomRangeB(38.4F, 128.0F);
      this.state = 0;
   }

   public final void setPosition(float x, float y) {
      this.position.x = x;
      this.position.y = y;
   }

   @Override
   public final void update(float delta, float offsetX, float posX, float posY) {
      if (this.state == 0) {
         // Patrol runs only when not diving, not attacking and patrolling is true; diveTime is
         // held at 0 here.
         if (!this.diving && this.patrolling && !this.attacking) {
            this.diveTime = 0.0F;
            if (!this.movingRight && !this.movingLeft) {
               if (!this.reachedTargetX) {
                  // Arrival is tested on truncated values, so 30.9 counts as reaching 30.2. Patrol
                  // speed is not scaled by offsetX, unlike sideways mode.
                  if ((int)this.position.x == (int)this.targetX) {
                     this.reachedTargetX = true;
                     this.velocity.x = 0.0F;
                  } else if (this.position.x < this.targetX) {
                     this.velocity.x = this.speedX;
                     this.position.x += this.velocity.x * delta;
                  } else if (this.position.x > this.targetX) {
                     this.velocity.x = this.speedX;
                     this.position.x -= this.velocity.x * delta;
                  }
               }

               if (!this.reachedTargetY) {
                  if ((int)this.position.y == (int)this.targetY) {
                     this.reachedTargetY = true;
                     this.velocity.y = 0.0F;
                  } else if (this.position.y < this.targetY) {
                     this.velocity.y = this.speedY;
                     this.position.y += this.velocity.y * delta;
                  } else if (this.position.y > this.targetY) {
                     this.velocity.y = this.speedY;
                     this.position.y -= this.velocity.y * delta;
                  }
               }

               // small chance each frame to start a dive attack
               if (Math.random() < 0.0015F && !this.attacking) {
                  this.attacking = true;
                  this.reachedTargetX = false;
                  this.reachedTargetY = false;
                  // A dive heads right from the left half (x below 28.8) and left otherwise, at
                  // patrol speed, with its first targetY from computeDiveTarget.
                  if (this.position.x < 28.800001F) {
                     this.velocity.x = this.speedX;
                  } else {
                     this.velocity.x = -this.speedX;
                  }

                  this.velocity.y = this.speedY;
                  this.computeDiveTarget();
                  this.diving = true;
                  this.patrolling = false;
               } else if (this.reachedTargetX && this.reachedTargetY && !this.attacking) {
                  this.resetState();
               }
            } else {
               // Sideways mode moves at speedX + 2.5 (7 by default) scaled by offsetX. It wraps
               // from below 0.5 to 57.1 or from above 57.1 to 0.5, sets targetX to 1 or 56.6 and
               // clears the arrival flags on every update.
               if (this.movingLeft) {
                  this.velocity.x = this.speedX + 2.5F;
                  this.position.x -= this.velocity.x * delta * offsetX;
                  if ((double)this.position.x < 0.5D) {
                     this.position.x = 57.100002F;
                  }

                  this.targetX = 1.0F;
               } else if (this.movingRight) {
                  this.velocity.x = this.speedX + 2.5F;
                  this.targetX = 56.600002F;
                  this.position.x += this.velocity.x * delta * offsetX;
                  if (this.position.x > 57.100002F) {
                     this.position.x = 0.5F;
                  }
               } else {
                  this.movingRight = false;
                  this.movingLeft = false;
               }

               this.reachedTargetX = false;
               this.reachedTargetY = false;
            }
         } else if (this.attacking) {
            // Each dive update moves x by the signed velocity, recomputes targetY for the new x,
            // and steps y only while the truncated values differ, so y settles within a whole unit
            // of that height.
            this.diveTime += delta;
            this.position.x += this.velocity.x * delta;
            this.computeDiveTarget();
            if ((int)this.position.y > (int)this.targetY) {
               this.position.y -= this.velocity.y * delta;
            } else if ((int)this.position.y < (int)this.targetY) {
               this.position.y += this.velocity.y * delta;
            }

            // Leaving x between 0.5 and 57.1, or a diveTime above 6.5, ends the dive; patrolling
            // is not touched here and keeps the value it was given when the dive began.
            if (this.position.x < 0.5F || this.position.x > 57.100002F || this.diveTime > 6.5F) {
               this.attacking = false;
               this.diving = false;
               this.resetState();
            }
         }

         // The collider, bounds and circle follow the position only in state 0, so they stay put
         // once the state changes.
         this.collider.position.x = this.position.x - width / 2.0F;
         this.collider.position.y = this.position.y - height / 2.0F - this.bottomOffset / 2.0F;
         this.collider.height = this.bottomOffset / 2.0F;
         this.bounds.position.copy(this.position).subtract(this.bounds.width / 2.0F, this.bounds.height / 2.0F);
         this.circle.center.x = this.position.x;
         this.circle.center.y = this.position.y;
         if (this.invulnerable) {
            this.timeLeft -= delta;
            if (this.timeLeft < 0.0F) {
               this.invulnerable = false;
               this.timeLeft = this.maxInvulnerableTime;
            }
         }
      }

      // time advances in every state.
      this.time += delta;
   }
}
