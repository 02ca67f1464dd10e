package unnamed;

/**
 * The notice shown when slow (sat) mode turns on: the signal got weak, or the mode itself is on.
 * DeviceEnumSwitchMaps.signalMap turns it into the notice kind.
 */
public enum SignalState {
    WEAK_SIGNAL,
    SAT_MODE_ON
}
