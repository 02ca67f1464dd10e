package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates over the lines of a string, splitting on \n, \r\n and a lone \r. */
public final class LineIterator implements Iterator<Object> {
    public final String text;
    public int pos;

    public byte state;          // 0=pending 1=ready 2=done
    public int lineEnd;         // when ready: end of the current line
    public int sep;             // length of the line break after it; -1 after the last line

    public LineIterator(String text) {
        this.text = text;
    }

    @Override public boolean hasNext() {
        if (state != 0) return state == 1;
        if (sep < 0) { state = 2; return false; }
        int end = text.length();
        int breakLength = -1;
        for (int index = pos; index < text.length(); index++) {
            char ch = text.charAt(index);
            if (ch == '\n' || ch == '\r') {
                breakLength = (ch == '\r' && index + 1 < text.length()
                        && text.charAt(index + 1) == '\n') ? 2 : 1;
                end = index;
                break;
            }
        }
        state = 1;
        sep = breakLength;
        lineEnd = end;
        return true;
    }

    @Override public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        state = 0;
        int end = lineEnd;
        int start = pos;
        pos = sep + end;
        return text.subSequence(start, end).toString();
    }

    @Override public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
