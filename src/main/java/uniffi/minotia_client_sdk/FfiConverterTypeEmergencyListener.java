package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Passes EmergencyListener across as a handle. A Java implementation is kept in the handle map under an
 * odd handle, so that the native side can call back into it; the native side never hands out
 * its own EmergencyListener objects, so every handle lifted here is one of ours.
 */
public final class FfiConverterTypeEmergencyListener implements FfiConverter<EmergencyListener, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeEmergencyListener INSTANCE = new FfiConverterTypeEmergencyListener();

    private final UniffiHandleMap<EmergencyListener> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeEmergencyListener() {
    }

    public final UniffiHandleMap<EmergencyListener> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public EmergencyListener lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public Long lower(EmergencyListener value) {
        return handleMap.insert(value);
    }

    @Override
    public EmergencyListener read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(EmergencyListener value) {
        return 8L;
    }

    @Override
    public void write(EmergencyListener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
