package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes WordUi as its 4 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeWordUi implements FfiConverterRustBuffer<WordUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeWordUi INSTANCE = new FfiConverterTypeWordUi();

    private FfiConverterTypeWordUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(WordUi value) {
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getStartMs_pVg5ArA())
                + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getEndMs_pVg5ArA())
                + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getCharStart_pVg5ArA())
                + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getCharEnd_pVg5ArA());
    }

    @Override
    public void write(WordUi value, ByteBuffer buf) {
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getStartMs_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getEndMs_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getCharStart_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getCharEnd_pVg5ArA(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public WordUi read(ByteBuffer buf) {
        return new WordUi(
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                null);
    }
}
