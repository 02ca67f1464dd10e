package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable NrChannelUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeNrChannelUi writes it.
 */
public final class FfiConverterOptionalTypeNrChannelUi implements FfiConverterRustBuffer<NrChannelUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeNrChannelUi INSTANCE = new FfiConverterOptionalTypeNrChannelUi();

    private FfiConverterOptionalTypeNrChannelUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(NrChannelUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeNrChannelUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public NrChannelUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeNrChannelUi.INSTANCE.read(buf);
    }

    @Override
    public void write(NrChannelUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeNrChannelUi.INSTANCE.write(value, buf);
        }
    }
}
