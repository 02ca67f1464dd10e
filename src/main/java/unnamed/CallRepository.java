package unnamed;

import android.util.Log;

import com.minotia.RadioService;

/**
 * Callbacks bound to one sign-in generation. Kinds 0 to 2 (call, emergency and picture listeners)
 * answer whether their generation is still current. Kinds 3 and 4 are the capture thread's
 * give-up and exit hooks; they hand over to the main thread as kinds 6 and 7, which act only for
 * the current generation. Kind 5 runs an accessory key operation on the main thread.
 */
public final class CallRepository implements Supplier {
    public final RadioService service;
    /** The generation, or the accessory operation for kind 5. */
    public final int value;
    public final byte kind;

    public CallRepository(int generation, RadioService service, byte kind) {
        this.service = service;
        this.value = generation;
        this.kind = kind;
    }

    public CallRepository(RadioService service, int value, byte kind) {
        this.service = service;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        RadioService service = this.service;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return Boolean.valueOf(service.generation == this.value && !service.destroyed);
            case 3:
                service.runOnMainThread(new CallRepository(service, this.value, (byte) 6));
                return UnitValue.INSTANCE;
            case 4:
                service.runOnMainThread(new CallRepository(service, this.value, (byte) 7));
                return UnitValue.INSTANCE;
            case 5:
                service.onAccessoryKey(this.value);
                return UnitValue.INSTANCE;
            case 6:
                if (service.generation == this.value) {
                    service.onCaptureFailed();
                }
                return UnitValue.INSTANCE;
            default:
                if (service.generation == this.value) {
                    Log.i("Capture", "capture thread ended");
                    LogUploader.log('I', "Capture", "capture thread ended");
                    service.pumpPlayout();
                }
                return UnitValue.INSTANCE;
        }
    }
}
