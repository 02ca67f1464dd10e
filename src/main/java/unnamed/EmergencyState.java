package unnamed;

/**
 * Where the SOS key's declaration stands: nothing pending (NoEmergency), the key held until its
 * hold time is over (HoldingState), or the pre-alarm counting down to the declaration
 * (CountingWindow). EmergencyController.sosTracker holds one of them.
 */
public interface EmergencyState {
}
