/*
 * Controls a shuttle actor (type 7) that falls from y 11.8 while zigzagging sideways, and wraps
 * back to y 38.4 when it drops below -1. In state 0, update moves it and steers away from a side
 * wall once one has been hit. Any other state sinks it at 2 per unit of delta, refreshes eight
 * point offsets around the position and advances explosionTime. The wall flags are set after both
 * branches, so they act on the next update, and the bounds are recentred on the position at the
 * end.
 */
package unnamed;

public final class Shuttle extends Actor {
   float explosionTime = 0.1F;
   boolean explosionDone = false;
   boolean paused = false;
   float blastSize = 0.0F;
   float speed = 5.0F;
   float releaseTimer = 0.0F;
   float fallTime = 0.0F;
   float health = 100.0F;
   boolean hitLeftWall = false;
   boolean hitRightWall = false;
   double randomRoll = 0.0D;
   /**
    * Eight fixed offsets from the position, from (-1.6, -0.375) to (+1.6, -0.15), recomputed by
    * the constructor, by reset and by the non-zero state branch.
    */
   float pt1X;
   float pt1Y;
   float pt2X;
   float pt2Y;
   float pt3X;
   float pt3Y;
   float pt4X;
   float pt4Y;
   float pt5X;
   float pt5Y;
   float pt6X;
   float pt6Y;
   float pt7X;
   float pt7Y;
   float pt8X;
   float pt8Y;

   public Shuttle() {
      // The base constructor draws a random x and y, but y is then forced to 11.8; velocity x
      // starts in [6, 7) and y at -3.
      super(4.5F, 1.8F);
      this.speed = 5.0F;
      this.type = 7;
      this.position.y = 11.8F;
      this.velocity.x = 6.0F + (float)Math.random();
      this.velocity.y = -3.0F;
      this.position.set(this.position.x, this.position.y);
      this.velocity.set(this.velocity.x, this.velocity.y);
      this.pt1X = this.position.x - 1.6F;
      this.pt1Y = this.position.y - 0.375F;
      this.pt2X = this.position.x - 1.6F;
      this.pt2Y = this.position.y + 0.425F;
      this.pt3X = this.position.x - 0.9F;
      this.pt3Y = this.position.y - 0.1F;
      this.pt4X = this.position.x - 0.6F;
      this.pt4Y = this.position.y - 0.275F;
      this.pt5X = this.position.x + 0.165F;
      this.pt5Y = this.position.y - 0.3F;
      this.pt6X = this.position.x + 0.8F;
      this.pt6Y = this.position.y - 0.2F;
      this.pt7X = this.position.x + 1.3F;
      this.pt7Y = this.position.y + 0.55F;
      this.pt8X = this.position.x + 1.6F;
      this.pt8Y = this.position.y - 0.15F;
   }

   /**
    * Returns the shuttle to its starting fall at y 11.8 with a new x velocity in [6, 7). x keeps
    * its current value, and the points are rebuilt around it.
    */
   public final void reset() {
      this.state = 0;
      this.explosionTime = 0.1F;
      this.explosionDone = false;
      this.paused = false;
      this.blastSize = 0.0F;
      this.speed = 5.0F;
      this.releaseTimer = 0.0F;
      this.fallTime = 0.0F;
      this.health = 100.0F;
      this.hitLeftWall = false;
      this.hitRightWall = false;
      this.position.y = 11.8F;
      this.velocity.x = 6.0F + (float)Math.random();
      this.velocity.y = -3.0F;
      this.position.set(this.position.x, this.position.y);
      this.velocity.set(this.velocity.x, this.velocity.y);
      this.pt1X = this.position.x - 1.6F;
      this.pt1Y = this.position.y - 0.375F;
      this.pt2X = this.position.x - 1.6F;
      this.pt2Y = this.position.y + 0.425F;
      this.pt3X = this.position.x - 0.9F;
      this.pt3Y = this.position.y - 0.1F;
      this.pt4X = this.position.x - 0.6F;
      this.pt4Y = this.position.y - 0.275F;
      this.pt5X = this.position.x + 0.165F;
      this.pt5Y = this.position.y - 0.3F;
      this.pt6X = this.position.x + 0.8F;
      this.pt6Y = this.position.y - 0.2F;
      this.pt7X = this.position.x + 1.3F;
      this.pt7Y = this.position.y + 0.55F;
      this.pt8X = this.position.x + 1.6F;
      this.pt8Y = this.position.y - 0.15F;
   }

   @Override
   public final void update(float delta, float offsetX, float posX, float posY) {
      if (this.state == 0) {
         this.fallTime += delta;
         if (!this.hitLeftWall && !this.hitRightWall) {
            this.randomRoll = Math.random();
            // In free flight, each update has a 10% chance to reverse the horizontal direction and
            // fall at 3; otherwise it falls at 5, so the sideways sign flips about once every ten
            // updates.
            if (Math.random() < 0.1F) {
               this.velocity.x *= -1.0F;
               this.velocity.y = -3.0F;
            } else {
               this.velocity.y = -5.0F;
            }

            this.position.add(this.velocity.x * delta, this.velocity.y * delta);
         } else {
            // Once a wall is hit, the shuttle moves at 4 away from it while falling at 4 until it
            // wraps. If both flags are set, the left wall wins.
            this.velocity.y = -4.0F;
            if (this.hitLeftWall) {
               this.velocity.x = 4.0F;
            } else if (this.hitRightWall) {
               this.velocity.x = -4.0F;
            }

            this.position.add(this.velocity.x * delta, this.velocity.y * delta);
         }

         // Dropping below -1 wraps the shuttle to y 38.4 with x unchanged, restarts fallTime and
         // clears both wall flags so the zigzag resumes.
         if (this.position.y < -1.0F) {
            this.position.y = 38.4F;
            this.fallTime = 0.0F;
            this.hitLeftWall = false;
            this.hitRightWall = false;
         }
      } else {
         // Any non-zero state, such as 1 from startExplosion, sinks the shuttle with no horizontal
         // motion.
         this.position.add(0.0F, -2.0F * delta);
         this.explosionTime += delta;
         this.pt1X = this.position.x - 1.6F;
         this.pt1Y = this.position.y - 0.375F;
         this.pt2X = this.position.x - 1.6F;
         this.pt2Y = this.position.y + 0.425F;
         this.pt3X = this.position.x - 0.9F;
         this.pt3Y = this.position.y - 0.1F;
         this.pt4X = this.position.x - 0.6F;
         this.pt4Y = this.position.y - 0.275F;
         this.pt5X = this.position.x + 0.165F;
         this.pt5Y = this.position.y - 0.3F;
         this.pt6X = this.position.x + 0.8F;
         this.pt6Y = this.position.y - 0.2F;
         this.pt7X = this.position.x + 1.3F;
         this.pt7Y = this.position.y + 0.55F;
         this.pt8X = this.position.x + 1.6F;
         this.pt8Y = this.position.y - 0.15F;
      }

      // Walls are tested in both states: x below 2.25 or above 55.35 sets a flag. Only the wrap
      // and reset clear these flags.
      if (this.position.x < 2.25F) {
         this.hitLeftWall = true;
      } else if (this.position.x > 55.350002F) {
         this.hitRightWall = true;
      }

      // Bounds are centred on the position in both states.
      this.bounds.position.copy(this.position).subtract(this.bounds.width / 2.0F, this.bounds.height / 2.0F);
      this.time += delta;
   }
}
