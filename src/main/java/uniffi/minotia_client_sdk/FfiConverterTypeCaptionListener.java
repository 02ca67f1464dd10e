package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Passes CaptionListener across as a handle. A Java implementation is kept in the handle map under an
 * odd handle, so that the native side can call back into it; an even handle belongs to a native
 * object, which is wrapped in CaptionListenerImpl.
 */
public final class FfiConverterTypeCaptionListener implements FfiConverter<CaptionListener, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeCaptionListener INSTANCE = new FfiConverterTypeCaptionListener();

    private final UniffiHandleMap<CaptionListener> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeCaptionListener() {
    }

    public final UniffiHandleMap<CaptionListener> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public CaptionListener lift(Long value) {
        long handle = value;
        // Odd handles come from our handle map; native handles are even and never 0.
        if ((handle & 1L) == 1L) {
            return handleMap.get(handle);
        }
        return new CaptionListenerImpl(UniffiWithHandle.INSTANCE, handle);
    }

    @Override
    public Long lower(CaptionListener value) {
        // A native-backed object passes a fresh clone of its own handle instead of being mapped.
        if (value instanceof CaptionListenerImpl) {
            return ((CaptionListenerImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    @Override
    public CaptionListener read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(CaptionListener value) {
        return 8L;
    }

    @Override
    public void write(CaptionListener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
