/*
 * Runs a game on an OpenGL surface whose renderer is the activity itself. Lifecycle calls arrive
 * on the UI thread, while frame callbacks arrive on the render thread. The two threads share state
 * under stateLock. onSurfaceCreated sets it to Running, creating the start screen on first use.
 * onDrawFrame updates and draws the screen while Running; on Paused or Finished it pauses the
 * screen, moves to Idle and notifies. onPause sets Paused or Finished and then waits on stateLock
 * for that notification. A full wake lock is held from onResume to onPause.
 */
package selroro.games.android.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.Audio;
import unnamed.AndroidAudio;
import unnamed.AndroidFileIO;
import unnamed.AndroidInput;
import unnamed.FileSystem;
import unnamed.Game;
import unnamed.GameState;
import unnamed.GLGraphics;
import unnamed.Screen;
import unnamed.TileMap;

public abstract class GLGame extends Activity implements GLSurfaceView.Renderer, Game
{
    GLSurfaceView glView;
    GLGraphics glGraphics;
    Audio audio;
    TileMap input;
    public FileSystem fileIO;
    Screen screen;
    /**
     * Starts as Initialized so the first onSurfaceCreated knows to create the start screen; later
     * surface creations reuse the existing screen.
     */
    GameState state = GameState.Initialized;
    Object stateLock = new Object();
    /**
     * Frame timestamp in nanoseconds. It is reset on surface creation, so the first frame's delta
     * excludes setup and pause time.
     */
    long startTime = System.nanoTime();
    PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        glView = new GLSurfaceView(this);
        glView.setRenderer(this);
        setContentView(glView);        
        
        glGraphics = new GLGraphics(glView);
        fileIO = new AndroidFileIO(getAssets());
        audio = new AndroidAudio(this);
        // A scale of 1 on both axes keeps touch coordinates in view pixels, unlike the
        // frame-buffer scaling in AndroidGame.
        input = new AndroidInput(this, glView, 1, 1);    
        PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
        // The wake lock keeps the screen on. It is acquired in onResume and released in onPause,
        // so those two calls must stay paired.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "GLGame");
    }

    @Override public void onResume()
    {
        super.onResume();
        glView.onResume();
        wakeLock.acquire();
    }  
    
    @Override public void onDrawFrame(GL10 g)
    {
        // Copies the shared state under the lock, so the rest of the frame acts on one value
        // without holding the lock during update and draw.
        GameState state = null;
        synchronized(stateLock)
        {
            state = this.state;
            
            if(pauseRequested)
            {
                stateLock.notifyAll();
                pauseRequested = false;
            }
        }
        if(state == GameState.Running)
        {
            // The nanosecond gap since the last frame is divided by about one billion; for
            // example, 16,666,667 ns gives roughly 0.0167 s.
            float deltaTime = (System.nanoTime()-startTime) / 1000000001.0f;
            startTime = System.nanoTime();
    
            screen.update(deltaTime);
            screen.draw(deltaTime);
        }   
        
        if(state == GameState.Paused)
        {
            // Paused and Finished are handled alike: the screen is paused and presented, then the
            // state becomes Idle and the UI thread waiting in onPause is woken.
            screen.pause();
            screen.present();
            synchronized(stateLock)
            {
                this.state = GameState.Idle;
                stateLock.notifyAll();
            }
        }
        if(state == GameState.Finished)
        {
            screen.pause();
            screen.present();
            synchronized(stateLock)
            {
                this.state = GameState.Idle;
                stateLock.notifyAll();
            }
        }

    }


    /**
     * Read and cleared by the render thread inside stateLock, where seeing it true triggers a
     * notify to any waiter.
     */
    boolean pauseRequested = false;
        
    @Override
    public void onPause()
    {
        synchronized(stateLock)
        {
            // isFinishing separates a final exit from a temporary pause; either state makes the
            // render thread pause the screen.
            if(isFinishing()) state = GameState.Finished;
            else state = GameState.Paused;
            // wait until the render thread has handled the state change
            while(true)
            {
                try
                {
                    // An interrupt just retries the wait; the loop ends after the first normal
                    // return from wait.
                    stateLock.wait();
                    break;
                }
                catch(InterruptedException e)
                {                	
                }
            }
        }
        
    	// The wake lock is released and the GL view paused only after the render thread has
    	// handled the state change.
    	wakeLock.release();        
        glView.onPause();
        super.onPause();
        pauseRequested = true;
    }

    
	@Override
	public final TileMap getInput()
	{
		return input;
	}
    
    @Override
    public void onSurfaceCreated(GL10 gl, javax.microedition.khronos.egl.EGLConfig config)
    {
        // The GL handle is stored on each surface creation, because the surface and its context
        // can be created again after a pause.
        glGraphics.gl = gl;
        synchronized(stateLock)
        {
            if(state == GameState.Initialized)
                screen = getStartScreen();
            // Any earlier state, including Idle after a pause, becomes Running, and the current
            // screen is resumed.
            state = GameState.Running;
            screen.resume();
            startTime = System.nanoTime();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
    }
    
	@Override
	public final void setScreen(Screen screen)
	{
		if(screen == null)
			throw new IllegalArgumentException("Screen must not be null");
		
		// Requires that a current screen already exists, which onSurfaceCreated provides. The old
		// screen is paused before the new one is resumed and given a zero-length update, so the
		// new screen has run once before it becomes current.
		this.screen.pause();
		screen.resume();
		screen.update(0);
		this.screen = screen;
	}    

	@Override
	public final FileSystem getFileIO()
	{
		return fileIO;
	}
	
	public final GLGraphics getGLGraphics()
	{
		return glGraphics;
	}

 	public final Audio getAudio()
	{
		return audio;
	}
}
