package unnamed;

/**
 * The app's store of the core's messages, held in MessagingStore.instance. The app has no
 * messaging screen: the core keeps the conversations, and on this side only the store's key, its
 * IO thread and the wipe at sign-out (MessagingStore, ContextTask kinds 4 and 5) are used. No code
 * builds a repository or reads one from the slot, so it declares nothing of its own.
 */
public final class MessageRepository {
}
