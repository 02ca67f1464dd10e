package unnamed;

/**
 * What the monitor's microphone thread tells its engine: invoke() once recording has started,
 * handle(reason, refused) on each failure, refused being true when the microphone never opened
 * after three tries.
 */
public interface MonitorCallback extends Supplier, BinaryFunction {
    default Object invoke() {
        return get();
    }

    default Object handle(String reason, Boolean refused) {
        return apply(reason, refused);
    }
}
