package uniffi.minotia_client_sdk;

/**
 * Messaging: conversations, messages and attachment transfers.
 * Methods are in vtable order. Suffixed names are part of the contract: callers use them as
 * written.
 */
public interface MessagingListener {
    void onMessagingAvailable(boolean available);

    void onConversation(ConversationUi conversation);

    void onConversationRemoved(String conversationId, String detail);

    void onMessage(MessageUi message);

    void onAttachmentRead_7pzH9BY(String transferId, long offset, int length);

    void onAttachmentData_z13BHRw(String transferId, long offset, byte[] data);

    void onAttachmentTransfer(AttachmentTransferUi transfer);

    void onMessagingSaved(byte[] blob);
}
