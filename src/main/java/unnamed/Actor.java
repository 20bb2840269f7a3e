/*
 * Base for enemies that a four-argument update advances and that can be put into an exploding
 * state. Both constructors start timeLeft at maxInvulnerableTime and bump the shared
 * instanceCount, which wraps to 0 once it passes 100. The two-argument constructor also draws x in
 * [0, 57.6) and y in [25.6, 64) through the random helpers.
 */
package unnamed;

public abstract class Actor extends DualSensorBody {
   static float lastRandomValueB = 0.0F;
   static float lastRandomValueA = 0.0F;
   static int instanceCount = 0;
   int type;
   int hitCount = 0;
   int state = 0;
   float time = 0.0F;
   float lifeSpan = 28.800001F;
   boolean firing = false;
   boolean invulnerable = false;
   boolean dead = false;
   float maxInvulnerableTime = 20.0F;
   float timeLeft;

   public Actor() {
      super(57.600002F, 25.6F, 3.3924F, 2.0F);
      this.timeLeft = this.maxInvulnerableTime;
      if (++instanceCount > 100) {
         instanceCount = 0;
      }

   }

   public Actor(float width, float height) {
      super(randomRangeA(0.0F, 57.600002F), randomRangeB(25.6F, 64.0F), width, height);
      this.timeLeft = this.maxInvulnerableTime;
      if (++instanceCount > 100) {
         instanceCount = 0;
      }

   }

   protected static float randomRangeA(float min, float max) {
      lastRandomValueA = (float)Math.random() * (max - min);
      lastRandomValueA += min;
      return lastRandomValueA;
   }

   /**
    * Scales Math.random into [min, max) and keeps the result in lastRandomValueB; for example, 0.5
    * with min 25.6 and max 64 gives 44.8.
    */
   protected static float randomRangeB(float min, float max) {
      lastRandomValueB = (float)Math.random() * (max - min);
      lastRandomValueB += min;
      return lastRandomValueB;
   }

   public abstract void update(float delta, float offsetX, float posX, float posY);

   /**
    * Setting state 1 makes the subclass updates leave their normal movement branch, and time
    * restarts at 0.
    */
   public final void startExplosion() {
      this.state = 1;
      this.time = 0.0F;
   }
}
