package unnamed;

/** One accessory key, by name, in AccessoryManager.keys. */
public final class KeyState {
    public boolean pressed;
    /**
     * The key was down when its press was taken back (the floor ended it); its release still
     * arrives and is swallowed instead of being taken for a new event.
     */
    public boolean releasePending;
}
