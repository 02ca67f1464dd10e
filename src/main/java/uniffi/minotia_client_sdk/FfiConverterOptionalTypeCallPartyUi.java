package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable CallPartyUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeCallPartyUi writes it.
 */
public final class FfiConverterOptionalTypeCallPartyUi implements FfiConverterRustBuffer<CallPartyUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeCallPartyUi INSTANCE = new FfiConverterOptionalTypeCallPartyUi();

    private FfiConverterOptionalTypeCallPartyUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(CallPartyUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeCallPartyUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public CallPartyUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeCallPartyUi.INSTANCE.read(buf);
    }

    @Override
    public void write(CallPartyUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeCallPartyUi.INSTANCE.write(value, buf);
        }
    }
}
