package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Passes MonitorListener across as a handle. A Java implementation is kept in the handle map under an
 * odd handle, so that the native side can call back into it; an even handle belongs to a native
 * object, which is wrapped in MonitorListenerImpl.
 */
public final class FfiConverterTypeMonitorListener implements FfiConverter<MonitorListener, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMonitorListener INSTANCE = new FfiConverterTypeMonitorListener();

    private final UniffiHandleMap<MonitorListener> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeMonitorListener() {
    }

    public final UniffiHandleMap<MonitorListener> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public MonitorListener lift(Long value) {
        long handle = value;
        // Odd handles come from our handle map; native handles are even and never 0.
        if ((handle & 1L) == 1L) {
            return handleMap.get(handle);
        }
        return new MonitorListenerImpl(UniffiWithHandle.INSTANCE, handle);
    }

    @Override
    public Long lower(MonitorListener value) {
        // A native-backed object passes a fresh clone of its own handle instead of being mapped.
        if (value instanceof MonitorListenerImpl) {
            return ((MonitorListenerImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    @Override
    public MonitorListener read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(MonitorListener value) {
        return 8L;
    }

    @Override
    public void write(MonitorListener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
