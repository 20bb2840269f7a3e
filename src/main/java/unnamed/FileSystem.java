package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Streams opened by name. readFile can only report a missing file; readAsset may throw any
 * IOException.
 */
public abstract interface FileSystem {
   public abstract InputStream readAsset(String fileName) throws IOException;

   public abstract InputStream readFile(String fileName) throws FileNotFoundException;

   public abstract OutputStream writeFile(String fileName)
       throws FileNotFoundException;
   
}
