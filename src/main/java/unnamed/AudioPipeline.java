/*
 * Holds the shared state for audio playout. enqueue puts the newest decoded frame into a single
 * pending slot, and a newer frame replaces one that has not been consumed yet. startThread and
 * stopThread keep at most one PlayoutThread active, guarded by lock. delayMs tells callers how
 * long to wait from the pending flag and lastEndTime. convertAndMix is a static helper that turns
 * little-endian PCM bytes into samples, optionally mixing in a second buffer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import uniffi.minotia_client_sdk.RadioCore;

public final class AudioPipeline {

    public static volatile int BUFFER_WAIT_MS = 10;

    public final RadioCore core;
    public final AtomicReference sink;
    public final BluetoothScoRouter scoLink;

    public volatile boolean hasPending;
    /**
     * Holds one frame at a time. enqueue overwrites it, so only the most recent unconsumed frame
     * is kept, and stopThread clears it.
     */
    public final AtomicReference pending;

    public final Object lock;

    /**
     * Incremented under lock each time a thread is created, and passed to that PlayoutThread's
     * constructor.
     */
    public long threadSeq;

    public PlayoutThread activeThread;

    /**
     * Unlike activeThread, this is not cleared by stopThread, so shutdown code can still find and
     * join the last thread that was started.
     */
    public PlayoutThread lastThread;

    public volatile long lastStartTime;
    public volatile long lastEndTime;
    public final AtomicLong framesQueued;

    public volatile long lastFrameTime;

    public AudioPipeline(RadioCore core, AtomicReference sink, BluetoothScoRouter scoLink) {
        this.core = core;
        this.sink = sink;
        this.scoLink = scoLink;
        this.lock = new Object();
        this.pending = new AtomicReference<>(null);
        this.framesQueued = new AtomicLong();
    }


    /** Decodes little-endian 16-bit samples from src into dst, adding mix (from mixOffset) scaled
     *  by gain and clamping to 16 bits. Returns the number of samples written. */
    public static int convertAndMix(byte[] src, short[] mix, float gain, int mixOffset, short[] dst) {
        int srcFrames = src.length / 2;
        // Limited by dst capacity. An odd trailing byte in src is ignored because srcFrames rounds
        // down.
        int n = Math.min(srcFrames, dst.length);
        for (int i = 0; i < n; i++) {
            // The low byte is masked so it is not sign-extended, and the high byte keeps its sign
            // through the shift. For example, bytes 0x34, 0x12 give 4660, and bytes 0x00, 0xFF
            // give -256.
            int s = (src[2 * i] & 0xFF) | (src[2 * i + 1] << 8);
            int m = mixOffset + i;
            // When mix is shorter than mixOffset plus the sample count, the remaining samples are
            // written unmixed.
            if (m < mix.length) {
                s += (int)(mix[m] * gain);
            }
            // Clamps instead of wrapping. For example, a sample of 30000 plus a mix value of 10000
            // at gain 0.5 gives 35000, which is stored as 32767.
            dst[i] = (short)MathUtils.coerceIn(s, -32768, 32767);
        }

        return n;
    }

    /** True while a playout thread is active. */
    public boolean isRunning() {
        synchronized(lock) {
            return activeThread != null;
        }
    }

    public void enqueue(short[] decoded, boolean mix, float gain) {
        lastFrameTime = SystemClock.elapsedRealtime();
        // hasPending is raised before the frame is stored, so delayMs reports a pending frame as
        // soon as either signal is visible.
        hasPending = true;
        // Mixing is requested only when the pipeline was given a sink reference. Otherwise the
        // frame is marked not to mix, whatever the caller asked for.
        pending.set(new AudioFrame(decoded, mix && sink != null, gain));
    }

    public void startThread() {
        synchronized(lock) {
            if (activeThread != null) {
                return;
            }
            PlayoutThread t = new PlayoutThread(this, ++threadSeq);
            lastThread = t;
            // The thread is started while lock is still held, so isRunning and stopThread cannot
            // observe the moment before activeThread is assigned.
            t.start();
            activeThread = t;
        }
    }

    public void stopThread() {
        synchronized(lock) {
            if (activeThread != null) {
                // Only asks the thread to stop through its running flag. It is not joined here,
                // and lastThread still refers to it.
                activeThread.running = false;
            }
            activeThread = null;
        }
        // Cleared after the lock is released so that a frame queued for the stopped thread is not
        // played by the next one.
        pending.set(null);
        hasPending = false;
    }

    public long delayMs() {
        // While a frame is pending, a fixed 100 ms is returned.
        if (hasPending || pending.get() != null) {
            return 100L;
        }

        // Otherwise this counts down a 500 ms tail after lastEndTime. For example, with
        // lastEndTime 1000 and now 1200 it returns 300, and with now 1600 it returns 0.
        long remaining = (lastEndTime + 500L) - SystemClock.elapsedRealtime();
        if (remaining >= 0) {
            return remaining;
        }
        return 0L;
    }
    
}
