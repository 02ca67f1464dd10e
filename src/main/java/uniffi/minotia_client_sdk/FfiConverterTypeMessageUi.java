package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes MessageUi as its 18 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeMessageUi implements FfiConverterRustBuffer<MessageUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMessageUi INSTANCE = new FfiConverterTypeMessageUi();

    private FfiConverterTypeMessageUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(MessageUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMessageId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getConversationId())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getConvSeq_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSentAtMs_s_VKNKU())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSenderUserId())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSenderAliasId())
                + FfiConverterTypeMessageOriginUi.INSTANCE.allocationSize_I7RO_PI(value.getOrigin())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getOwn())
                + FfiConverterTypeMessagePriorityUi.INSTANCE.allocationSize_I7RO_PI(value.getPriority())
                + FfiConverterTypeMessageBodyUi.INSTANCE.allocationSize_I7RO_PI(value.getBody())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getReplyTo())
                + FfiConverterTypeMessageStateUi.INSTANCE.allocationSize_I7RO_PI(value.getState())
                + FfiConverterOptionalTypeMessageFailureUi.INSTANCE.allocationSize_I7RO_PI(value.getFailure())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getDeliveredCount_0hXNFcg())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getReadCount_0hXNFcg())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getRecipientCount_0hXNFcg())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getUnread())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getOffnet());
    }

    @Override
    public void write(MessageUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getMessageId(), buf);
        FfiConverterString.INSTANCE.write(value.getConversationId(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getConvSeq_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSentAtMs_s_VKNKU(), buf);
        FfiConverterString.INSTANCE.write(value.getSenderUserId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSenderAliasId(), buf);
        FfiConverterTypeMessageOriginUi.INSTANCE.write(value.getOrigin(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getOwn(), buf);
        FfiConverterTypeMessagePriorityUi.INSTANCE.write(value.getPriority(), buf);
        FfiConverterTypeMessageBodyUi.INSTANCE.write(value.getBody(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getReplyTo(), buf);
        FfiConverterTypeMessageStateUi.INSTANCE.write(value.getState(), buf);
        FfiConverterOptionalTypeMessageFailureUi.INSTANCE.write(value.getFailure(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getDeliveredCount_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getReadCount_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getRecipientCount_0hXNFcg(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getUnread(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getOffnet(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public MessageUi read(ByteBuffer buf) {
        return new MessageUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterTypeMessageOriginUi.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterTypeMessagePriorityUi.INSTANCE.read(buf),
                FfiConverterTypeMessageBodyUi.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterTypeMessageStateUi.INSTANCE.read(buf),
                FfiConverterOptionalTypeMessageFailureUi.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                null);
    }
}
