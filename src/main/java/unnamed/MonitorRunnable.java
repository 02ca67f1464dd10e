package unnamed;

import android.util.Log;

import uniffi.minotia_client_sdk.RadioCore;

/**
 * Work posted on the monitor engine's handler; $id picks it. 1 ends any monitor session before
 * the core is shut down (the core is not called, it is about to close); 2 is the first media
 * flowing (the microphone recording or the first video frame), which confirms the monitor to the
 * core once per session.
 */
public final class MonitorRunnable implements Runnable {
    public final byte $id;
    public final MonitorEngine engine;

    public MonitorRunnable(MonitorEngine engine, byte id) {
        this.$id = id;
        this.engine = engine;
    }

    @Override
    public final void run() {
        MonitorEngine engine = this.engine;
        switch (this.$id) {
            case 1:
                if (engine.sessionActive) {
                    Log.i("MonitorEngine", "monitor: ended by sign-out");
                    LogUploader.log('I', "MonitorEngine", "monitor: ended by sign-out");
                }
                engine.end();
                break;
            default: {
                RadioCore core = engine.core;
                // Late starts of a session that already ended, or a second medium, confirm
                // nothing.
                if (core == null || !engine.sessionActive || engine.confirmed) {
                    return;
                }
                engine.confirmed = true;
                Log.i("MonitorEngine", "monitor: media flowing, confirmed");
                LogUploader.log('I', "MonitorEngine", "monitor: media flowing, confirmed");
                core.confirmMonitor();
                break;
            }
        }
    }
}
