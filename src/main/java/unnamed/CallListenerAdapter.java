/*
 * Moves SDK call-listener callbacks onto the main thread. Each callback wraps its arguments in a
 * task object and passes it to postToMain. postToMain wraps that task in a PostedTask together
 * with this adapter and posts it to a Handler bound to the main Looper. Callbacks can therefore
 * arrive on any thread, while their work runs later, one at a time, in posting order, on the main
 * thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import uniffi.minotia_client_sdk.CallAlertStateUi;
import uniffi.minotia_client_sdk.CallAlertUi;
import uniffi.minotia_client_sdk.CallListener;
import uniffi.minotia_client_sdk.ContactsUi;
import uniffi.minotia_client_sdk.DirectoryResultUi;
import uniffi.minotia_client_sdk.PresenceUi;
import uniffi.minotia_client_sdk.PrivateCallUi;

public final class CallListenerAdapter implements CallListener {
    public final Context appContext;
    public final Handler mainHandler;
    public final CallRepository sink;

    public CallListenerAdapter(Context context, RadioCoreTask core, CallRepository sink) {
        this.sink = sink;
        // The application context is kept instead of the given one, so the adapter does not hold
        // on to a shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns at once; the block runs only when the main looper reaches the posted task.
     */
    public final void postToMain(Supplier block) {
        PostedTask task = new PostedTask(this, block, (byte) 2);
        this.mainHandler.post(task);
    }

    @Override
    public final void onCallAlert(CallAlertUi alert) {
        postToMain(new TaskRunner(alert, (byte) 4));
    }

    @Override
    public final void onCallAlertState(String alertId, CallAlertStateUi state) {
        postToMain(new RadioTask(alertId, state, (byte) 3));
    }

    @Override
    public final void onContacts(ContactsUi contacts, byte[] group) {
        // Contacts are the one callback whose task also receives this adapter and the group bytes.
        postToMain(new AccessoryTask(this, group, contacts, (byte) 2));
    }

    @Override
    public final void onDirectoryResult(DirectoryResultUi result) {
        postToMain(new TaskRunner(result, (byte) 2));
    }

    @Override
    public final void onPresence(PresenceUi presence) {
        postToMain(new TaskRunner(presence, (byte) 3));
    }

    @Override
    public final void onPrivateCall(PrivateCallUi call) {
        postToMain(new TaskRunner(call, this));
    }
}
