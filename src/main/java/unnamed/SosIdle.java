package unnamed;

/** No SOS clear in progress. */
public final class SosIdle implements SosStateThree {
    public static final SosIdle INSTANCE = new SosIdle();
    /** The same object; the key receiver spells it this way. */
    public static final SosIdle instance = INSTANCE;

    private SosIdle() {
    }

    @Override
    public String toString() {
        return "SosIdle";
    }
}
