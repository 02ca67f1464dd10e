package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import uniffi.minotia_client_sdk.CallAlertStateUi;
import uniffi.minotia_client_sdk.CallCauseUi;
import uniffi.minotia_client_sdk.CallPartyUi;
import uniffi.minotia_client_sdk.CallPhaseUi;
import uniffi.minotia_client_sdk.CallRoleUi;
import uniffi.minotia_client_sdk.CallTargetUi;
import uniffi.minotia_client_sdk.ContactsUi;
import uniffi.minotia_client_sdk.InternalException;
import uniffi.minotia_client_sdk.PrivateCallUi;
import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.RadioException;

/**
 * Private calls, call alerts, contacts and presence as the screens show them. Main thread only.
 * Every change runs refreshCallback and listener, then tells the listeners.
 */
public abstract class CallSession {
    /** How long an ended call stays on screen before clearEndedCall removes it. */
    public static final long ENDED_VISIBLE_MS = 5000L;
    /** The call log keeps this many calls, newest first. */
    public static final int CALL_LOG_SIZE = 50;
    /** How long a sent alert waits for its acknowledgement before the wait is given up. */
    public static final long ACK_WAIT_MS = 60000L;

    public static final ContactsUi defaultContacts =
            new ContactsUi(EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE);
    /** The object instance, loaded by callers that need it non-null. */
    public static final RadioActions radioActions = RadioActions.DEFAULT;

    /** The private call the core last reported, ended ones included until cleared. */
    public static PrivateCallUi privateCall;
    public static ContactsUi contacts = defaultContacts;
    /** Ended calls as CallRecord, newest first. */
    public static List callLog = EmptyList.INSTANCE;
    /** Call alerts received, as ReceivedAlert, newest first. */
    public static List alerts = EmptyList.INSTANCE;
    /** Call alerts we sent, as SentAlert. */
    public static List sentAlerts = EmptyList.INSTANCE;
    /** Ids of sent alerts still waiting for their acknowledgement. */
    public static List pendingAcks = EmptyList.INSTANCE;
    /** Ids online at the last presence answer; null until one arrived. */
    public static List online;
    public static long presenceAtMs;
    /** The presence query asked last; only its answer is applied. */
    public static UnsignedLong pendingQueryId;
    /** Why the last call start or favourites change failed; null when it went through. */
    public static CallResult pendingCall;
    /** A received alert shows until this elapsedRealtime. */
    public static long suppressUntil;
    public static RadioActions2 refreshCallback;
    public static StateListener listener;
    /** Told when a key dismisses the ended call. */
    public static CallClearedListener clearedListener;
    public static final LinkedHashSet listeners = new LinkedHashSet();
    /**
     * The running service, null while none runs; a new call alert or a call ringing here wakes
     * the screen only while it is set.
     */
    public static Object alertSink;
    /**
     * The party of the call we last started, shown for the call until the core names its peer;
     * null after a unit was dialled by number.
     */
    public static Party dialedParty;

    public static final ActionTask clearRunnable = new ActionTask((byte) 0);
    public static final ActionTask reminder = new ActionTask((byte) 1);
    public static final ActionTask clearEndedCall = new ActionTask((byte) 2);

    /** When the current call started and connected, for its log entry. */
    public static long callStartedAtMs;
    public static Long callConnectedAtMs;

    public static Handler handler;

