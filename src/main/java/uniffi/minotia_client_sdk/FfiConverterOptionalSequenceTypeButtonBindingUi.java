package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Converts a nullable List<ButtonBindingUi>: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterSequenceTypeButtonBindingUi writes it.
 */
public final class FfiConverterOptionalSequenceTypeButtonBindingUi implements FfiConverterRustBuffer<List<ButtonBindingUi>> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalSequenceTypeButtonBindingUi INSTANCE = new FfiConverterOptionalSequenceTypeButtonBindingUi();

    private FfiConverterOptionalSequenceTypeButtonBindingUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(List<ButtonBindingUi> value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterSequenceTypeButtonBindingUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public List<ButtonBindingUi> read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterSequenceTypeButtonBindingUi.INSTANCE.read(buf);
    }

    @Override
    public void write(List<ButtonBindingUi> value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterSequenceTypeButtonBindingUi.INSTANCE.write(value, buf);
        }
    }
}
