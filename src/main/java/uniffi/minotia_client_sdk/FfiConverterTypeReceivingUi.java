package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes ReceivingUi as its 3 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeReceivingUi implements FfiConverterRustBuffer<ReceivingUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeReceivingUi INSTANCE = new FfiConverterTypeReceivingUi();

    private FfiConverterTypeReceivingUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(ReceivingUi value) {
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getReceiving_pVg5ArA())
                + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getWaking_pVg5ArA())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getBridged());
    }

    @Override
    public void write(ReceivingUi value, ByteBuffer buf) {
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getReceiving_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getWaking_pVg5ArA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getBridged(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public ReceivingUi read(ByteBuffer buf) {
        return new ReceivingUi(
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                null);
    }
}
