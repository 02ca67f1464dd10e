package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes PrivateCallUi as its 15 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypePrivateCallUi implements FfiConverterRustBuffer<PrivateCallUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypePrivateCallUi INSTANCE = new FfiConverterTypePrivateCallUi();

    private FfiConverterTypePrivateCallUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(PrivateCallUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCallId())
                + FfiConverterTypeCallPhaseUi.INSTANCE.allocationSize_I7RO_PI(value.getPhase())
                + FfiConverterTypeCallRoleUi.INSTANCE.allocationSize_I7RO_PI(value.getRole())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getConfirmed())
                + FfiConverterOptionalTypeCallPartyUi.INSTANCE.allocationSize_I7RO_PI(value.getPeer())
                + FfiConverterTypeFloorUi.INSTANCE.allocationSize_I7RO_PI(value.getFloor())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getPttToCall())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getAnsweredElsewhere())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEmergency())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getMonitorNotice())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getVoiceMessageOk())
                + FfiConverterOptionalTypeCallCauseUi.INSTANCE.allocationSize_I7RO_PI(value.getCause())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getCauseCode_6VbMDqA())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getBusyOn())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPeerDevice());
    }

    @Override
    public void write(PrivateCallUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getCallId(), buf);
        FfiConverterTypeCallPhaseUi.INSTANCE.write(value.getPhase(), buf);
        FfiConverterTypeCallRoleUi.INSTANCE.write(value.getRole(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getConfirmed(), buf);
        FfiConverterOptionalTypeCallPartyUi.INSTANCE.write(value.getPeer(), buf);
        FfiConverterTypeFloorUi.INSTANCE.write(value.getFloor(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getPttToCall(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAnsweredElsewhere(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEmergency(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getMonitorNotice(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getVoiceMessageOk(), buf);
        FfiConverterOptionalTypeCallCauseUi.INSTANCE.write(value.getCause(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getCauseCode_6VbMDqA(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getBusyOn(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPeerDevice(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public PrivateCallUi read(ByteBuffer buf) {
        return new PrivateCallUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeCallPhaseUi.INSTANCE.read(buf),
                FfiConverterTypeCallRoleUi.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalTypeCallPartyUi.INSTANCE.read(buf),
                FfiConverterTypeFloorUi.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalTypeCallCauseUi.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                null);
    }
}
