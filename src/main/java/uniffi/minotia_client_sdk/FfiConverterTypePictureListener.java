package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Passes PictureListener across as a handle. A Java implementation is kept in the handle map under an
 * odd handle, so that the native side can call back into it; an even handle belongs to a native
 * object, which is wrapped in PictureListenerImpl.
 */
public final class FfiConverterTypePictureListener implements FfiConverter<PictureListener, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypePictureListener INSTANCE = new FfiConverterTypePictureListener();

    private final UniffiHandleMap<PictureListener> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypePictureListener() {
    }

    public final UniffiHandleMap<PictureListener> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public PictureListener lift(Long value) {
        long handle = value;
        // Odd handles come from our handle map; native handles are even and never 0.
        if ((handle & 1L) == 1L) {
            return handleMap.get(handle);
        }
        return new PictureListenerImpl(UniffiWithHandle.INSTANCE, handle);
    }

    @Override
    public Long lower(PictureListener value) {
        // A native-backed object passes a fresh clone of its own handle instead of being mapped.
        if (value instanceof PictureListenerImpl) {
            return ((PictureListenerImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    @Override
    public PictureListener read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(PictureListener value) {
        return 8L;
    }

    @Override
    public void write(PictureListener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
