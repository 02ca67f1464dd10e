package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable HoldReasonUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeHoldReasonUi writes it.
 */
public final class FfiConverterOptionalTypeHoldReasonUi implements FfiConverterRustBuffer<HoldReasonUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeHoldReasonUi INSTANCE = new FfiConverterOptionalTypeHoldReasonUi();

    private FfiConverterOptionalTypeHoldReasonUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(HoldReasonUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeHoldReasonUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public HoldReasonUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeHoldReasonUi.INSTANCE.read(buf);
    }

    @Override
    public void write(HoldReasonUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeHoldReasonUi.INSTANCE.write(value, buf);
        }
    }
}
