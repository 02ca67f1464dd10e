package unnamed;

/** The scan menu's switch: turns scanning on or off. */
public final class ScanToggleAction implements AlertKey {
    public static final ScanToggleAction INSTANCE = new ScanToggleAction();

    private ScanToggleAction() {
    }

    @Override
    public String toString() {
        return "ToggleScan";
    }
}
