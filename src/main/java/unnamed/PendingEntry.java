package unnamed;

import java.io.File;

/**
 * One level of a FileTreeIterator walk, kept on its stack: getFile() hands out the next file of
 * this level (the root itself among them), and null once the level is used up, when the walk pops
 * it.
 */
public abstract class PendingEntry {
    public final File root;

    public PendingEntry(File root) {
        this.root = root;
    }

    public abstract File getFile();
}
