/*
 * Receives text-to-speech progress callbacks and passes their results to a ChannelAnnouncer
 * through its mainHandler. A finished utterance whose id is in pendingFiles has its synthesized
 * file read and turned into PCM; when cacheEnabled is set, the audio is also resampled, leveled
 * and padded with silence. The file is then deleted and the result posted as a RadioActionTask.
 * Errors and starts for ids beginning with "say-" are posted as SpeakTimeoutCheck tasks, while
 * other errors drop the pending file and post a RadioEventTask.
 */
package unnamed;

import android.os.Handler;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public final class SpeechListener extends UtteranceProgressListener {
    public final ChannelAnnouncer announcer;

    public SpeechListener(ChannelAnnouncer channelAnnouncer) {
        this.announcer = channelAnnouncer;
    }

    private static final void handleDone(ChannelAnnouncer channelAnnouncer, String str) {
        // Removing the entry means each pending utterance is handled at most once; an id not in
        // pendingFiles, or one already handled, is ignored.
        TransferOptions pending = (TransferOptions) channelAnnouncer.pendingFiles.remove(str);
        if (pending == null) {
            return;
        }
        File file = pending.file;
        byte[] bytes;
        try {
            bytes = FileIo.readBytes(file);
        } catch (IOException e) {
            String msg = "synthesized name unreadable: ".concat(e.getClass().getSimpleName());
            Log.w("ChannelAnnouncer", msg);
            LogUploader logUploader = LogUploader.INSTANCE;
            LogUploader.log('W', "ChannelAnnouncer", msg);
            // An unreadable file is logged, still deleted below, and null PCM is posted.
            bytes = null;
        }
        short[] pcm;
        if (bytes != null) {
            boolean normalize = channelAnnouncer.cacheEnabled;
            pending.config.getClass();
            if (!normalize) {
                // Without cacheEnabled, the bytes are decoded with no resampling or level change.
                pcm = ToneLibrary.decodePcm(bytes);
            } else {
                ViewTag audio = ToneLibrary.parsePcm(bytes);
                if (audio != null) {
                    short[] samples = ToneLibrary.resampleTo16k(audio.mode, (short[]) audio.payload);
                    // 320-sample frames; only frames louder than -50 dBFS count towards the level
                    IntRange range = MathUtils.step(MathUtils.until(0, samples.length - 319), 320);
                    int start = range.first;
                    int last = range.last;
                    int step = range.step;
                    double energySum;
                    int loudFrames;
                    if ((step > 0 && start <= last) || (step < 0 && last <= start)) {
                        energySum = 0.0d;
                        loudFrames = 0;
                        while (true) {
                            double frameSum = 0.0d;
                            for (int k = start; k < start + 320; k++) {
                                double sample = samples[k];
                                frameSum += sample * sample;
                            }
                            double frameEnergy = frameSum / 320.0d;
                            // A silent frame counts as -100 dBFS instead of taking the log of
                            // zero.
                            if ((frameEnergy <= 0.0d ? -100.0f : (float) (Math.log10(Math.sqrt(frameEnergy) / 32768.0d) * 20.0d)) > -50.0f) {
                                energySum += frameEnergy;
                                loudFrames++;
                            }
                            if (start == last) {
                                break;
                            }
                            start += step;
                        }
                    } else {
                        energySum = 0.0d;
                        loudFrames = 0;
                    }
                    Float level;
                    if (loudFrames == 0) {
                        level = null;
                    } else {
                        double meanEnergy = energySum / loudFrames;
                        // The level is the dBFS of the mean energy over the loud frames only, not
                        // over all frames.
                        level = meanEnergy <= 0.0d ? -100.0f : (float) (Math.log10(Math.sqrt(meanEnergy) / 32768.0d) * 20.0d);
                    }
                    if (level != null) {
                        // scale to -18 dBFS and soft-limit peaks above 14602
                        float gain = (float) Math.pow(10.0d, (-18.0f - level) / 20.0f);
                        int length = samples.length;
                        for (int k = 0; k < length; k++) {
                            float scaled = samples[k] * gain;
                            float abs = Math.abs(scaled);
                            if (!(abs <= 14602.0f)) {
                                // Above 14602 the magnitude becomes 14602 + 14602 * tanh(excess /
                                // 14602), which never exceeds 29204, so the short cast cannot
                                // wrap.
                                float limited = (float) Math.tanh((abs - 14602.0f) / 14602.0f) * 14602.0f + 14602.0f;
                                if (scaled < 0.0f) {
                                    scaled = -limited;
                                } else {
                                    scaled = limited;
                                }
                            }
                            // Samples are scaled in place in the resampled array before the
                            // silence is prepended.
                            samples[k] = (short) scaled;
                        }
                    }
                    pcm = ToneLibrary.prependSilence(samples);
                } else {
                    pcm = null;
                }
            }
        } else {
            pcm = null;
        }
        // The file is deleted whether or not decoding succeeded.
        file.delete();
        // pcm may be null here; the posted task receives it together with the pending entry and
        // the utterance id.
        channelAnnouncer.mainHandler.post(new RadioActionTask(pending, channelAnnouncer, pcm, str, (byte) 0));
    }

    private static final void handleError(ChannelAnnouncer channelAnnouncer, String str) {
        // Errors for "say-" ids leave pendingFiles alone and are passed to SpeakTimeoutCheck in
        // mode 0.
        if (StringUtils.startsWith(str, "say-", false)) {
            channelAnnouncer.mainHandler.post(new SpeakTimeoutCheck(channelAnnouncer, str, (byte) 0));
            return;
        }
        TransferOptions config = (TransferOptions) channelAnnouncer.pendingFiles.remove(str);
        if (config == null) {
            return;
        }
        config.file.delete();
        channelAnnouncer.mainHandler.post(new RadioEventTask(config, channelAnnouncer, str, (byte) 0));
    }

    private static final void handleStart(ChannelAnnouncer channelAnnouncer, String str) {
        // Only "say-" utterances report their start, as SpeakTimeoutCheck mode 1; other starts are
        // ignored.
        if (StringUtils.startsWith(str, "say-", false)) {
            Handler handler = channelAnnouncer.mainHandler;
            handler.post(new SpeakTimeoutCheck(channelAnnouncer, str, (byte) 1));
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onDone(String str) {
        // getClass() rejects a null utterance id with NullPointerException.
        str.getClass();
        handleDone(this.announcer, str);
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String str) {
        str.getClass();
        handleError(this.announcer, str);
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onStart(String str) {
        str.getClass();
        handleStart(this.announcer, str);
    }
}
