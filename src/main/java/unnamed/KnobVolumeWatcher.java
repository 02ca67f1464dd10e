/*
 * Serves several separate roles, chosen by which constructor is used, and each constructor stores
 * different objects in the same four Object fields. The methods cast those fields, so each works
 * only on an instance built by the matching constructor. start and stop register and unregister
 * telephony listeners, using the NetworkBearerMonitor constructor. adjustVolume reads a rotary
 * knob status file, sets the music stream volume and reports to a RadioCallback, using the
 * RadioService constructor. findValleyIndex is a static helper that finds a valley between two
 * peaks in an int histogram.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.minotia.RadioService;

import java.io.File;

public final class KnobVolumeWatcher implements Lifecycle {
    /**
     * Depending on the constructor, this holds an ImageSource, a TelephonyManager, a RadioService
     * or an Integer.
     */
    public final Object telephony;

    public Object audio;
    public final Object listeners;
    public Object serviceStateHolder;

    public KnobVolumeWatcher(ImageSource imageSource) {
        this.telephony = imageSource;
        this.audio = EMPTY;
        // The ImageSource constructor stores a 32-element int array here, and leaves audio as the
        // shared empty byte array.
        this.listeners = new int[32];
    }

    public KnobVolumeWatcher(NetworkBearerMonitor monitor, TelephonyManager telephonyManager) {
        this.serviceStateHolder = monitor;
        this.telephony = telephonyManager;
        // start and stop cast audio as the listener for signal, data and service events, and
        // listeners as the listener for cell location events.
        this.audio = new RadioStateListener(monitor, (byte) 1);
        this.listeners = new RadioStateListener(monitor, (byte) 0);
    }

    public KnobVolumeWatcher(RadioService service, AudioManager audioManager, RadioCallback callback) {
        this.telephony = service;
        this.audio = audioManager;
        this.listeners = callback;
        // In this instance serviceStateHolder is a BroadcastDispatcher, while start casts it to
        // NetworkBearerMonitor. start and stop therefore expect an instance built by the monitor
        // constructor.
        this.serviceStateHolder = new BroadcastDispatcher(this, (byte) 1);
    }

    @Override
    public void start() {
        RadioStateListener signal = (RadioStateListener)audio;
        TelephonyManager tm = (TelephonyManager)telephony;
        try {
            // Asks for three event kinds at once. If that is refused with a SecurityException, the
            // request is repeated for signal strength alone, and the refusal is logged.
            tm.listen(signal, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
                    | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
                    | PhoneStateListener.LISTEN_SERVICE_STATE);
        } catch (SecurityException denied) {
            String m = "radio events refused: " + denied.getClass().getSimpleName() + "; signal only";
            Log.w("NetworkWatch", m);
            LogUploader.log('W', "NetworkWatch", m);
            tm.listen(signal, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }


        // Cell location events are requested only when fine location permission is granted. A
        // refusal here is logged and not rethrown, so start still completes.
        if (((NetworkBearerMonitor)serviceStateHolder).context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                tm.listen((RadioStateListener)listeners, PhoneStateListener.LISTEN_CELL_LOCATION);
            } catch (SecurityException denied) {
                String m = "cell events refused: " + denied.getClass().getSimpleName();
                Log.w("NetworkWatch", m);
                LogUploader.log('W', "NetworkWatch", m);
            }
        }
    }

    @Override
    public void stop() {
        ((TelephonyManager)telephony).listen((RadioStateListener)audio, PhoneStateListener.LISTEN_NONE);
        ((TelephonyManager)telephony).listen((RadioStateListener)listeners, PhoneStateListener.LISTEN_NONE);
    }
    private static final String TAG;
    public static final byte[] EMPTY;

    /**
     * Each set bit of k discards one argument: bit 0 discards minVolume, bit 1 lowerDigit, bit 2
     * level and bit 3 tick. For example, k=5 leaves only lowerDigit and tick.
     */
    public KnobVolumeWatcher(Integer minVolume, Integer lowerDigit, Integer level, Integer tick, int k) {
        minVolume = (k & 1) != 0 ? null : minVolume;
        lowerDigit = (k & 2) != 0 ? null : lowerDigit;
        level = (k & 4) != 0 ? null : level;
        tick = (k & 8) != 0 ? null : tick;
        this.telephony = minVolume;
        this.audio = lowerDigit;
        this.listeners = level;
        this.serviceStateHolder = tick;
    }

    static {
        TAG = "KnobVolume";
        EMPTY = new byte[0];
    }

    /** Picks the lowest point between the two dominant peaks of {@code array}, scaled by 8. */
    public static int findValleyIndex(int[] array) throws DetectionFailedException {
        // Because the comparison is strict, the first pass keeps the earliest index of the highest
        // value. maxValue ends up equal to peakValue.
        int maxValue = 0;
        int peakValue = 0;
        int firstPeak = 0;
        for (int x = 0; x < array.length; x++) {
            int value = array[x];
            if (value > peakValue) {
                firstPeak = x;
                peakValue = value;
            }
            if (value > maxValue) {
                maxValue = value;
            }
        }
        int secondPeak = 0;
        int secondScore = 0;
        for (int x = 0; x < array.length; x++) {
            int distance = x - firstPeak;
            // Weights each value by its squared distance from the first peak, which favours tall
            // bins far from it. For example, a value of 10 at distance 2 scores 40, while a value
            // of 5 at distance 4 scores 80.
            int score = (array[x] * distance) * distance;
            if (score > secondScore) {
                secondPeak = x;
                secondScore = score;
            }
        }
        if (firstPeak > secondPeak) {
            int swap = secondPeak;
            secondPeak = firstPeak;
            firstPeak = swap;
        }
        // The two peaks must be more than length/16 bins apart. With 256 bins, a gap of 16 or less
        // throws DetectionFailedException.
        if (secondPeak - firstPeak <= array.length / 16) {
            throw DetectionFailedException.INSTANCE;
        }
        int bestScore = -1;
        int bestValley = secondPeak - 1;
        // Scans the bins strictly between the peaks, from high index to low. (maxValue - value)
        // rewards low bins. The weight (second - x)*(x - first)^2 is largest two thirds of the way
        // from the first peak towards the second. On a tie the strict comparison keeps the higher
        // index.
        for (int x = bestValley; x > firstPeak; x--) {
            int weight = (secondPeak - x) * ((x - firstPeak) * (x - firstPeak));
            int score = (maxValue - array[x]) * weight;
            if (score > bestScore) {
                bestValley = x;
                bestScore = score;
            }
        }
        // The result is the bin index times 8. For example, bin 20 returns 160.
        return bestValley * 8;
    }
    public void adjustVolume(boolean applyKnob) {
        AudioManager audioManager = (AudioManager)this.audio;
        boolean atTop = false;
        int voiceVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        int voiceMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        int musicMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        Object rawStateOrError;
        try {
            // Any failure to read or trim the sysfs rotary status becomes a Failure, which turns
            // into "-". That text does not parse, so the volume then comes from the voice call
            // stream.
            rawStateOrError = StringUtils.trim(FileIo.readText(new File("/sys/devices/platform/rotary_pwr/rotary_status"), Charsets.UTF_8)).toString();
        } catch (Throwable e) {
            rawStateOrError = new Failure(e);
        }
        String digit = (String) (rawStateOrError instanceof Failure ? "-" : rawStateOrError);
        if (applyKnob) {
            Integer in = NumberParser.parseInt(digit);
            int tick;

            // A knob value that is missing or negative falls back to the voice call volume,
            // rescaled to the music range.
            if (in != null && in.intValue() >= 0) {
                tick = in.intValue();
            } else {
                tick = 0;
                if (voiceMax > 0 && voiceVolume > 0) {
                    tick = Math.min(voiceVolume, voiceMax);
                    // Rescales with ceiling division. For example, voice 3 of 7 with a music
                    // maximum of 15 gives (45+6)/7 = 7.
                    tick = (tick * musicMax + voiceMax - 1) / voiceMax;
                }
            }
            // The result is clamped to 0..musicMax. The volume is written only when it differs,
            // with flags 0, so no volume UI is shown.
            tick = MathUtils.coerceIn(tick, 0, musicMax);
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != tick) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, tick, 0);
            }
        }
        // atTop is computed from the voice call stream whether or not the knob was applied, and it
        // is passed to the callback after logging.
        if (voiceMax > 0 && voiceVolume >= voiceMax) {
            atTop = true;
        }
        String m = "knob raw " + digit + " step " + voiceVolume + "/" + voiceMax + " music " + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + "/" + musicMax + " top " + atTop;
        Log.i(TAG, m);
        LogUploader.log('I', TAG, m);
        ((RadioCallback)this.listeners).apply2(atTop);
    }
}
