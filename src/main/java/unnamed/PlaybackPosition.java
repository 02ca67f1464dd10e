package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.os.SystemClock;

/**
 * Last reported playback frame of an AudioTrack and its time in ms on the elapsed-realtime clock,
 * or {@code Long.MIN_VALUE} when no timestamp is available.
 */
public final class PlaybackPosition {
    public final AudioTrack track;
    public final AudioTimestamp timestamp;
    public long positionMs;

    public PlaybackPosition(AudioTrack track) {
        this.track = track;
        this.timestamp = new AudioTimestamp();
        this.positionMs = Long.MIN_VALUE;
    }

    public final void refreshTimestamp() {
        var track = this.track;
        var timestamp = this.timestamp;
        if (track.getTimestamp(timestamp)) {
            this.framePosition = timestamp.framePosition;
            long nanoTimestamp = timestamp.nanoTime;
            // The stamp time is shifted by how long ago it was taken. Example: elapsed
            // 5_000_000_000 ns, stamp 1_900_000_000, now 2_000_000_000 gives 4900 ms.
            this.positionMs = ((SystemClock.elapsedRealtimeNanos() + nanoTimestamp) - System.nanoTime()) / 1_000_000L;
        } else {
            // framePosition keeps its last value, and only positionMs marks the missing stamp.
            this.positionMs = Long.MIN_VALUE;
        }
    }

    public long framePosition;

}
