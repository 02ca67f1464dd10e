package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable EmergencyProfileUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeEmergencyProfileUi writes it.
 */
public final class FfiConverterOptionalTypeEmergencyProfileUi implements FfiConverterRustBuffer<EmergencyProfileUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeEmergencyProfileUi INSTANCE = new FfiConverterOptionalTypeEmergencyProfileUi();

    private FfiConverterOptionalTypeEmergencyProfileUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(EmergencyProfileUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeEmergencyProfileUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public EmergencyProfileUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeEmergencyProfileUi.INSTANCE.read(buf);
    }

    @Override
    public void write(EmergencyProfileUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeEmergencyProfileUi.INSTANCE.write(value, buf);
        }
    }
}
