package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable DeviceKey: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeDeviceKey writes it.
 */
public final class FfiConverterOptionalTypeDeviceKey implements FfiConverterRustBuffer<DeviceKey> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeDeviceKey INSTANCE = new FfiConverterOptionalTypeDeviceKey();

    private FfiConverterOptionalTypeDeviceKey() {
    }

    @Override
    public long allocationSize_I7RO_PI(DeviceKey value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeDeviceKey.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public DeviceKey read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeDeviceKey.INSTANCE.read(buf);
    }

    @Override
    public void write(DeviceKey value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeDeviceKey.INSTANCE.write(value, buf);
        }
    }
}
