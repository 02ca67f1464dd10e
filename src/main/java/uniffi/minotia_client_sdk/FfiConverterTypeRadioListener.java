package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Passes RadioListener across as a handle. A Java implementation is kept in the handle map under an
 * odd handle, so that the native side can call back into it; an even handle belongs to a native
 * object, which is wrapped in RadioListenerImpl.
 */
public final class FfiConverterTypeRadioListener implements FfiConverter<RadioListener, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeRadioListener INSTANCE = new FfiConverterTypeRadioListener();

    private final UniffiHandleMap<RadioListener> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeRadioListener() {
    }

    public final UniffiHandleMap<RadioListener> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public RadioListener lift(Long value) {
        long handle = value;
        // Odd handles come from our handle map; native handles are even and never 0.
        if ((handle & 1L) == 1L) {
            return handleMap.get(handle);
        }
        return new RadioListenerImpl(UniffiWithHandle.INSTANCE, handle);
    }

    @Override
    public Long lower(RadioListener value) {
        // A native-backed object passes a fresh clone of its own handle instead of being mapped.
        if (value instanceof RadioListenerImpl) {
            return ((RadioListenerImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    @Override
    public RadioListener read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(RadioListener value) {
        return 8L;
    }

    @Override
    public void write(RadioListener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
