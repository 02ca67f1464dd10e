package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Passes DutyListener across as a handle. A Java implementation is kept in the handle map under an
 * odd handle, so that the native side can call back into it; the native side never hands out
 * its own DutyListener objects, so every handle lifted here is one of ours.
 */
public final class FfiConverterTypeDutyListener implements FfiConverter<DutyListener, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDutyListener INSTANCE = new FfiConverterTypeDutyListener();

    private final UniffiHandleMap<DutyListener> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeDutyListener() {
    }

    public final UniffiHandleMap<DutyListener> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public DutyListener lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public Long lower(DutyListener value) {
        return handleMap.insert(value);
    }

    @Override
    public DutyListener read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(DutyListener value) {
        return 8L;
    }

    @Override
    public void write(DutyListener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
