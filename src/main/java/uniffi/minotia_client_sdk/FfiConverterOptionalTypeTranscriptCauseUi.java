package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable TranscriptCauseUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeTranscriptCauseUi writes it.
 */
public final class FfiConverterOptionalTypeTranscriptCauseUi implements FfiConverterRustBuffer<TranscriptCauseUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeTranscriptCauseUi INSTANCE = new FfiConverterOptionalTypeTranscriptCauseUi();

    private FfiConverterOptionalTypeTranscriptCauseUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(TranscriptCauseUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeTranscriptCauseUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public TranscriptCauseUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeTranscriptCauseUi.INSTANCE.read(buf);
    }

    @Override
    public void write(TranscriptCauseUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeTranscriptCauseUi.INSTANCE.write(value, buf);
        }
    }
}
