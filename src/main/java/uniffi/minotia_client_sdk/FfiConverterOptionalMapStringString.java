package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Converts a nullable Map<String, String>: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterMapStringString writes it.
 */
public final class FfiConverterOptionalMapStringString implements FfiConverterRustBuffer<Map<String, String>> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalMapStringString INSTANCE = new FfiConverterOptionalMapStringString();

    private FfiConverterOptionalMapStringString() {
    }

    @Override
    public long allocationSize_I7RO_PI(Map<String, String> value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterMapStringString.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public Map<String, String> read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterMapStringString.INSTANCE.read(buf);
    }

    @Override
    public void write(Map<String, String> value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterMapStringString.INSTANCE.write(value, buf);
        }
    }
}
