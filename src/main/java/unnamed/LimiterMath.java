/*
 * Static gain stage for single 16-bit samples: a positive limiter count soft-limits loud samples,
 * and any other value applies a linear gain.
 */
package unnamed;

import android.os.Build;

public abstract class LimiterMath {
    public static final boolean isPs35Device = Objects2.areEqual(Build.MODEL, "PS35") || DeviceQuirks.isSonimXp5900;
    /**
     * Evaluates to about 368.5, from sqrt(10^-4.5 × 1.0737418E9) × 2; samples no louder than this
     * pass unchanged.
     */
    public static final float limitThreshold = ((float) Math.sqrt(((float) Math.pow(10.0d, -4.5d)) * 1.0737418E9f)) * 2.0f;

    /** Applies the limiter (positive [limiter]) or a linear gain, then clamps to the int16 range. */
    public static int applyLimiter(float sample, int limiter) {
        float result;
        if (limiter > 0) {
            if (Math.abs(sample) > limitThreshold) {
                float sample2 = sample * 0.3f;
                result = 0f;
                for (int i = 0; i < limiter; i++) {
                    // Each pass folds the scaled sample in again; limiter 2 on sample 10000 gives
                    // 3000, then 6000 / (1 + 3000·3000 / 1.0737418E9) ≈ 5950.
                    result = (sample2 + result) / ((1f + ((result * sample2) / 1.0737418E9f)));
                }
            } else {
                result = sample;
            }
        } else {
            // Gain is 1 + limiter/10, so 0 keeps the sample and -5 halves it.
            result = sample * ((limiter / 10.0f) + 1.0f);
        }
        return MathUtils.coerceIn((int) result, -32768, 32767);
    }
}
