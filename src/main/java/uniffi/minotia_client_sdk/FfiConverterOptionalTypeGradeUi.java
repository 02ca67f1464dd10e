package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable GradeUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeGradeUi writes it.
 */
public final class FfiConverterOptionalTypeGradeUi implements FfiConverterRustBuffer<GradeUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeGradeUi INSTANCE = new FfiConverterOptionalTypeGradeUi();

    private FfiConverterOptionalTypeGradeUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(GradeUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeGradeUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public GradeUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeGradeUi.INSTANCE.read(buf);
    }

    @Override
    public void write(GradeUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeGradeUi.INSTANCE.write(value, buf);
        }
    }
}
