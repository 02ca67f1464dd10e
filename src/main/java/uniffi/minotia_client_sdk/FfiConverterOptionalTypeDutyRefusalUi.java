package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable DutyRefusalUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeDutyRefusalUi writes it.
 */
public final class FfiConverterOptionalTypeDutyRefusalUi implements FfiConverterRustBuffer<DutyRefusalUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeDutyRefusalUi INSTANCE = new FfiConverterOptionalTypeDutyRefusalUi();

    private FfiConverterOptionalTypeDutyRefusalUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(DutyRefusalUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeDutyRefusalUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public DutyRefusalUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeDutyRefusalUi.INSTANCE.read(buf);
    }

    @Override
    public void write(DutyRefusalUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeDutyRefusalUi.INSTANCE.write(value, buf);
        }
    }
}
