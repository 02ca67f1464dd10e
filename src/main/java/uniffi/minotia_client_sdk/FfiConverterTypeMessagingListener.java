package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Passes MessagingListener across as a handle. A Java implementation is kept in the handle map under an
 * odd handle, so that the native side can call back into it; an even handle belongs to a native
 * object, which is wrapped in MessagingListenerImpl.
 */
public final class FfiConverterTypeMessagingListener implements FfiConverter<MessagingListener, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMessagingListener INSTANCE = new FfiConverterTypeMessagingListener();

    private final UniffiHandleMap<MessagingListener> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeMessagingListener() {
    }

    public final UniffiHandleMap<MessagingListener> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public MessagingListener lift(Long value) {
        long handle = value;
        // Odd handles come from our handle map; native handles are even and never 0.
        if ((handle & 1L) == 1L) {
            return handleMap.get(handle);
        }
        return new MessagingListenerImpl(UniffiWithHandle.INSTANCE, handle);
    }

    @Override
    public Long lower(MessagingListener value) {
        // A native-backed object passes a fresh clone of its own handle instead of being mapped.
        if (value instanceof MessagingListenerImpl) {
            return ((MessagingListenerImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    @Override
    public MessagingListener read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(MessagingListener value) {
        return 8L;
    }

    @Override
    public void write(MessagingListener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
