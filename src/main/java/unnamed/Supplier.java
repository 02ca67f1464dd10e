package unnamed;

/**
 * Zero-argument factory. Callers must cast the untyped result.
 */
public interface Supplier {
    Object get();

    /** The same call, as CaptureSession's worker runs its prepare, onStop and onFinish hooks. */
    default Object invoke() {
        return get();
    }
}
