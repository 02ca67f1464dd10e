package unnamed;

/** Reads sequence numbers back out of devlog segments. */
public abstract class LogParser {
    /**
     * The sequence number of the last complete line in the tail of a segment that carries one, or
     * null. Unless the tail is the whole file, its first line may be cut off and is skipped.
     */
    public static Long parseLastSeq(String tail, boolean wholeFile) {
        // Only lines that end in a newline are complete.
        int end = tail.lastIndexOf('\n');
        if (end < 0) {
            return null;
        }
        int start = 0;
        if (!wholeFile) {
            int firstBreak = tail.indexOf('\n');
            if (firstBreak >= end) {
                return null;
            }
            start = firstBreak + 1;
        }
        // Walks the lines from the last one back.
        while (end > start) {
            int lineStart = tail.lastIndexOf('\n', end - 1) + 1;
            if (lineStart < start) {
                lineStart = start;
            }
            Long seq = ArrayUtils2.parseSeq(tail.substring(lineStart, end));
            if (seq != null) {
                return seq;
            }
            end = lineStart - 1;
        }
        return null;
    }
}
