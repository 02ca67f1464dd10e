package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable CallCauseUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeCallCauseUi writes it.
 */
public final class FfiConverterOptionalTypeCallCauseUi implements FfiConverterRustBuffer<CallCauseUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeCallCauseUi INSTANCE = new FfiConverterOptionalTypeCallCauseUi();

    private FfiConverterOptionalTypeCallCauseUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(CallCauseUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeCallCauseUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public CallCauseUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeCallCauseUi.INSTANCE.read(buf);
    }

    @Override
    public void write(CallCauseUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeCallCauseUi.INSTANCE.write(value, buf);
        }
    }
}
