package unnamed;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Loads music and sounds from the game's assets. The volume keys control the music stream, which
 * both play on.
 */
public final class AndroidAudio implements Audio {
  AssetManager assets;
  SoundPool soundPool;

  public AndroidAudio(Activity activity) {
    activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    this.assets = activity.getAssets();
    // Up to 20 sounds play at once.
    this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
  }

  @Override
  public final ScreenListener loadMusic(String fileName) {
    try {
      AssetFileDescriptor assetDescriptor = assets.openFd(fileName);
      return new AndroidMusic(assetDescriptor);
    } catch (IOException e) {
      throw new RuntimeException("Couldn't load music '" + fileName + "'");
    }
  }

  @Override
  public final Updatable loadSound(String fileName) {
    try {
      AssetFileDescriptor assetDescriptor = assets.openFd(fileName);
      int soundId = soundPool.load(assetDescriptor, 1);
      // The pool keeps its own copy of the descriptor.
      assetDescriptor.close();
      return new AndroidSound(soundPool, soundId);
    } catch (IOException e) {
      throw new RuntimeException("Couldn't load sound '" + fileName + "'");
    }
  }
}
