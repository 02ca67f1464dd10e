/*
 * Steps through a directory across getFile calls, listing its children only on the second call and
 * handing out one per call through index. An empty listing, a null listing or running past the
 * last child gives null.
 */
package unnamed;

import java.io.File;

/** Yields {@code file} itself first, then each entry directly inside it. */
public final class DirectoryFileSource extends DirectoryWalkBase {
    public boolean started;
    public File[] children;
    public int index;

    public DirectoryFileSource(File file) { super(file); }

    @Override
    public File getFile() {
        final boolean alreadyStarted = started;
        final File file = this.root;
        if (!alreadyStarted) {
            started = true;
            return file; }

        File[] children = this.children;
        if (children == null || index < children.length) {
            if (children == null) {
                children = file.listFiles();
                this.children = children;
                // A null listing leaves children null, so the next call lists again.
                if (children == null || children.length == 0) { return null; }
            }

            return children[index++ ]; }

        return null; }
}
