package uniffi.minotia_client_sdk;

/**
 * Private calls, call alerts, contacts, directory results and presence.
 * Methods are in vtable order.
 */
public interface CallListener {
    void onPrivateCall(PrivateCallUi call);

    void onCallAlert(CallAlertUi alert);

    void onCallAlertState(String alertId, CallAlertStateUi state);

    void onContacts(ContactsUi contacts, byte[] blob);

    void onDirectoryResult(DirectoryResultUi result);

    void onPresence(PresenceUi presence);
}
