package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable MessageFailureUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeMessageFailureUi writes it.
 */
public final class FfiConverterOptionalTypeMessageFailureUi implements FfiConverterRustBuffer<MessageFailureUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeMessageFailureUi INSTANCE = new FfiConverterOptionalTypeMessageFailureUi();

    private FfiConverterOptionalTypeMessageFailureUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(MessageFailureUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeMessageFailureUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public MessageFailureUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeMessageFailureUi.INSTANCE.read(buf);
    }

    @Override
    public void write(MessageFailureUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeMessageFailureUi.INSTANCE.write(value, buf);
        }
    }
}
