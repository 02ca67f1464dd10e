package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.minotia.RadioService;

import uniffi.minotia_client_sdk.FloorUi;

/**
 * Bridge between MINOTIA and an LMR radio on the serial cable. In APX the LMR radio is in front and
 * MINOTIA calls take the audio from it; in MINOTIA, MINOTIA is in front; in REPEATER, MINOTIA
 * traffic keys the LMR radio (AT commands on the cable) and LMR traffic that follows is relayed into
 * MINOTIA as a PTT (DeviceType.RELAY) while its carrier lasts. RadioEventTask drives it from the
 * floor, LmrBridgeTask runs its steps; everything runs on the main thread.
 */
public final class LmrBridge {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The service: its capture level is the LMR carrier, its PTT the relay's. */
    public final RadioServiceBridge radioBridge;
    /** The cable that keys the LMR radio. */
    public final LmrCable lmrKey;

    /** The mode picked with the LMR_MODE and REPEATER buttons. */
    public RadioMode mode = RadioMode.APX;
    /** Which way the repeater passes traffic. */
    public BridgeDirection direction = BridgeDirection.BOTH;
    /** The MINOTIA floor, set by the floor handler. */
    public FloorUi floorState;
    /** The audio route last set. */
    public LinkType link = LinkType.BROADBAND;

    /** MINOTIA traffic is being passed to the LMR radio. */
    public boolean activity;
    /** The bridge keyed the LMR radio for it; keyed stays set until the next mode step. */
    public boolean lmrKeyed;
    public boolean keyed;
    /** LMR traffic is being relayed into MINOTIA since relayStartAt; carrier last seen at lastCarrierAt. */
    public boolean relaying;
    public long relayStartAt;
    public long lastCarrierAt;
    /** A MINOTIA call has the audio the LMR radio had. */
    public boolean minotiaActive;
    /** MINOTIA is inhibited, so its calls do not take the audio. */
    public boolean muted;
    /** A floor refusal stopped the bridge; it keys nothing until the floor is idle (pendingStop). */
    public boolean halted;
    public boolean pendingStop;
    /** A relay start queued through the service (TaskRunner kind 8), cleared when it runs. */
    public Object pending;

    /** Hands the audio back to the LMR radio once MINOTIA is idle. */
    public final LmrBridgeTask stopTask = new LmrBridgeTask(this, (byte) 0);
    public final LmrBridgeTask carrierCheck = new LmrBridgeTask(this, (byte) 1);
    /** Unkeys the LMR radio once MINOTIA traffic is over. */
    public final LmrBridgeTask releaseTask = new LmrBridgeTask(this, (byte) 2);
    /** Gives up waiting for an idle floor after a stop. */
    public final LmrBridgeTask stopTimeout = new LmrBridgeTask(this, (byte) 3);
    /** Starts a relay of LMR traffic into MINOTIA; named for the unkey step that posts it. */
    public final LmrBridgeTask unkeyTask = new LmrBridgeTask(this, (byte) 4);
    /** Checks every second whether the audio can go back, while a MINOTIA call has it. */
    public final Runnable audioWatch = () -> {
        this.stopTask.run();
        if (this.minotiaActive) {
            this.handler.postDelayed(this.audioWatch, 1000L);
        }
    };

    public LmrBridge(RadioService service) {
        this.radioBridge = new RadioServiceBridge(service);
        LmrCable cable = new LmrCable();
        this.lmrKey = cable;
        this.floorState = AppState.floorState;
    }

    /** The LMR_MODE button: APX and MINOTIA in turn; from REPEATER back to APX. */
    public final void toggleMode() {
        setMode(this.mode == RadioMode.APX ? RadioMode.MINOTIA : RadioMode.APX);
    }

    /** The REPEATER button: repeater on, or off back to APX. */
    public final void toggleRepeater() {
        setMode(this.mode == RadioMode.REPEATER ? RadioMode.APX : RadioMode.REPEATER);
    }

    /**
     * Applies a mode; applying the current one again ends the bookkeeping of the transmission just
     * passed. A new mode sounds its cue and, for REPEATER, queues a check for LMR traffic to relay.
     */
    public final void setMode(RadioMode mode) {
        RadioMode old = this.mode;
        this.mode = mode;
        this.activity = false;
        this.keyed = false;
        this.handler.removeCallbacks(this.unkeyTask);
        this.pending = null;
        if (mode != RadioMode.REPEATER) {
            this.handler.removeCallbacks(this.releaseTask);
            if (this.lmrKeyed || this.lmrKey.keyed) {
                this.lmrKeyed = false;
                this.lmrKey.setKeyed(false);
            }
            endRelay("mode " + mode);
        }
        if (old == mode) {
            return;
        }
        String message = "LMR bridge mode " + mode;
        Log.i("LmrBridge", message);
        LogUploader.log('I', "LmrBridge", message);
        RadioService service = this.radioBridge.service;
        service.playCue(1.0f, new ContextAction(mode, old, (byte) 0));
        route(LinkType.BROADBAND);
        if (mode == RadioMode.REPEATER && this.direction != BridgeDirection.MINOTIA_TO_LMR) {
            TaskRunner start = new TaskRunner(this, (byte) 8);
            this.pending = start;
            service.runOnMainThread(start);
        }
        applyFloorState();
    }

