package unnamed;

/**
 * Callbacks for create, update with a float delta, pause and resume.
 */
public abstract interface ScreenListener {
  public abstract void onCreate();

  public abstract void onUpdate(float delta);

  public abstract void onPause();

  public abstract void onResume();
}
