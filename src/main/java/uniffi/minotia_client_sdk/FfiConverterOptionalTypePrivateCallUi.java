package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable PrivateCallUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypePrivateCallUi writes it.
 */
public final class FfiConverterOptionalTypePrivateCallUi implements FfiConverterRustBuffer<PrivateCallUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypePrivateCallUi INSTANCE = new FfiConverterOptionalTypePrivateCallUi();

    private FfiConverterOptionalTypePrivateCallUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(PrivateCallUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypePrivateCallUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public PrivateCallUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypePrivateCallUi.INSTANCE.read(buf);
    }

    @Override
    public void write(PrivateCallUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypePrivateCallUi.INSTANCE.write(value, buf);
        }
    }
}
