package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Streams opened by name. openAsset can only report a missing file; openInput may throw any
 * IOException.
 */
public abstract interface FileSystem {
   public abstract InputStream openInput(String fileName) throws IOException;

   public abstract InputStream openAsset(String fileName) throws FileNotFoundException;

   public abstract OutputStream openOutput(String fileName)
       throws FileNotFoundException;
   
}
