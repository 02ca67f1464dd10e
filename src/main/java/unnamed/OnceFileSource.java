/*
 * Returns root on the first getFile call and null on every later call, tracked by consumed.
 */
package unnamed;

import java.io.File;

public final class OnceFileSource extends PendingEntry {
    public boolean consumed;

    public OnceFileSource(File file) { super(file); }

    @Override
    public File getFile() {
        if (consumed) {
            return null;
        }
        consumed = true;
        return root;
    }
}