    public static Handler handler() {
        Handler main = handler;
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
            handler = main;
        }
        return main;
    }

    public static void notifyChanged() {
        RadioActions2 callback = refreshCallback;
        if (callback != null) {
            callback.get();
        }
        StateListener single = listener;
        if (single != null) {
            single.onChanged();
        }
        Iterator iterator = ListUtils.toList(listeners).iterator();
        while (iterator.hasNext()) {
            ((StateListener) iterator.next()).onChanged();
        }
    }

    /** A call is up: ringing, dialling or connected, not ended nor dismissed. */
    public static boolean isActive() {
        PrivateCallUi call = privateCall;
        return call != null && call.getPhase() != CallPhaseUi.ENDED && call.getCause() != CallCauseUi.DISMISSED;
    }

    /**
     * Applies the core's report of the private call. An ended call goes into the call log once
     * and leaves the screen after ENDED_VISIBLE_MS.
     */
    public static void handlePrivateCall(PrivateCallUi call) {
        PrivateCallUi previous = privateCall;
        boolean sameCall = previous != null && previous.getCallId().equals(call.getCallId());
        long now = System.currentTimeMillis();
        if (!sameCall) {
            callStartedAtMs = now;
            callConnectedAtMs = null;
        }
        if (call.getPhase() == CallPhaseUi.CONNECTED && callConnectedAtMs == null) {
            callConnectedAtMs = now;
        }
        privateCall = call;
        // A call that starts ringing here wakes the screen to show it.
        boolean ringing = call.getRole() == CallRoleUi.CALLEE && call.getPhase() == CallPhaseUi.RINGING;
        if (ringing && !(sameCall && previous.getPhase() == CallPhaseUi.RINGING) && alertSink != null) {
            RadioActions.showCallScreen();
        }
        handler().removeCallbacks(clearEndedCall);
        if (call.getPhase() == CallPhaseUi.ENDED) {
            if (!sameCall || previous.getPhase() != CallPhaseUi.ENDED) {
                logCall(call, now);
            }
            handler().postDelayed(clearEndedCall, ENDED_VISIBLE_MS);
        }
        notifyChanged();
    }

    public static void logCall(PrivateCallUi call, long endedAtMs) {
        CallPartyUi peer = call.getPeer();
        Party party = peer != null
                ? new Party(peer.getId(), peer.getKind(), peer.getName(), peer.getUnitNumber_0hXNFcg(), peer.getUnitAgency_0hXNFcg())
                : null;
        // An outgoing call the core never named a peer for was still to the party we dialled.
        if (party == null && call.getRole() == CallRoleUi.CALLER) {
            party = dialedParty;
        }
        CallRecord record = new CallRecord(call.getCallId(), party, call.getRole() == CallRoleUi.CALLER,
                call.getEmergency(), callStartedAtMs, callConnectedAtMs, endedAtMs, call.getCause(),
                call.getCauseCode_6VbMDqA(), call.getAnsweredElsewhere());
        ArrayList log = new ArrayList();
        log.add(record);
        for (Object entry : callLog) {
            if (log.size() >= CALL_LOG_SIZE) {
                break;
            }
            log.add(entry);
        }
        callLog = log;
    }

    /** The core reports no call: any call shown goes away. */
    public static void clearCall() {
        handler().removeCallbacks(clearEndedCall);
        if (privateCall == null) {
            return;
        }
        privateCall = null;
        notifyChanged();
    }

    /** A new session starts: alerts, presence and their timers of the old one are dropped. */
    public static void clearState() {
        Handler main = handler();
        main.removeCallbacks(clearRunnable);
        main.removeCallbacks(reminder);
        main.removeCallbacks(clearEndedCall);
        alerts = EmptyList.INSTANCE;
        sentAlerts = EmptyList.INSTANCE;
        pendingAcks = EmptyList.INSTANCE;
        online = null;
        presenceAtMs = 0L;
        pendingQueryId = null;
        suppressUntil = 0L;
    }

    /** Times the end of the alert shown: clearRunnable runs at suppressUntil. */
    public static void refreshAlerts() {
        Handler main = handler();
        main.removeCallbacks(clearRunnable);
        long wait = suppressUntil - SystemClock.elapsedRealtime();
        if (wait > 0L) {
            main.postDelayed(clearRunnable, wait);
        }
    }

    /** Sent alerts still unacknowledged when the reminder runs are given up. */
    public static void cancelPending() {
        if (pendingAcks.isEmpty()) {
            return;
        }
        pendingAcks = EmptyList.INSTANCE;
        notifyChanged();
    }

    public static int pendingCount() {
        return pendingAcks.size();
    }

    /** The newest unacknowledged alert while alerts show, else null. */
    public static ReceivedAlert getAlert() {
        if (SystemClock.elapsedRealtime() >= suppressUntil) {
            return null;
        }
        for (Object entry : alerts) {
            ReceivedAlert alert = (ReceivedAlert) entry;
            if (!alert.acked) {
                return alert;
            }
        }
        return null;
    }

    /**
     * What the call key does: ACCEPT answers a call ringing here, REPLY takes up a connected call
     * we received and have not confirmed yet; NONE otherwise.
     */
    public static ReplyKind getReplyKind() {
        PrivateCallUi call = privateCall;
        if (call == null || call.getCause() == CallCauseUi.DISMISSED || call.getRole() != CallRoleUi.CALLEE) {
            return ReplyKind.NONE;
        }
        if (call.getPhase() == CallPhaseUi.RINGING) {
            return ReplyKind.ACCEPT;
        }
        if (call.getPhase() == CallPhaseUi.CONNECTED && !call.getConfirmed()) {
            return ReplyKind.REPLY;
        }
        return ReplyKind.NONE;
    }

    /** The core's reason, or the error's kind when it gives none. */
    public static String describeError(Exception e) {
        String message = e.getMessage();
        if (message != null && !StringUtils.isBlank(message)) {
            return message;
        }
        return e.getClass().getSimpleName();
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
