package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.minotia.RadioService;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * The app's lazy initializers and providers, one class for all of them; index picks the value.
 * 2 is the running service's radio core (null without a service or a session); 3 and 16 a main
 * thread Handler; 17 this process's NonceTag; 22 to 25 the emergency tones of the ToneLibrary
 * given as owner, made on first use. IndexedFunction holds the binding's initializers.
 */
public final class LazyInitializer implements Supplier {
    public final Object owner;
    public final byte index;

    public LazyInitializer(byte index) {
        this(null, index);
    }

    public LazyInitializer(Object owner, byte index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (this.index) {
            case 2: {
                RadioService service = RadioService.instance;
                CoreSession session = service != null ? service.session : null;
                return session != null ? session.core : null;
            }
            case 3:
            case 16:
                return new Handler(Looper.getMainLooper());
            case 17:
                // Eight hex digits, so that replies to this process can be told from replies to an
                // earlier one.
                return new NonceTag(String.format(Locale.ROOT, "%08x", new SecureRandom().nextInt()));
            case 22:
                // ALERT: an emergency was raised.
                return emergencyTone(1000, 250, 3);
            case 23:
                // TICK of the SOS countdown; also the clear prompt.
                return emergencyTone(1500, 60, 1);
            case 24:
                // DECLARED: our own emergency went out.
                return emergencyTone(1000, 500, 2);
            case 25:
                // CLEARED: the emergency ended.
                return emergencyTone(600, 200, 2);
            default:
                Assertions.noWhenBranchMatched();
                return null;
        }
    }

    /** An emergency tone at the owning ToneLibrary's volume, like its alert tone. */
    private short[] emergencyTone(int freqHz, int durationMs, int repeats) {
        ToneLibrary tones = (ToneLibrary) this.owner;
        return ToneLibrary.prependSilence(ToneLibrary.synthesizeBeep(freqHz, durationMs, repeats, tones.volumeScale));
    }
}
