package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Passes CallListener across as a handle. A Java implementation is kept in the handle map under an
 * odd handle, so that the native side can call back into it; an even handle belongs to a native
 * object, which is wrapped in CallListenerImpl.
 */
public final class FfiConverterTypeCallListener implements FfiConverter<CallListener, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeCallListener INSTANCE = new FfiConverterTypeCallListener();

    private final UniffiHandleMap<CallListener> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeCallListener() {
    }

    public final UniffiHandleMap<CallListener> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public CallListener lift(Long value) {
        long handle = value;
        // Odd handles come from our handle map; native handles are even and never 0.
        if ((handle & 1L) == 1L) {
            return handleMap.get(handle);
        }
        return new CallListenerImpl(UniffiWithHandle.INSTANCE, handle);
    }

    @Override
    public Long lower(CallListener value) {
        // A native-backed object passes a fresh clone of its own handle instead of being mapped.
        if (value instanceof CallListenerImpl) {
            return ((CallListenerImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    @Override
    public CallListener read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(CallListener value) {
        return 8L;
    }

    @Override
    public void write(CallListener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
