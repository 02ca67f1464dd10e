package unnamed;

/** No SOS pending: the key is not held and no countdown runs. */
public final class NoEmergency implements EmergencyState {
    public static final NoEmergency INSTANCE = new NoEmergency();
    /** The same object; the key receiver spells it this way. */
    public static final NoEmergency instance = INSTANCE;

    private NoEmergency() {
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
