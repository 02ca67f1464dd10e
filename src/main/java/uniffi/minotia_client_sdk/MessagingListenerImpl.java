/*
 * Wraps a native messaging-listener handle so Java code can forward listener events into native
 * code. Each forwarding method and callWithHandle$app first raises callCounter by compare-and-set.
 * Each then clones the handle for the call, lowers its arguments through their FfiConverter
 * instances and checks the returned call status. Each finally lowers the counter again in a
 * finally block. destroy removes the owner's single count once, so the UniffiCleanAction that
 * frees the handle runs when the last in-flight call finishes, or at once if none is running. The
 * constructor also registers that action with the library cleaner.
 */
package uniffi.minotia_client_sdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Transform;
import unnamed.Assertions;
import unnamed.DefaultConstructorMarker;

public class MessagingListenerImpl implements Disposable, AutoCloseable, MessagingListener {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Null for objects built with NoHandle, so the null checks before clean() mean nothing is
     * freed for them.
     */
    private final UniffiCleaner.Cleanable cleanable;
    // Number of calls in flight plus one for the owner; the native handle is freed when it reaches zero
    private final AtomicLong callCounter = new AtomicLong(1);
    /**
     * Zero marks an object built with NoHandle; uniffiCloneHandle refuses to clone it.
     */
    private final long handle;
    /**
     * Set once by destroy, so a second destroy or close cannot take the owner's count away again.
     */
    private final AtomicBoolean wasDestroyed;

