package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable MessageLocationUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeMessageLocationUi writes it.
 */
public final class FfiConverterOptionalTypeMessageLocationUi implements FfiConverterRustBuffer<MessageLocationUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeMessageLocationUi INSTANCE = new FfiConverterOptionalTypeMessageLocationUi();

    private FfiConverterOptionalTypeMessageLocationUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(MessageLocationUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeMessageLocationUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public MessageLocationUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeMessageLocationUi.INSTANCE.read(buf);
    }

    @Override
    public void write(MessageLocationUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeMessageLocationUi.INSTANCE.write(value, buf);
        }
    }
}
