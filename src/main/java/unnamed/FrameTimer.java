/*
 * Stamps System.nanoTime at construction and starts the frame count at zero.
 */
package unnamed;

public final class FrameTimer {
  long startTime;
  int frameCount;

  {
    startTime = System.nanoTime();
    frameCount = 0;
  }

}
