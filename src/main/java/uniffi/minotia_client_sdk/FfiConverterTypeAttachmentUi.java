package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes AttachmentUi as its 12 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeAttachmentUi implements FfiConverterRustBuffer<AttachmentUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAttachmentUi INSTANCE = new FfiConverterTypeAttachmentUi();

    private FfiConverterTypeAttachmentUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(AttachmentUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAttachmentId())
                + FfiConverterTypeAttachmentPurposeUi.INSTANCE.allocationSize_I7RO_PI(value.getPurpose())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMime())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSize_s_VKNKU())
                + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getSha256())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getFilename())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getDurationMs_0hXNFcg())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getWidth_0hXNFcg())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getHeight_0hXNFcg())
                + FfiConverterOptionalByteArray.INSTANCE.allocationSize_I7RO_PI(value.getThumbnail())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getTransmissionId())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getFetchDeferred());
    }

    @Override
    public void write(AttachmentUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getAttachmentId(), buf);
        FfiConverterTypeAttachmentPurposeUi.INSTANCE.write(value.getPurpose(), buf);
        FfiConverterString.INSTANCE.write(value.getMime(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSize_s_VKNKU(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getSha256(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getFilename(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getDurationMs_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getWidth_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getHeight_0hXNFcg(), buf);
        FfiConverterOptionalByteArray.INSTANCE.write(value.getThumbnail(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getTransmissionId(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getFetchDeferred(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public AttachmentUi read(ByteBuffer buf) {
        return new AttachmentUi(
                FfiConverterString.INSTANCE.read(buf),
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
                FfiConverterBoolean.INSTANCE.read(buf),
                null);
    }
}
