/*
 * Moves an asteroid in a straight line at a fixed heading. spawn places it and picks its size and
 * heading angle from its type. Each move call then steps the position along that heading and
 * copies it into the bounds.
 */
package unnamed;

public final class Asteroid extends MovingEntity {
   int type;
   public float angle = 0.0F;
   float cosAngle = 0.0F;
   float sinAngle = 0.0F;

   public Asteroid() {
      super(1.0F, 1.0F, 4);
      this.velocity.x = 3.0F;
      this.velocity.y = 3.0F;
   }

   @Override
   public final void move(float delta) {
      // The angle is in radians and the per-axis speed of 3 is scaled by its cosine and sine;
      // angle 1.256 gives about 0.93 in x and 2.85 in y per unit of delta.
      this.cosAngle = (float)Math.cos(this.angle);
      this.sinAngle = (float)Math.sin(this.angle);
      this.position.y += this.velocity.y * delta * this.sinAngle;
      this.position.x += this.velocity.x * delta * this.cosAngle;
      this.bounds.position.copy(this.position);
   }

   public final void spawn(float x, float y, int type) {
      this.position.x = x;
      this.position.y = y;
      this.type = type;
      // Types 0 to 7 each set width, height and angle; any other type sets only position and type
      // and keeps the previous size and heading.
      if (type == 0) {
         this.width = 1.266F;
         this.height = 0.9F;
         this.angle = 1.256F;
      } else if (type == 1) {
         this.width = 1.895F;
         this.height = 1.0F;
         this.angle = 0.942F;
      } else if (type == 2) {
         this.width = 0.958F;
         this.height = 1.1F;
         this.angle = 0.628F;
      } else if (type == 3) {
         this.width = 1.1F;
         this.height = 1.1F;
         this.angle = 0.314F;
      } else if (type == 4) {
         this.width = 0.7196F;
         this.height = 1.0F;
         this.angle = 2.512F;
      } else if (type == 5) {
         this.width = 1.419F;
         this.height = 1.21F;
         this.angle = 2.826F;
      } else if (type == 6) {
         this.width = 1.797F;
         this.height = 1.0F;
         this.angle = 4.71F;
      } else if (type == 7) {
         this.width = 1.197F;
         this.height = 0.5467F;
         this.angle = 5.024F;
      }

   }
}
