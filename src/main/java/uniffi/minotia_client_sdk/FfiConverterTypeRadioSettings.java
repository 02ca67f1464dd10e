package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes RadioSettings as its 26 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeRadioSettings implements FfiConverterRustBuffer<RadioSettings> {
    public static final int $stable = 0;
    public static final FfiConverterTypeRadioSettings INSTANCE = new FfiConverterTypeRadioSettings();

    private FfiConverterTypeRadioSettings() {
    }

    @Override
    public long allocationSize_I7RO_PI(RadioSettings value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServer())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerCertSha256())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTenantId_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getUeId_s_VKNKU())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getBadge())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPin())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTalkgroupId_s_VKNKU())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDeviceImei())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAccountUser())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAccountPassword())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getChooseImei())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEnrollToken())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getAppVersionCode_6VbMDqA())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAppVersionName())
                + FfiConverterOptionalTypeDeviceBuildUi.INSTANCE.allocationSize_I7RO_PI(value.getDeviceBuild())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerB())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerBCertSha256())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getClientName())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getShowsEmergencies())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getShowsEmergencyMap())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAccountEmail())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPhoneName())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getShowsOwnDevices())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getShowsPictures())
                + FfiConverterOptionalTypeStoreChannelUi.INSTANCE.allocationSize_I7RO_PI(value.getStoreChannel())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getSupportsOffDuty());
    }

    @Override
    public void write(RadioSettings value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getServer(), buf);
        FfiConverterString.INSTANCE.write(value.getServerCertSha256(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTenantId_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getUeId_s_VKNKU(), buf);
        FfiConverterString.INSTANCE.write(value.getBadge(), buf);
        FfiConverterString.INSTANCE.write(value.getPin(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTalkgroupId_s_VKNKU(), buf);
        FfiConverterString.INSTANCE.write(value.getDeviceImei(), buf);
        FfiConverterString.INSTANCE.write(value.getAccountUser(), buf);
        FfiConverterString.INSTANCE.write(value.getAccountPassword(), buf);
        FfiConverterString.INSTANCE.write(value.getChooseImei(), buf);
        FfiConverterString.INSTANCE.write(value.getEnrollToken(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getAppVersionCode_6VbMDqA(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getAppVersionName(), buf);
        FfiConverterOptionalTypeDeviceBuildUi.INSTANCE.write(value.getDeviceBuild(), buf);
        FfiConverterString.INSTANCE.write(value.getServerB(), buf);
        FfiConverterString.INSTANCE.write(value.getServerBCertSha256(), buf);
        FfiConverterString.INSTANCE.write(value.getClientName(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getShowsEmergencies(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getShowsEmergencyMap(), buf);
        FfiConverterString.INSTANCE.write(value.getAccountEmail(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPhoneName(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getShowsOwnDevices(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getShowsPictures(), buf);
        FfiConverterOptionalTypeStoreChannelUi.INSTANCE.write(value.getStoreChannel(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsOffDuty(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public RadioSettings read(ByteBuffer buf) {
        return new RadioSettings(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalTypeDeviceBuildUi.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalTypeStoreChannelUi.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                null);
    }
}
