package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes LteChannelUi as its 5 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeLteChannelUi implements FfiConverterRustBuffer<LteChannelUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLteChannelUi INSTANCE = new FfiConverterTypeLteChannelUi();

    private FfiConverterTypeLteChannelUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(LteChannelUi value) {
        return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getBand_Mh2AYeg())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getUplink())
                + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(value.getDlMhz())
                + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(value.getUlMhz())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getLabel());
    }

    @Override
    public void write(LteChannelUi value, ByteBuffer buf) {
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getBand_Mh2AYeg(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getUplink(), buf);
        FfiConverterOptionalDouble.INSTANCE.write(value.getDlMhz(), buf);
        FfiConverterOptionalDouble.INSTANCE.write(value.getUlMhz(), buf);
        FfiConverterString.INSTANCE.write(value.getLabel(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public LteChannelUi read(ByteBuffer buf) {
        return new LteChannelUi(
                FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalDouble.INSTANCE.read(buf),
                FfiConverterOptionalDouble.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                null);
    }
}
