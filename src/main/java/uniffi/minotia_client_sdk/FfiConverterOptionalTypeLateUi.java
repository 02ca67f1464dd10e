package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable LateUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeLateUi writes it.
 */
public final class FfiConverterOptionalTypeLateUi implements FfiConverterRustBuffer<LateUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeLateUi INSTANCE = new FfiConverterOptionalTypeLateUi();

    private FfiConverterOptionalTypeLateUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(LateUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeLateUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public LateUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeLateUi.INSTANCE.read(buf);
    }

    @Override
    public void write(LateUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeLateUi.INSTANCE.write(value, buf);
        }
    }
}
