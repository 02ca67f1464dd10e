package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes OffDutyPolicyUi as its 2 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeOffDutyPolicyUi implements FfiConverterRustBuffer<OffDutyPolicyUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeOffDutyPolicyUi INSTANCE = new FfiConverterTypeOffDutyPolicyUi();

    private FfiConverterTypeOffDutyPolicyUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(OffDutyPolicyUi value) {
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getAllowed())
                + FfiConverterTypeOffDutyEmergenciesUi.INSTANCE.allocationSize_I7RO_PI(value.getEmergencies());
    }

    @Override
    public void write(OffDutyPolicyUi value, ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getAllowed(), buf);
        FfiConverterTypeOffDutyEmergenciesUi.INSTANCE.write(value.getEmergencies(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field in the order write
     * produced them.
     */
    @Override
    public OffDutyPolicyUi read(ByteBuffer buf) {
        return new OffDutyPolicyUi(
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterTypeOffDutyEmergenciesUi.INSTANCE.read(buf));
    }
}
