package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes AppAttestProof as its 3 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeAppAttestProof implements FfiConverterRustBuffer<AppAttestProof> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAppAttestProof INSTANCE = new FfiConverterTypeAppAttestProof();

    private FfiConverterTypeAppAttestProof() {
    }

    @Override
    public long allocationSize_I7RO_PI(AppAttestProof value) {
        return FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getKeyId())
                + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getAttestation())
                + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getDeviceNonce());
    }

    @Override
    public void write(AppAttestProof value, ByteBuffer buf) {
        FfiConverterByteArray.INSTANCE.write(value.getKeyId(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getAttestation(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getDeviceNonce(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field in the order write
     * produced them.
     */
    @Override
    public AppAttestProof read(ByteBuffer buf) {
        return new AppAttestProof(
                FfiConverterByteArray.INSTANCE.read(buf),
                FfiConverterByteArray.INSTANCE.read(buf),
                FfiConverterByteArray.INSTANCE.read(buf));
    }
}
