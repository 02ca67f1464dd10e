package unnamed;

/**
 * One queued log line: wall-clock and monotonic time, the thread that logged it, priority
 * letter, tag and text. The devlog writer turns it into "<UTC time> <thread>:<seq> <priority>
 * <tag> <message>".
 */
public final class LogEntry {
    public final long timeMillis;
    public final long elapsedMillis;
    /** Id of the logging thread, taken when the entry is made. */
    public final long threadId;
    public final char priority;
    public final String tag;
    public final String message;

    public LogEntry(long timeMillis, long elapsedMillis, char priority, String tag, String message) {
        this.timeMillis = timeMillis;
        this.elapsedMillis = elapsedMillis;
        this.threadId = Thread.currentThread().getId();
        this.priority = priority;
        this.tag = tag;
        this.message = message;
    }
}
