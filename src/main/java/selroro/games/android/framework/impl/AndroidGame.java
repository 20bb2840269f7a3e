/*
 * Sets up a full-screen activity that draws into a fixed-size bitmap frame buffer and builds the
 * graphics, file, audio and input objects around it. onCreate picks a 480x320 buffer in landscape
 * or 320x480 in portrait, derives touch scale factors from the display size, and builds the render
 * view on that buffer before asking the subclass for its first screen. onPause and onResume pass
 * lifecycle changes to both the render view and the current screen in mirrored order: the view
 * pauses before the screen, and the screen resumes before the view.
 */
package selroro.games.android.framework.impl;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import unnamed.Audio;
import unnamed.AndroidAudio;
import unnamed.AndroidFileIO;
import unnamed.AndroidGraphics;
import unnamed.AndroidInput;
import unnamed.FastRenderView;
import unnamed.FileSystem;
import unnamed.Game;
import unnamed.Graphics;
import unnamed.Screen;
import unnamed.TileMap;

public abstract class AndroidGame
extends Activity
implements Game
{
    FastRenderView renderView;
    Graphics graphics;
    Audio audio;
    TileMap input;
    FileSystem fileIO;
    Screen screen;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        boolean isLandscape = 
            getResources().getConfiguration().orientation == 
                          Configuration.ORIENTATION_LANDSCAPE;
        // The buffer size depends only on orientation, never on the display resolution, so game
        // code always works in the same 480x320 or 320x480 space.
        int frameBufferWidth = isLandscape ? 480 : 320;
        int frameBufferHeight = isLandscape ? 320 : 480;
        Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth, 
                                                 frameBufferHeight, 
                                                 Config.RGB_565);

        Display display = getWindowManager().getDefaultDisplay();
        // These factors map display pixels to buffer pixels. For example, a 960x640 landscape
        // display gives 480/960 = 0.5 and 320/640 = 0.5, so a touch at (800, 600) reaches the game
        // as (400, 300).
        float scaleX = (float) frameBufferWidth / display.getWidth();
        float scaleY = (float) frameBufferHeight / display.getHeight(); 
        
        // The render view and the graphics object share the same frame buffer bitmap, so what
        // graphics draws is what the view shows.
        renderView = new FastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(getAssets());
        audio = new AndroidAudio(this);
        input = new AndroidInput(this, renderView, scaleX, scaleY);
        // getStartScreen runs only after graphics, file IO, audio and input are set, so the first
        // screen can use them.
        screen = getStartScreen();
        setContentView(renderView);
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        renderView.pause();
        screen.pause();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        screen.resume();
        renderView.resume();
    }
    
    public final Screen getCurrentScreen()
    {
     return screen;
    }
}
