/*
 * Announces channel names by one of three routes: direct engine speech with a timeout, playback of
 * cached samples, or synthesis to a WAV file whose samples arrive later through onSynthesized. The
 * generation counter works as a cancellation token. Each announce, cancel, shutdown and failure
 * bumps it, and a synthesis result is played only if its utterance id still equals it. When the
 * engine isn't ready, ensureTts starts it no more than once a minute and the request is parked in
 * pendingAnnouncement. After each synthesis finishes, prefetchNames synthesizes one more uncached
 * name from nameQueue.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.minotia.RadioService;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

// Speaks channel names, either straight through the TTS engine on a given
// stream or by synthesizing them to WAV files whose samples go to the audio
// sink. Synthesized clips are cached by name so repeated names play at once.
public final class ChannelAnnouncer {

    private static final String TAG = "ChannelAnnouncer";

    public final RadioService radioService;

    public final PlaybackCommand audioSink;
    public final RadioActions2 feedback;

    public final AudioSettings settings;

    // when set, names are spoken directly by the engine on this stream
    public final Integer streamType;
    public final float volumeScale;

    public final boolean cacheEnabled;

    public final Handler mainHandler;

    public TextToSpeech tts;
    public boolean ttsReady;
    // the engine's last init left it unusable; the settings screen is told when this flips
    public boolean initFailed;

    /**
     * Current request id. Stale timeouts and synthesis callbacks are recognised because their id
     * no longer matches this value.
     */
    public long generation;

    /**
     * The single timeout runnable posted on mainHandler. cancelScheduledTask removes it, so only
     * one timeout is live at a time.
     */
    public Runnable pendingTask;

    // announcement to replay once the engine has finished initializing
    public Triple pendingAnnouncement;

    // time of the last engine init, used to space out retries
    public long lastInitMs;

    public boolean announcing;

    /**
     * In-flight file syntheses keyed by utterance id: a generation number as a string, or
     * "ahead-N". prefetchNames starts nothing while this map is non-empty.
     */
    public final ConcurrentHashMap pendingFiles;

    /**
     * Maps name text to synthesized short[] samples, as read by announce and written by
     * onSynthesized.
     */
    public final LruCache2 clipCache;

    // names to synthesize ahead of time, with their tone library
    public Pair nameQueue;

    public final SpeechListener listener;

    // ahead-synth ids, so they never collide with foreground `generation` ids
    // in the shared callback maps
    public long aheadCounter;

    public ChannelAnnouncer(RadioService radioService,
                     PlaybackCommand audioSink,
                     RadioActions2 feedback,
                     AudioSettings settings,
                     Integer streamType,
                     float volumeScale,
                     boolean cacheEnabled) {
        this.radioService = radioService;
        this.audioSink = audioSink;
        this.feedback = feedback;
        this.settings = settings;
        this.streamType = streamType;
        this.volumeScale = volumeScale;
        this.cacheEnabled = cacheEnabled;
        mainHandler = new Handler(Looper.getMainLooper());
        pendingFiles = new ConcurrentHashMap<>();
        clipCache = new LruCache2(32, 0.75f, true, (byte) 1);
        listener = new SpeechListener(this);
    }

    // Flag bits: 4 keeps the clip out of the cache, 8 uses the default 1.5 s
    // timeout, 0x10 gives up instead of waiting for the engine to initialize,
    // 0x20 plays at full gain instead of 0.75.
    public static void announce(ChannelAnnouncer announcer, String text, ToneLibrary library, long timeoutMs, int flags) {
        // Example: flags 0x28 gives a 1500 ms timeout and gain 1.0, and still caches and defers.
        // Flags 0 keeps the given timeout and plays at 0.75.
        boolean deferIfNotReady = true;
        boolean cache = (flags & 4) == 0;
        if ((flags & 8) != 0) {
            timeoutMs = 1500L;
        }
        if ((flags & 0x10) != 0) {
            deferIfNotReady = false;
        }
        float gain;
        if ((flags & 0x20) != 0) {
            gain = 1.0f;
        } else {
            gain = 0.75f;
        }
        RadioActions2 feedback = announcer.feedback;
        Handler handler = announcer.mainHandler;
        ConcurrentHashMap pendingFiles = announcer.pendingFiles;
        // Bumping the id before anything else makes any earlier timeout or synthesis callback
        // stale, so only this call can reach the sink.
        long id = announcer.generation + 1L;
        announcer.generation = id;
        announcer.pendingAnnouncement = null;
        announcer.cancelScheduledTask();
        TextToSpeech tts = announcer.tts;
        if (tts != null && announcer.ttsReady) {
            Integer streamType = announcer.streamType;
            if (streamType != null) {
                // Direct route: the engine plays the name itself in flush mode (queue mode 0),
                // with volume volumeScale times gain, for example 0.8 * 0.75 = 0.6. A non-zero
                // return means the engine refused the request.
                Bundle params = new Bundle();
                params.putInt("streamType", streamType);
                params.putFloat("volume", announcer.volumeScale * gain);
                if (tts.speak(text, 0, params, "say-" + id) != 0) {
                    announcer.reportFailure("channel name not spoken");
                    return;
                }
                DispatchTask timeout = new DispatchTask(id, announcer, tts);
                handler.postDelayed(timeout, timeoutMs);
                announcer.pendingTask = timeout;
                return;
            }
            // A cache hit plays at once. Gain is applied to a new copy so the cached clip stays at
            // full level: a sample of 1000 becomes 750 at 0.75.
            short[] cached = (short[]) announcer.clipCache.get(text);
            if (cached != null) {
                if (gain != 1.0f) {
                    short[] weighted = new short[cached.length];
                    for (int i = 0; i < cached.length; i++) {
                        weighted[i] = (short) (cached[i] * gain);
                    }
                    cached = weighted;
                }
                announcer.audioSink.apply(cached);
                return;
            }
            // Stopping the engine and deleting every in-flight file, ahead-of-time ones included,
            // leaves this utterance as the only pending synthesis.
            tts.stop();
            for (TransferOptions pending : (Iterable<TransferOptions>) pendingFiles.values()) {
                pending.file.delete();
            }
            pendingFiles.clear();
            String uttId = String.valueOf(id);
            File file = new File(announcer.radioService.getCacheDir(), "announce-" + id + ".wav");
            pendingFiles.put(uttId, new TransferOptions(file, text, library, cache, gain, 8));
            // On failure the entry and file are removed. Unlike reportFailure, this path doesn't
            // bump generation, because nothing was scheduled for this id.
            if (tts.synthesizeToFile(text, null, file, uttId) != 0) {
                pendingFiles.remove(uttId);
                file.delete();
                String message = "channel name not synthesized";
                Log.w(TAG, message);
                LogUploader.INSTANCE.log('W', TAG, message);
                feedback.get();
                return;
            }
            SynthesisTimeout timeout = new SynthesisTimeout(id, announcer);
            handler.postDelayed(timeout, timeoutMs);
            announcer.pendingTask = timeout;
            return;
        }
        // Engine missing or still initializing. The request is parked only if deferring is allowed
        // and an engine object exists; otherwise, for example within a minute of the last init,
        // feedback is signalled right away.
        announcer.ensureTts();
        if (deferIfNotReady && announcer.tts != null) {
            announcer.pendingAnnouncement = new Triple(text, library, timeoutMs);
            return;
        }
        feedback.get();
    }

    public final void shutdown() {
        // Bumping generation makes any late callback a no-op. The in-memory clips are dropped and
        // files are removed through clearCache.
        generation++;
        pendingAnnouncement = null;
        cancelScheduledTask();
        ttsReady = false;
        if (tts != null) {
            tts.stop();
        }
        if (tts != null) {
            tts.shutdown();
        }
        tts = null;
        pendingFiles.clear();
        clipCache.clear();
        clearCache();
    }

    public final void cancelPendingSpeech() {
        // Only the direct route is stopped. A file synthesis keeps running, but its result won't
        // be played because its id is now stale.
        generation++;
        pendingAnnouncement = null;
        cancelScheduledTask();
        if (streamType != null && tts != null) {
            tts.stop();
        }
    }

    public final void cancelScheduledTask() {
        Runnable task = pendingTask;
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
        pendingTask = null;
    }

    public final void prefetchNames() {
        // Synthesizes at most one name per call: the first queued name with no cached clip. Calls
        // from onSynthesized continue the chain one name at a time.
        if (tts == null || !ttsReady || !pendingFiles.isEmpty()) return;
        Pair queue = nameQueue;
        if (queue == null) return;
        List<String> names = (List<String>) queue.first;
        ToneLibrary library = (ToneLibrary) queue.second;
        String text = null;
        for (String name : names) {
            if (!clipCache.containsKey(name)) {
                text = name;
                break;
            }
        }
        if (text == null) return;
        // A separate "ahead-" counter keeps these ids apart from numeric generation ids.
        String id = "ahead-" + (++aheadCounter);
        File file = new File(radioService.getCacheDir(), "announce-" + id + ".wav");
        pendingFiles.put(id, new TransferOptions(file, text, library, false, 0.0f, 48));
        if (tts.synthesizeToFile(text, null, file, id) != 0) {
            pendingFiles.remove(id);
            file.delete();
            // On failure the queue is dropped, so prefetching stops until a new queue is set.
            nameQueue = null;
            String message = "names not synthesized ahead";
            Log.w(TAG, message);
            LogUploader.INSTANCE.log('W', TAG, message);
        }
    }

    public final void clearCache() {
        File cacheDir = radioService.getCacheDir();
        File[] files = cacheDir.listFiles(new RecordingFileFilter((byte) 0));
        // listFiles returns null when the directory can't be read, and then nothing is deleted.
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }

    public final void reportFailure(String reason) {
        // Bumping generation makes any callback for the failed id stale.
        generation++;
        cancelScheduledTask();
        Log.w(TAG, reason);
        LogUploader.INSTANCE.log('W', TAG, reason);
        feedback.get();
    }

    public final void onSynthesized(String uttId, TransferOptions options, short[] samples) {
        // Samples are cached before the staleness check, so even a cancelled request fills the
        // cache. The next prefetch is then tried before this result is matched against the current
        // generation.
        if (samples != null && options.allowRetry) {
            clipCache.put(options.name, samples);
        }
        prefetchNames();
        Long id = NumberParser.parseLong(uttId);
        if (id == null || id != generation) return;
        cancelScheduledTask();
        // Null samples mean synthesis produced nothing, which is reported as a failure.
        if (samples == null) {
            String message = "channel name synthesis failed";
            Log.w(TAG, message);
            LogUploader.INSTANCE.log('W', TAG, message);
            feedback.get();
        } else {
            float weight = options.weight;
            if (weight != 1.0f) {
                short[] weighted = new short[samples.length];
                for (int i = 0; i < samples.length; i++) {
                    weighted[i] = (short) (samples[i] * weight);
                }
                samples = weighted;
            }
            audioSink.apply(samples);
        }
    }

    public final void ensureTts() {
        if (tts != null) return;
        // start the engine at most once a minute
        long now = SystemClock.elapsedRealtime();
        // Example: if the last init was at 10 000 ms of elapsed time, a call at 50 000 returns
        // without creating an engine and a call at 70 000 creates one. A value of 0 means there
        // was never an init.
        if (lastInitMs != 0L && now - lastInitMs < 60_000L) {
            return;
        }
        lastInitMs = now;
        // Leftover files from an earlier engine are deleted before the new engine can write any.
        clearCache();
        tts = new TextToSpeech(radioService.getApplicationContext(), new TtsInitListener(this));
    }
}
