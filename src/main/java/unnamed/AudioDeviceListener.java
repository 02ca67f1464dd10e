/*
 * Reacts to newly added audio devices by asking the router to pick a SCO device, whatever devices
 * were actually added.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class AudioDeviceListener extends AudioDeviceCallback {
    public final BluetoothScoRouter router;

    public AudioDeviceListener(BluetoothScoRouter router) {
        this.router = router;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        this.router.selectScoDevice();
    }
}
