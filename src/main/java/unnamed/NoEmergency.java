package unnamed;

/** No SOS pending: the key is not held and no countdown runs. */
public final class NoEmergency implements EmergencyState {
    public static final NoEmergency INSTANCE = new NoEmergency();

    private NoEmergency() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
