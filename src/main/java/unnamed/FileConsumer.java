package unnamed;

/**
 * Receiver of an app update's result: a result code and its cause. It is a two-argument function
 * (the code as a Long), so the same object can be stored and read back as a BinaryFunction.
 */
public interface FileConsumer extends BinaryFunction {
    default void accept(long result, String cause) {
        apply(Long.valueOf(result), cause);
    }
}
