/*
 * Iterates the lines of the BufferedReader held by a CharsetHolder, reading one line ahead.
 * hasNext fetches and caches a line, next hands it out and clears the cache, and once readLine
 * returns null no further reads happen.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ReaderLineIterator implements Iterator<String> {
    public boolean endReached;
    public String nextLine;
    public final CharsetHolder source;

    public ReaderLineIterator(CharsetHolder charsetHolder) {
        this.source = charsetHolder;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        try {
            String line;
            // Reading only when nothing is cached keeps repeated hasNext calls from skipping
            // lines, and endReached stops any reads after the end of input.
            if (!(this.nextLine != null) && !this.endReached) {
                line = ((BufferedReader) this.source.reader).readLine();
                this.nextLine = line;
                if (line == null) {
                    this.endReached = true;
                }
            }
            return this.nextLine != null;
        } catch (Throwable thrown) {
            // Any exception from readLine, IOException included, propagates unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    @Override // java.util.Iterator
    public final String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String str = this.nextLine;
        // Clearing the cache makes the next hasNext read a fresh line.
        this.nextLine = null;
        str.getClass();
        return str;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
