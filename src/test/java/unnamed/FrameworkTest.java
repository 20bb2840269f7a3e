/*
 * Runs framework pieces under Robolectric. A GL proxy stands in for the real GL so the quads
 * SpriteBatcher builds can be checked number by number. Settings make a save-and-load round trip
 * through AndroidFileIO. The touch handlers are checked for how they hand out and reuse
 * TouchEvents, and finished music is played a second time.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import selroro.games.android.framework.impl.GLHost;
import selroro.games.android.galacticEncounters.GalacticEncounters;

/** What the batcher hands to GL, the settings file through AndroidFileIO, and touch batching. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest
{
    /**
     * Holds the last argument array for each GL method name; a later call overwrites an earlier
     * one, so asserts see only the final call.
     */
    final Map<String, Object[]> calls = new HashMap<String, Object[]>();

    GL10 recordingGL()
    {
        return (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
            (proxy, method, args) -> {
                calls.put(method.getName(), args);
                // Methods returning int get 0, since null could not be unboxed; all others get
                // null.
                return method.getReturnType() == int.class ? 0 : null;
            });
    }

    @Test
    public void batcherHandsCentredMirroredAndRotatedQuadsToGL()
    {
        GalacticEncounters game = Robolectric.buildActivity(GalacticEncounters.class).create().get();
        GLGraphics graphics = game.getGLGraphics();
        // Set before the Texture is built, so its upload calls and the batcher's draw calls all
        // land in calls.
        graphics.gl = recordingGL();
        // a 512x512 sheet from the game's assets
        Texture texture = new Texture(game, "Splash.png");
        // On the 512-pixel sheet: u1 = 128/512 = 0.25, v1 = 64/512 = 0.125, u2 = 0.25 + 256/512 =
        // 0.75, v2 = 0.125 + 128/512 = 0.375.
        TextureRegion region = new TextureRegion(texture, 128, 64, 256, 128);
        assertEquals(0.25f, region.u1, 1e-6);
        assertEquals(0.125f, region.v1, 1e-6);
        assertEquals(0.75f, region.u2, 1e-6);
        assertEquals(0.375f, region.v2, 1e-6);

        SpriteBatcher batch = new SpriteBatcher(graphics, 10);
        batch.begin(texture);
        // Half sizes 2 and 1 put the first corner at (10 - 2, 20 - 1) = (8, 19).
        batch.draw(10, 20, 4, 2, region);
        // Width -4 gives a half width of -2, so the first corner's x becomes 10 + 2 = 12 while it
        // keeps u1.
        batch.draw(10, 20, -4, 2, region);
        // With cos 90° ≈ 0 and sin 90° = 1, the first corner is (-2·0 + 1·1, -2·1 - 1·0) = (1,
        // -2).
        batch.draw(0, 0, 4, 2, 90, region);
        // A null region adds no quad, so three remain.
        batch.draw(0, 0, 4, 2, null);
        batch.end();

        Object[] draw = calls.get("glDrawElements");
        // Argument 1 is the index count: 3 quads × 6 = 18.
        assertEquals(18, draw[1]);
        FloatBuffer v = (FloatBuffer)calls.get("glVertexPointer")[3];
        // first quad: bottom-left corner at (8,19) with u1 and v2 (y up, v down)
        assertEquals(8, v.get(0), 1e-5);
        assertEquals(19, v.get(1), 1e-5);
        assertEquals(0.25f, v.get(2), 1e-6);
        assertEquals(0.375f, v.get(3), 1e-6);
        // mirrored quad: the same first corner's texture lies on the right
        assertEquals(12, v.get(16), 1e-5);
        // Index 16 starts the second quad, four vertices of four floats after the first.
        assertEquals(0.25f, v.get(18), 1e-6);
        // rotated 90 degrees: the 4x2 quad stands 2 wide and 4 tall
        assertEquals(1, v.get(32), 1e-5);
        assertEquals(-2, v.get(33), 1e-5);
        FloatBuffer uv = (FloatBuffer)calls.get("glTexCoordPointer")[3];
        // texCoords is a slice starting two floats in, so its index 0 is the first vertex's u.
        assertEquals(0.25f, uv.get(0), 1e-6);
        // Argument 2 is the stride in bytes, the same 16 as for positions.
        assertEquals(16, calls.get("glTexCoordPointer")[2]);
    }

    @Test
    public void settingsSurviveSaveAndLoadThroughTheFileSystem()
    {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        // Values saved, then overwritten, then loaded: only a real trip through the file brings
        // the first set back.
        Settings.musicOn = false;
        Settings.musicVolume = OptionsScreen.volumeHigh;
        Settings.rookie = false;
        Settings.save(new AndroidFileIO(assets));
        Settings.musicOn = true;
        Settings.musicVolume = OptionsScreen.volumeMed;
        Settings.rookie = true;
        Settings.load(new AndroidFileIO(assets));
        assertFalse(Settings.musicOn);
        assertEquals(OptionsScreen.volumeHigh, Settings.musicVolume, 0);
        assertFalse(Settings.rookie);
    }

    @Test
    public void touchesAreHandedOutInBatchesAndRecycled()
    {
        View view = new View(RuntimeEnvironment.getApplication());
        MultiTouchHandler touch = new MultiTouchHandler(view, 1, 1);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 30, 40, 0));
        assertTrue(touch.isTouchDown(0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 31, 41, 0));
        assertFalse(touch.isTouchDown(0));

        // Both events come back in one batch in arrival order, so index 1 is the up at (31, 41).
        List first = touch.getTouchEvents();
        assertEquals(2, first.size());
        TouchEvent up = (TouchEvent)first.get(1);
        assertEquals(1, up.action);
        assertEquals(31, up.x);
        assertEquals(41, up.y);
        // Each event is handed out once; a second call right away returns an empty list.
        assertTrue(touch.getTouchEvents().isEmpty());

        // The next event reuses a recycled one.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 6, 0));
        // The new down is served from the pool the last batch went back to.
        TouchEvent again = (TouchEvent)touch.getTouchEvents().get(0);
        assertSame(up, again);

        // The single-touch handler reports no action it does not know, not even as a recycled one.
        SingleTouchHandler single = new SingleTouchHandler(view, 1, 1);
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 6, 0));
        assertEquals(1, single.getTouchEvents().size());
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 5, 6, 0));
        assertTrue(single.getTouchEvents().isEmpty());
    }

    @Test
    public void musicThatPlayedToItsEndPlaysAgain() throws Exception
    {
        GLHost.media();
        AndroidMusic music = new AndroidMusic(RuntimeEnvironment.getApplication().getAssets().openFd("GameMusic.ogg"));
        // as strict as a device about the player's states
        shadowOf(music.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        music.play();
        assertTrue(music.player.isPlaying());
        // Advancing 61 s of virtual time lets playback reach its end, so the player is no longer
        // playing.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertFalse(music.player.isPlaying());

        // This play starts from the completed state, which the strict shadow checks as a device
        // would.
        music.play();
        assertTrue(music.player.isPlaying());
    }
}
