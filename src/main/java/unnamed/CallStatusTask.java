/*
 * Runnable that refreshes the shared call state in CallSession, but only while the RadioService
 * generation still equals the one it was created with, so a task queued before a newer session
 * does nothing. When it is current, it clears the private call and pending call, installs the
 * given contacts or the defaults, runs clearState, calls the refresh callback and notifies every
 * listener. It then asks the core, if one was given, for the private call. A result goes to
 * CallSession.handlePrivateCall; no result, or an InternalException, clears the session's call
 * instead.
 */
package unnamed;

import android.util.Log;

import com.minotia.RadioService;

import java.util.Iterator;

import uniffi.minotia_client_sdk.ContactsUi;
import uniffi.minotia_client_sdk.InternalException;
import uniffi.minotia_client_sdk.PrivateCallUi;
import uniffi.minotia_client_sdk.RadioCore;

public final class CallStatusTask implements Runnable {
    public final ContactsUi contacts;
    public final RadioCore core;
    /**
     * Generation captured when the task was built; run compares it with RadioService.generation.
     */
    public final int sessionId;
    public final RadioService service;

    public CallStatusTask(int sessionId, RadioService radioService, ContactsUi contactsUi, RadioCore radioCore) {
        this.sessionId = sessionId;
        this.service = radioService;
        this.contacts = contactsUi;
        this.core = radioCore;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int generation = this.service.generation;
        if (this.sessionId == generation) {
            PrivateCallUi privateCallUi = null;
            CallSession.privateCall = null;
            ContactsUi contactsUi = this.contacts;
            if (contactsUi == null) {
                // A null contacts argument falls back to CallSession.defaultContacts.
                contactsUi = CallSession.defaultContacts;
            }
            CallSession.contacts = contactsUi;
            CallSession.pendingCall = null;
            CallSession.clearState();
            RadioActions2 radioActions2 = CallSession.refreshCallback;
            if (radioActions2 != null) {
                radioActions2.get();
            }
            // Listeners are notified from the list ListUtils.toList returns, not from the
            // listeners field itself.
            Iterator it = ListUtils.toList(CallSession.listeners).iterator();
            while (it.hasNext()) {
                ((StateListener) it.next()).onChanged();
            }
            RadioCore radioCore = this.core;
            if (radioCore != null) {
                try {
                    // lets the compiler accept the catch below
                    if (false) {
                        throw (InternalException) null;
                    }
                    privateCallUi = radioCore.privateCall();
                } catch (InternalException e) {
                    Log.w("CallStatus", "core call failed: InternalException");
                    LogUploader logUploader = LogUploader.INSTANCE;
                    LogUploader.log('W', "CallStatus", "core call failed: InternalException");
                }
                // A null here means either the core reported no private call or the call threw,
                // and both end the current call.
                if (privateCallUi != null) {
                    CallSession.handlePrivateCall(privateCallUi);
                } else {
                    RadioActions radioActions = CallSession.radioActions;
                    PrivateCallUi activeCall = CallSession.privateCall;
                    if (activeCall != null) {
                        activeCall.getCallId();
                    }
                    CallSession.clearCall();
                    // Throws NullPointerException when CallSession.radioActions is null, after
                    // clearCall has already run.
                    radioActions.getClass();
                }
            }
        }
    }
}
