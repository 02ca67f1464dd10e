package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable DeviceSettingsUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeDeviceSettingsUi writes it.
 */
public final class FfiConverterOptionalTypeDeviceSettingsUi implements FfiConverterRustBuffer<DeviceSettingsUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeDeviceSettingsUi INSTANCE = new FfiConverterOptionalTypeDeviceSettingsUi();

    private FfiConverterOptionalTypeDeviceSettingsUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(DeviceSettingsUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeDeviceSettingsUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public DeviceSettingsUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeDeviceSettingsUi.INSTANCE.read(buf);
    }

    @Override
    public void write(DeviceSettingsUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeDeviceSettingsUi.INSTANCE.write(value, buf);
        }
    }
}
