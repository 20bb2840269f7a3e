package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import selroro.games.android.framework.impl.GLHost;
import selroro.games.android.galacticEncounters.GalacticEncounters;

/**
 * Starts the real activity as a device would, with GLHost playing the GL thread, and drives it
 * with frames, taps and lifecycle calls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness
{
    protected ActivityController<GalacticEncounters> controller;
    protected GalacticEncounters game;
    protected GLHost host;

    @Before
    public void startFresh()
    {
        // The game's statics outlive an activity, as in one process; each test is a new install.
        GalacticEncounters.splashDone = false;
        Settings.musicOn = true;
        Settings.soundOn = true;
        Settings.musicVolume = OptionsScreen.volumeMed;
        Settings.soundVolume = OptionsScreen.volumeMed;
        Settings.rookie = true;
        GLHost.media();
        start();
    }

    protected void start()
    {
        controller = Robolectric.buildActivity(GalacticEncounters.class).setup();
        game = controller.get();
        host = new GLHost(game);
        host.surfaceCreated();
        host.frame();
    }

    /** Draws frames until the splash's 20 s have passed. */
    protected void passSplash()
    {
        host.frameTime = 1f;
        host.frames(25);
        host.frameTime = 1 / 60f;
    }

    /** The menu takes a touch only after a real-time cooldown since its last one. */
    protected void waitMenuCooldown() throws InterruptedException
    {
        host.frame();
        Thread.sleep(1100);
        host.frames(15);
    }

    protected void tap(float x, float y)
    {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        host.frames(2);
    }

    protected void touch(int action, float x, float y)
    {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        game.findViewById(android.R.id.content).dispatchTouchEvent(event);
        event.recycle();
    }

    protected Screen screen()
    {
        return host.screen();
    }

    protected void pause()
    {
        host.during(controller::pause);
    }

    /** A device creates the surface again after a resume. */
    protected void resume()
    {
        controller.resume();
        host.surfaceCreated();
        host.frame();
    }
}
