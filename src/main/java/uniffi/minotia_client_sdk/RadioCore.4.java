package uniffi.minotia_client_sdk;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Assertions;
import unnamed.MiscUtils;
import unnamed.UnsignedLong;

/**
 * Wraps one native radio core object. callCounter counts the calls in progress, and a count of
 * zero means the object is destroyed, so no method may start then. Every method below repeats the
 * same guard, so a change to one pattern must be made in all of them.
 */
public class RadioCore implements Disposable, AutoCloseable, RadioCoreInterface {
    /**
     * In the methods here the counter is only raised by compareAndSet from a non-zero value, so
     * once it reaches zero it stays there.
     */
    private final AtomicLong callCounter;
    /**
     * May be null; every release that brings the count to zero checks it before calling clean().
     */
    private final UniffiCleaner.Cleanable cleanable;

    // Every call takes a reference on the call counter for its duration; the last release cleans up the native object.
    @Override
    public void messagesShown(List<String> messageIds) {
        // Throws NullPointerException on a null list before the counter is touched, so a bad
        // argument never holds a reference.
        messageIds.getClass();
        // Retry loop: compareAndSet can lose to another thread changing the count. When it does,
        // the count is re-read and every check runs again.
        while (true) {
            long count = callCounter.get();
            // Zero means destroyed. Incrementing from zero would revive an object whose native
            // side may already be released, so the loop leaves for the failure below instead.
            if (count == 0L) {
                break;
            }
            // Refuses to wrap the count to a negative value, which would break the zero test and
            // the cleanup trigger.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Raises the count only if nobody changed it since it was read. This is what makes the
            // zero check and the increment act as one step.
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    // The handle is taken inside the try, so the reference is released even if
                    // taking it or the native call throws.
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    // A fresh status for each call; the native function records its outcome in it.
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_messages_shown(handle,
                            FfiConverterSequenceString.INSTANCE.lower(messageIds), status);
                    // Turns a failure recorded in status into an exception. It runs inside the
                    // try, so the reference is still dropped on error.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Whoever brings the count to zero runs the cleanup, whether that is a
                    // finishing call or the owner's release. That way the native object is never
                    // cleaned up under a running call.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return;
            }
        }
        // Reached only when the count was zero on entry, that is, after the object was destroyed.
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    @Override
    public void messagingAttachmentBytes_z13BHRw(String messageId, long index, byte[] data) {
        // messageId and data must be non-null. index is carried as an unsigned 64-bit value, so a
        // negative long stands for a value above Long.MAX_VALUE.
        messageId.getClass();
        data.getClass();
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_messaging_attachment_bytes(handle,
                            FfiConverterString.INSTANCE.lower(messageId), FfiConverterULong.INSTANCE.lower_VKZWuLQ(index),
                            FfiConverterByteArray.INSTANCE.lower(data), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    @Override
    public boolean messagingAvailable() {
        // The native result comes back as a byte and is lifted to a boolean only after the
        // reference is released.
        FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                byte result;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_messaging_available(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // Lifting after the finally block works because it reads only the returned byte,
                // not the native object.
                return converter.lift(result);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return false;
    }

    @Override
    public List<ConversationUi> messagingConversations() {
        FfiConverterSequenceTypeConversationUi converter = FfiConverterSequenceTypeConversationUi.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    // Failures recorded in status surface through MessagingException's handler,
                    // unlike the null handler used by methods that declare no error type.
                    MessagingException.ErrorHandler handler = MessagingException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_messaging_conversations(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // The returned buffer becomes a list after the reference is dropped; the
                // conversion needs only the buffer.
                return converter.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public List<MessageUi> messagingMessages_NMFnDXs(String conversationId, UnsignedLong beforeId, int limit) {
        // Only conversationId is checked. beforeId is lowered as an optional, so null is a valid
        // value for it.
        conversationId.getClass();
        FfiConverterSequenceTypeMessageUi converter = FfiConverterSequenceTypeMessageUi.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    MessagingException.ErrorHandler handler = MessagingException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // limit is an int carrying an unsigned 32-bit value, so a negative int is read
                    // as a number above Int.MAX_VALUE.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_messaging_messages(handle,
                            FfiConverterString.INSTANCE.lower(conversationId),
                            FfiConverterOptionalULong.INSTANCE.lower(beforeId),
                            FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(limit), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return converter.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public boolean messagingSignedOut() {
        FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                byte result;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_messaging_signed_out(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return converter.lift(result);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return false;
    }

    @Override
    public List<MissedUi> missed() {
        FfiConverterSequenceTypeMissedUi converter = FfiConverterSequenceTypeMissedUi.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_missed(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return converter.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public void monitorMediaError(MonitorDeviceUi device, String errorName) {
        // Only device is checked. errorName goes through the optional string converter, so null is
        // allowed.
        device.getClass();
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_monitor_media_error(handle,
                            FfiConverterTypeMonitorDeviceUi.INSTANCE.lower(device),
                            FfiConverterOptionalString.INSTANCE.lower(errorName), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    @Override
    public void networkChanged() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_network_changed(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    @Override
    public OffDutyPolicyUi offDutyPolicy() {
        // The converter is optional, so a missing value from the native side lifts to null. A null
        // here is therefore not only the destroyed or overflow case.
        FfiConverterOptionalTypeOffDutyPolicyUi converter = FfiConverterOptionalTypeOffDutyPolicyUi.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_off_duty_policy(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return converter.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public void openHistory(String listing, byte[] key, HistoryDeviceUi device) {
        // All three arguments are required and are checked before any reference is taken.
        listing.getClass();
        key.getClass();
        device.getClass();
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    // Failures recorded in status surface as RadioException.
                    RadioException.ErrorHandler handler = RadioException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_open_history(handle,
                            FfiConverterString.INSTANCE.lower(listing),
                            FfiConverterByteArray.INSTANCE.lower(key),
                            FfiConverterTypeHistoryDeviceUi.INSTANCE.lower(device),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    @Override
    public void openPictures(String path) {
        path.getClass();
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    // Like openHistory, failures here surface as RadioException rather than being
                    // ignored.
                    RadioException.ErrorHandler handler = RadioException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_open_pictures(handle,
                            FfiConverterString.INSTANCE.lower(path), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    @Override
    public boolean pauseHistory() {
        // Same byte-to-boolean path as messagingAvailable; the lift happens after the reference is
        // dropped.
        FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                byte result;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_pause_history(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return converter.lift(result);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return false;
    }

    @Override
    public byte[] picture(String id) {
        id.getClass();
        // The converter is optional, so a null return can mean the native side had no bytes for
        // this id. That is distinct from an empty array.
        FfiConverterOptionalByteArray converter = FfiConverterOptionalByteArray.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_picture(handle,
                            FfiConverterString.INSTANCE.lower(id), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return converter.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public boolean playHistory(String id) {
        // id is checked before the loop, so a null id never takes a reference on the counter.
        id.getClass();
        FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                byte result;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_play_history(handle,
                            FfiConverterString.INSTANCE.lower(id), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return converter.lift(result);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return false;
    }
}
