package unnamed;

import selroro.games.android.framework.impl.GLGame;

public abstract class GLScreen extends Screen
{
    protected final GLGame glGame;
    public static boolean resumeOverlayShown = false;
    protected final GLGraphics glGraphics;
    
    public GLScreen(Game game)
    {
        super(game);
        
        // The game must be a GLGame; any other Game throws ClassCastException here.
        glGame = (GLGame)game;
        glGraphics = glGame.getGLGraphics();
        // resumeOverlayShown is static, so constructing any screen resets it for all screens.
        resumeOverlayShown = false;
    }
}
