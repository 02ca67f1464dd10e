package unnamed;

/** The Replay menu's "last" row: plays the last transmission of the current session. */
public final class LastReplayAction implements AlertKey {
    public static final LastReplayAction INSTANCE = new LastReplayAction();

    private LastReplayAction() {
    }

    @Override
    public String toString() {
        return "ReplayLast";
    }
}