    /**
     * Builds a placeholder with no native object: handle 0 and no cleanable, so no free is ever
     * triggered for it.
     */
    public MessagingListenerImpl(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Takes ownership of handle; the first argument only selects this overload. The registered
     * UniffiCleanAction captures the raw handle, not this object.
     */
    public MessagingListenerImpl(UniffiWithHandle withHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * compareAndSet lets only the first call count; it then removes the owner's unit from
     * callCounter. Example: with two calls in flight the counter is 3; destroy takes it to 2, and
     * the second call to finish takes it to 0 and runs clean().
     */
    @Override // uniffi.minotia_client_sdk.Disposable
    public void destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    /**
     * Lets try-with-resources release the listener; it has the same once-only effect as destroy.
     */
    @Override // uniffi.minotia_client_sdk.Disposable, java.lang.AutoCloseable
    public synchronized void close() {
        destroy();
    }

    /**
     * Reports only whether destroy ran, not whether the native handle is already freed; calls in
     * flight can still be using it.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    /**
     * Asks native code for a new handle to the same listener and returns it; each forwarding call
     * passes that clone, not this.handle, to the native method.
     */
    public final long uniffiCloneHandle() {
        // A NoHandle object has nothing to clone, so this fails before any native call.
        if (this.handle == 0) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long uniffi_minotia_client_sdk_fn_clone_messaginglistener = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_clone_messaginglistener(this.handle, status);
        // Status is checked before the clone is returned, so a failed clone never reaches a
        // caller.
        Minotia_client_sdkKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
        return uniffi_minotia_client_sdk_fn_clone_messaginglistener;
    }

    /**
     * Forwards a message event to the native listener.
     */
    @Override // uniffi.minotia_client_sdk.MessagingListener
    public void onMessage(MessageUi message) {
        // Retry loop: the counter is re-read until a compare-and-set succeeds, so a concurrent
        // call or destroy between the read and the set only causes another pass.
        while (true) {
            long current = this.callCounter.get();
            // Zero means destroy ran and the last call has finished, so the handle may already be
            // freed; the loop breaks out to the failure below.
            if (current != 0) {
                // At Long.MAX_VALUE the increment would wrap the counter to a negative value, so
                // the call is refused instead.
                if (current == Long.MAX_VALUE) {
                    Assertions.fail(getClass().getSimpleName() + " call counter would overflow");
                    return;
                } else if (this.callCounter.compareAndSet(current, current + 1)) {
                    try {
                        long thisHandle = uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // The message is lowered to native form by FfiConverterTypeMessageUi;
                        // status collects any error the native side reports.
                        UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_messaginglistener_on_message(thisHandle, FfiConverterTypeMessageUi.INSTANCE.lower(message), status);
                        // Checked after the native call; if this throws, the finally block still
                        // releases this call's count.
                        Minotia_client_sdkKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
                        return;
                    } finally {
                        // Releases this call's count; if destroy already ran and this was the last
                        // call, the handle is freed here on this thread.
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                } else {
                    continue;
                }
            } else {
                break;
            }
        }
        // Reached only through the break taken when the counter is zero.
        Assertions.fail(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Same counted-call steps as onMessage; transactionId, offset and data are lowered through the
     * string, ULong and byte-array converters.
     */
    @Override // uniffi.minotia_client_sdk.MessagingListener
    public void onAttachmentData_z13BHRw(String transactionId, long offset, byte[] data) {
        while (true) {
            long current = this.callCounter.get();
            if (current != 0) {
                if (current == Long.MAX_VALUE) {
                    Assertions.fail(getClass().getSimpleName() + " call counter would overflow");
                    return;
                } else if (this.callCounter.compareAndSet(current, current + 1)) {
                    try {
                        long thisHandle = uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_messaginglistener_on_attachment_data(thisHandle, FfiConverterString.INSTANCE.lower(transactionId), FfiConverterULong.INSTANCE.lower_VKZWuLQ(offset), FfiConverterByteArray.INSTANCE.lower(data), status);
                        Minotia_client_sdkKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
                        return;
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                } else {
                    continue;
                }
            } else {
                break;
            }
        }
        Assertions.fail(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Same counted-call steps as onMessage; offset goes through FfiConverterULong and length
     * through FfiConverterUInt before the native call.
     */
    @Override // uniffi.minotia_client_sdk.MessagingListener
    public void onAttachmentRead_7pzH9BY(String transactionId, long offset, int length) {
        while (true) {
            long current = this.callCounter.get();
            if (current != 0) {
                if (current == Long.MAX_VALUE) {
                    Assertions.fail(getClass().getSimpleName() + " call counter would overflow");
                    return;
                } else if (this.callCounter.compareAndSet(current, current + 1)) {
                    try {
                        long thisHandle = uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_messaginglistener_on_attachment_read(thisHandle, FfiConverterString.INSTANCE.lower(transactionId), FfiConverterULong.INSTANCE.lower_VKZWuLQ(offset), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(length), status);
                        Minotia_client_sdkKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
                        return;
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                } else {
                    continue;
                }
            } else {
                break;
            }
        }
        Assertions.fail(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Same counted-call steps as onMessage, with the transfer lowered by
     * FfiConverterTypeAttachmentTransferUi.
     */
    @Override // uniffi.minotia_client_sdk.MessagingListener
    public void onAttachmentTransfer(AttachmentTransferUi transfer) {
        while (true) {
            long current = this.callCounter.get();
            if (current != 0) {
                if (current == Long.MAX_VALUE) {
                    Assertions.fail(getClass().getSimpleName() + " call counter would overflow");
                    return;
                } else if (this.callCounter.compareAndSet(current, current + 1)) {
                    try {
                        long thisHandle = uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_messaginglistener_on_attachment_transfer(thisHandle, FfiConverterTypeAttachmentTransferUi.INSTANCE.lower(transfer), status);
                        Minotia_client_sdkKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
                        return;
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                } else {
                    continue;
                }
            } else {
                break;
            }
        }
        Assertions.fail(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Same counted-call steps as onMessage, with the conversation lowered by
     * FfiConverterTypeConversationUi.
     */
    @Override // uniffi.minotia_client_sdk.MessagingListener
    public void onConversation(ConversationUi conversation) {
        while (true) {
            long current = this.callCounter.get();
            if (current != 0) {
                if (current == Long.MAX_VALUE) {
                    Assertions.fail(getClass().getSimpleName() + " call counter would overflow");
                    return;
                } else if (this.callCounter.compareAndSet(current, current + 1)) {
                    try {
                        long thisHandle = uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_messaginglistener_on_conversation(thisHandle, FfiConverterTypeConversationUi.INSTANCE.lower(conversation), status);
                        Minotia_client_sdkKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
                        return;
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                } else {
                    continue;
                }
            } else {
                break;
            }
        }
        Assertions.fail(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Same counted-call steps as onMessage.
     */
    @Override // uniffi.minotia_client_sdk.MessagingListener
    public void onConversationRemoved(String conversationId, String detail) {
        while (true) {
            long current = this.callCounter.get();
            if (current != 0) {
                if (current == Long.MAX_VALUE) {
                    Assertions.fail(getClass().getSimpleName() + " call counter would overflow");
                    return;
                } else if (this.callCounter.compareAndSet(current, current + 1)) {
                    try {
                        long thisHandle = uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // detail is lowered through the optional-string converter while
                        // conversationId uses the plain string converter.
                        UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_messaginglistener_on_conversation_removed(thisHandle, FfiConverterString.INSTANCE.lower(conversationId), FfiConverterOptionalString.INSTANCE.lower(detail), status);
                        Minotia_client_sdkKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
                        return;
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                } else {
                    continue;
                }
            } else {
                break;
            }
        }
        Assertions.fail(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Same counted-call steps as onMessage; the flag is lowered through FfiConverterBoolean.
     */
    @Override // uniffi.minotia_client_sdk.MessagingListener
    public void onMessagingAvailable(boolean available) {
        while (true) {
            long current = this.callCounter.get();
            if (current != 0) {
                if (current == Long.MAX_VALUE) {
                    Assertions.fail(getClass().getSimpleName() + " call counter would overflow");
                    return;
                } else if (this.callCounter.compareAndSet(current, current + 1)) {
                    try {
                        long thisHandle = uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_messaginglistener_on_messaging_available(thisHandle, FfiConverterBoolean.INSTANCE.lower(available), status);
                        Minotia_client_sdkKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
                        return;
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                } else {
                    continue;
                }
            } else {
                break;
            }
        }
        Assertions.fail(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Same counted-call steps as onMessage; the bytes are lowered through FfiConverterByteArray.
     */
    @Override // uniffi.minotia_client_sdk.MessagingListener
    public void onMessagingSaved(byte[] data) {
        while (true) {
            long current = this.callCounter.get();
            if (current != 0) {
                if (current == Long.MAX_VALUE) {
                    Assertions.fail(getClass().getSimpleName() + " call counter would overflow");
                    return;
                } else if (this.callCounter.compareAndSet(current, current + 1)) {
                    try {
                        long thisHandle = uniffiCloneHandle();
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_messaginglistener_on_messaging_saved(thisHandle, FfiConverterByteArray.INSTANCE.lower(data), status);
                        Minotia_client_sdkKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
                        return;
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            UniffiCleaner.Cleanable cleanable = this.cleanable;
                            if (cleanable != null) {
                                cleanable.clean();
                            }
                        }
                    }
                } else {
                    continue;
                }
            } else {
                break;
            }
        }
        Assertions.fail(getClass().getSimpleName() + " object has already been destroyed");
    }

    /**
     * Runs block with a cloned handle while holding a count and returns its result cast to R.
     * Unlike the forwarding methods it tests for zero first. On a destroyed object or a saturated
     * counter it fails and returns null.
     */
    public final <R> R callWithHandle$app(Transform block) {
        while (true) {
            long current = this.callCounter.get();
            if (current == 0) {
                Assertions.fail(getClass().getSimpleName() + " object has already been destroyed");
                return null;
            } else if (current == Long.MAX_VALUE) {
                Assertions.fail(getClass().getSimpleName() + " call counter would overflow");
                return null;
            } else if (this.callCounter.compareAndSet(current, 1 + current)) {
                try {
                    // The Long given to block is a fresh clone from uniffiCloneHandle; the finally
                    // block releases the count even if block throws.
                    return (R) block.apply(Long.valueOf(uniffiCloneHandle()));
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
    }

    /**
     * Frees one native listener handle; an instance is built per wrapper in the constructor and is
     * reached through cleanable.clean().
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override // java.lang.Runnable
        public void run() {
            // Handle 0 has no native object behind it, so there is nothing to free.
            if (this.handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_free_messaginglistener(this.handle, status);
            // The free's status is checked the same way as every other native call in this class.
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, status);
        }
    }
}
