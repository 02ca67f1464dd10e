package unnamed;

/**
 * Switch tables over app enums, not instantiable: an ordinal maps to a case number from 1 to n.
 */
public abstract class DeviceEnumSwitchMaps {
    /** SignalState: WEAK_SIGNAL is notice kind 1 (weak signal), SAT_MODE_ON kind 2 (slow mode). */
    public static final int[] signalMap;

    static {
        int[] map = new int[SignalState.values().length];
        map[SignalState.WEAK_SIGNAL.ordinal()] = 1;
        map[SignalState.SAT_MODE_ON.ordinal()] = 2;
        signalMap = map;
    }
}
