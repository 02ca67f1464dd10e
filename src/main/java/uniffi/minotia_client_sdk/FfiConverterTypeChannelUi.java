package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes ChannelUi as its 10 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeChannelUi implements FfiConverterRustBuffer<ChannelUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeChannelUi INSTANCE = new FfiConverterTypeChannelUi();

    private FfiConverterTypeChannelUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(ChannelUi value) {
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTalkgroupId_s_VKNKU())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getShortCode())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getTalk())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getUntilUs_6VbMDqA())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getTgNumber_0hXNFcg())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getAgencyNumber_0hXNFcg())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getLabel())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getListening_0hXNFcg())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPicture());
    }

    @Override
    public void write(ChannelUi value, ByteBuffer buf) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTalkgroupId_s_VKNKU(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getShortCode(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getTalk(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getUntilUs_6VbMDqA(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getTgNumber_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getAgencyNumber_0hXNFcg(), buf);
        FfiConverterString.INSTANCE.write(value.getLabel(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getListening_0hXNFcg(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPicture(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public ChannelUi read(ByteBuffer buf) {
        return new ChannelUi(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                null);
    }
}
