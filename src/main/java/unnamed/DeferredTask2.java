/*
 * Runs one of two deferred jobs, chosen by kind, which each constructor sets. Kind 0 reports a
 * microphone failure to the monitor session's core, and kind 1 finishes a key reset on the
 * settings screen. target and payload hold objects that run casts back to the types for that kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.minotia.radio.R;

import uniffi.minotia_client_sdk.MonitorDeviceUi;
import uniffi.minotia_client_sdk.RadioCore;

public final class DeferredTask2 implements Runnable {
    /**
     * The monitor constructor sets 0 and the settings constructor sets 1; run sends any value
     * other than 0 to the settings branch.
     */
    public final byte kind;
    public final Object target;
    public final Object payload;
    /**
     * For kind 0 this decides whether the session is marked as audio refused; for kind 1 it says
     * whether the key reset succeeded.
     */
    public final boolean flag;

    public DeferredTask2(MonitorEngine monitorEngine, String message, boolean egress) {
        this.kind = 0;
        this.target = monitorEngine;
        this.payload = message;
        this.flag = egress;
    }

    public DeferredTask2(SettingsScreen host, boolean reset, Context context) {
        this.kind = 1;
        this.target = host;
        this.flag = reset;
        this.payload = context;
    }

    @Override
    public void run() {

        switch (this.kind) {
            case 0: {
                MonitorEngine session = (MonitorEngine) target;
                String message = (String) payload;
                RadioCore current = session.core;
                // If the session has no core or is no longer active, the failure is dropped and
                // nothing is logged or reported.
                if (current == null || !session.sessionActive) return;
                String line = "monitor: microphone failed: ".concat(message);
                Log.w("MonitorEngine", line);
                // The same warning line goes to logcat and to LogUploader at level 'W'.
                LogUploader.log('W', "MonitorEngine", line);
                current.monitorMediaError(MonitorDeviceUi.MICROPHONE, message);
                // audioRefused is set only when flag is true, and refuseIfUnavailable runs with
                // the current core in either case.
                if (flag) session.audioRefused = true;
                session.refuseIfUnavailable(current);
                break;
            }
            default: {
                SettingsScreen host = (SettingsScreen) target;
                Context appContext = (Context) payload;
                Activity act = host.activity;
                // Stops if the activity is destroyed, so no toast or view update reaches a screen
                // that is gone.
                if (act.isDestroyed()) return;
                host.resetKeyButton.setEnabled(true);
                int messageRes = this.flag ? R.string.key_reset_done : R.string.key_reset_failed;
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(act, messageRes, 1).show();
                host.keyInfoView.setText(R.string.key_checking);
                // After the text changes to the checking message, IdleTimeout with code 13 is
                // queued on the shared executor and the radio service is started with code 4.
                RadioPrefs.executor.execute(new IdleTimeout(host, (byte) 13));
                RadioActions.startRadioService(4, appContext);
                break;
            }
        }

    }
}
