package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Converts a nullable OwnDevicesListener: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeOwnDevicesListener writes it.
 */
public final class FfiConverterOptionalTypeOwnDevicesListener implements FfiConverterRustBuffer<OwnDevicesListener> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeOwnDevicesListener INSTANCE = new FfiConverterOptionalTypeOwnDevicesListener();

    private FfiConverterOptionalTypeOwnDevicesListener() {
    }

    @Override
    public long allocationSize_I7RO_PI(OwnDevicesListener value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeOwnDevicesListener.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public OwnDevicesListener read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeOwnDevicesListener.INSTANCE.read(buf);
    }

    @Override
    public void write(OwnDevicesListener value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeOwnDevicesListener.INSTANCE.write(value, buf);
        }
    }
}
