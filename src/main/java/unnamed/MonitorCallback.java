package unnamed;

/**
 * What the monitor's microphone thread tells its engine: get() once recording has started,
 * apply(reason, refused) on each failure, refused being true when the microphone never opened
 * after three tries.
 */
public interface MonitorCallback extends Supplier, BinaryFunction {
}
