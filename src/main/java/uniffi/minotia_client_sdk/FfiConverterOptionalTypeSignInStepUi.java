package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable SignInStepUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeSignInStepUi writes it.
 */
public final class FfiConverterOptionalTypeSignInStepUi implements FfiConverterRustBuffer<SignInStepUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeSignInStepUi INSTANCE = new FfiConverterOptionalTypeSignInStepUi();

    private FfiConverterOptionalTypeSignInStepUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(SignInStepUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeSignInStepUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public SignInStepUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeSignInStepUi.INSTANCE.read(buf);
    }

    @Override
    public void write(SignInStepUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeSignInStepUi.INSTANCE.write(value, buf);
        }
    }
}
