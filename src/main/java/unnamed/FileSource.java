package unnamed;

import java.io.File;
import java.util.Iterator;

/**
 * The files under root, root included, as a sequence: TOP_DOWN lists a directory before what is in
 * it, BOTTOM_UP after. A plain file gives itself only; a missing root gives nothing.
 */
public final class FileSource implements Sequence {
    public final File root;
    public final TraversalOrder traversalOrder;

    public FileSource(File root, TraversalOrder traversalOrder) {
        this.root = root;
        this.traversalOrder = traversalOrder;
    }

    @Override
    public final Iterator iterator() {
        return new FileTreeIterator(this);
    }
}
