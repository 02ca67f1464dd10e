/*
 * Tracks one capture chunk and publishes its timing as a CaptureStatus into a reference shared
 * with other trackers. update receives sample counts for each poll. Once more than 960 samples are
 * consumed, it builds a pending status with interpolated start and end times and tries to publish
 * it. Once consumed reaches samplesPerSec, it finalizes the chunk through complete and
 * deactivates; endAt instead finalizes early with an explicit end frame. Publishing uses
 * compare-and-set on stateRef, and a tracker yields when another with a higher id already holds
 * the state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ChunkTracker {

    public final AtomicReference<CaptureStatus> stateRef;
    public final AtomicLong idSource;
    public final long id;
    public final PlaybackPosition timing;
    public final long offset;
    public CaptureStatus pending;
    public boolean active;

    public ChunkTracker(AtomicReference<CaptureStatus> stateRef, AtomicLong idSource,
                        long id, PlaybackPosition timing, long offset) {
        this.stateRef = stateRef;
        this.idSource = idSource;
        this.id = id;
        this.timing = timing;
        this.offset = offset;
    }

    public void update(int written, int read, int samplesPerSec, long wallMs, long pollMs) {
        // Nothing in this class sets active to true, so update has no effect until a caller does;
        // once the chunk finishes, active stays false.
        if (!active) {
            return;
        }

        int consumed = written + read;
        long lastFrame = wallMs + (long) samplesPerSec - written - 1;

        if (pending == null && consumed > 960) {
            timing.refreshTimestamp();

            int s = written;
            // The start moves forward by the samples still missing below 960: written 300 gives
            // wallMs + 660, while written 960 or more gives wallMs.
            long sMs = wallMs + (long) Math.max(0, 960 - s);
            // Remaining samples are converted to milliseconds at 16000 per second: with
            // samplesPerSec 16000 and consumed 8000, 500 is added to pollMs, and nothing is added
            // once consumed reaches samplesPerSec.
            long ePollMs = pollMs + (long) Math.max(0, samplesPerSec - consumed) * 1000L / 16000L;
            long captureId = idSource.incrementAndGet();

            long sUTC = Objects2.interpolate(sMs, pollMs, timing.framePosition, timing.positionMs, 0L);
            long eUTC = Objects2.interpolate(lastFrame, ePollMs, timing.framePosition, timing.positionMs, offset);
            boolean sOk = Objects2.crossesBoundary(sMs, pollMs, timing.framePosition, timing.positionMs);
            boolean eOk = Objects2.crossesBoundary(lastFrame, ePollMs, timing.framePosition, timing.positionMs);

            pending = new CaptureStatus(id, captureId, sUTC, eUTC, sOk, eOk, false);

            // Publish unless a tracker with a higher id already owns the shared state.
            while (true) {
                CaptureStatus current = stateRef.get();
                if (current != null && current.id > id) {
                    break;
                }

                if (stateRef.compareAndSet(current, pending)) {
                    break;
                }
            }
        }

        // Reaching samplesPerSec ends the chunk even if nothing was published; in that case the
        // tracker only deactivates.
        if (consumed >= samplesPerSec) {
            if (pending != null) {
                timing.refreshTimestamp();
                complete(lastFrame, pollMs);
            }
            active = false;
        }
    }

    public void endAt(long frame) {
        if (pending != null) {
            CaptureStatus value = pending;
            long endMs = frame + offset;
            CaptureStatus updated = new CaptureStatus(
                    id, value.sequence, value.startTime, endMs, value.trimmed, false, true
            );
            // The loop stops after swapping in the final status, or as soon as the shared state
            // holds anything other than this tracker's pending status, so a status published by
            // another tracker is never overwritten.
            do {
                if (stateRef.compareAndSet(value, updated)) {
                    break;
                }

                if (stateRef.get() != value) {
                    break;
                }
            } while (true);
        }
        pending = null;
        active = false;
    }

    /**
     * Unlike endAt, this leaves active unchanged and derives the end time by interpolation with
     * offset rather than by frame + offset.
     */
    public void complete(long frame, long clock) {
        if (pending == null) {
            return;
        }

        long endMs = Objects2.interpolate(frame, clock, timing.framePosition, timing.positionMs, offset);
        boolean boundary = Objects2.crossesBoundary(frame, clock, timing.framePosition, timing.positionMs);
        CaptureStatus value = pending;
        CaptureStatus updated = new CaptureStatus(
                id, value.sequence, value.startTime, endMs, value.trimmed, boundary, true
        );
        do {
            if (stateRef.compareAndSet(value, updated)) {
                break;
            }

            if (stateRef.get() != value) {
                break;
            }
        } while (true);
        pending = null;
    }

}
