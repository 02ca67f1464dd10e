package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Converts a nullable DutyListener: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeDutyListener writes it.
 */
public final class FfiConverterOptionalTypeDutyListener implements FfiConverterRustBuffer<DutyListener> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeDutyListener INSTANCE = new FfiConverterOptionalTypeDutyListener();

    private FfiConverterOptionalTypeDutyListener() {
    }

    @Override
    public long allocationSize_I7RO_PI(DutyListener value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeDutyListener.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public DutyListener read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeDutyListener.INSTANCE.read(buf);
    }

    @Override
    public void write(DutyListener value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeDutyListener.INSTANCE.write(value, buf);
        }
    }
}
