package unnamed;

/** No SOS clear in progress. */
public final class SosIdle implements SosStateThree {
    public static final SosIdle INSTANCE = new SosIdle();

    private SosIdle() {
    }

    @Override
    public String toString() {
        return "SosIdle";
    }
}
