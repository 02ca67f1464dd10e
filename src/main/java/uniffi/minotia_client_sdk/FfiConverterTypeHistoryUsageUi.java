package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes HistoryUsageUi as its 7 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeHistoryUsageUi implements FfiConverterRustBuffer<HistoryUsageUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeHistoryUsageUi INSTANCE = new FfiConverterTypeHistoryUsageUi();

    private FfiConverterTypeHistoryUsageUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(HistoryUsageUi value) {
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEnabled())
                + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getDays_pVg5ArA())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getEntries_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getBytes_s_VKNKU())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getOldestMs_6VbMDqA())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getWriting())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getRingBytes_6VbMDqA());
    }

    @Override
    public void write(HistoryUsageUi value, ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getEnabled(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getDays_pVg5ArA(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getEntries_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getBytes_s_VKNKU(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getOldestMs_6VbMDqA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getWriting(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getRingBytes_6VbMDqA(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public HistoryUsageUi read(ByteBuffer buf) {
        return new HistoryUsageUi(
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                null);
    }
}
