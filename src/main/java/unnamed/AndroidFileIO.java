package unnamed;

import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * readAsset reads an asset of the game. readFile and writeFile read and write a file in the
 * root of external storage, which keeps it between starts.
 */
public final class AndroidFileIO implements FileSystem {
  AssetManager assets;
  String externalStoragePath;

  public AndroidFileIO(AssetManager assets) {
    this.assets = assets;
    this.externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath()
        + File.separator;
  }

  @Override
  public final InputStream readAsset(String fileName) throws IOException {
    return assets.open(fileName);
  }

  @Override
  public final InputStream readFile(String fileName) throws FileNotFoundException {
    return new FileInputStream(externalStoragePath + fileName);
  }

  @Override
  public final OutputStream writeFile(String fileName) throws FileNotFoundException {
    return new FileOutputStream(externalStoragePath + fileName);
  }
}
