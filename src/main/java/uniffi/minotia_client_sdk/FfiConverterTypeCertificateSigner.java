package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Passes CertificateSigner across as a handle. A Java implementation is kept in the handle map under an
 * odd handle, so that the native side can call back into it; the native side never hands out
 * its own CertificateSigner objects, so every handle lifted here is one of ours.
 */
public final class FfiConverterTypeCertificateSigner implements FfiConverter<CertificateSigner, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeCertificateSigner INSTANCE = new FfiConverterTypeCertificateSigner();

    private final UniffiHandleMap<CertificateSigner> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeCertificateSigner() {
    }

    public final UniffiHandleMap<CertificateSigner> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public CertificateSigner lift(Long value) {
        return handleMap.get(value);
    }

    @Override
    public Long lower(CertificateSigner value) {
        return handleMap.insert(value);
    }

    @Override
    public CertificateSigner read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(CertificateSigner value) {
        return 8L;
    }

    @Override
    public void write(CertificateSigner value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
