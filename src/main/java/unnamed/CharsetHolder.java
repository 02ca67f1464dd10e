package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/**
 * The lines of a text, as a sequence; kind picks the source. Kind 3 splits a stored preference
 * string (RadioPrefs' button map and settings answers, written one entry per line) at "\r\n",
 * "\n" or "\r", keeping empty lines, so "" is one empty line. Any other kind reads a
 * BufferedReader line by line through ReaderLineIterator, which may be walked only once
 * (OnceSequence).
 */
public final class CharsetHolder implements Sequence {
    public final byte kind;
    /** The source: the text for kind 3, the BufferedReader for the reader kind. */
    public final Object reader;

    public CharsetHolder(Object reader, byte kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 3:
                return Arrays.asList(((String) this.reader).split("\r\n|\n|\r", -1)).iterator();
            default:
                return new ReaderLineIterator(this);
        }
    }
}
