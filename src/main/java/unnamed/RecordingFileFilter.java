/*
 * Accepts files by name for a mode fixed at construction: mode 0 takes names starting with
 * "announce-" and ending in ".wav", and any other mode takes names starting with "seg-" and ending
 * in ".log".
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class RecordingFileFilter implements FileFilter {
   public final byte mode;

   public RecordingFileFilter(byte mode) {
      this.mode = mode;
   }

   @Override
   public final boolean accept(File file) {
      byte mode = this.mode;
      boolean accepted = true;
      String name;
      switch(mode) {
      case 0:
         name = file.getName();
         if (StringUtils.startsWith(name, "announce-", false)) {
            name = file.getName();
            if (name.endsWith(".wav")) {
               return accepted;
            }
         }

         return false;
      default:
         // Only this mode checks isFile, so mode 0 can also accept a directory whose name matches.
         if (file.isFile()) {
            name = file.getName();
            if (StringUtils.startsWith(name, "seg-", false)) {
               name = file.getName();
               if (name.endsWith(".log")) {
                  return accepted;
               }
            }
         }

         return false;
      }
   }
}
