package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes AttachmentDraftUi as its 15 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeAttachmentDraftUi implements FfiConverterRustBuffer<AttachmentDraftUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAttachmentDraftUi INSTANCE = new FfiConverterTypeAttachmentDraftUi();

    private FfiConverterTypeAttachmentDraftUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(AttachmentDraftUi value) {
        return FfiConverterTypeMessageTargetUi.INSTANCE.allocationSize_I7RO_PI(value.getTarget())
                + FfiConverterTypeAttachmentPurposeUi.INSTANCE.allocationSize_I7RO_PI(value.getPurpose())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMime())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSize_s_VKNKU())
                + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getSha256())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getFilename())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getDurationMs_0hXNFcg())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getWidth_0hXNFcg())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getHeight_0hXNFcg())
                + FfiConverterOptionalByteArray.INSTANCE.allocationSize_I7RO_PI(value.getThumbnail())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getCaption())
                + FfiConverterOptionalTypeMessagePriorityUi.INSTANCE.allocationSize_I7RO_PI(value.getPriority())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getReplyTo())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getRequestRead())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAliasId());
    }

    @Override
    public void write(AttachmentDraftUi value, ByteBuffer buf) {
        FfiConverterTypeMessageTargetUi.INSTANCE.write(value.getTarget(), buf);
        FfiConverterTypeAttachmentPurposeUi.INSTANCE.write(value.getPurpose(), buf);
        FfiConverterString.INSTANCE.write(value.getMime(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSize_s_VKNKU(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getSha256(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getFilename(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getDurationMs_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getWidth_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getHeight_0hXNFcg(), buf);
        FfiConverterOptionalByteArray.INSTANCE.write(value.getThumbnail(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getCaption(), buf);
        FfiConverterOptionalTypeMessagePriorityUi.INSTANCE.write(value.getPriority(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getReplyTo(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getRequestRead(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getAliasId(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public AttachmentDraftUi read(ByteBuffer buf) {
        return new AttachmentDraftUi(
                FfiConverterTypeMessageTargetUi.INSTANCE.read(buf),
                FfiConverterTypeAttachmentPurposeUi.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterByteArray.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalByteArray.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalTypeMessagePriorityUi.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                null);
    }
}
