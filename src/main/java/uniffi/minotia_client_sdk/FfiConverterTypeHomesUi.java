package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes HomesUi as its 9 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeHomesUi implements FfiConverterRustBuffer<HomesUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeHomesUi INSTANCE = new FfiConverterTypeHomesUi();

    private FfiConverterTypeHomesUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(HomesUi value) {
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getDual())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getActiveSiteId_s_VKNKU())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getActiveIsHome0())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getHome0Up())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getHome1Up())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getTrunking())
                + FfiConverterOptionalTypeHomeSwitchReasonUi.INSTANCE.allocationSize_I7RO_PI(value.getLastSwitchReason())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getActiveSiteName())
                + FfiConverterSequenceTypeSiteNameUi.INSTANCE.allocationSize_I7RO_PI(value.getSiteNames());
    }

    @Override
    public void write(HomesUi value, ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getDual(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getActiveSiteId_s_VKNKU(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getActiveIsHome0(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getHome0Up(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getHome1Up(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getTrunking(), buf);
        FfiConverterOptionalTypeHomeSwitchReasonUi.INSTANCE.write(value.getLastSwitchReason(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getActiveSiteName(), buf);
        FfiConverterSequenceTypeSiteNameUi.INSTANCE.write(value.getSiteNames(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public HomesUi read(ByteBuffer buf) {
        return new HomesUi(
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalTypeHomeSwitchReasonUi.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterSequenceTypeSiteNameUi.INSTANCE.read(buf),
                null);
    }
}
