package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes EmergencyStateUi as its 9 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeEmergencyStateUi implements FfiConverterRustBuffer<EmergencyStateUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeEmergencyStateUi INSTANCE = new FfiConverterTypeEmergencyStateUi();

    private FfiConverterTypeEmergencyStateUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(EmergencyStateUi value) {
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getActive())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getSilent())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEchoed())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getOwnDevice())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getAckedByDispatch())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEmergencyId())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getReportId())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getOpenMicTalkgroupId_6VbMDqA())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSinceMs_s_VKNKU());
    }

    @Override
    public void write(EmergencyStateUi value, ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getActive(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSilent(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEchoed(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getOwnDevice(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAckedByDispatch(), buf);
        FfiConverterString.INSTANCE.write(value.getEmergencyId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getReportId(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getOpenMicTalkgroupId_6VbMDqA(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSinceMs_s_VKNKU(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public EmergencyStateUi read(ByteBuffer buf) {
        return new EmergencyStateUi(
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                null);
    }
}
