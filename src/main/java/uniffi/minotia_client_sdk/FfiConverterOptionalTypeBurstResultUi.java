package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable BurstResultUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeBurstResultUi writes it.
 */
public final class FfiConverterOptionalTypeBurstResultUi implements FfiConverterRustBuffer<BurstResultUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeBurstResultUi INSTANCE = new FfiConverterOptionalTypeBurstResultUi();

    private FfiConverterOptionalTypeBurstResultUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(BurstResultUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeBurstResultUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public BurstResultUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeBurstResultUi.INSTANCE.read(buf);
    }

    @Override
    public void write(BurstResultUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeBurstResultUi.INSTANCE.write(value, buf);
        }
    }
}
