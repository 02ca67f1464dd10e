package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable StoreChannelUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeStoreChannelUi writes it.
 */
public final class FfiConverterOptionalTypeStoreChannelUi implements FfiConverterRustBuffer<StoreChannelUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeStoreChannelUi INSTANCE = new FfiConverterOptionalTypeStoreChannelUi();

    private FfiConverterOptionalTypeStoreChannelUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(StoreChannelUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeStoreChannelUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public StoreChannelUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeStoreChannelUi.INSTANCE.read(buf);
    }

    @Override
    public void write(StoreChannelUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeStoreChannelUi.INSTANCE.write(value, buf);
        }
    }
}
