package unnamed;

import android.util.Log;

import java.util.ArrayList;

import uniffi.minotia_client_sdk.CallTargetUi;
import uniffi.minotia_client_sdk.InternalException;
import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.RadioException;

/** CallSession under the name the service's call and alert commands use. */
public abstract class ContactsStore extends CallSession {
    /**
     * Acknowledges a call alert we received. Only an acknowledgement the core took marks the
     * alert acked, which takes it off the screen; without a core nothing changes.
     */
    public static void sendMessage(RadioCore core, String alertId) {
        if (core == null) {
            return;
        }
        try {
            // the core declares no checked exceptions; this lets javac accept the catch below
            if (false) {
                throw (RadioException) null;
            }
            core.ackCallAlert(alertId);
        } catch (RadioException e) {
            String message = "alert not acknowledged: " + describeError(e);
            Log.w("CallStatus", message);
            LogUploader.log('W', "CallStatus", message);
            return;
        } catch (InternalException e) {
            Log.w("CallStatus", "core call failed: InternalException");
            LogUploader.log('W', "CallStatus", "core call failed: InternalException");
            return;
        }
        ArrayList updated = new ArrayList(alerts.size());
        for (Object entry : alerts) {
            ReceivedAlert received = (ReceivedAlert) entry;
            if (!received.acked && received.alert.getAlertId().equals(alertId)) {
                received = new ReceivedAlert(received.alert, received.receivedAtMs, true);
            }
            updated.add(received);
        }
        alerts = updated;
        notifyChanged();
    }

    /**
     * Starts a private call to the party. pendingCall is null when the core took it and holds the
     * failure otherwise (CallResultNoCore without a core); the listeners are told in both cases.
     */
    public static void sendPacket(RadioCore core, Party party) {
        CallResult result;
        if (core == null) {
            result = CallResultNoCore.INSTANCE;
        } else {
            try {
                // the core declares no checked exceptions; this lets javac accept the catch below
                if (false) {
                    throw (RadioException) null;
                }
                core.startPrivateCall(new CallTargetUi.Contact(party.partyId, party.kind), false);
                dialedParty = party;
                result = null;
            } catch (RadioException e) {
                result = new CallResultFailed(describeError(e));
            } catch (InternalException e) {
                Log.w("CallStatus", "core call failed: InternalException");
                LogUploader.log('W', "CallStatus", "core call failed: InternalException");
                result = new CallResultFailed("InternalException");
            }
        }
        pendingCall = result;
        notifyChanged();
    }

    /** Sign-out: calls, contacts, alerts and presence of the account are dropped. */
    public static void clear() {
        clearState();
        privateCall = null;
        contacts = defaultContacts;
        callLog = EmptyList.INSTANCE;
        pendingCall = null;
        dialedParty = null;
        notifyChanged();
    }
}
