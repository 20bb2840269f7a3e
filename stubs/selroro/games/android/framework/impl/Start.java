package selroro.games.android.framework.impl;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import selroro.games.android.galacticEncounters.GalacticEncounters;

/**
 * The start command (see README): runs GalacticEncounters under Robolectric, the host, as a device
 * would, with GLHost playing the GL thread, then dispatches the taps given in -Dtaps="x,y x,y ..."
 * (view pixels) once the splash has ended, printing after each what shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void run() throws Exception
    {
        GLHost.media();
        ActivityController<GalacticEncounters> controller =
            Robolectric.buildActivity(GalacticEncounters.class).setup();
        GLHost host = new GLHost(controller.get());
        host.surfaceCreated();
        host.start(true);
        Thread.sleep(500);
        report(host, "started");
        while(!GalacticEncounters.splashDone)
            Thread.sleep(100);
        Thread.sleep(500);
        report(host, "splash ended");
        View view = host.game.glView;
        String taps = System.getProperty("taps", "").trim();
        for(String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+"))
        {
            String[] xy = tap.split(",");
            float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            Thread.sleep(50);
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            Thread.sleep(700);
            report(host, "tap " + tap);
        }
        host.stop();
    }

    static void report(GLHost host, String what)
    {
        System.out.println(what + ": screen " + host.screen().getClass().getSimpleName()
            + ", " + host.sprites() + " sprites, textures " + host.textures());
    }
}
