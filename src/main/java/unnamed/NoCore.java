package unnamed;

/** The number entry's name for CallResultNoCore. */
public final class NoCore {
    public static final CallResultNoCore INSTANCE = CallResultNoCore.INSTANCE;

    private NoCore() {
    }
}
