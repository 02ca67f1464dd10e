/*
 * Abstract PendingEntry subclass that only passes its root directory up.
 */
package unnamed;

import java.io.File;

public abstract class DirectoryWalkBase extends PendingEntry {
    public DirectoryWalkBase(File root) {
        super(root);
    }
}
