package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes ChannelListUi as its 4 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeChannelListUi implements FfiConverterRustBuffer<ChannelListUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeChannelListUi INSTANCE = new FfiConverterTypeChannelListUi();

    private FfiConverterTypeChannelListUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(ChannelListUi value) {
        return FfiConverterSequenceTypeChannelUi.INSTANCE.allocationSize_I7RO_PI(value.getChannels())
                + FfiConverterSequenceTypeEmergencyChannelUi.INSTANCE.allocationSize_I7RO_PI(value.getEmergency())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getAgencyNumber_0hXNFcg())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getMyPicture());
    }

    @Override
    public void write(ChannelListUi value, ByteBuffer buf) {
        FfiConverterSequenceTypeChannelUi.INSTANCE.write(value.getChannels(), buf);
        FfiConverterSequenceTypeEmergencyChannelUi.INSTANCE.write(value.getEmergency(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getAgencyNumber_0hXNFcg(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getMyPicture(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public ChannelListUi read(ByteBuffer buf) {
        return new ChannelListUi(
                FfiConverterSequenceTypeChannelUi.INSTANCE.read(buf),
                FfiConverterSequenceTypeEmergencyChannelUi.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                null);
    }
}
