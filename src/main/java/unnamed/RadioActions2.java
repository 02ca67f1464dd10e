/*
 * Runs small actions on a RadioService that are selected by a byte id. get() performs one action
 * per id and returns either UnitValue or a value such as the core, a new MonitorEngine or the
 * registration flag. apply handles an inhibit change by updating inhibit state and the terminal
 * lock.
 */
package unnamed;

import com.minotia.RadioService;

import java.util.ArrayList;

import uniffi.minotia_client_sdk.RadioCore;

public final class RadioActions2 implements Supplier, BinaryFunction {
    public final RadioService service;

    /**
     * Ids 0 to 4 and 6 to 9 have their own branches. Any other value, 5 included, toggles
     * scanning.
     */
    public final byte id;

    public RadioActions2(RadioService radioService, byte b) {
        this.id = b;
        this.service = radioService;
    }

    @Override
    public Object get() {
        switch (this.id) {
            default:
                // Scanning is not toggled while AppState.scanBlocked is set, but UnitValue is
                // still returned.
                if (!AppState.scanBlocked) {
                    ArrayList list = RadioService.sosActions;
                    service.toggleScan();
                }
                return UnitValue.INSTANCE;
            case 0:
                ArrayList list2 = RadioService.sosActions;
                service.pushSettings();
                return UnitValue.INSTANCE;
            case 1:
                ArrayList list3 = RadioService.sosActions;
                // Each call creates a new MonitorEngine for the service.
                return new MonitorEngine(service);
            case 2:
            // Ids 2 and 8 both return the current session's core, or null when there is no
            // session.
            case 8:
                CoreSession playoutRequest = service.session;
                if (playoutRequest != null) {
                    return (RadioCore) playoutRequest.core;
                }
                return null;
            case 3:
                RadioService.postEvent(service, new ValueConverter((byte) 19));
                return UnitValue.INSTANCE;
            case 4:
                PowerControl powerController = service.power;
                if (powerController == null) {
                    // When power is not set, the missing value is reported through
                    // throwUninitialized. The following throw null makes sure the branch ends
                    // either way.
                    Objects2.throwUninitialized("power");
                    throw null;
                }
                powerController.hold(PowerLock.KEEPALIVE, 2000L);
                return UnitValue.INSTANCE;
            case 6:
                ArrayList list4 = RadioService.sosActions;
                // The power hold is brought in line with the floor state before playout is pumped.
                service.updatePowerHold(AppState.floorState);
                service.pumpPlayout();
                return UnitValue.INSTANCE;
            case 7:
                NetworkBearerMonitor networkBearerMonitor = service.networkWatch;
                // Returns false when there is no network watch.
                return Boolean.valueOf(networkBearerMonitor != null && networkBearerMonitor.isRegistered());
            case 9:
                ArrayList list5 = RadioService.sosActions;
                service.onSosKey(true);
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public Object apply(Object p1, Object p2) {
        boolean z = ((Boolean) p1).booleanValue();
        String callerId = (String) p2;
        ArrayList list = RadioService.sosActions;
        // Inhibit is turned on if either the flag or the stored preference says so. The terminal
        // lock follows only the flag.
        service.onInhibitChanged(z || RadioPrefs.isInhibited(service));
        ArrayUtils2.setTerminalLocked(service, z);
        return UnitValue.INSTANCE;
    }
}
