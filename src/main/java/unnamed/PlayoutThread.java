/*
 * Plays one audio session on its own thread. It opens a 16 kHz mono 16-bit streaming AudioTrack
 * and, if needed, writes silence while the Bluetooth SCO link comes up. Then, while running is
 * set, it pulls a decoded frame from the session core (or uses silence), boosts it through the
 * limiter, and mixes in any tone handed over through session.pending. Written sample counts feed a
 * ChunkTracker built on session.sink. Session fields (pending, hasPending, timing values and
 * activeThread under lock) are kept current, and on exit the track is released.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import uniffi.minotia_client_sdk.RadioCore;

/**
 * The playout thread. Owns an `AudioTrack`; pulls decoded PCM bytes from `core` (or a queued tone),
 * mixes, and writes.
 */
public final class PlayoutThread extends Thread {
    public final AudioPipeline session;
    /**
     * Passed unchanged to the ChunkTracker as its position base and used nowhere else.
     */
    public final long startedAt;
    // Polled by the playout loop; clearing it stops playout.
    public volatile boolean running;

    public PlayoutThread(AudioPipeline pipeline, long positionBase) {
        super("minotia-playout");
        this.session = pipeline;
        this.startedAt = positionBase;
        this.running = true;
    }

    @Override
    public final void run() {
        AudioPipeline session = this.session;

        // Raised before any audio work so the blocking writes below are scheduled promptly.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        long tStart = SystemClock.elapsedRealtime();
        BluetoothScoRouter router = session.scoLink;
        AudioTrack track = null;
        // A non-positive result means an error or unsupported format; then no track is built and
        // the thread exits below.
        int minBuf = AudioTrack.getMinBufferSize(
                16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (minBuf > 0) {
            try {
                // Usage is voice communication when the router is active or SCO is up, otherwise
                // media. The buffer is at least 1280 bytes, that is 640 samples or 40 ms at 16000
                // Hz times 2 bytes.
                track = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(router != null && router.isActive() || router != null && router.isScoActive()
                                        ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                .build())
                        .setAudioFormat(new AudioFormat.Builder()
                                .setSampleRate(16000)
                                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build())
                        .setTransferMode(AudioTrack.MODE_STREAM)
                        .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
                        .setBufferSizeInBytes(Math.max(minBuf, 1280))
                        .build();
            } catch (UnsupportedOperationException | IllegalArgumentException e) {
                Log.w("Playout", "AudioTrack rejected", e);
                LogUploader.log('W', "Playout", "AudioTrack rejected: " + e.getClass().getSimpleName());
            }
        }
        // Without a track the queued tone is dropped and the thread deregisters. The identity
        // check under the lock leaves a newer thread that already replaced this one registered.
        if (track == null) {
            session.pending.set(null);
            session.hasPending = false;
            synchronized (session.lock) {
                if (session.activeThread == this) session.activeThread = null;
            }
            return;
        }

        // Counts samples handed to the track, not bytes; both write paths below convert to this
        // unit.
        long written = 0;
        short[] currentTone = null;
        float currentGain = 1f;
        int toneOff = 0;
        boolean failed = false;
        // 320 samples and 640 bytes are each 20 ms of 16 kHz mono 16-bit audio, the size of one
        // mixed or silent frame.
        short[] toneMix = new short[320];
        byte[] silence = new byte[640];
        AtomicReference sink = session.sink;
        // Built only when a sink exists. Its latency argument is the track buffer in ms, for
        // example 640 frames * 1000 / 16000 = 40 ms.
        ChunkTracker track0 = sink != null ? new ChunkTracker(
                sink, session.framesQueued, this.startedAt, new PlaybackPosition(track),
                track.getBufferSizeInFrames() * 1000L / 16000L) : null;
        try {
            track.play();
            BluetoothScoRouter link = session.scoLink;
            if (link != null && Build.VERSION.SDK_INT >= 31) {
                link.handler.post(
                        new ScoRouterTask(link, (byte) 3));
            }
            String startMsg = "playout started, track open " + (SystemClock.elapsedRealtime() - tStart)
                    + " ms, voice boost " + AudioPipeline.BUFFER_WAIT_MS;
            Log.i("Playout", startMsg);
            LogUploader.log('I', "Playout", startMsg);
            // Reset so that a start needing no SCO hold reports zero.
            this.session.lastStartTime = 0L;
            // Hold playout, writing silence, until the SCO link is up (at most 1800 ms).
            link = session.scoLink;
            // Waits only when the router is active but SCO is not yet connected. Each blocking 20
            // ms silence write paces the loop, and a negative write result ends the wait early.
            if (link != null && link.isActive() && !session.scoLink.isScoActive()) {
                session.scoLink.scheduleRetry();
                long scoWaitStarted = SystemClock.elapsedRealtime();
                while (running && session.scoLink.isActive() && !session.scoLink.isScoActive()
                        && SystemClock.elapsedRealtime() - scoWaitStarted < 1800L) {
                    if (track.write(silence, 0, silence.length) < 0) break;
                }
                this.session.lastStartTime = SystemClock.elapsedRealtime() - scoWaitStarted;
                String heldMsg = "playout held " + this.session.lastStartTime + " ms for SCO, "
                        + (session.scoLink.isScoActive() ? "up" : "not up");
                Log.i("Playout", heldMsg);
                LogUploader.log('I', "Playout", heldMsg);
            }
            while (running) {
                int jitterTargetNow = AudioPipeline.BUFFER_WAIT_MS;
                byte[] frame;
                RadioCore playoutCore = session.core;
                // A null core or a null frame falls back to silence, so the track keeps being fed.
                if (playoutCore != null && (frame = playoutCore.pullPlayout()) != null) {
                    // 10 means no boost
                    if (jitterTargetNow != 10) {
                        boolean ps35Device = LimiterMath.isPs35Device; // read but unused
                        // Steps above the no-boost value; for example, BUFFER_WAIT_MS 13 gives the
                        // limiter a headroom of 3.
                        int gHeadroom = jitterTargetNow - 10;
                        if (gHeadroom != 0) {
                            int limN = frame.length / 2;
                            for (int i = 0; i < limN; i++) {
                                int idx = i * 2;
                                // Decodes a little-endian signed 16-bit sample: the low byte is
                                // masked and the high byte sign-extends, so bytes 0x00, 0xFF give
                                // -256. The limited value is written back in place.
                                int v = (frame[idx] & 0xFF) | (frame[idx + 1] << 8);
                                int g = LimiterMath.applyLimiter(v, gHeadroom);
                                frame[idx] = (byte) g;
                                frame[idx + 1] = (byte) (g >> 8);
                            }
                        }
                    }
                } else {
                    frame = silence;
                }
                // getAndSet takes each queued tone exactly once and empties the slot. A newer tone
                // replaces one still playing and restarts at offset 0.
                AudioFrame consumed = (AudioFrame) session.pending.getAndSet(null);
                boolean firstFrameForTone = false;
                if (consumed != null) {
                    if (track0 != null) {
                        boolean stereo = consumed.stereo;
                        long now = SystemClock.elapsedRealtime();
                        // A chunk still open from the previous tone is closed at the last written
                        // sample before the tracker switches to the new one.
                        if (track0.pending != null) {
                            track0.timing.refreshTimestamp();
                            track0.complete(written - 1L, now);
                        }
                        track0.active = stereo;
                    }
                    currentTone = consumed.samples;
                    currentGain = consumed.gain;
                    session.hasPending = true;
                    firstFrameForTone = true;
                    toneOff = 0;
                }
                if (currentTone != null) {
                    short[] tone = currentTone;
                    // Fills toneMix from offset toneOff and returns how many samples it produced.
                    int copy = AudioPipeline.convertAndMix(frame, tone, currentGain, toneOff, toneMix);
                    int nextOff = toneOff + copy;
                    // When the end is reached the tone is cleared, but its last chunk is still
                    // written below from the local reference.
                    if (nextOff >= tone.length) {
                        session.lastEndTime = SystemClock.elapsedRealtime();
                        session.hasPending = false;
                        currentTone = null;
                    }
                    int wr = track.write(toneMix, 0, copy);
                    // A negative result is an AudioTrack error code and ends playout.
                    if (wr < 0) break;
                    if (track0 != null) {
                        track0.update(toneOff, copy, tone.length, written, SystemClock.elapsedRealtime());
                    }
                    // Short writes count samples directly; the byte path below halves its count so
                    // written stays in samples.
                    written += wr;
                    if (firstFrameForTone) {
                        String toneMsg = "first tone frame written " + (SystemClock.elapsedRealtime() - session.lastFrameTime) + " ms after queue";
                        Log.i("Playout", toneMsg);
                        LogUploader.log('I', "Playout", toneMsg);
                    }
                    toneOff = nextOff;
                } else {
                    int wr = track.write(frame, 0, frame.length);
                    if (wr < 0) break;
                    written += wr / 2;
                }
            }
            // Reached only on a normal exit; an IllegalStateException skips stop and is logged as
            // a failure.
            track.stop();
        } catch (IllegalStateException e) {
            RadioActions.logWarning(
                    "Playout", "playout failed", e);
            failed = true;
        } finally {
            // Runs on every exit. It closes tracking, releases the track and updates audio
            // routing, and it clears hasPending if a tone was cut off mid-play.
            if (track0 != null) track0.endAt(SystemClock.elapsedRealtime());
            track.release();
            BluetoothScoRouter link = session.scoLink;
            if (link != null) link.postAudioRouteUpdate();
            if (currentTone != null) session.hasPending = false;
            synchronized (session.lock) {
                if (session.activeThread == this) session.activeThread = null;
            }
            if (failed) {
                RadioActions.logInfo(
                        "Playout", "playout stopped");
            } else {
                Log.i("Playout", "playout stopped");
                LogUploader.log('I', "Playout", "playout stopped");
            }
        }
    }
}
