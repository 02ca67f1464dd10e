package uniffi.minotia_client_sdk;

/**
 * Emergency state, alerts and positions.
 * Methods are in vtable order.
 */
public interface EmergencyListener {
    void onEmergencyState(EmergencyStateUi state);

    void onEmergencyAlert(EmergencyAlertUi alert);

    void onEmergencyPosition(EmergencyPositionUi position);

    void onEmergencySaved(byte[] blob);
}
