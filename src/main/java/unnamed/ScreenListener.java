package unnamed;

/**
 * A loaded music track: play, set its volume, pause, and loop.
 */
public abstract interface ScreenListener {
  public abstract void play();

  public abstract void setVolume(float volume);

  public abstract void pause();

  public abstract void enableLooping();
}
