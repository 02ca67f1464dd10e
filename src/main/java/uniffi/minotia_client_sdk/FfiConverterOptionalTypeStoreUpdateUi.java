package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable StoreUpdateUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeStoreUpdateUi writes it.
 */
public final class FfiConverterOptionalTypeStoreUpdateUi implements FfiConverterRustBuffer<StoreUpdateUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeStoreUpdateUi INSTANCE = new FfiConverterOptionalTypeStoreUpdateUi();

    private FfiConverterOptionalTypeStoreUpdateUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(StoreUpdateUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeStoreUpdateUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public StoreUpdateUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeStoreUpdateUi.INSTANCE.read(buf);
    }

    @Override
    public void write(StoreUpdateUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeStoreUpdateUi.INSTANCE.write(value, buf);
        }
    }
}
