package unnamed;

/** The outcome of starting a call, as the number entry names it; every such outcome is a CallResult. */
public interface CallStartResult extends CallResult {
}
