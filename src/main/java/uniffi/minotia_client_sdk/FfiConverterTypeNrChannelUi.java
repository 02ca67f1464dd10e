package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes NrChannelUi as its 4 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeNrChannelUi implements FfiConverterRustBuffer<NrChannelUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeNrChannelUi INSTANCE = new FfiConverterTypeNrChannelUi();

    private FfiConverterTypeNrChannelUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(NrChannelUi value) {
        return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getBand_Mh2AYeg())
                + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value.getDlMhz())
                + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(value.getUlMhz())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getLabel());
    }

    @Override
    public void write(NrChannelUi value, ByteBuffer buf) {
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getBand_Mh2AYeg(), buf);
        FfiConverterDouble.INSTANCE.write(value.getDlMhz(), buf);
        FfiConverterOptionalDouble.INSTANCE.write(value.getUlMhz(), buf);
        FfiConverterString.INSTANCE.write(value.getLabel(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public NrChannelUi read(ByteBuffer buf) {
        return new NrChannelUi(
                FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
                FfiConverterDouble.INSTANCE.read(buf),
                FfiConverterOptionalDouble.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                null);
    }
}
