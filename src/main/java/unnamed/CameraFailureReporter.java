/*
 * Runnable that, while the monitor's session is active, logs a camera failure to Android's log and
 * LogUploader, reports it to the radio core as a camera media error, then has the monitor run
 * refuseIfUnavailable with that radio.
 */
package unnamed;

import android.util.Log;

import uniffi.minotia_client_sdk.MonitorDeviceUi;
import uniffi.minotia_client_sdk.RadioCore;

/**
 * Reports a camera failure to the radio core while the monitor session is active.
 */
public final class CameraFailureReporter implements Runnable {

    public final MonitorEngine monitor;
    public final String message;
    public final RadioCore radio;
    public final boolean restartable;

    public CameraFailureReporter(MonitorEngine monitor, String message, RadioCore radio, boolean restartable) {
        this.monitor = monitor;
        this.message = message;
        this.radio = radio;
        this.restartable = restartable;
    }

    @Override
    public final void run() {
        MonitorEngine mgr = this.monitor;
        // A failure delivered after the session has ended is dropped, with no log and no report.
        if (!mgr.sessionActive) return;
        String m = this.message;
        String msg = new StringBuilder("monitor: ").append("camera failed: ").append(m).toString();
        Log.w("MonitorEngine", msg);
        LogUploader.log('W', "MonitorEngine", msg);
        RadioCore radio = this.radio;
        radio.monitorMediaError(MonitorDeviceUi.CAMERA, m);
        // cameraRefused is set before refuseIfUnavailable runs, so that call sees the flag.
        if (this.restartable) {
            mgr.cameraRefused = true;
        }
        mgr.refuseIfUnavailable(radio);
    }
}
