package unnamed;

/**
 * Lifecycle states shared between GLGame's UI-thread callbacks and its render thread.
 */
public enum GameState
    {
        Initialized,
        Running,
        Paused,
        Finished,
        Idle
    }
