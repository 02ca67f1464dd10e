package unnamed;

import android.util.Log;

import com.minotia.RadioService;

import uniffi.minotia_client_sdk.RadioCore;

/**
 * Callbacks bound to one core. Kind 0 shuts down and closes a core whose sign-in was overtaken
 * (run on the control executor); kind 1 tells the core that its socket binding changed, as long
 * as it is still the service's core.
 */
public final class CoreCallback implements Runnable, ChangeListener {
    public final RadioService service;
    public final RadioCore core;
    public final byte kind;

    public CoreCallback(RadioService service, RadioCore core, byte kind) {
        this.service = service;
        this.core = core;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            Log.i("RadioService", "stale core disposed");
            LogUploader.log('I', "RadioService", "stale core disposed");
            this.core.shutdown();
            this.core.close();
        } else {
            onChanged();
        }
    }

    @Override
    public final void onChanged() {
        // A binder change of a core that was replaced meanwhile means nothing any more.
        if (this.service.currentCore() == this.core) {
            this.core.networkChanged();
        }
    }
}
