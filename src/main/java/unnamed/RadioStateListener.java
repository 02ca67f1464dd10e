/*
 * One PhoneStateListener whose kind byte picks both the target and the reaction for each telephony
 * callback. Kind 0 handles only cell location changes, for a NetworkBearerMonitor. Kind 1 feeds
 * data connection, service state and signal changes into a NetworkBearerMonitor. Kind 2 turns
 * those same three events into a StatusMonitor's status bar label, carrier, signal level and
 * redraw. Any callback that a kind does not handle falls through to the PhoneStateListener
 * default.
 */
package unnamed;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;

import com.minotia.StatusBarView;

@SuppressWarnings("DeprecatedIsStillUsed")
public final class RadioStateListener extends PhoneStateListener {
    @Override
    @SuppressWarnings("deprecation")
    public void onCellLocationChanged(CellLocation location) {
        switch (this.kind) {
            case 0:
                // Cell info is refreshed before the state is published. The location argument
                // itself is never read.
                var monitor = ((NetworkBearerMonitor) this.target).bearerReporter;
                monitor.refreshCellInfo();
                monitor.publishState();
                return;
            default:
                super.onCellLocationChanged(location);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onDataConnectionStateChanged(int state, int networkType) {
        byte kind = this.kind;
        Object inner = this.target;
        switch (kind) {
            case 1:
                {
                    NetworkBearerMonitor monitor = (NetworkBearerMonitor) inner;
                    // The first callback only records the network type, since previous is null.
                    // The bearer update and host notification run only when a later callback
                    // reports a different type: for example, 13 then 13 does nothing, but 13 then
                    // 20 triggers both. The connection state is ignored for this kind.
                    Integer previous = monitor.lastDataNetworkType;
                    monitor.lastDataNetworkType = networkType;
                    if (previous != null && previous.intValue() != networkType) {
                        monitor.updateBearer();
                        monitor.host.onNetworkChanged();
                    }
                    return;
                }
            case 2:
                {
                    StatusMonitor activity = (StatusMonitor) inner;
                    // Only DATA_CONNECTED counts as registered. Any other state leaves the label
                    // empty, which clears the network type on the status bar.
                    activity.registered = state == TelephonyManager.DATA_CONNECTED;
                    StatusBarView view = activity.statusBar;
                    boolean registered = activity.registered;
                    String label = "";
                    if (registered) {
                        // Maps TelephonyManager network type constants to a generation label. For
                        // example, 2 (EDGE) gives 2G, 3 (UMTS) gives 3G, 13 (LTE) gives LTE, and
                        // NETWORK_TYPE_NR gives 5G. Unknown types such as 0 leave the label empty.
                        switch (networkType) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                            case 16:
                                label = "2G";
                                break;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                label = "3G";
                                break;
                            case 13:
                            case 18:
                                label = "LTE";
                                break;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                label = "5G";
                                break;
                            default:
                                break;
                        }
                    }
                    // The label and carrier are set first, and then invalidate redraws the bar
                    // with both.
                    view.setNetworkType(label);
                    view.setCarrier(activity.carrierName());
                    view.invalidate();
                    return;
                }
            default:
                super.onDataConnectionStateChanged(state, networkType);
        }
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        byte kind = this.kind;
        Object inner = this.target;
        switch (kind) {
            case 1:
                // Only the integer service state is forwarded to the monitor.
                serviceState.getClass(); NetworkBearerMonitor monitor = (NetworkBearerMonitor) inner; ((NetworkBearerMonitor) monitor).onDataStateChanged(serviceState.getState()); return;
            case 2:
                {
                    StatusMonitor activity = (StatusMonitor) inner;
                    // Out of service, the bar shows signal level -1. In service, it shows the last
                    // level stored by onSignalStrengthsChanged.
                    activity.inService = serviceState.getState() == ServiceState.STATE_IN_SERVICE;
                    StatusBarView view = activity.statusBar;
                    view.setSignalLevel(activity.inService ? activity.signalLevel : -1);
                    view.setCarrier(activity.carrierName());
                    view.invalidate();
                    return;
                }
            default:
                super.onServiceStateChanged(serviceState);
                return;
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        byte kind = this.kind;
        Object inner = this.target;
        switch (kind) {
            case 1:
                // getClass rejects a null SignalStrength before it is forwarded.
                signalStrength.getClass();
                NetworkBearerMonitor monitor = (NetworkBearerMonitor) inner;
                monitor.onSignalStrengthChanged(signalStrength);
                return;
            case 2:
                signalStrength.getClass();
                StatusMonitor activity = (StatusMonitor) inner;
                // The level from getLevel is stored first, so that onServiceStateChanged can show
                // it later. A DispatchFunction built on the activity is then applied to the status
                // bar before the redraw.
                activity.signalLevel = signalStrength.getLevel();
                DispatchFunction fn = new DispatchFunction(activity, (byte) 9);
                View view = activity.statusBar;
                fn.apply2(view);
                view.invalidate();
                return;
            default:
                super.onSignalStrengthsChanged(signalStrength);
        }
    }

    public final byte kind;
    public final Object target;

    /**
     * kind selects which branch each callback takes, and target must match the type that branch
     * casts to.
     */
    public RadioStateListener(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
