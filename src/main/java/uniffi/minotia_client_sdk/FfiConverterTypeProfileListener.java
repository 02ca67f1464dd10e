package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Passes ProfileListener across as a handle. A Java implementation is kept in the handle map under an
 * odd handle, so that the native side can call back into it; an even handle belongs to a native
 * object, which is wrapped in ProfileListenerImpl.
 */
public final class FfiConverterTypeProfileListener implements FfiConverter<ProfileListener, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeProfileListener INSTANCE = new FfiConverterTypeProfileListener();

    private final UniffiHandleMap<ProfileListener> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeProfileListener() {
    }

    public final UniffiHandleMap<ProfileListener> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public ProfileListener lift(Long value) {
        long handle = value;
        // Odd handles come from our handle map; native handles are even and never 0.
        if ((handle & 1L) == 1L) {
            return handleMap.get(handle);
        }
        return new ProfileListenerImpl(UniffiWithHandle.INSTANCE, handle);
    }

    @Override
    public Long lower(ProfileListener value) {
        // A native-backed object passes a fresh clone of its own handle instead of being mapped.
        if (value instanceof ProfileListenerImpl) {
            return ((ProfileListenerImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    @Override
    public ProfileListener read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(ProfileListener value) {
        return 8L;
    }

    @Override
    public void write(ProfileListener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
