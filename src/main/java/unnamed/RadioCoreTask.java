package unnamed;

import android.util.Log;

import uniffi.minotia_client_sdk.RadioCore;

/**
 * A call on one core, run off the main thread. 0 and 1 are the no-data recovery's core steps:
 * 0 has the core rebind its sockets to the current network, 1 has it reconnect. Any other kind
 * just returns the core.
 */
public final class RadioCoreTask implements Supplier {
    public final RadioCore core;
    public final byte kind;

    public RadioCoreTask(RadioCore core, byte kind) {
        this.core = core;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Log.i("NoDataRecovery", "core: network changed");
                LogUploader.log('I', "NoDataRecovery", "core: network changed");
                this.core.networkChanged();
                return UnitValue.INSTANCE;
            case 1:
                Log.i("NoDataRecovery", "core: reconnect");
                LogUploader.log('I', "NoDataRecovery", "core: reconnect");
                this.core.resume();
                return UnitValue.INSTANCE;
            default:
                return this.core;
        }
    }
}
