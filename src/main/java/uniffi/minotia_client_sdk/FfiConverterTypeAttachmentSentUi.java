package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes AttachmentSentUi as its 2 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeAttachmentSentUi implements FfiConverterRustBuffer<AttachmentSentUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAttachmentSentUi INSTANCE = new FfiConverterTypeAttachmentSentUi();

    private FfiConverterTypeAttachmentSentUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(AttachmentSentUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMessageId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAttachmentId());
    }

    @Override
    public void write(AttachmentSentUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getMessageId(), buf);
        FfiConverterString.INSTANCE.write(value.getAttachmentId(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field in the order write
     * produced them.
     */
    @Override
    public AttachmentSentUi read(ByteBuffer buf) {
        return new AttachmentSentUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf));
    }
}
