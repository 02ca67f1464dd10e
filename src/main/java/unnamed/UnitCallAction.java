package unnamed;

/** The menu's "call unit" entry: asks for a unit number and calls it. */
public final class UnitCallAction implements AlertKey {
    public static final UnitCallAction INSTANCE = new UnitCallAction();

    private UnitCallAction() {
    }

    @Override
    public String toString() {
        return "CallUnit";
    }
}
