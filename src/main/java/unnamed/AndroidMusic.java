/*
 * Plays one music asset through a MediaPlayer that is prepared during construction. play starts
 * the player only when it is not already playing, and prepares it again first if a completion
 * callback has cleared prepared. pause stops playback if it is running. The static playing flag is
 * shared by every instance, so it only records the last play or pause across all music objects.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

 /**
  * Wraps one MediaPlayer.
  */
 public final class AndroidMusic  implements MediaPlayer.OnCompletionListener, ScreenListener 
 {
    public AndroidMusic(AssetFileDescriptor assetDescriptor) 
    {
        this.prepared = false;
        this.player = new MediaPlayer();
        try
        {
            // The offset and length limit the player to this asset's slice of the descriptor's
            // file.
            this.player.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(), assetDescriptor.getLength());
            this.player.prepare();
            this.prepared = true;
            this.player.setOnCompletionListener(this);
        }
        catch(Exception e)
        {
            // Any failure to load or prepare becomes an unchecked exception, so construction
            // either yields a prepared player or throws.
            throw new RuntimeException("Couldn't load music");
        }
        
        // Creating any music object clears the shared flag for all of them.
        playing = false;
    }

    public static boolean playing = false;

    @Override
    public final void play()
    {
        if (!this.player.isPlaying()) {
            try {
                synchronized(this) {
                    // onCompletion clears prepared, so a finished player is stopped and prepared
                    // again before start. This block and onCompletion lock the same object.
                    if(!this.prepared) {
                        this.player.stop();
                        this.player.prepare();
                        this.prepared = true;
                    }

                    this.player.start();
                    playing = true;
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                throw new RuntimeException("Couldn\'t play Android Music");
            }
        }

    }

    @Override
    public final void setVolume(float volume) 
    { 
    	player.setVolume(volume, volume); 
    }

    @Override
    public final void pause() { if(this.player.isPlaying()) {
        this.player.pause();
    }
       // The flag is cleared even when the player was not playing.
       playing = false;
    }

    @Override
    public final void enableLooping() 
    { 
    	// Only enables looping; playback starts in play.
    	player.setLooping(true); 
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // Locks the same object as play's block, so clearing the flag never interleaves with a
        // re-prepare and start.
        synchronized(this) {
            this.prepared = false;
        }
    }

    MediaPlayer player;
    boolean prepared;
 }
