/*
 * Callback that receives a file with its name and a length that may be null.
 */
package unnamed;

import java.io.File;

public interface FileReadyListener {
   void onFileReady(File file, String name, Long length);
}
