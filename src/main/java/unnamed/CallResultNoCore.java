package unnamed;

/** There is no signed-in core to ask. */
public final class CallResultNoCore implements CallResult {
    public static final CallResultNoCore INSTANCE = new CallResultNoCore();

    private CallResultNoCore() {
    }

    @Override
    public String toString() {
        return "NoCore";
    }
}
