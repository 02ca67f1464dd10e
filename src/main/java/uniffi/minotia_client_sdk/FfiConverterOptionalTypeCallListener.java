package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Converts a nullable CallListener: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeCallListener writes it.
 */
public final class FfiConverterOptionalTypeCallListener implements FfiConverterRustBuffer<CallListener> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeCallListener INSTANCE = new FfiConverterOptionalTypeCallListener();

    private FfiConverterOptionalTypeCallListener() {
    }

    @Override
    public long allocationSize_I7RO_PI(CallListener value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeCallListener.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public CallListener read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeCallListener.INSTANCE.read(buf);
    }

    @Override
    public void write(CallListener value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeCallListener.INSTANCE.write(value, buf);
        }
    }
}
