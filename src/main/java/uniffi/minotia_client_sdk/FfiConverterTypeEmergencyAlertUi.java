package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes EmergencyAlertUi as its 18 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeEmergencyAlertUi implements FfiConverterRustBuffer<EmergencyAlertUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeEmergencyAlertUi INSTANCE = new FfiConverterTypeEmergencyAlertUi();

    private FfiConverterTypeEmergencyAlertUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(EmergencyAlertUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEmergencyId())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getActive())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUserId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDeviceId())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAlias())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getUnitNumber_0hXNFcg())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getUnitAgency_0hXNFcg())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getUnitLabel())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPersonName())
                + FfiConverterOptionalTypeEmergencyPersonSourceUi.INSTANCE.allocationSize_I7RO_PI(value.getPersonSource())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getStartedAtMs_s_VKNKU())
                + FfiConverterTypeEmergencyTriggerUi.INSTANCE.allocationSize_I7RO_PI(value.getTrigger())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getSilent())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getOpenMicTalkgroupId_6VbMDqA())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getAcked())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getMap())
                + FfiConverterTypeEmergencyKindUi.INSTANCE.allocationSize_I7RO_PI(value.getKind())
                + FfiConverterOptionalTypeEmergencyClearedByUi.INSTANCE.allocationSize_I7RO_PI(value.getClearedBy());
    }

    @Override
    public void write(EmergencyAlertUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getEmergencyId(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getActive(), buf);
        FfiConverterString.INSTANCE.write(value.getUserId(), buf);
        FfiConverterString.INSTANCE.write(value.getDeviceId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getAlias(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getUnitNumber_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getUnitAgency_0hXNFcg(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getUnitLabel(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPersonName(), buf);
        FfiConverterOptionalTypeEmergencyPersonSourceUi.INSTANCE.write(value.getPersonSource(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getStartedAtMs_s_VKNKU(), buf);
        FfiConverterTypeEmergencyTriggerUi.INSTANCE.write(value.getTrigger(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSilent(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getOpenMicTalkgroupId_6VbMDqA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAcked(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getMap(), buf);
        FfiConverterTypeEmergencyKindUi.INSTANCE.write(value.getKind(), buf);
        FfiConverterOptionalTypeEmergencyClearedByUi.INSTANCE.write(value.getClearedBy(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public EmergencyAlertUi read(ByteBuffer buf) {
        return new EmergencyAlertUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalTypeEmergencyPersonSourceUi.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterTypeEmergencyTriggerUi.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterTypeEmergencyKindUi.INSTANCE.read(buf),
                FfiConverterOptionalTypeEmergencyClearedByUi.INSTANCE.read(buf),
                null);
    }
}
