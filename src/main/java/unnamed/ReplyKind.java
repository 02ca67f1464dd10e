package unnamed;

/**
 * What the call key does for the call or alert on screen: ACCEPT answers a ringing call, REPLY
 * calls back the party of an ended or missed call, NONE does nothing.
 */
public enum ReplyKind {
    NONE,
    ACCEPT,
    REPLY
}
