package unnamed;

/**
 * The menu's "enter channel" entry: asks for a channel number and selects the channel the core
 * finds for it.
 */
public final class LookupAction implements AlertKey {
    public static final LookupAction INSTANCE = new LookupAction();

    private LookupAction() {
    }

    @Override
    public String toString() {
        return "LookupChannel";
    }
}
