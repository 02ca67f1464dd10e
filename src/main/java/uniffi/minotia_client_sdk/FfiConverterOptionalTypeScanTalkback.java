package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable ScanTalkback: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeScanTalkback writes it.
 */
public final class FfiConverterOptionalTypeScanTalkback implements FfiConverterRustBuffer<ScanTalkback> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeScanTalkback INSTANCE = new FfiConverterOptionalTypeScanTalkback();

    private FfiConverterOptionalTypeScanTalkback() {
    }

    @Override
    public long allocationSize_I7RO_PI(ScanTalkback value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeScanTalkback.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public ScanTalkback read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeScanTalkback.INSTANCE.read(buf);
    }

    @Override
    public void write(ScanTalkback value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeScanTalkback.INSTANCE.write(value, buf);
        }
    }
}
