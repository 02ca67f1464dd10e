package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable EmergencyPersonSourceUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeEmergencyPersonSourceUi writes it.
 */
public final class FfiConverterOptionalTypeEmergencyPersonSourceUi implements FfiConverterRustBuffer<EmergencyPersonSourceUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeEmergencyPersonSourceUi INSTANCE = new FfiConverterOptionalTypeEmergencyPersonSourceUi();

    private FfiConverterOptionalTypeEmergencyPersonSourceUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(EmergencyPersonSourceUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeEmergencyPersonSourceUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public EmergencyPersonSourceUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeEmergencyPersonSourceUi.INSTANCE.read(buf);
    }

    @Override
    public void write(EmergencyPersonSourceUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeEmergencyPersonSourceUi.INSTANCE.write(value, buf);
        }
    }
}
