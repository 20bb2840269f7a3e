/*
 * Picks a frame by elapsed time divided by the per-frame duration; getFrame holds the last frame
 * in mode 1 and wraps in any other mode, while getLoopFrame wraps over the whole array.
 */
package unnamed;

public final class Animation {
  public final TextureRegion[] frames;
  final float frameDuration;

  public Animation(float frameDuration, TextureRegion... frames) {
    this.frameDuration = frameDuration;
    this.frames = frames;
  }

  public final TextureRegion getFrame(float stateTime, int mode) {
    int frameNumber = (int) (stateTime / frameDuration);

    // With 4 frames of 0.1 and stateTime 0.65, frameNumber is 6, so mode 1 gives index 3 and any
    // other mode gives 6 % 4 = 2.
    int frameIndex = mode == 1 ? Math.min(frames.length - 1, frameNumber) :
        frameNumber % frames.length;
    return frames[frameIndex];
  }

  public final TextureRegion getFrameAt(int index) {
    return frames[index];
  }

  public final TextureRegion getLoopFrame(float stateTime, int frameCount) {

    int frameNumber = (int) (stateTime / frameDuration);
    frameNumber = frameNumber % (frames.length);

    // frames past the given count fall back to the first one
    if (frameNumber > (frameCount - 1)) {
      frameNumber = 0;
    }

    return frames[frameNumber];
  }
}
