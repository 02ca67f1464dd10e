package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Passes OwnDevicesListener across as a handle. A Java implementation is kept in the handle map under an
 * odd handle, so that the native side can call back into it; an even handle belongs to a native
 * object, which is wrapped in OwnDevicesListenerImpl.
 */
public final class FfiConverterTypeOwnDevicesListener implements FfiConverter<OwnDevicesListener, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeOwnDevicesListener INSTANCE = new FfiConverterTypeOwnDevicesListener();

    private final UniffiHandleMap<OwnDevicesListener> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeOwnDevicesListener() {
    }

    public final UniffiHandleMap<OwnDevicesListener> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public OwnDevicesListener lift(Long value) {
        long handle = value;
        // Odd handles come from our handle map; native handles are even and never 0.
        if ((handle & 1L) == 1L) {
            return handleMap.get(handle);
        }
        return new OwnDevicesListenerImpl(UniffiWithHandle.INSTANCE, handle);
    }

    @Override
    public Long lower(OwnDevicesListener value) {
        // A native-backed object passes a fresh clone of its own handle instead of being mapped.
        if (value instanceof OwnDevicesListenerImpl) {
            return ((OwnDevicesListenerImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    @Override
    public OwnDevicesListener read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(OwnDevicesListener value) {
        return 8L;
    }

    @Override
    public void write(OwnDevicesListener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
