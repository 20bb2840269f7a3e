package unnamed;

/**
 * Loading contract that returns a music object or a sound object for a named file.
 */
public interface Audio {
 public ScreenListener loadMusic(String fileName);
public Updatable loadSound(String fileName);
}
