package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes DutyUi as its 4 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeDutyUi implements FfiConverterRustBuffer<DutyUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDutyUi INSTANCE = new FfiConverterTypeDutyUi();

    private FfiConverterTypeDutyUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(DutyUi value) {
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getOffDuty())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getOnDutyAtMs_6VbMDqA())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEmergencies())
                + FfiConverterOptionalTypeDutyRefusalUi.INSTANCE.allocationSize_I7RO_PI(value.getRefused());
    }

    @Override
    public void write(DutyUi value, ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getOffDuty(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getOnDutyAtMs_6VbMDqA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEmergencies(), buf);
        FfiConverterOptionalTypeDutyRefusalUi.INSTANCE.write(value.getRefused(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public DutyUi read(ByteBuffer buf) {
        return new DutyUi(
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalTypeDutyRefusalUi.INSTANCE.read(buf),
                null);
    }
}
