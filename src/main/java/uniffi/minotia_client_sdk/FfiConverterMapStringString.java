package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Converts Map<String, String> to and from a 4-byte entry count followed by each key and value as
 * FfiConverterString writes them. Read keeps the wire order.
 */
public final class FfiConverterMapStringString implements FfiConverterRustBuffer<Map<String, String>> {
    public static final int $stable = 0;
    public static final FfiConverterMapStringString INSTANCE = new FfiConverterMapStringString();

    private FfiConverterMapStringString() {
    }

    @Override
    public long allocationSize_I7RO_PI(Map<String, String> value) {
        long size = 4L;
        for (Map.Entry<String, String> entry : value.entrySet()) {
            size += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(entry.getKey())
                    + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(entry.getValue());
        }
        return size;
    }

    @Override
    public Map<String, String> read(ByteBuffer buf) {
        int count = buf.getInt();
        LinkedHashMap<String, String> map = new LinkedHashMap<>(count);
        for (int i = 0; i < count; i++) {
            // Key before value: both are plain strings, so swapping them would still decode.
            String key = FfiConverterString.INSTANCE.read(buf);
            String item = FfiConverterString.INSTANCE.read(buf);
            map.put(key, item);
        }
        return map;
    }

    @Override
    public void write(Map<String, String> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (Map.Entry<String, String> entry : value.entrySet()) {
            FfiConverterString.INSTANCE.write(entry.getKey(), buf);
            FfiConverterString.INSTANCE.write(entry.getValue(), buf);
        }
    }
}
