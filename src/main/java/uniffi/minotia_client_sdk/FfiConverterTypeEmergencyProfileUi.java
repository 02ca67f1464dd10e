package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes EmergencyProfileUi as its 11 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeEmergencyProfileUi implements FfiConverterRustBuffer<EmergencyProfileUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeEmergencyProfileUi INSTANCE = new FfiConverterTypeEmergencyProfileUi();

    private FfiConverterTypeEmergencyProfileUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(EmergencyProfileUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getProfileId())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getProfileVersion_s_VKNKU())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getSosKey())
                + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getSosHoldMs_Mh2AYeg())
                + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getPreAlarmS_w2LRezQ())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getScreenSos())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getCovert())
                + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getOpenMicS_w2LRezQ())
                + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getLocationPeriodS_w2LRezQ())
                + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getTrackingS_pVg5ArA())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getFallback());
    }

    @Override
    public void write(EmergencyProfileUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getProfileId(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getProfileVersion_s_VKNKU(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSosKey(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getSosHoldMs_Mh2AYeg(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getPreAlarmS_w2LRezQ(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getScreenSos(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getCovert(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getOpenMicS_w2LRezQ(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getLocationPeriodS_w2LRezQ(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getTrackingS_pVg5ArA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getFallback(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public EmergencyProfileUi read(ByteBuffer buf) {
        return new EmergencyProfileUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
                FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
                FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                null);
    }
}
