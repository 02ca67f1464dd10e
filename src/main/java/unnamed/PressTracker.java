package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class PressTracker {
    public final HashMap pending = new HashMap<>();
    public Long lastPress;
    public boolean held;

    /**
     * Returns true unless {@code supportsRepeat} is set and {@code held} is not; then only a press
     * within 500 ms after {@link #lastPress} is accepted.
     */
    public final boolean shouldAccept(long now, boolean supportsRepeat) {
        if (!supportsRepeat || this.held) return true;
        if (this.lastPress == null) return false;
        // Example: with lastPress 1000, now 1499 is accepted and 1500 is not. A time before
        // lastPress is rejected.
        long elapsed = now - this.lastPress;
        return 0 <= elapsed && elapsed < 500L;
    }

    public static final Set<String> pressKinds = ArrayUtils.toSet(new String[]{"down", "up", "shortpress", "longpress"});

    public static final List<String> intentPrefixes = ListFactory.listOf(new String[]{
            "android.intent.action.PTT.", "android.intent.action.SOS."});
}
