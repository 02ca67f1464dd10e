package unnamed;

/**
 * Named wake-lock holds of the radio service. Each kind is one partial wake lock, so a new hold of
 * the same kind replaces the previous timeout instead of stacking. LINK is the baseline power mode
 * kept while the service has no core.
 */
public enum PowerLock {
    KEEPALIVE("minotia:keepalive"),
    WARM("minotia:warm"),
    RECEIVE("minotia:receive"),
    LINK("minotia:link");

    /** Wake-lock tag shown in the platform's wake-lock statistics. */
    public final String tag;

    PowerLock(String tag) {
        this.tag = tag;
    }
}
