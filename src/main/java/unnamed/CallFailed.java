package unnamed;

/** The number entry's name for CallResultFailed; equal to one with the same message. */
public final class CallFailed extends CallResultFailed {
    public CallFailed(String message) {
        super(message);
    }
}
