package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Converts a nullable CaptionListener: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeCaptionListener writes it.
 */
public final class FfiConverterOptionalTypeCaptionListener implements FfiConverterRustBuffer<CaptionListener> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeCaptionListener INSTANCE = new FfiConverterOptionalTypeCaptionListener();

    private FfiConverterOptionalTypeCaptionListener() {
    }

    @Override
    public long allocationSize_I7RO_PI(CaptionListener value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeCaptionListener.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public CaptionListener read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeCaptionListener.INSTANCE.read(buf);
    }

    @Override
    public void write(CaptionListener value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeCaptionListener.INSTANCE.write(value, buf);
        }
    }
}
