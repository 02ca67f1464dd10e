package unnamed;

/**
 * Retry delay floor that grows with the failure level: at least 5 minutes from level 3 and at least 15 minutes from level 6.
 */
public final class RetryBackoff {

    public int level;

    /**
     * Returns the delay to wait before the next retry.
     * @param delayMillis the requested delay in millis.
     * @return the delay actually to wait in millis. */
    public final long applyMinimumDelay(long delayMillis) {
        // Level 4 with 60_000 requested waits 300_000. Level 7 with 1_200_000 keeps 1_200_000.
        // Levels below 3 pass the request through.
        int l = this.level;
        return l < 3
                ? delayMillis
            : l < 6
                ? Math.max(delayMillis, 300_000L)
            : Math.max(delayMillis, 900_000L);
    }
}
