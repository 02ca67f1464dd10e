package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable LteChannelUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeLteChannelUi writes it.
 */
public final class FfiConverterOptionalTypeLteChannelUi implements FfiConverterRustBuffer<LteChannelUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeLteChannelUi INSTANCE = new FfiConverterOptionalTypeLteChannelUi();

    private FfiConverterOptionalTypeLteChannelUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(LteChannelUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeLteChannelUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public LteChannelUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeLteChannelUi.INSTANCE.read(buf);
    }

    @Override
    public void write(LteChannelUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeLteChannelUi.INSTANCE.write(value, buf);
        }
    }
}
