package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes DeviceCommandUi as its 10 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeDeviceCommandUi implements FfiConverterRustBuffer<DeviceCommandUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDeviceCommandUi INSTANCE = new FfiConverterTypeDeviceCommandUi();

    private FfiConverterTypeDeviceCommandUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(DeviceCommandUi value) {
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getCommandId_s_VKNKU())
                + FfiConverterTypeDeviceCommandKindUi.INSTANCE.allocationSize_I7RO_PI(value.getKind())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUrl())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSha256Hex())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getVersionCode_6VbMDqA())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUploadToken())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getLogFull())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEndpointsVisible())
                + FfiConverterOptionalTypeDeviceSettingsUi.INSTANCE.allocationSize_I7RO_PI(value.getSettings())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getInhibitVersion_6VbMDqA());
    }

    @Override
    public void write(DeviceCommandUi value, ByteBuffer buf) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getCommandId_s_VKNKU(), buf);
        FfiConverterTypeDeviceCommandKindUi.INSTANCE.write(value.getKind(), buf);
        FfiConverterString.INSTANCE.write(value.getUrl(), buf);
        FfiConverterString.INSTANCE.write(value.getSha256Hex(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getVersionCode_6VbMDqA(), buf);
        FfiConverterString.INSTANCE.write(value.getUploadToken(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getLogFull(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEndpointsVisible(), buf);
        FfiConverterOptionalTypeDeviceSettingsUi.INSTANCE.write(value.getSettings(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getInhibitVersion_6VbMDqA(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public DeviceCommandUi read(ByteBuffer buf) {
        return new DeviceCommandUi(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterTypeDeviceCommandKindUi.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalTypeDeviceSettingsUi.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                null);
    }
}
