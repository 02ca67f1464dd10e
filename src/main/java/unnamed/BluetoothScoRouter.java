package unnamed;

import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.minotia.RadioService;

/**
 * Routes communication audio to a connected Bluetooth headset over SCO while the headset is up,
 * and restores the previous audio state when it goes away.
 */
public final class BluetoothScoRouter {
    public final RadioService service;
    public final AudioManager audioManager;
    /**
     * Tasks and the device callback run on the main thread, so the fields below are touched from
     * one thread there.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public volatile boolean headsetConnected;
    public volatile boolean started;
    public AudioTrack holdTrack;
    // How many startBluetoothSco() calls are outstanding, so closing unwinds exactly those.
    public int scoStartCount;
    public int scoRetries;
    // AudioManager state saved before SCO takes over, restored when SCO closes.
    public Integer savedMode;
    public boolean savedSpeakerphone;

    public final ScoRouterTask holdReleaseTask;
    public final ScoRouterTask routeTask;
    public final ScoRouterTask scoRetryTask;
    /**
     * Asks for SCO again while a call or ringing holds the audio (before API 31); apart from
     * routeTask, so those waits neither count as retries nor cancel them.
     */
    public final ScoRouterTask timeoutTask;

    // Registered on API 31+ while a headset is up.
    public final ScoDeviceCallback audioDeviceCallback;

    // Registered before API 31 for SCO audio state updates.
    public final BroadcastDispatcher scoStateReceiver;

    public BluetoothScoRouter(RadioService service) {
        this.service = service;
        this.audioManager = service.getSystemService(AudioManager.class);
        this.audioDeviceCallback = new ScoDeviceCallback(this);
        this.scoStateReceiver = new BroadcastDispatcher(this, (byte) 5);
        this.holdReleaseTask = new ScoRouterTask(this, (byte) 0);
        this.routeTask = new ScoRouterTask(this, (byte) 1);
        this.scoRetryTask = new ScoRouterTask(this, (byte) 2);
        this.timeoutTask = new ScoRouterTask(this, (byte) 1);
    }

    private static final String TAG = "ScoRoute";

    /** True while SCO is selected as the communication device (before API 31: while SCO is on). */
    public final boolean isScoActive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AudioDeviceInfo device = audioManager.getCommunicationDevice();
            return device != null && device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO;
        }
        return audioManager.isBluetoothScoOn();
    }

    /** Feed the current headset state; opens SCO on connect and closes it on disconnect. */
    public final void setConnected(boolean connected) {
        // Repeated reports of the same state are ignored, so openSco runs once per connect and
        // teardown once per disconnect.
        if (connected == headsetConnected) {
            return;
        }
        headsetConnected = connected;
        if (connected) {
            openSco();
            return;
        }
        // Teardown runs only after openSco, so no callback or receiver is unregistered without
        // having been registered.
        if (!started) {
            return;
        }
        started = false;
        // Pending route and retry tasks are dropped first so none runs after the headset is gone.
        handler.removeCallbacks(routeTask);
        handler.removeCallbacks(scoRetryTask);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
            releaseHold("headset gone");
            audioManager.clearCommunicationDevice();
        } else {
            service.unregisterReceiver(scoStateReceiver);
            // Unwind every outstanding start so the link fully closes.
            for (int i = 0; i < scoStartCount; i++) {
                audioManager.stopBluetoothSco();
            }
            scoStartCount = 0;
            audioManager.setBluetoothScoOn(false);
            audioManager.setSpeakerphoneOn(savedSpeakerphone);
        }
        // savedMode is set only before API 31, so on API 31+ the audio mode is left as it is.
        if (savedMode != null) {
            audioManager.setMode(savedMode);
        }
        savedMode = null;
        Log.i(TAG, "Bluetooth headset gone; SCO closed");
        LogUploader.log('I', TAG, "Bluetooth headset gone; SCO closed");
    }

    public final void openSco() {
        started = true;
        scoRetries = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            audioManager.registerAudioDeviceCallback(audioDeviceCallback, handler);
        } else {
            // Mode and speakerphone are saved before they change so the disconnect path can put
            // them back.
            savedMode = audioManager.getMode();
            savedSpeakerphone = audioManager.isSpeakerphoneOn();
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(false);
            Objects2.registerReceiver(service, scoStateReceiver,
                    new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED), false);
            // Counted before the call so the disconnect loop stops exactly as many starts as were
            // made.
            scoStartCount++;
            audioManager.startBluetoothSco();
        }
        Log.i(TAG, "Bluetooth headset up; opening SCO");
        LogUploader.log('I', TAG, "Bluetooth headset up; opening SCO");
    }

    public final void postAudioRouteUpdate() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return;
        // A new task is posted each time, so removeCallbacks on routeTask or scoRetryTask never
        // cancels it.
        handler.post(new ScoRouterTask(this, (byte) 5));
    }

    public final void scheduleRetry() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return;
        // Nothing is posted once the headset is gone or SCO is already the communication device.
        if (!isActive() || isScoActive()) return;
        handler.post(new ScoRouterTask(this, (byte) 4));
    }

    public final void selectScoDevice() {
        if (!headsetConnected || isScoActive()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AudioDeviceInfo sco = null;
            for (AudioDeviceInfo d : audioManager.getAvailableCommunicationDevices()) {
                if (d.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) { sco = d; break; }
            }
            // No SCO device listed yet: nothing is selected and nothing is retried from here.
            if (sco == null) return;
            // A refusal is only logged; this method does not retry.
            if (audioManager.setCommunicationDevice(sco)) {
                Log.i(TAG, "SCO selected");
                LogUploader.log('I', TAG, "SCO selected");
            } else {
                Log.w(TAG, "SCO device refused");
                LogUploader.log('W', TAG, "SCO device refused");
            }
        }
    }

    /**
     * True only between openSco and the matching disconnect.
     */
    public final boolean isActive() {
        return started && headsetConnected;
    }

    public final void releaseHold(String reason) {
        // A pending release is cancelled even when no track is held.
        handler.removeCallbacks(holdReleaseTask);
        AudioTrack track = holdTrack;
        if (track == null) {
            return;
        }
        // Cleared before stopping, so a second call returns early and the same track is never
        // released twice.
        holdTrack = null;
        // stop() throws IllegalStateException on an uninitialized track; it is ignored so
        // release() still runs.
        try {
            track.stop();
        } catch (IllegalStateException ignored) {
        }
        track.release();
        // A null reason releases without logging.
        if (reason != null) {
            String msg = "SCO hold released: " + reason;
            Log.i(TAG, msg);
            LogUploader.log('I', TAG, msg);
        }
    }
}
