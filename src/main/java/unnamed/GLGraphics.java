/*
 * Holds the GL surface view and the GL10 handle; the handle stays null until GLGame assigns it
 * when the surface is created.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

public final class GLGraphics
{
    public GLSurfaceView view;
    public GL10 gl;
    
    public GLGraphics(GLSurfaceView view)
    {
        this.view = view;
    }


    public final GL10 getGL()
    {
        return gl;
    }
}
