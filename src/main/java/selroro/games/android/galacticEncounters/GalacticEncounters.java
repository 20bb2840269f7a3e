package selroro.games.android.galacticEncounters;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import selroro.games.android.framework.impl.GLGame;
import unnamed.Assets;
import unnamed.GLScreen;
import unnamed.MenuScreen;
import unnamed.Screen;
import unnamed.Settings;

/**
 * The start activity. The first surface loads the settings, then the assets; every later surface
 * (a resume brings a new GL context) reloads the textures and shows the screens' resume overlay.
 */
public class GalacticEncounters extends GLGame
{
    public static boolean splashDone = false;
    boolean firstTimeCreate = true;

    @Override
    public Screen getStartScreen()
    {
        return new MenuScreen(this);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        super.onSurfaceCreated(gl, config);
        if(firstTimeCreate)
        {
            Settings.load(getFileIO());
            Assets.loadAssets(this);
            Assets.setVolume(Settings.musicVolume);
            firstTimeCreate = false;
        }
        else
        {
            Assets.reloadTextures();
            GLScreen.resumeOverlayShown = true;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if(Assets.backgroundMusic != null)
            Assets.backgroundMusic.pause();
    }
}
