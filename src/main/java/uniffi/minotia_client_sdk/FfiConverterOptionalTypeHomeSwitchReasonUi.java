package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable HomeSwitchReasonUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeHomeSwitchReasonUi writes it.
 */
public final class FfiConverterOptionalTypeHomeSwitchReasonUi implements FfiConverterRustBuffer<HomeSwitchReasonUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeHomeSwitchReasonUi INSTANCE = new FfiConverterOptionalTypeHomeSwitchReasonUi();

    private FfiConverterOptionalTypeHomeSwitchReasonUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(HomeSwitchReasonUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeHomeSwitchReasonUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public HomeSwitchReasonUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeHomeSwitchReasonUi.INSTANCE.read(buf);
    }

    @Override
    public void write(HomeSwitchReasonUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeHomeSwitchReasonUi.INSTANCE.write(value, buf);
        }
    }
}
