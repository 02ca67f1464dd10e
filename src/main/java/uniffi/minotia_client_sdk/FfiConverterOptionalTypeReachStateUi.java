package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable ReachStateUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeReachStateUi writes it.
 */
public final class FfiConverterOptionalTypeReachStateUi implements FfiConverterRustBuffer<ReachStateUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeReachStateUi INSTANCE = new FfiConverterOptionalTypeReachStateUi();

    private FfiConverterOptionalTypeReachStateUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(ReachStateUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeReachStateUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public ReachStateUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeReachStateUi.INSTANCE.read(buf);
    }

    @Override
    public void write(ReachStateUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeReachStateUi.INSTANCE.write(value, buf);
        }
    }
}
