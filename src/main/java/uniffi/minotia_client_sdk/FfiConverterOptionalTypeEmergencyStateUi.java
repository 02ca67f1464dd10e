package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable EmergencyStateUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeEmergencyStateUi writes it.
 */
public final class FfiConverterOptionalTypeEmergencyStateUi implements FfiConverterRustBuffer<EmergencyStateUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeEmergencyStateUi INSTANCE = new FfiConverterOptionalTypeEmergencyStateUi();

    private FfiConverterOptionalTypeEmergencyStateUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(EmergencyStateUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeEmergencyStateUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public EmergencyStateUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeEmergencyStateUi.INSTANCE.read(buf);
    }

    @Override
    public void write(EmergencyStateUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeEmergencyStateUi.INSTANCE.write(value, buf);
        }
    }
}
