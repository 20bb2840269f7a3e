package unnamed;

import selroro.games.android.framework.impl.GLGame;

public abstract class GLScreen extends Screen
{
    protected final GLGame game2;
    public static boolean initialized = false;
    protected final GLGraphics glGraphics;
    
    public GLScreen(Game game)
    {
        super(game);
        
        // The game must be a GLGame; any other Game throws ClassCastException here.
        game2 = (GLGame)game;
        glGraphics = ((GLGame)game).getGLGraphics();
        // initialized is static, so constructing any screen resets it for all screens.
        initialized = false;
    }
}
