package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable DeviceBuildUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeDeviceBuildUi writes it.
 */
public final class FfiConverterOptionalTypeDeviceBuildUi implements FfiConverterRustBuffer<DeviceBuildUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeDeviceBuildUi INSTANCE = new FfiConverterOptionalTypeDeviceBuildUi();

    private FfiConverterOptionalTypeDeviceBuildUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(DeviceBuildUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeDeviceBuildUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public DeviceBuildUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeDeviceBuildUi.INSTANCE.read(buf);
    }

    @Override
    public void write(DeviceBuildUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeDeviceBuildUi.INSTANCE.write(value, buf);
        }
    }
}
