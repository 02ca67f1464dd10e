/*
 * Bundles three callbacks behind one Transform, chosen by the mode byte fixed at construction:
 * target and argument are captured up front and cast per mode, and apply2's input is cast to
 * whatever that mode expects. Mode 0 returns a tone array from a ToneLibrary, mode 1 returns a
 * boosted, soft-clipped copy of a sample buffer, and any other mode passes a storage snapshot to a
 * RadioService. Pairing a mode with the wrong object types fails with ClassCastException.
 */
package unnamed;

import com.minotia.RadioService;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContextAction implements Transform {
    public final byte mode;
    public final Object target;
    public final Object argument;

    /**
     * Parameters arrive as target, argument, mode, which is not the field order.
     */
    public ContextAction(Object obj, Object obj2, byte b) {
        this.mode = b;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object apply2(Object obj) {
        switch (this.mode) {
            case 0:
                RadioMode bridgeType = (RadioMode) this.target;
                RadioMode linkedType = (RadioMode) this.argument;
                ToneLibrary tones = (ToneLibrary) obj;
                tones.getClass();
                int ordinal = bridgeType.ordinal();
                short[] tone = null;
                // Depends on RadioMode ordinal order: 0 picks by linkedType, 1 and 2 map to
                // dialTone and busyPattern, and others call Assertions.noWhenBranchMatched() with tone still null.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        tone = tones.dialTone;
                    } else if (ordinal == 2) {
                        tone = tones.busyPattern;
                    } else {
                        Assertions.noWhenBranchMatched();
                    }
                } else {
                    tone = linkedType == RadioMode.REPEATER ? tones.alertTone : tones.ringTone;
                }
                return tone;
            case 1:
                RadioService radioService = (RadioService) this.target;
                short[] buf = (short[]) this.argument;
                ToneLibrary dispatcher = (ToneLibrary) obj;
                ArrayList sosActions = RadioService.sosActions;
                dispatcher.getClass();
                // Gain in decibels; both branches copy the input first, so the caller's buffer is
                // left unchanged.
                float boostDb = radioService.playoutBoost();
                short[] outputBuffer;
                if (boostDb == 0.0f) {
                    outputBuffer = Arrays.copyOf(buf, buf.length);
                } else {
                    outputBuffer = Arrays.copyOf(buf, buf.length);
                    // Converts decibels to a linear gain: 6 dB gives 10^(6/20) ≈ 1.995, so a
                    // sample of 10000 becomes about 19953.
                    float factor = (float) Math.pow(10.0d, boostDb / 20.0f);
                    int length = outputBuffer.length;
                    for (int i = 0; i < length; i++) {
                        float sample = outputBuffer[i] * factor;
                        float absSample = Math.abs(sample);
                        float ceiling = 14602.0f;
                        // soft-clip samples above the ceiling with tanh
                        if (absSample > ceiling) {
                            // Since tanh stays below 1, the output magnitude stays under 2 * 14602
                            // = 29204 and fits a short; 19953 is 5351 over the ceiling,
                            // tanh(5351/14602) * 14602 ≈ 5120, giving about 19720.
                            float limited = ((float) Math.tanh((absSample - ceiling) / ceiling)) * ceiling;
                            sample = sample < 0.0f ? -(ceiling + limited) : ceiling + limited;
                        }
                        outputBuffer[i] = (short) sample;
                    }
                }
                boolean isUm980Character = LimiterMath.isPs35Device;
                int timeoutDelta = AudioPipeline.BUFFER_WAIT_MS - 10;
                // Skipped only when BUFFER_WAIT_MS is exactly 10; otherwise every sample goes
                // through LimiterMath.applyLimiter with BUFFER_WAIT_MS minus 10.
                if (timeoutDelta != 0) {
                    int length2 = outputBuffer.length;
                    for (int i2 = 0; i2 < length2; i2++) {
                        short inputSample = outputBuffer[i2];
                        outputBuffer[i2] = (short) LimiterMath.applyLimiter(inputSample, timeoutDelta);
                    }
                }
                return outputBuffer;
            default:
                RadioService radioService2 = (RadioService) this.target;
                CoreSession req = (CoreSession) this.argument;
                StorageSnapshot s = (StorageSnapshot) obj;
                ArrayList sosActionsRef = RadioService.sosActions;
                s.getClass();
                // Identity check: the snapshot is reported only if the service still holds the
                // session object captured at construction, so results for a replaced session are
                // dropped; the unit value is returned either way.
                if (radioService2.session == req) {
                    radioService2.reportStorage(s);
                }
                return UnitValue.INSTANCE;
        }
    }
}
