package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Passes HistoryListener across as a handle. A Java implementation is kept in the handle map under an
 * odd handle, so that the native side can call back into it; the native side never hands out
 * its own HistoryListener objects, so every handle lifted here is one of ours.
 */
public final class FfiConverterTypeHistoryListener implements FfiConverter<HistoryListener, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeHistoryListener INSTANCE = new FfiConverterTypeHistoryListener();

    private final UniffiHandleMap<HistoryListener> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeHistoryListener() {
    }

    public final UniffiHandleMap<HistoryListener> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public HistoryListener lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public Long lower(HistoryListener value) {
        return handleMap.insert(value);
    }

    @Override
    public HistoryListener read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(HistoryListener value) {
        return 8L;
    }

    @Override
    public void write(HistoryListener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
