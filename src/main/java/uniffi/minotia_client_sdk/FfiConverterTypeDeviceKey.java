package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Passes DeviceKey across as a handle. A Java implementation is kept in the handle map under an
 * odd handle, so that the native side can call back into it; an even handle belongs to a native
 * object, which is wrapped in DeviceKeyImpl.
 */
public final class FfiConverterTypeDeviceKey implements FfiConverter<DeviceKey, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDeviceKey INSTANCE = new FfiConverterTypeDeviceKey();

    private final UniffiHandleMap<DeviceKey> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeDeviceKey() {
    }

    public final UniffiHandleMap<DeviceKey> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public DeviceKey lift(Long value) {
        long handle = value;
        // Odd handles come from our handle map; native handles are even and never 0.
        if ((handle & 1L) == 1L) {
            return handleMap.get(handle);
        }
        return new DeviceKeyImpl(UniffiWithHandle.INSTANCE, handle);
    }

    @Override
    public Long lower(DeviceKey value) {
        // A native-backed object passes a fresh clone of its own handle instead of being mapped.
        if (value instanceof DeviceKeyImpl) {
            return ((DeviceKeyImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    @Override
    public DeviceKey read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(DeviceKey value) {
        return 8L;
    }

    @Override
    public void write(DeviceKey value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
