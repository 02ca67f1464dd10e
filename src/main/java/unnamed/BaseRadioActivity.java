/*
 * Base activity for radio screens that ties one InhibitOverlay controller to the activity
 * lifecycle and routes the hardware PTT key to RadioService. onCreate adds the controller to four
 * listener sets, and onDestroy removes it from the same four and cancels its pending hide task.
 * onStart and onStop set the controller's wake flag, adjust the process-wide overlay count and
 * recompute ForegroundState. Key presses and releases reach RadioService only while
 * RadioService.instance is non-null, and PTT key events count as handled even when no instance
 * exists.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.minotia.RadioService;

public abstract class BaseRadioActivity extends ScreenActivity {
    public static final int KEY_MODE;
    public final InhibitOverlay controller = new InhibitOverlay(this, new TaskRunner(this, (byte) 9));

    public abstract void refresh();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InhibitOverlay controller = this.controller;
        Activity activity = controller.activity;
        // AppState receives the stored inhibit preference before the controller is added as a
        // listener.
        AppState.applySettings(RadioPrefs.isInhibited(activity));
        AppState.listeners.add(controller);
        ForegroundState.listeners.add(controller);
        CallSession.listeners.add(controller);
        EmergencyController.listeners.add(controller);
        // The activity shows over the lock screen only when the controller requests it.
        if (controller.showOverLock) {
            activity.setShowWhenLocked(true);
        }
        // If the inhibited state already holds at creation, screen wake is switched on at once.
        if (InhibitOverlay.isInhibited()) {
            controller.setScreenWake(true);
        }
    }

    @Override
    public final void onDestroy() {
        InhibitOverlay controller = this.controller;
        AppState.listeners.remove(controller);
        ForegroundState.listeners.remove(controller);
        CallSession.listeners.remove(controller);
        EmergencyController.listeners.remove(controller);
        // Cancelling the hide task keeps it from running after the activity is destroyed.
        controller.mainHandler.removeCallbacks(controller.hideTask);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        this.controller.getClass();
        // 229 is the hardware PTT key.
        if (keyCode != 229) {
            if (!super.onKeyDown(keyCode, event)) {
                return false;
            }
        } else if (event.getRepeatCount() == 0) {
            RadioService radioService = RadioService.instance;
            if (radioService != null) {
                radioService.onPttKey(DeviceType.KEY, true);
            }
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        this.controller.getClass();
        if (keyCode != 229) {
            if (!super.onKeyUp(keyCode, event)) {
                return false;
            }
        } else {
            RadioService radioService = RadioService.instance;
            if (radioService != null) {
                radioService.onPttKey(DeviceType.KEY, false);
            }
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        InhibitOverlay controller = this.controller;
        controller.wakeEnabled = true;
        // overlayCount spans all radio activities, so onStart and onStop must stay paired. It
        // changes before ForegroundState.update reads the state.
        InhibitOverlay.overlayCount++;
        // RadioService learns that the UI started before ForegroundState recomputes.
        RadioService radioService = RadioService.instance;
        if (radioService != null) {
            radioService.onUiStarted();
        }
        ForegroundState.update();
        controller.refresh();
    }

    @Override
    public void onStop() {
        InhibitOverlay controller = this.controller;
        controller.wakeEnabled = false;
        InhibitOverlay.overlayCount--;
        // A hide task that is still pending is dropped when the activity stops.
        controller.mainHandler.removeCallbacks(controller.hideTask);
        // The screen wake turns off only if isInhibited() is false after the decrement.
        if (!InhibitOverlay.isInhibited()) {
            controller.setScreenWake(false);
        }
        ForegroundState.update();
        super.onStop();
    }

    static {
        KEY_MODE = 0;
    }
}
