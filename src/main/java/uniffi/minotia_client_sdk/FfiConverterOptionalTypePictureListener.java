package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Converts a nullable PictureListener: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypePictureListener writes it.
 */
public final class FfiConverterOptionalTypePictureListener implements FfiConverterRustBuffer<PictureListener> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypePictureListener INSTANCE = new FfiConverterOptionalTypePictureListener();

    private FfiConverterOptionalTypePictureListener() {
    }

    @Override
    public long allocationSize_I7RO_PI(PictureListener value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypePictureListener.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public PictureListener read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypePictureListener.INSTANCE.read(buf);
    }

    @Override
    public void write(PictureListener value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypePictureListener.INSTANCE.write(value, buf);
        }
    }
}
