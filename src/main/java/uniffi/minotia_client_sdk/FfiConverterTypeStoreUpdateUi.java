package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes StoreUpdateUi as its 3 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeStoreUpdateUi implements FfiConverterRustBuffer<StoreUpdateUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeStoreUpdateUi INSTANCE = new FfiConverterTypeStoreUpdateUi();

    private FfiConverterTypeStoreUpdateUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(StoreUpdateUi value) {
        return FfiConverterTypeStoreChannelUi.INSTANCE.allocationSize_I7RO_PI(value.getChannel())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getVersionName())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getVersionCode_s_VKNKU());
    }

    @Override
    public void write(StoreUpdateUi value, ByteBuffer buf) {
        FfiConverterTypeStoreChannelUi.INSTANCE.write(value.getChannel(), buf);
        FfiConverterString.INSTANCE.write(value.getVersionName(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getVersionCode_s_VKNKU(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public StoreUpdateUi read(ByteBuffer buf) {
        return new StoreUpdateUi(
                FfiConverterTypeStoreChannelUi.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                null);
    }
}
