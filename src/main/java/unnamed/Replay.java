package unnamed;

/**
 * A row of the Replay menu (HybridMenus): the last transmission (LastEntry), a missed burst
 * (MissedEntry2) or a kept history entry (KeptHistoryEntry).
 */
public abstract class Replay {
}
