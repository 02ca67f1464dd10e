package unnamed;

/**
 * Posted when a channel name starts synthesizing to a file. If that announcement is still the
 * latest when it runs, the synthesis took too long: its file is dropped and a beep plays instead.
 */
public final class SynthesisTimeout implements Runnable {
    public final long id;
    public final ChannelAnnouncer announcer;

    public SynthesisTimeout(long id, ChannelAnnouncer announcer) {
        this.id = id;
        this.announcer = announcer;
    }

    @Override
    public final void run() {
        ChannelAnnouncer announcer = this.announcer;
        // A newer announcement has its own timeout; this one is stale.
        if (this.id != announcer.generation) {
            return;
        }
        // With its entry gone, a late onDone for this id finds nothing and plays nothing.
        TransferOptions pending = (TransferOptions) announcer.pendingFiles.remove(String.valueOf(this.id));
        if (pending != null) {
            pending.file.delete();
        }
        announcer.reportFailure("channel name too slow, beeping");
    }
}
