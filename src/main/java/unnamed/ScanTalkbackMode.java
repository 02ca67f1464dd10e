package unnamed;

/**
 * Where a press of PTT talks while scanning: the priority talkgroup, or the talkgroup last heard.
 * Stored by name in the "scan_talkback" preference and sent to the core as ScanTalkback.
 */
public enum ScanTalkbackMode {
    PRIORITY1,
    LAST_RECEIVED;

    public static final EnumList entries = new EnumList(values());
}
