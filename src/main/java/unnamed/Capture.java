package unnamed;

import android.os.Build;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

/**
 * Helpers of the capture thread (IdleTimeout kind 2): the mute window and frame levels; and the
 * security level of the device key for its description (kind 13).
 */
public abstract class Capture {
    /** One capture frame: 320 samples at 16 kHz. */
    public static final long FRAME_MS = 20L;
    /** Level given for a frame of pure silence; -91 stays free for "not metered yet". */
    public static final int SILENCE_DBFS = -90;

    /**
     * Whether a frame just read may hold our own playout. The frame ends at capturedAt; with
     * capturedAt Long.MIN_VALUE its time is unknown and it may have been recorded at any point of
     * the record buffer before now. The playout window runs from the chunk's start to its end,
     * widened by guardMs on both sides, and stays open while the end is not known.
     */
    public static boolean isWindowOpen(long now, long capturedAt, long bufferMs, CaptureStatus status, long guardMs) {
        if (status == null) {
            return false;
        }
        long frameEnd;
        long frameStart;
        if (capturedAt == Long.MIN_VALUE) {
            frameEnd = now;
            frameStart = now - bufferMs - FRAME_MS;
        } else {
            frameEnd = capturedAt;
            frameStart = capturedAt - FRAME_MS;
        }
        long windowStart = status.startTime == Long.MIN_VALUE ? Long.MIN_VALUE : status.startTime - guardMs;
        long windowEnd = !status.ended || status.endTime > Long.MAX_VALUE - guardMs
                ? Long.MAX_VALUE : status.endTime + guardMs;
        return frameEnd >= windowStart && frameStart <= windowEnd;
    }

    /**
     * RMS level of a frame of 16-bit little-endian PCM in dBFS, rounded down; full-scale sine is
     * about -3, silence gives SILENCE_DBFS.
     */
    public static int dbfs(byte[] frame) {
        int samples = frame.length / 2;
        if (samples == 0) {
            return SILENCE_DBFS;
        }
        double sum = 0.0d;
        for (int i = 0; i < samples; i++) {
            int sample = (short) ((frame[2 * i] & 0xff) | (frame[2 * i + 1] << 8));
            sum += (double) sample * sample;
        }
        double rms = Math.sqrt(sum / samples);
        if (rms <= 0.0d) {
            return SILENCE_DBFS;
        }
        double level = 20.0d * Math.log10(rms / 32768.0d);
        return Math.max(SILENCE_DBFS, (int) Math.floor(level));
    }

    /** Where the device key lives; before Android 12 only secure hardware or not is known. */
    public static KeySecurityLevel securityLevel(KeyInfo keyInfo) {
        if (Build.VERSION.SDK_INT < 31) {
            return keyInfo.isInsideSecureHardware() ? KeySecurityLevel.TEE : KeySecurityLevel.SOFTWARE;
        }
        switch (keyInfo.getSecurityLevel()) {
            case KeyProperties.SECURITY_LEVEL_STRONGBOX:
                return KeySecurityLevel.STRONGBOX;
            case KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT:
                return KeySecurityLevel.TEE;
            case KeyProperties.SECURITY_LEVEL_SOFTWARE:
                return KeySecurityLevel.SOFTWARE;
            default:
                return KeySecurityLevel.UNKNOWN;
        }
    }
}
