package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes MessageDraftUi as its 4 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeMessageDraftUi implements FfiConverterRustBuffer<MessageDraftUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMessageDraftUi INSTANCE = new FfiConverterTypeMessageDraftUi();

    private FfiConverterTypeMessageDraftUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(MessageDraftUi value) {
        return FfiConverterTypeMessageTargetUi.INSTANCE.allocationSize_I7RO_PI(value.getTarget())
                + FfiConverterTypeDraftBodyUi.INSTANCE.allocationSize_I7RO_PI(value.getBody())
                + FfiConverterOptionalTypeMessagePriorityUi.INSTANCE.allocationSize_I7RO_PI(value.getPriority())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getReplyTo());
    }

    @Override
    public void write(MessageDraftUi value, ByteBuffer buf) {
        FfiConverterTypeMessageTargetUi.INSTANCE.write(value.getTarget(), buf);
        FfiConverterTypeDraftBodyUi.INSTANCE.write(value.getBody(), buf);
        FfiConverterOptionalTypeMessagePriorityUi.INSTANCE.write(value.getPriority(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getReplyTo(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field in the order write
     * produced them.
     */
    @Override
    public MessageDraftUi read(ByteBuffer buf) {
        return new MessageDraftUi(
                FfiConverterTypeMessageTargetUi.INSTANCE.read(buf),
                FfiConverterTypeDraftBodyUi.INSTANCE.read(buf),
                FfiConverterOptionalTypeMessagePriorityUi.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf));
    }
}
