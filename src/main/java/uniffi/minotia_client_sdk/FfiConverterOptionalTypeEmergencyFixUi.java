package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable EmergencyFixUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeEmergencyFixUi writes it.
 */
public final class FfiConverterOptionalTypeEmergencyFixUi implements FfiConverterRustBuffer<EmergencyFixUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeEmergencyFixUi INSTANCE = new FfiConverterOptionalTypeEmergencyFixUi();

    private FfiConverterOptionalTypeEmergencyFixUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(EmergencyFixUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeEmergencyFixUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public EmergencyFixUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeEmergencyFixUi.INSTANCE.read(buf);
    }

    @Override
    public void write(EmergencyFixUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeEmergencyFixUi.INSTANCE.write(value, buf);
        }
    }
}
