/*
 * The constructor loads recorded tones and synthesizes the rest, keeping each as a 16 kHz mono
 * PCM16 array with a 960-sample silent lead-in. Recorded tones go through loadRawTone, which reads
 * a raw resource, and then decodePcm. In decodePcm, parsePcm pulls mono samples out of a WAV file,
 * resampleTo16k converts the rate, and the result is peak-normalized. Beeps come from
 * synthesizeBeep. toneFor returns NACK's synthesized beep and looks every other tone up in the map
 * built by the constructor.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.minotia.radio.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import uniffi.minotia_client_sdk.RadioTone;

public final class ToneLibrary {
    /**
     * Holds only tones whose resource loaded and decoded; for a missing tone, toneFor returns
     * null.
     */
    public final Map toneSamples;
    public final short[] nackSamples;
    public final short[] chirpOne;
    public final short[] chirpTwo;
    public final LazyValue lazyPrimary;
    public final LazyValue lazySecondary;
    public final LazyValue lazyTertiary;
    public final LazyValue lazyQuaternary;
    public final short[] outOfRangeSamples;
    public final short[] satOnSamples;
    public final short[] satOffSamples;
    public final short[] warbleLow;
    public final short[] warbleHigh;
    public final short[] sweepSamples;
    public final short[] doubleBeep;
    public final short[] dialTone;
    public final short[] ringTone;
    public final short[] busyPattern;
    public final short[] alertTone;
    public final short[] errorTone;
    public final short[] chimeTone;
    /**
     * Amplitude for the chirps and for the dial, ring, busy and alert patterns; the other
     * synthesized tones use 1.0.
     */
    public final float volumeScale;

    public ToneLibrary(Context context, float volumeScale, float txScale) {
        this.volumeScale = volumeScale;
        // Walks every RadioTone constant, mapping each to a raw resource id, or to null for NACK.
        EnumEntries entries = RadioTone.getEntries();
        ArrayList resultList = new ArrayList();
        ElementIterator iter = new ElementIterator((AbstractRefList) entries, (byte) 0);
        while (iter.hasNext()) {
            RadioTone tone = (RadioTone) iter.next();
            Pair entry = null;
            Number resId;
            switch (tone) {
                case BUSY:
                    resId = R.raw.busy;
                    break;
                case LATE:
                    resId = R.raw.late;
                    break;
                case NACK:
                    // NACK has no resource; its samples are synthesized into nackSamples instead.
                    resId = null;
                    break;
                case QUEUED:
                    resId = R.raw.queued;
                    break;
                case RECORD_START:
                    resId = R.raw.record_start;
                    break;
                case REVOKE_WARNING:
                    resId = R.raw.revoke_warning;
                    break;
                case RX_END:
                    resId = R.raw.rx_end;
                    break;
                case RX_START:
                    resId = R.raw.rx_start;
                    break;
                case TALK_PERMIT:
                    resId = R.raw.talk_permit;
                    break;
                // Any RadioTone without a case here stops construction with an exception.
                default:
                    Assertions.noWhenBranchMatched();
                    throw null;
            }
            if (resId != null) {
                short[] samples = loadRawTone(resId.intValue(), context);
                if (samples != null) {
                    // TALK_PERMIT gets txScale on top of normalization, clamped to int16, so its
                    // level can differ from the other recorded tones.
                    if (tone == RadioTone.TALK_PERMIT) scaleSamples(samples, txScale);
                    entry = new Pair(tone, samples);
                }
            }
            if (entry != null) resultList.add(entry);
        }
        this.toneSamples = MapHelpers.toMap(resultList);
        // 400 Hz for 300 ms, played once at full amplitude, without volumeScale.
        this.nackSamples = prependSilence(synthesizeBeep(400, 300, 1, 1.0f));
        this.chirpOne = prependSilence(synthesizeBeep(1200, 100, 1, this.volumeScale));
        this.chirpTwo = prependSilence(synthesizeBeep(1200, 100, 2, this.volumeScale));
        // These three may be null when their resource is unreadable or is not 16-bit PCM.
        this.outOfRangeSamples = loadRawTone(R.raw.out_of_range, context);
        this.satOnSamples = loadRawTone(R.raw.sat_on, context);
        this.satOffSamples = loadRawTone(R.raw.sat_off, context);
        this.warbleLow = prependSilence(synthesizeBeep(600, 150, 2, 1.0f));
        this.warbleHigh = prependSilence(synthesizeBeep(600, 150, 1, 1.0f));
        this.sweepSamples = prependSilence(synthesizeBeep(500, 200, 3, 1.0f));
        this.doubleBeep = prependSilence(synthesizeBeep(900, 100, 2, 1.0f));
        this.dialTone = prependSilence(synthesizeBeep(700, 120, 2, this.volumeScale));
        this.ringTone = prependSilence(synthesizeBeep(1000, 120, 1, this.volumeScale));
        this.busyPattern = prependSilence(synthesizeBeep(850, 80, 3, this.volumeScale));
        this.alertTone = prependSilence(synthesizeBeep(850, 300, 1, this.volumeScale));
        this.errorTone = prependSilence(synthesizeBeep(880, 200, 3, 1.0f));
        this.chimeTone = prependSilence(synthesizeBeep(1400, 80, 3, 1.0f));
        LazyInitializer block;
        block = new LazyInitializer(this, (byte) 22);
        this.lazyPrimary = new LazyValue(block);
        block = new LazyInitializer(this, (byte) 23);
        this.lazySecondary = new LazyValue(block);
        block = new LazyInitializer(this, (byte) 24);
        this.lazyTertiary = new LazyValue(block);
        block = new LazyInitializer(this, (byte) 25);
        this.lazyQuaternary = new LazyValue(block);
    }

    public static short[] synthesizeBeep(int freqHz, int durationMs, int repeats, float amplitude) {
        // Each repeat is a tone followed by an equal-length gap; the last gap is left out.
        int toneSamples = durationMs * 16000 / 1000;
        int gapSamples = toneSamples;
        int total = repeats * 2 * toneSamples - toneSamples;
        short[] out = new short[total];
        for (int repeat = 0; repeat < repeats; repeat++) {
            int offset = repeat * 2 * gapSamples;
            for (int i = 0; i < gapSamples; i++) {
                // Simple click-reduction: ramp amplitude at start/end (5 ms fade)
                int fadeSamples = 80;
                // Linear ramp over the first and last 80 samples with full amplitude between; the
                // phase restarts at i = 0 in each repeat.
                int fade = Math.min(i, Math.min(toneSamples - 1 - i, fadeSamples));
                double w = fade / (double) fadeSamples;
                // 29204 is the peak for synthesized tones and also the target that decodePcm
                // normalizes recorded tones to.
                double s = 29204.0f * amplitude * w * Math.sin(2.0 * 3.141592653589793 * freqHz * i / 16000.0);
                out[offset + i] = (short) MathUtils.round(s);
            }
        }
        return out;
    }

    /**
     * The samples of a 16-bit PCM WAV file, averaged to mono, in a ViewTag whose mode is the
     * sample rate; null for anything else. Chunks other than "fmt " and "data" are skipped.
     */
    public static ViewTag parsePcm(byte[] data) {
        ByteBuffer wav = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // "RIFF" and "WAVE", read as little-endian ints.
        if (data.length < 12 || wav.getInt(0) != 0x46464952 || wav.getInt(8) != 0x45564157) return null;
        int channels = 0;
        int rate = 0;
        int bits = 0;
        int pos = 12;
        while (pos + 8 <= data.length) {
            int id = wav.getInt(pos);
            int size = wav.getInt(pos + 4);
            int body = pos + 8;
            // A size running past the end, as a streamed file writes, is cut to the bytes present.
            int available = size < 0 || size > data.length - body ? data.length - body : size;
            // A fmt chunk shorter than 16 bytes is skipped like any unknown chunk.
            if (id == 0x20746d66 && available >= 16) {
                // "fmt ": format 1 is integer PCM.
                if (wav.getShort(body) != 1) return null;
                // Channel count and bit depth are read as signed shorts; only 16-bit data is
                // accepted later.
                channels = wav.getShort(body + 2);
                rate = wav.getInt(body + 4);
                bits = wav.getShort(body + 14);
            } else if (id == 0x61746164) {
                // "data"
                if (channels <= 0 || rate <= 0 || bits != 16) return null;
                // A trailing partial frame is dropped. A stereo frame (1000, -200) averages to
                // 400, and odd sums truncate toward zero.
                int frames = available / (2 * channels);
                short[] samples = new short[frames];
                for (int i = 0; i < frames; i++) {
                    int sum = 0;
                    for (int c = 0; c < channels; c++) {
                        sum += wav.getShort(body + 2 * (i * channels + c));
                    }
                    samples[i] = (short) (sum / channels);
                }
                // The first data chunk ends parsing; anything after it is ignored.
                return new ViewTag(rate, samples);
            }
            // Chunks are padded to an even length.
            pos = body + available + (available & 1);
        }
        // Reached when fewer than 8 bytes remain and no data chunk was found.
        return null;
    }

    /** Decode a PCM16 tone payload to 16 kHz PCM16 with a silence lead-in, or null if it cannot be parsed. */
    public static short[] decodePcm(byte[] data) {
        ViewTag pcm = parsePcm(data);
        Integer peak = null;
        if (pcm == null) return null;
        // At 16 kHz this is a copy, so the in-place scaling below never touches the parsed array.
        short[] mono16k = resampleTo16k(pcm.mode, (short[]) pcm.payload);
        // Peak-normalize every tone to a fixed target loudness.
        if (mono16k.length != 0) {
            peak = Integer.valueOf(Math.abs(mono16k[0]));
            int length = mono16k.length;
            for (int max = 1; max <= length - 1; max++) {
                int e = Math.abs(mono16k[max]);
                if (peak.compareTo(Integer.valueOf(e)) < 0) peak = Integer.valueOf(e);
            }
            if (peak.intValue() != 0) {
                // The gain is 29204 divided by the peak, so a peak of 14602 gives gain 2.0; an
                // empty or silent tone is left as it is.
                scaleSamples(mono16k, 29204.0f / peak.intValue());
            }
        }
        return prependSilence(mono16k);
    }

    public static short[] loadRawTone(int resourceId, Context context) {
        byte[] bytes;
        try {
            InputStream inputStream = context.getResources().openRawResource(resourceId);
            try {
                // The whole resource is read into memory. A failure while reading closes the
                // stream through closeFinally before rethrowing.
                bytes = MathUtils.readBytes(inputStream);
            } catch (Throwable th) {
                MathUtils.closeFinally(inputStream, th);
                throw th;
            }
            inputStream.close();
        } catch (IOException e) {
            String msg = "tone resource unreadable: " + e.getClass().getSimpleName();
            Log.w("Tones", msg);
            LogUploader uploader = LogUploader.INSTANCE;
            LogUploader.log('W', "Tones", msg);
            return null;
        }
        short[] pcm = decodePcm(bytes);
        if (pcm != null) return pcm;
        Log.w("Tones", "tone resource is not 16-bit mono PCM");
        LogUploader uploader = LogUploader.INSTANCE;
        LogUploader.log('W', "Tones", "tone resource is not 16-bit mono PCM");
        return null;
    }

    /** Linear-resample mono PCM16 from [sampleRate] to 16 kHz. Returns a copy when already 16 kHz. */
    public static short[] resampleTo16k(int sampleRate, short[] data) {
        if (sampleRate == 16000 || data.length == 0) return Arrays.copyOf(data, data.length);
        // The output length is computed in long arithmetic to avoid int overflow; 441 samples at
        // 44100 Hz give 160.
        int outLength = (int) (data.length * 16000L / sampleRate);
        short[] out = new short[outLength];
        for (int i = 0; i < outLength; i++) {
            // Source position for output i: at 8000 Hz, i = 1 maps to 0.5, halfway between data[0]
            // and data[1].
            double pos = (double) i * sampleRate / 16000.0;
            int floorIdx = (int) pos;
            int intPart = floorIdx;
            int lastIdx = data.length - 1;
            if (intPart > lastIdx) intPart = lastIdx;
            // Indexes are clamped to the last sample, so the tail repeats that sample instead of
            // reading past the end.
            int nextIdx = Math.min(intPart + 1, data.length - 1);
            int s1 = data[intPart];
            int s2 = data[nextIdx];
            int sample = MathUtils.round((pos - intPart) * (s2 - s1) + s1);
            out[i] = (short) MathUtils.coerceIn(sample, -32768, 32767);
        }
        return out;
    }

    public static short[] scaleSamples(short[] data, float gain) {
        if (gain != 1.0f) {
            int length = data.length;
            for (int i = 0; i < length; i++) {
                // Scales in place, truncating toward zero before clamping; gain 2.0 turns 20000
                // into 32767 and -20000 into -32768.
                data[i] = (short) MathUtils.coerceIn((int) (gain * data[i]), -32768, 32767);
            }
        }
        return data;
    }

    /** Alternates two frequencies in 125 ms beeps, [pairs] beeps in all. */
    public static short[] buildWarble(int lowHz, int highHz, int pairs) {
        // Each beep is 2000 samples with no gap and no lead-in; pairs 3 gives low, high, low, for
        // 6000 samples.
        int toneMs = 125;
        Iterable durations = MathUtils.until(0, pairs);
        ArrayList parts = new ArrayList(CollectionCapacity.collectionSizeOrDefault(durations));
        Iterator iter = durations.iterator();
        while (true) {
            IntRangeIterator rangeIter = (IntRangeIterator) iter;
            if (!rangeIter.hasMore) break;
            int idx = rangeIter.nextInt();
            int freq = idx % 2 == 0 ? lowHz : highHz;
            parts.add(synthesizeBeep(freq, toneMs, 1, 1.0f));
        }
        Iterator it = parts.iterator();
        // A pairs value of 0 produces no parts and fails here.
        if (!it.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        Object sum = it.next();
        while (it.hasNext()) {
            short[] next = (short[]) it.next();
            short[] left = (short[]) sum;
            left.getClass();
            next.getClass();
            int leftLen = left.length;
            int rightLen = next.length;
            // Each join copies the whole accumulated array, so the work grows with the square of
            // the beep count.
            Object result = Arrays.copyOf(left, leftLen + rightLen);
            System.arraycopy(next, 0, result, leftLen, rightLen);
            sum = result;
        }
        return (short[]) sum;
    }

    /** Prepends 960 samples (60 ms at 16 kHz) of silence. */
    public static short[] prependSilence(short[] samples) {
        int sampleCount = 960;
        short[] out = new short[sampleCount + samples.length];
        // The lead-in is the zeroed start of a new array; the input array is left unchanged.
        System.arraycopy(samples, 0, out, sampleCount, samples.length);
        return out;
    }

    public final short[] toneFor(RadioTone tone) {
        // NACK always comes from the synthesized beep; other tones come from the map and may be
        // null.
        if (tone == RadioTone.NACK) return this.nackSamples;
        return (short[]) this.toneSamples.get(tone);
    }
}
