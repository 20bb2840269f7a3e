package unnamed;

/**
 * A loaded sound, played at the given volume.
 */
public abstract interface Updatable {
  public abstract void play(float volume);
}
