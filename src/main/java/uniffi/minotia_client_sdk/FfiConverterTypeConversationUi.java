package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes ConversationUi as its 2 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeConversationUi implements FfiConverterRustBuffer<ConversationUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeConversationUi INSTANCE = new FfiConverterTypeConversationUi();

    private FfiConverterTypeConversationUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(ConversationUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId())
                + FfiConverterTypeConversationKindUi.INSTANCE.allocationSize_I7RO_PI(value.getKind());
    }

    @Override
    public void write(ConversationUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterTypeConversationKindUi.INSTANCE.write(value.getKind(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field in the order write
     * produced them.
     */
    @Override
    public ConversationUi read(ByteBuffer buf) {
        return new ConversationUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeConversationKindUi.INSTANCE.read(buf));
    }
}
