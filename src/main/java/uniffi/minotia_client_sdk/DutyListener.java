package uniffi.minotia_client_sdk;

/**
 * Duty state and the off-duty policy.
 * Methods are in vtable order.
 */
public interface DutyListener {
    void onDuty(DutyUi duty);

    /**
     * The argument may be null.
     */
    void onOffDutyPolicy(OffDutyPolicyUi policy);
}