    /** The LMR channel carries the bridge's own keying, which must not be relayed back. */
    public final boolean isCarrierBusy() {
        return this.lmrKeyed || this.lmrKey.keyed || this.activity;
    }

    /** MINOTIA traffic is about to key the LMR radio: a queued relay start is dropped. */
    public final void prepareRelay() {
        this.handler.removeCallbacks(this.unkeyTask);
        this.pending = null;
        endRelay("MINOTIA traffic");
        this.lmrKeyed = true;
        this.keyed = true;
    }

    /**
     * Sets the audio route: towards the LMR radio (RELAY_OUT, RELAY_IN) the audio leaves through
     * the cable's jack, so the loudspeaker is off; otherwise the user's speaker setting applies.
     */
    public final void route(LinkType link) {
        if (link == this.link) {
            return;
        }
        this.link = link;
        String message = "LMR audio route " + link;
        Log.i("LmrBridge", message);
        LogUploader.log('I', "LmrBridge", message);
        RadioService service = this.radioBridge.service;
        AudioManager audio = service.audioManager;
        if (link == LinkType.RELAY_OUT || link == LinkType.RELAY_IN) {
            if (audio != null) {
                audio.setSpeakerphoneOn(false);
            }
        } else {
            service.applySpeaker();
        }
    }

    /** A MINOTIA call takes the audio from the LMR radio until it is over. */
    public final void yieldAudio(String reason) {
        if (!this.minotiaActive) {
            this.minotiaActive = true;
            Log.i("LmrBridge", reason);
            LogUploader.log('I', "LmrBridge", reason);
            route(LinkType.BROADBAND);
        }
        this.handler.removeCallbacks(this.audioWatch);
        this.handler.postDelayed(this.audioWatch, 1000L);
    }

    /** The MINOTIA call is over: the LMR radio has its speaker-microphone again. */
    public final void releaseAudio() {
        this.handler.removeCallbacks(this.audioWatch);
        route(LinkType.RSM);
    }

    /** Ends a relay of LMR traffic: the relay's PTT is let go. */
    public final void endRelay(String reason) {
        if (!this.relaying) {
            return;
        }
        this.relaying = false;
        this.handler.removeCallbacks(this.carrierCheck);
        String message = "LMR relay ended: " + reason;
        Log.i("LmrBridge", message);
        LogUploader.log('I', "LmrBridge", message);
        this.radioBridge.service.onPttKey(DeviceType.RELAY, false);
    }

    /**
     * The floor refused or took back MINOTIA traffic the bridge was passing: the LMR radio is
     * unkeyed and nothing is keyed again until the floor is idle, or 10 s have passed.
     */
    public final void stopBridge(String reason) {
        String message = "LMR bridge stopped: " + reason;
        Log.w("LmrBridge", message);
        LogUploader.log('W', "LmrBridge", message);
        this.halted = true;
        this.handler.removeCallbacks(this.releaseTask);
        this.handler.removeCallbacks(this.unkeyTask);
        if (this.lmrKeyed || this.lmrKey.keyed) {
            this.lmrKeyed = false;
            this.lmrKey.setKeyed(false);
        }
        this.activity = false;
        this.keyed = false;
        endRelay(reason);
        route(LinkType.BROADBAND);
        if (this.floorState == null || this.floorState instanceof FloorUi.Idle) {
            finishStop();
            return;
        }
        this.pendingStop = true;
        this.handler.removeCallbacks(this.stopTimeout);
        this.handler.postDelayed(this.stopTimeout, 10000L);
    }

    public final void finishStop() {
        this.pendingStop = false;
        this.halted = false;
        this.handler.removeCallbacks(this.stopTimeout);
        Log.i("LmrBridge", "LMR bridge ready again");
        LogUploader.log('I', "LmrBridge", "LMR bridge ready again");
    }

    /**
     * Brings the bridge in line with the current floor: a stop still waiting is finished (its
     * timeout ran out), and a MINOTIA call that is over gives the audio back.
     */
    public final void applyFloorState() {
        this.muted = AppState.muted;
        if (this.pendingStop) {
            finishStop();
        }
        if (this.minotiaActive) {
            this.handler.removeCallbacks(this.audioWatch);
            this.handler.post(this.audioWatch);
        }
    }
}
