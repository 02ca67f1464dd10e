package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes AttachmentTransferUi as its 9 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeAttachmentTransferUi implements FfiConverterRustBuffer<AttachmentTransferUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAttachmentTransferUi INSTANCE = new FfiConverterTypeAttachmentTransferUi();

    private FfiConverterTypeAttachmentTransferUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(AttachmentTransferUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAttachmentId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMessageId())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getUpload())
                + FfiConverterTypeAttachmentPartUi.INSTANCE.allocationSize_I7RO_PI(value.getPart())
                + FfiConverterTypeTransferStateUi.INSTANCE.allocationSize_I7RO_PI(value.getState())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getDoneBytes_s_VKNKU())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getTotalBytes_6VbMDqA())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getDeferredByLink())
                + FfiConverterOptionalTypeMessageFailureUi.INSTANCE.allocationSize_I7RO_PI(value.getFailure());
    }

    @Override
    public void write(AttachmentTransferUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getAttachmentId(), buf);
        FfiConverterString.INSTANCE.write(value.getMessageId(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getUpload(), buf);
        FfiConverterTypeAttachmentPartUi.INSTANCE.write(value.getPart(), buf);
        FfiConverterTypeTransferStateUi.INSTANCE.write(value.getState(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getDoneBytes_s_VKNKU(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getTotalBytes_6VbMDqA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getDeferredByLink(), buf);
        FfiConverterOptionalTypeMessageFailureUi.INSTANCE.write(value.getFailure(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public AttachmentTransferUi read(ByteBuffer buf) {
        return new AttachmentTransferUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterTypeAttachmentPartUi.INSTANCE.read(buf),
                FfiConverterTypeTransferStateUi.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalTypeMessageFailureUi.INSTANCE.read(buf),
                null);
    }
}
