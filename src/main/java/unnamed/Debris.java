/*
 * Moves a small body by subtracting its velocity from x and y on each update. drift steps by 45
 * per call and wraps to 0 past 359, and elapsed counts its age.
 */
package unnamed;

public final class Debris extends Body {
   float elapsed = 0.0F;

   public Debris() {
      super(0.5F, 0.5F, 4);
      this.velocity.x = 1.0F;
      this.velocity.y = 0.75F;
   }

   @Override
   public final void update(float delta) {
      this.drift += 45.0F;
      if (this.drift > 359.0F) {
         this.drift = 0.0F;
      }

      this.position.y -= this.velocity.y * delta;
      this.position.x -= this.velocity.x * delta;
      this.bounds.position.copy(this.position);
      this.elapsed += delta;
   }
}
