package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Converts a nullable EmergencyListener: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeEmergencyListener writes it.
 */
public final class FfiConverterOptionalTypeEmergencyListener implements FfiConverterRustBuffer<EmergencyListener> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeEmergencyListener INSTANCE = new FfiConverterOptionalTypeEmergencyListener();

    private FfiConverterOptionalTypeEmergencyListener() {
    }

    @Override
    public long allocationSize_I7RO_PI(EmergencyListener value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeEmergencyListener.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public EmergencyListener read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeEmergencyListener.INSTANCE.read(buf);
    }

    @Override
    public void write(EmergencyListener value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeEmergencyListener.INSTANCE.write(value, buf);
        }
    }
}
