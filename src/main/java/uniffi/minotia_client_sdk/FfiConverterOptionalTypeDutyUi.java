package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable DutyUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeDutyUi writes it.
 */
public final class FfiConverterOptionalTypeDutyUi implements FfiConverterRustBuffer<DutyUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeDutyUi INSTANCE = new FfiConverterOptionalTypeDutyUi();

    private FfiConverterOptionalTypeDutyUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(DutyUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeDutyUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public DutyUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeDutyUi.INSTANCE.read(buf);
    }

    @Override
    public void write(DutyUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeDutyUi.INSTANCE.write(value, buf);
        }
    }
}
