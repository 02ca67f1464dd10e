package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable ScanOverlap: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeScanOverlap writes it.
 */
public final class FfiConverterOptionalTypeScanOverlap implements FfiConverterRustBuffer<ScanOverlap> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeScanOverlap INSTANCE = new FfiConverterOptionalTypeScanOverlap();

    private FfiConverterOptionalTypeScanOverlap() {
    }

    @Override
    public long allocationSize_I7RO_PI(ScanOverlap value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeScanOverlap.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public ScanOverlap read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeScanOverlap.INSTANCE.read(buf);
    }

    @Override
    public void write(ScanOverlap value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeScanOverlap.INSTANCE.write(value, buf);
        }
    }
}
