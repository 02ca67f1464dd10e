package unnamed;

import android.util.Log;

import uniffi.minotia_client_sdk.CallAlertStateUi;
import uniffi.minotia_client_sdk.CallTargetUi;
import uniffi.minotia_client_sdk.InternalException;
import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.RadioException;

/** CallSession under the name the menus and the Siyata screen use, with their names for its parts. */
public abstract class CoreBridge extends CallSession {
    /** How long a sent alert waits for its acknowledgement before the wait is given up. */
    public static final long ACK_WAIT_MS = 60000L;

    public static boolean isCallActive() {
        return isActive();
    }

    public static ReceivedAlert currentAlert() {
        return getAlert();
    }

    public static String errorMessage(Exception e) {
        return describeError(e);
    }

    /**
     * Sends a call alert to the party and returns its id, or null when there is no core or the
     * core refused. A sent alert is listed as SENT and waits for its acknowledgement; the
     * reminder gives the wait up after ACK_WAIT_MS.
     */
    public static String sendAlert(RadioCore core, Party target) {
        if (core == null) {
            return null;
        }
        String alertId;
        try {
            // the core declares no checked exceptions; this lets javac accept the catch below
            if (false) {
                throw (RadioException) null;
            }
            alertId = core.sendCallAlert(new CallTargetUi.Contact(target.partyId, target.kind), null);
        } catch (RadioException e) {
            String message = "alert not sent: " + describeError(e);
            Log.w("CallStatus", message);
            LogUploader.log('W', "CallStatus", message);
            return null;
        } catch (InternalException e) {
            Log.w("CallStatus", "core call failed: InternalException");
            LogUploader.log('W', "CallStatus", "core call failed: InternalException");
            return null;
        }
        if (alertId == null) {
            return null;
        }
        sentAlerts = ListUtils.plus(sentAlerts,
                new SentAlert(alertId, target, System.currentTimeMillis(), CallAlertStateUi.Sent.INSTANCE));
        pendingAcks = ListUtils.plus(pendingAcks, alertId);
        handler().removeCallbacks(reminder);
        handler().postDelayed(reminder, ACK_WAIT_MS);
        notifyChanged();
        return alertId;
    }
}
