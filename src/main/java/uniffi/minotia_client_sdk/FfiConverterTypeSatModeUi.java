package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes SatModeUi as its 7 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeSatModeUi implements FfiConverterRustBuffer<SatModeUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSatModeUi INSTANCE = new FfiConverterTypeSatModeUi();

    private FfiConverterTypeSatModeUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(SatModeUi value) {
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getActive())
                + FfiConverterTypeSatPolicyMode.INSTANCE.allocationSize_I7RO_PI(value.getPolicy())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getAllowToggle())
                + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getUserChoice())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getAutoOn())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getFromAdmin())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getRxOnly());
    }

    @Override
    public void write(SatModeUi value, ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getActive(), buf);
        FfiConverterTypeSatPolicyMode.INSTANCE.write(value.getPolicy(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAllowToggle(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getUserChoice(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAutoOn(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getFromAdmin(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getRxOnly(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field in the order write
     * produced them.
     */
    @Override
    public SatModeUi read(ByteBuffer buf) {
        return new SatModeUi(
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterTypeSatPolicyMode.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf));
    }
}
