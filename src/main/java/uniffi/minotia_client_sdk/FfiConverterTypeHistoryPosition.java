package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes HistoryPosition as its 4 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeHistoryPosition implements FfiConverterRustBuffer<HistoryPosition> {
    public static final int $stable = 0;
    public static final FfiConverterTypeHistoryPosition INSTANCE = new FfiConverterTypeHistoryPosition();

    private FfiConverterTypeHistoryPosition() {
    }

    @Override
    public long allocationSize_I7RO_PI(HistoryPosition value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getElapsedMs_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTotalMs_s_VKNKU())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getPaused());
    }

    @Override
    public void write(HistoryPosition value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getElapsedMs_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTotalMs_s_VKNKU(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getPaused(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public HistoryPosition read(ByteBuffer buf) {
        return new HistoryPosition(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                null);
    }
}
