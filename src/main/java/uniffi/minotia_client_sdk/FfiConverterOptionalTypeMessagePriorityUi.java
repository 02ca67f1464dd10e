package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable MessagePriorityUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeMessagePriorityUi writes it.
 */
public final class FfiConverterOptionalTypeMessagePriorityUi implements FfiConverterRustBuffer<MessagePriorityUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeMessagePriorityUi INSTANCE = new FfiConverterOptionalTypeMessagePriorityUi();

    private FfiConverterOptionalTypeMessagePriorityUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(MessagePriorityUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeMessagePriorityUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public MessagePriorityUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeMessagePriorityUi.INSTANCE.read(buf);
    }

    @Override
    public void write(MessagePriorityUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeMessagePriorityUi.INSTANCE.write(value, buf);
        }
    }
}
