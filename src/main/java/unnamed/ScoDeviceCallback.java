package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

/** From API 31: a Bluetooth device coming or going moves the call audio again. */
public final class ScoDeviceCallback extends AudioDeviceCallback {
    public final BluetoothScoRouter router;

    public ScoDeviceCallback(BluetoothScoRouter router) {
        this.router = router;
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        this.router.postAudioRouteUpdate();
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        this.router.scheduleRetry();
    }
}
