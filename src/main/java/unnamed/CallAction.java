package unnamed;

/**
 * The answers a Siyata dialog offers. SiyataScreenController switches on the ordinal, so the
 * order here is part of that code.
 */
public enum CallAction {
    ACCEPT,
    DECLINE,
    ACK,
    CLEAR,
    FALSE_ALARM,
    CANCEL_SOS,
    STOP_REPLAY
}
