package unnamed;

/**
 * Engine callbacks for a name spoken straight on a stream (utterance ids "say-<generation>"), run
 * on the main thread. Kind 0, an error: the announcement fails and beeps. Kind 1, speech started:
 * the name is not too slow, so its timeout is cancelled. Only the latest announcement counts.
 */
public final class SpeakTimeoutCheck implements Runnable {
    public final ChannelAnnouncer announcer;
    public final String utteranceId;
    public final byte kind;

    public SpeakTimeoutCheck(ChannelAnnouncer announcer, String utteranceId, byte kind) {
        this.announcer = announcer;
        this.utteranceId = utteranceId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ChannelAnnouncer announcer = this.announcer;
        Long id = NumberParser.parseLong(StringUtils.removePrefix(this.utteranceId, "say-"));
        if (id == null || id != announcer.generation) {
            return;
        }
        switch (this.kind) {
            case 0:
                announcer.reportFailure("channel name not spoken");
                return;
            default:
                announcer.cancelScheduledTask();
                return;
        }
    }
}
