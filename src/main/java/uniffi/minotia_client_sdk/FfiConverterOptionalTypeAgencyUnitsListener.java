package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Converts a nullable AgencyUnitsListener: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeAgencyUnitsListener writes it.
 */
public final class FfiConverterOptionalTypeAgencyUnitsListener implements FfiConverterRustBuffer<AgencyUnitsListener> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeAgencyUnitsListener INSTANCE = new FfiConverterOptionalTypeAgencyUnitsListener();

    private FfiConverterOptionalTypeAgencyUnitsListener() {
    }

    @Override
    public long allocationSize_I7RO_PI(AgencyUnitsListener value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeAgencyUnitsListener.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public AgencyUnitsListener read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeAgencyUnitsListener.INSTANCE.read(buf);
    }

    @Override
    public void write(AgencyUnitsListener value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeAgencyUnitsListener.INSTANCE.write(value, buf);
        }
    }
}
