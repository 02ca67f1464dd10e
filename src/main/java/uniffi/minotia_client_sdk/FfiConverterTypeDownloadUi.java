package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes DownloadUi as its 3 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeDownloadUi implements FfiConverterRustBuffer<DownloadUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDownloadUi INSTANCE = new FfiConverterTypeDownloadUi();

    private FfiConverterTypeDownloadUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(DownloadUi value) {
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getRequestId_s_VKNKU())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getUrl())
                + FfiConverterOptionalTypeTranscriptCauseUi.INSTANCE.allocationSize_I7RO_PI(value.getCause());
    }

    @Override
    public void write(DownloadUi value, ByteBuffer buf) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getRequestId_s_VKNKU(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getUrl(), buf);
        FfiConverterOptionalTypeTranscriptCauseUi.INSTANCE.write(value.getCause(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public DownloadUi read(ByteBuffer buf) {
        return new DownloadUi(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalTypeTranscriptCauseUi.INSTANCE.read(buf),
                null);
    }
}
