/*
 * Turns a buffer of audio samples into an action on the radio service. When the service is not on
 * its idle floor, it posts an event instead of using the samples. Otherwise it either plays a cue
 * carrying the samples or posts them as an event, depending on the worker flag. It always returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import com.minotia.RadioService;

import java.util.ArrayList;

public final class PlaybackCommand implements Transform {
    public final boolean worker;
    public final RadioService owner;

    public PlaybackCommand(RadioService service, boolean bl) {
        this.owner = service;
        this.worker = bl;
    }

    @Override
    public final Object apply(Object object) {
        // The input must be a short array, or the cast throws ClassCastException.
        short[] samples = (short[]) object;
        ArrayList arrayList = RadioService.sosActions;
        RadioService radioService = this.owner;
        if (!radioService.isIdleFloor()) {
            RadioService.postEvent(radioService, new ValueConverter((byte) 22));
        } else if (this.worker) {
            // Plays at full volume (1.0f).
            radioService.playCue(1.0f, new ContextAction(radioService, samples, (byte) 1));
        } else {
            RadioService.postEvent(radioService, new DispatchFunction(samples, (byte) 7));
        }
        return UnitValue.INSTANCE;
    }
}
