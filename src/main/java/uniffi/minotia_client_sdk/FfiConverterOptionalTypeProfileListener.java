package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Converts a nullable ProfileListener: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeProfileListener writes it.
 */
public final class FfiConverterOptionalTypeProfileListener implements FfiConverterRustBuffer<ProfileListener> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeProfileListener INSTANCE = new FfiConverterOptionalTypeProfileListener();

    private FfiConverterOptionalTypeProfileListener() {
    }

    @Override
    public long allocationSize_I7RO_PI(ProfileListener value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeProfileListener.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public ProfileListener read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeProfileListener.INSTANCE.read(buf);
    }

    @Override
    public void write(ProfileListener value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeProfileListener.INSTANCE.write(value, buf);
        }
    }
}
