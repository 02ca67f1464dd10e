package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Passes SocketBinder across as a handle. A Java implementation is kept in the handle map under an
 * odd handle, so that the native side can call back into it; the native side never hands out
 * its own SocketBinder objects, so every handle lifted here is one of ours.
 */
public final class FfiConverterTypeSocketBinder implements FfiConverter<SocketBinder, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSocketBinder INSTANCE = new FfiConverterTypeSocketBinder();

    private final UniffiHandleMap<SocketBinder> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeSocketBinder() {
    }

    public final UniffiHandleMap<SocketBinder> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public SocketBinder lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public Long lower(SocketBinder value) {
        return handleMap.insert(value);
    }

    @Override
    public SocketBinder read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(SocketBinder value) {
        return 8L;
    }

    @Override
    public void write(SocketBinder value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
