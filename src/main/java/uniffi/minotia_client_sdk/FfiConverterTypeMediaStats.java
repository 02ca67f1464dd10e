package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes MediaStats as its 12 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeMediaStats implements FfiConverterRustBuffer<MediaStats> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMediaStats INSTANCE = new FfiConverterTypeMediaStats();

    private FfiConverterTypeMediaStats() {
    }

    @Override
    public long allocationSize_I7RO_PI(MediaStats value) {
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getPrimary_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getRed_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getLbrr_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getFec_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getRepaired_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getConcealed_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getLost_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getLate_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getExpanded_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getCompressed_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getJitterTargetMs_s_VKNKU())
                + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getRxLevelDbfs());
    }

    @Override
    public void write(MediaStats value, ByteBuffer buf) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getPrimary_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getRed_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getLbrr_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getFec_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getRepaired_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getConcealed_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getLost_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getLate_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getExpanded_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getCompressed_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getJitterTargetMs_s_VKNKU(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getRxLevelDbfs(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public MediaStats read(ByteBuffer buf) {
        return new MediaStats(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterOptionalInt.INSTANCE.read(buf),
                null);
    }
}
