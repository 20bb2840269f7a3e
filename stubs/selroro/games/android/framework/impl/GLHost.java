package selroro.games.android.framework.impl;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.Screen;
import unnamed.TextureNames;

/**
 * Stand-in for the device's side of GLSurfaceView, whose GL thread Robolectric never runs: it
 * creates the surface (on the first start and again after each resume, as a device does) and
 * draws frames, one at a time on the caller's thread a fixed frame time apart, or continuously on
 * a thread of its own. It also tells Robolectric's MediaPlayer about the media, as a device's
 * decoder would.
 */
public final class GLHost
{
    public final GLGame game;
    public final StubGL stub = new StubGL();
    /** Seconds between the frames that frame() draws. */
    public float frameTime = 1 / 60f;
    int lastSprites;
    final List<Integer> lastTextures = new ArrayList<Integer>();
    volatile boolean running;
    Thread thread;

    public GLHost(GLGame game)
    {
        this.game = game;
    }

    /** Every music file plays for a minute and prepares at once. */
    public static void media()
    {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    public void surfaceCreated()
    {
        game.onSurfaceCreated(stub.gl, null);
        game.onSurfaceChanged(stub.gl, 480, 320);
    }

    /** One frame, frameTime after the one before. */
    public void frame()
    {
        game.startTime = System.nanoTime() - (long)(frameTime * 1e9);
        draw();
    }

    public void frames(int count)
    {
        for(int i = 0; i < count; i++)
            frame();
    }

    synchronized void draw()
    {
        stub.clear();
        game.onDrawFrame(stub.gl);
        lastSprites = stub.sprites;
        lastTextures.clear();
        lastTextures.addAll(stub.textures);
    }

    /**
     * Runs a lifecycle call on the caller's thread while frames go on on their own thread: a
     * pause waits until a frame answers it.
     */
    public void during(Runnable call)
    {
        start(false);
        try
        {
            call.run();
        }
        finally
        {
            stop();
        }
    }

    /** Frames on a thread of their own until stop(); with realTime the game's clock runs freely. */
    public void start(final boolean realTime)
    {
        running = true;
        thread = new Thread(() -> {
            while(running)
            {
                if(realTime) draw(); else frame();
                try
                {
                    Thread.sleep(realTime ? 16 : 2);
                }
                catch(InterruptedException e)
                {
                    return;
                }
            }
        }, "GLThread");
        thread.start();
    }

    public void stop()
    {
        running = false;
        try
        {
            thread.join();
        }
        catch(InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    public Screen screen()
    {
        return game.screen;
    }

    public synchronized int sprites()
    {
        return lastSprites;
    }

    /** The file names of the textures the last frame drew with. */
    public synchronized List<String> textures()
    {
        List<String> names = new ArrayList<String>();
        for(int id : lastTextures)
            names.add(TextureNames.of(id));
        return names;
    }
}
