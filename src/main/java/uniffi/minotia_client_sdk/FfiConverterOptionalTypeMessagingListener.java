package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Converts a nullable MessagingListener: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeMessagingListener writes it.
 */
public final class FfiConverterOptionalTypeMessagingListener implements FfiConverterRustBuffer<MessagingListener> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeMessagingListener INSTANCE = new FfiConverterOptionalTypeMessagingListener();

    private FfiConverterOptionalTypeMessagingListener() {
    }

    @Override
    public long allocationSize_I7RO_PI(MessagingListener value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeMessagingListener.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public MessagingListener read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeMessagingListener.INSTANCE.read(buf);
    }

    @Override
    public void write(MessagingListener value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeMessagingListener.INSTANCE.write(value, buf);
        }
    }
}
