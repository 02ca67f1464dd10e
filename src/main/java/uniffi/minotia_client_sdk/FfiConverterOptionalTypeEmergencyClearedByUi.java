package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable EmergencyClearedByUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeEmergencyClearedByUi writes it.
 */
public final class FfiConverterOptionalTypeEmergencyClearedByUi implements FfiConverterRustBuffer<EmergencyClearedByUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeEmergencyClearedByUi INSTANCE = new FfiConverterOptionalTypeEmergencyClearedByUi();

    private FfiConverterOptionalTypeEmergencyClearedByUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(EmergencyClearedByUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeEmergencyClearedByUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public EmergencyClearedByUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeEmergencyClearedByUi.INSTANCE.read(buf);
    }

    @Override
    public void write(EmergencyClearedByUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeEmergencyClearedByUi.INSTANCE.write(value, buf);
        }
    }
}
