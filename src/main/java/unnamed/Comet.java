/*
 * Drives a comet actor (type 4) through a repeating cycle: fly to a target point, then swing
 * around in a circle. While state is 0, update steps x and y separately toward targetX and targetY
 * at a velocity scaled by offsetX. Once both match, it picks a new target with x in [0, 57.6) and
 * y in [8, 12.3), chooses a spin direction and starts a swing that lasts swingDuration. After
 * every update the bounds and the circular hitbox follow the position, and the invulnerability
 * countdown runs.
 */
package unnamed;

public final class Comet extends Actor {
   static float baseWidth = 1.0F;
   static float baseHeight = 1.0F;
   /**
    * The first target is random with x in [-0.5, 57.1) and y in [6, 12.8); later targets come from
    * update.
    */
   float targetX = (float)Math.random() * 57.600002F - 0.5F;
   float targetY = (float)Math.random() * 6.8F + 6.0F;
   float swaySpeed = 1.0F;
   boolean swinging = false;
   float angle = 0.0F;
   float spinDirection = 1.0F;
   float startAngle = 0.0F;
   float elapsed = 0.0F;
   float swingTime = 0.0F;
   float swingDuration = 0.0F;
   boolean reachedX = false;
   boolean reachedY = false;
   double stepY = 0.0D;
   double stepX = 0.0D;
   float health = 100.0F;
   Circle hitbox;

   public Comet() {
      super(baseWidth, baseHeight);
      this.type = 4;
      this.velocity.x = 5.0F;
      this.velocity.y = 5.0F;
      // startAngle is drawn in [0, 180), and draws below 45 get another [0, 180) added, so the
      // result lies in [0, 225).
      this.startAngle = (float)Math.random() * 180.0F;
      if (this.startAngle < 45.0F) {
         this.startAngle += (float)Math.random() * 180.0F;
      }

      this.time = (float)Math.random();
      // swaySpeed lies in [0.1, 2.6) and swingDuration in [7.5, 17.5); reset does not redraw
      // either, so both stay fixed for the life of the comet.
      this.swaySpeed = 2.5F * (float)Math.random() + 0.1F;
      this.swingDuration = 7.5F + 10.0F * (float)Math.random();
      this.hitbox = new Circle(this.position.x, this.position.y, 3.5F);
   }

   /**
    * Restores full health and a fresh approach phase with per-axis speed in [4.5, 5.5) and a start
    * position with y in [38.4, 128); targetX, targetY, spinDirection and the timers are kept.
    */
   public final void reset() {
      this.health = 100.0F;
      this.reachedX = false;
      this.reachedY = false;
      this.stepY = 0.0D;
      this.stepX = 0.0D;
      this.angle = 0.0F;
      this.swingTime = 0.0F;
      this.swinging = false;
      this.velocity.x = (float)Math.random() + 4.5F;
      this.velocity.y = (float)Math.random() + 4.5F;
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
         if (!this.swinging) {
            if (!this.reachedX) {
               // Arrival is tested on truncated values, so any x in the same whole unit counts:
               // 12.9 matches a target of 12.1. Velocity is zeroed on arrival and restored when
               // the next target is picked.
               if ((int)this.position.x == (int)this.targetX) {
                  this.reachedX = true;
                  this.velocity.x = 0.0F;
               } else if (this.position.x < this.targetX) {
                  this.position.x += this.velocity.x * delta * offsetX;
               } else if (this.position.x > this.targetX) {
                  this.position.x -= this.velocity.x * delta * offsetX;
               }
            }

            if (!this.reachedY) {
               if ((int)this.position.y == (int)this.targetY) {
                  this.reachedY = true;
                  this.velocity.y = 0.0F;
               } else if (this.position.y < this.targetY) {
                  this.position.y += this.velocity.y * delta * offsetX;
               } else if (this.position.y > this.targetY) {
                  this.position.y -= this.velocity.y * delta * offsetX;
               }
            }

            if (this.reachedX && this.reachedY) {
               this.targetX = randomRangeA(0.0F, 57.600002F);
               this.targetY = randomRangeB(8.0F, 12.3F);
               // The rounded new targetX decides the spin: an even value (24.4 rounds to 24)
               // counts down from 359, and an odd one counts up from 0.
               if (Math.round(this.targetX) % 2 == 0) {
                  this.spinDirection = -1.0F;
                  this.angle = 359.0F;
               } else {
                  this.spinDirection = 1.0F;
                  this.angle = 0.0F;
               }

               this.reachedX = false;
               this.reachedY = false;
               this.velocity.x = 4.5F;
               this.velocity.y = 4.75F;
               this.swinging = true;
               this.swingTime = 0.0F;
            }
         } else if (this.swingTime < this.swingDuration) {
            this.swingTime += delta;
            if (this.spinDirection > 0.0F) {
               this.angle += 6.0F;
            } else {
               this.angle -= 6.0F;
            }

            if (this.angle > 359.0F) {
               this.angle = 0.0F;
            } else if (this.angle < 0.0F) {
               this.angle = 359.0F;
            }

            // The sine term moves y and the cosine term moves x. Example: angle 90, delta 0.016,
            // velocity.y 4.75, offsetX 1 gives stepY 0.076, before swaySpeed is applied.
            this.stepY = Math.sin(Math.toRadians(this.angle)) * delta * this.velocity.y * offsetX;
            this.stepX = Math.cos(Math.toRadians(this.angle)) * delta * this.velocity.x * offsetX;
            this.position.y = (float)(this.position.y + this.stepY * this.swaySpeed);
            this.position.x = (float)(this.position.x + this.stepX * this.swaySpeed);
         } else {
            this.swinging = false;
         }
      }

      // Subtracting half the bounds size centres the box on the position, while the hitbox is
      // centred on it directly.
      this.bounds.position.copy(this.position).subtract(this.bounds.width / 2.0F, this.bounds.height / 2.0F);
      this.hitbox.center.copy(this.position);
      this.time += delta;
      this.elapsed += delta;
      // Invulnerability lasts until timeLeft drops below zero, 20 from the default
      // maxInvulnerableTime, and then the counter is refilled for the next time.
      if (this.invulnerable) {
         this.timeLeft -= delta;
         if (this.timeLeft < 0.0F) {
            this.invulnerable = false;
            this.timeLeft = this.maxInvulnerableTime;
         }
      }

   }

   /**
    * Starts a swing with the current angle and spinDirection; unlike the arrival path, it picks no
    * new target.
    */
   public final void startSwing() {
      this.swinging = true;
      this.swingTime = 0.0F;
   }
}
