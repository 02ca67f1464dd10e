/*
 * Runnable that performs one of five LmrBridge jobs, selected by its kind byte: handing audio back
 * after a MINOTIA call, polling carrier during a relay, unkeying the LMR radio after MINOTIA
 * traffic, re-applying the floor state, or starting a relay from LMR carrier to MINOTIA. Every
 * kind outside 0 to 3 falls through to the relay start. The jobs share the bridge's flags and
 * timestamps, and several of them post tasks through the bridge's handler. Starting a relay sets
 * relaying and both timestamps, then posts carrierCheck after 100 ms. Kind 1 re-posts carrierCheck
 * every 100 ms until it calls endRelay.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import uniffi.minotia_client_sdk.FloorUi;

public final class LmrBridgeTask implements Runnable {
    public final byte kind;
    public final LmrBridge bridge;

    public LmrBridgeTask(LmrBridge lmrBridge, byte b) {
        this.kind = b;
        this.bridge = lmrBridge;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        // REPEATER is the only mode in which unkeying changes the mode or a relay may start.
        RadioMode radioMode = RadioMode.REPEATER;
        LmrBridge lmrBridge = this.bridge;
        switch (b) {
            case 0:
                // Audio goes back only once the floor is Idle and no capture is running. Otherwise
                // minotiaActive stays set until a later run.
                if (lmrBridge.minotiaActive && (lmrBridge.floorState instanceof FloorUi.Idle) && lmrBridge.radioBridge.signalLevel() == null) {
                    lmrBridge.minotiaActive = false;
                    Log.i("LmrBridge", "MINOTIA call over: audio back to the LMR radio");
                    LogUploader.INSTANCE.log('I', "LmrBridge", "MINOTIA call over: audio back to the LMR radio");
                    // Audio is released only in APX or MINOTIA mode. In any other mode only the
                    // flag is cleared.
                    if (lmrBridge.mode == RadioMode.APX || lmrBridge.mode == RadioMode.MINOTIA) {
                        lmrBridge.releaseAudio();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (lmrBridge.relaying) {
                    long now = SystemClock.elapsedRealtime();
                    Integer level = lmrBridge.radioBridge.signalLevel();
                    // A captured level of -62 or more counts as carrier present.
                    if (level != null && level.intValue() >= -62) {
                        lmrBridge.lastCarrierAt = now;
                    }
                    // Polling continues while a capture exists, or within 3000 ms of the relay
                    // start. Past that window a missing capture ends the relay with "no capture".
                    if (level != null || now - lmrBridge.relayStartAt <= 3000) {
                        // Carrier must have been seen within the last 1200 ms. Example: level -60
                        // at 5000 ms, then readings below -62. The poll at 6100 ms re-posts (1100
                        // < 1200), and the poll at 6200 ms ends the relay with "carrier gone".
                        if (now - lmrBridge.lastCarrierAt < 1200) {
                            lmrBridge.handler.postDelayed(lmrBridge.carrierCheck, 100L);
                            return;
                        } else {
                            lmrBridge.endRelay("carrier gone");
                            return;
                        }
                    }
                    lmrBridge.endRelay("no capture");
                    return;
                }
                return;
            case 2:
                LmrBridgeTask unkeyTask = lmrBridge.unkeyTask;
                Handler handler = lmrBridge.handler;
                BridgeDirection bridgeDirection = lmrBridge.direction;
                // The radio is unkeyed only while it is keyed and the floor is not Listening. In
                // any other case this run does nothing.
                if (lmrBridge.lmrKeyed && !(lmrBridge.floorState instanceof FloorUi.Listening)) {
                    Log.i("LmrBridge", "MINOTIA traffic over: LMR radio unkeyed");
                    LogUploader.INSTANCE.log('I', "LmrBridge", "MINOTIA traffic over: LMR radio unkeyed");
                    lmrBridge.lmrKeyed = false;
                    lmrBridge.lmrKey.setKeyed(false);
                    // Outside REPEATER mode the radio is unkeyed without a mode change or a
                    // re-post.
                    if (lmrBridge.mode == radioMode) {
                        lmrBridge.setMode(ArrayUtils2.nextMode(lmrBridge.mode, bridgeDirection));
                        // Removing the callback first leaves at most one pending unkeyTask.
                        // MINOTIA_TO_LMR does not re-post it.
                        handler.removeCallbacks(unkeyTask);
                        if (bridgeDirection != BridgeDirection.MINOTIA_TO_LMR) {
                            handler.postDelayed(unkeyTask, 1000L);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                lmrBridge.applyFloorState();
                return;
            default:
                LmrBridgeTask retryTask = lmrBridge.unkeyTask;
                Handler relayHandler = lmrBridge.handler;
                // pending is cleared on every run of this kind, whether or not a relay starts.
                lmrBridge.pending = null;
                // A relay starts only in REPEATER mode when isCarrierBusy is false.
                if (lmrBridge.mode != radioMode || lmrBridge.isCarrierBusy()) {
                    return;
                }
                if (!(lmrBridge.floorState instanceof FloorUi.Idle)) {
                    // While the floor is not Idle, no relay starts and unkeyTask is posted after
                    // 1000 ms.
                    relayHandler.postDelayed(retryTask, 1000L);
                    return;
                }
                Log.i("LmrBridge", "LMR carrier: relaying to MINOTIA");
                LogUploader.INSTANCE.log('I', "LmrBridge", "LMR carrier: relaying to MINOTIA");
                lmrBridge.relaying = true;
                long startedAt = SystemClock.elapsedRealtime();
                // Both timestamps start at the same instant, so the 1200 ms carrier window and the
                // 3000 ms capture grace both count from the relay start.
                lmrBridge.lastCarrierAt = startedAt;
                lmrBridge.relayStartAt = startedAt;
                // The PTT press reaches RadioService tagged with the RELAY device type.
                lmrBridge.radioBridge.service.onPttKey(DeviceType.RELAY, true);
                relayHandler.postDelayed(lmrBridge.carrierCheck, 100L);
                return;
        }
    }
}
