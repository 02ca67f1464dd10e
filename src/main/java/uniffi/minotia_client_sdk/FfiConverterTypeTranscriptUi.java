package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes TranscriptUi as its 4 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeTranscriptUi implements FfiConverterRustBuffer<TranscriptUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeTranscriptUi INSTANCE = new FfiConverterTypeTranscriptUi();

    private FfiConverterTypeTranscriptUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(TranscriptUi value) {
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getRequestId_s_VKNKU())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getText())
                + FfiConverterSequenceTypeWordUi.INSTANCE.allocationSize_I7RO_PI(value.getWords())
                + FfiConverterOptionalTypeTranscriptCauseUi.INSTANCE.allocationSize_I7RO_PI(value.getCause());
    }

    @Override
    public void write(TranscriptUi value, ByteBuffer buf) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getRequestId_s_VKNKU(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getText(), buf);
        FfiConverterSequenceTypeWordUi.INSTANCE.write(value.getWords(), buf);
        FfiConverterOptionalTypeTranscriptCauseUi.INSTANCE.write(value.getCause(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public TranscriptUi read(ByteBuffer buf) {
        return new TranscriptUi(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterSequenceTypeWordUi.INSTANCE.read(buf),
                FfiConverterOptionalTypeTranscriptCauseUi.INSTANCE.read(buf),
                null);
    }
}
