package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable ReceivingUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeReceivingUi writes it.
 */
public final class FfiConverterOptionalTypeReceivingUi implements FfiConverterRustBuffer<ReceivingUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeReceivingUi INSTANCE = new FfiConverterOptionalTypeReceivingUi();

    private FfiConverterOptionalTypeReceivingUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(ReceivingUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeReceivingUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public ReceivingUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeReceivingUi.INSTANCE.read(buf);
    }

    @Override
    public void write(ReceivingUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeReceivingUi.INSTANCE.write(value, buf);
        }
    }
}
