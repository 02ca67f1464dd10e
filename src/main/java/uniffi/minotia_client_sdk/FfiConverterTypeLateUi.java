package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes LateUi as its 2 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeLateUi implements FfiConverterRustBuffer<LateUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLateUi INSTANCE = new FfiConverterTypeLateUi();

    private FfiConverterTypeLateUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(LateUi value) {
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getAgeMs_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getStartedAtMs_s_VKNKU());
    }

    @Override
    public void write(LateUi value, ByteBuffer buf) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getAgeMs_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getStartedAtMs_s_VKNKU(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public LateUi read(ByteBuffer buf) {
        return new LateUi(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                null);
    }
}
