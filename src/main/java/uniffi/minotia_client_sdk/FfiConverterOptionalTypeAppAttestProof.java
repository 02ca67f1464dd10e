package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable AppAttestProof: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeAppAttestProof writes it.
 */
public final class FfiConverterOptionalTypeAppAttestProof implements FfiConverterRustBuffer<AppAttestProof> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeAppAttestProof INSTANCE = new FfiConverterOptionalTypeAppAttestProof();

    private FfiConverterOptionalTypeAppAttestProof() {
    }

    @Override
    public long allocationSize_I7RO_PI(AppAttestProof value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeAppAttestProof.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public AppAttestProof read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeAppAttestProof.INSTANCE.read(buf);
    }

    @Override
    public void write(AppAttestProof value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeAppAttestProof.INSTANCE.write(value, buf);
        }
    }
}
