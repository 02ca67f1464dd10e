package unnamed;

/**
 * One side-key press as the wake filter sees it, shared by its down, long press and up events:
 * when it started, whether it woke the screen, and whether that waking press was already logged.
 */
public final class PressRecord {
    public long startedMs;
    public boolean woke;
    public boolean handled;

    public PressRecord(long startedMs, boolean woke) {
        this.startedMs = startedMs;
        this.woke = woke;
    }
}
