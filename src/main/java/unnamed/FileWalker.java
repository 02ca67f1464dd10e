/*
 * Walks a single directory level. Each getFile call returns the next child of root, then root
 * itself, then null. The listing is taken lazily on the first call.
 */
package unnamed;

import java.io.File;

public final class FileWalker extends DirectoryWalkBase {
    public boolean listFailed;

    public File[] children;

    public int index;

    public boolean rootVisited;

    public FileWalker(File file) {
        super(file);
    }

    /** Returns each child of the root, then the root itself, then null. */
    @Override
    public File getFile() {
        // listFiles returns null when root cannot be listed. listFailed stops later calls from
        // retrying the listing, so the walk then yields only root, followed by null.
        if (!listFailed && children == null && (children = root.listFiles()) == null) {
            listFailed = true;
        }
        if (children != null && index < children.length) {
            return children[index++];
        }
        if (!rootVisited) {
            rootVisited = true;
            return root;
        }
        return null;
    }
}
