package unnamed;

import java.util.UUID;

/**
 * A characteristic notification, handed to the manager on the main thread. Kind 1 comes from the
 * API 33 callback with its own array; kind 0 from the older one, whose value was copied because
 * the characteristic's array is reused. Both are handled alike.
 */
public final class RecordTask implements Supplier {
    public final AccessoryManager manager;
    public final DeviceGattCallback callback;
    public final UUID characteristic;
    public final byte[] value;
    public final byte kind;

    public RecordTask(AccessoryManager manager, DeviceGattCallback callback, UUID characteristic, byte[] value, byte kind) {
        this.manager = manager;
        this.callback = callback;
        this.characteristic = characteristic;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        this.manager.onCharacteristicChanged(this.callback.address, this.characteristic, this.value);
        return UnitValue.INSTANCE;
    }
}
