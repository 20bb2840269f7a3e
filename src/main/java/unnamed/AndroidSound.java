/*
 * Plays one preloaded SoundPool sample at the given volume on both channels, with priority 0, no
 * loop and normal rate, turning any failure into an unchecked exception.
 */
package unnamed;

import android.media.SoundPool;

 public final class AndroidSound implements Updatable {
   public AndroidSound(SoundPool soundPool, int soundId) {
      this.soundId = soundId;
      this.soundPool = soundPool;
   }

   @Override
   public final void play(float volume) {
      try {
         this.soundPool.play(this.soundId, volume, volume, 0, 0, 1.0F);
      } catch (Exception e) {
         throw new RuntimeException("Couldn\'t play Android Sound");
      }
   }

   SoundPool soundPool;
   int soundId;
}
