/*
 * Exposes RadioService operations to other components: a keepalive, a debounced network-change
 * notice, the current capture level, posting work to the main thread, and updating the talker and
 * site names. keepAlive, onNetworkChanged and signalLevel read the service's session or monitor at
 * call time. While those are unset, the methods do nothing or return null.
 */
package unnamed;

import com.minotia.RadioService;

import java.util.ArrayList;
import java.util.Iterator;

import uniffi.minotia_client_sdk.LinkState;
import uniffi.minotia_client_sdk.RadioCore;

public final class RadioServiceBridge {
    public final RadioService service;

    public RadioServiceBridge(RadioService service) {
        this.service = service;
    }

    public void keepAlive() {
        RadioService radioService = this.service;
        CoreSession coreHolder = radioService.session;
        if (coreHolder == null) {
            return;
        }
        LinkState linkState = AppState.linkState;
        // The keepalive is sent only while the link is Online or Suspect.
        if (!(linkState instanceof LinkState.Online) && !(linkState instanceof LinkState.Suspect)) {
            return;
        }
        PowerControl powerController = radioService.power;
        if (powerController == null) {
            Intrinsics.throwUninitialized("power");
            throw null;
        }
        // A 2000 ms KEEPALIVE power hold is taken before the core is asked to send the keepalive.
        powerController.hold(PowerLock.KEEPALIVE, 2000L);
        ((RadioCore) coreHolder.core).keepaliveNow();
    }

    /**
     * The data network type changed under the same network. The core is told through the
     * monitor's 500 ms network-change timer, so a burst of changes reaches it once.
     */
    public void onNetworkChanged() {
        NetworkBearerMonitor monitor = this.service.networkWatch;
        if (monitor != null) {
            monitor.mainHandler.removeCallbacks(monitor.timeoutMonitor);
            monitor.mainHandler.postDelayed(monitor.timeoutMonitor, 500L);
        }
    }

    public Integer signalLevel() {
        CoreSession coreHolder = this.service.session;
        if (coreHolder != null) {
            CaptureSession capture = (CaptureSession) coreHolder.capture;
            boolean active;
            // worker is read under capture.lock. A non-null worker means a capture is running, and
            // only then is its level returned.
            synchronized (capture.lock) {
                active = capture.worker != null;
            }
            if (!active) {
                capture = null;
            }
            if (capture != null) {
                return capture.level;
            }
        }
        // null means there is no session or no running capture. LmrBridgeTask treats this as no
        // capture.
        return null;
    }

    public void postCommand(LinkState2 commands) {
        RadioService radioService = this.service;
        ArrayList arrayList = RadioService.sosActions;
        // The command runs later on the service's main thread, not on the caller's thread.
        radioService.runOnMainThread(new RadioTask(radioService, commands, (byte) 7));
    }

    public void postInt(int op) {
        RadioService radioService = this.service;
        ArrayList arrayList = RadioService.sosActions;
        radioService.runOnMainThread(new CallRepository(radioService, op, (byte) 5));
    }

    public void updateIdentity(String callSign, String orgName) {
        AppState.talkerName = callSign;
        // talkerName is set before the listeners run, so each listener reads the new name.
        Iterator it = ListUtils.toList(AppState.listeners).iterator();
        while (it.hasNext()) {
            ((StateListener) it.next()).invoke();
        }
        // An empty orgName leaves the site name unchanged.
        if (orgName.length() > 0) {
            RadioService.applySiteName(this.service, orgName);
        }
    }
}
