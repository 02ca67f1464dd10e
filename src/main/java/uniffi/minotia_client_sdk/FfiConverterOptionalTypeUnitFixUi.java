package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable UnitFixUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeUnitFixUi writes it.
 */
public final class FfiConverterOptionalTypeUnitFixUi implements FfiConverterRustBuffer<UnitFixUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeUnitFixUi INSTANCE = new FfiConverterOptionalTypeUnitFixUi();

    private FfiConverterOptionalTypeUnitFixUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(UnitFixUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeUnitFixUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public UnitFixUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeUnitFixUi.INSTANCE.read(buf);
    }

    @Override
    public void write(UnitFixUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeUnitFixUi.INSTANCE.write(value, buf);
        }
    }
}
