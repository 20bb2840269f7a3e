package selroro.games.android.framework.impl;

import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GPU (a device, not rebuilt here): a GL10 whose calls draw nothing. It hands out
 * texture ids from glGenTextures and counts, per frame, the sprites (6 indices each) that
 * glDrawElements was given and the texture ids bound while they were drawn.
 */
public final class StubGL
{
    public final GL10 gl;
    public int sprites;
    public final Set<Integer> textures = new LinkedHashSet<Integer>();
    int nextId = 1;
    int bound;

    public StubGL()
    {
        gl = (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
            (proxy, method, args) -> {
                switch(method.getName())
                {
                    case "glGenTextures":
                        int[] ids = (int[])args[1];
                        for(int i = 0; i < (Integer)args[0]; i++)
                            ids[(Integer)args[2] + i] = nextId++;
                        break;
                    case "glBindTexture":
                        bound = (Integer)args[1];
                        break;
                    case "glDrawElements":
                        sprites += (Integer)args[1] / 6;
                        textures.add(bound);
                        break;
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    case "toString":
                        return "StubGL";
                }
                Class<?> type = method.getReturnType();
                if(type == boolean.class) return false;
                if(type == int.class) return 0;
                return null;
            });
    }

    /** Starts a new frame's counts. */
    public void clear()
    {
        sprites = 0;
        textures.clear();
    }
}
