package uniffi.minotia_client_sdk;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Assertions;
import unnamed.MiscUtils;
import unnamed.OptionalUInt;

// Call wrappers for the radio core's native methods. Each call takes a reference on the call
// counter for its duration, so the native handle is only released once the last call finishes.
// Relies on uniffiCloneHandle(), declared elsewhere in this class.
public class RadioCore implements Disposable, AutoCloseable, RadioCoreInterface {

    private final AtomicBoolean wasDestroyed;
    /**
     * Number of holders of the native handle. Zero means destroyed, and no call may start after
     * that. Each method raises it before touching the handle and lowers it in a finally block, so
     * whichever holder brings it to zero runs the cleaner.
     */
    private final AtomicLong callCounter;
    private final long handle;
    private final UniffiCleaner.Cleanable cleanable;

    @Override
    public void discardMessage(String id) {
        // A failed compareAndSet means another thread changed the counter between the read and the
        // swap. The loop then rereads instead of writing a stale value.
        while (true) {
            long count = callCounter.get();
            // Zero is tested before any increment, so a destroyed object can never be brought back
            // to a positive count and reused.
            if (count == 0L) {
                break;
            }
            // Refused at Long.MAX_VALUE because one more increment would wrap to Long.MIN_VALUE.
            // That negative count would pass the zero test and corrupt the release logic.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return;
            }
            // Only a successful swap from the value just read grants a reference. With count 3,
            // two racing threads cannot both move it to 4; the loser rereads and tries 4 to 5.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    // Taken inside the try so the counter is still lowered if cloning the handle
                    // throws.
                    long uniffiCloneHandle = uniffiCloneHandle();
                    // A failure reported in the status is converted through the MessagingException
                    // handler.
                    MessagingException.ErrorHandler handler = MessagingException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_discard_message(
                            uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(id),
                            status);
                    // Throws after the native call if the status reports a failure. The finally
                    // block still runs, so a failing call never leaks its reference.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Reaching zero here means the object was destroyed while this call was in
                    // flight. This call then performs the deferred cleanup, exactly once, because
                    // only one decrement can land on zero.
                    if (callCounter.decrementAndGet() == 0L) {
                        // Copied to a local so the null test and clean() act on the same
                        // reference.
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        // Reached only when the counter was already zero, that is, the object was destroyed before
        // this call could take a reference.
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * Same counted-call pattern as discardMessage. No typed error is declared here, so the null
     * handler is passed to the status check.
     */
    @Override
    public void dismissMissed(String id) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_dismiss_missed(
                            uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(id),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * The native result is an unsigned 64-bit value, converted through the ULong converter.
     * Counter handling is the same as discardMessage.
     */
    @Override
    public long download(String messageId, DownloadKindUi kind) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                // This default reaches the caller only if Assertions.fail returns normally.
                return 0L;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                long result;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_download(
                            uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(messageId),
                            FfiConverterTypeDownloadKindUi.INSTANCE.lower(kind),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifting runs after the reference is released. It reads only the returned value,
                // never the handle.
                return FfiConverterULong.INSTANCE.lift(result);
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
        // This default reaches the caller only if Assertions.fail returns normally.
        return 0L;
    }

    /**
     * Goes through the optional converter, so an absent duty comes back as null.
     */
    @Override
    public DutyUi duty() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                // Declared outside the try so the returned buffer is still available to lift after
                // the finally block has released the reference.
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_duty(
                            uniffiCloneHandle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return FfiConverterOptionalTypeDutyUi.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Same counted-call pattern. The id is lowered as a string, and no typed error is mapped.
     */
    @Override
    public void emergencyAlertSeen(String id) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_emergency_alert_seen(
                            uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(id),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * The returned buffer is decoded by the sequence converter into the list.
     */
    @Override
    public List<EmergencyAlertUi> emergencyAlerts() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_emergency_alerts(
                            uniffiCloneHandle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return FfiConverterSequenceTypeEmergencyAlertUi.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * The native side returns a byte, which FfiConverterBoolean turns into the boolean result.
     */
    @Override
    public boolean emergencyBlocksSignOut() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                byte result;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_emergency_blocks_sign_out(
                            uniffiCloneHandle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return FfiConverterBoolean.INSTANCE.lift(result);
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Goes through the optional converter, so an absent profile comes back as null.
     */
    @Override
    public EmergencyProfileUi emergencyProfile() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_emergency_profile(
                            uniffiCloneHandle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return FfiConverterOptionalTypeEmergencyProfileUi.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Goes through the optional converter, so an absent state comes back as null.
     */
    @Override
    public EmergencyStateUi emergencyState() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_emergency_state(
                            uniffiCloneHandle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return FfiConverterOptionalTypeEmergencyStateUi.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * The byte result is lifted to boolean, and the id is lowered as a string.
     */
    @Override
    public boolean emergencyWatchPending(String id) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                byte result;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_emergency_watch_pending(
                            uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(id),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return FfiConverterBoolean.INSTANCE.lift(result);
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Passes nothing but the handle and status. Failures go through the null handler.
     */
    @Override
    public void endPrivateCall() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_end_private_call(
                            uniffiCloneHandle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * The three arguments are lowered in parameter order and passed in that order to the native
     * method. Errors are mapped through the MessagingException handler.
     */
    @Override
    public void fetchAttachment(String messageId, AttachmentPartUi part, AttachmentUseUi use) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    MessagingException.ErrorHandler handler = MessagingException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_fetch_attachment(
                            uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(messageId),
                            FfiConverterTypeAttachmentPartUi.INSTANCE.lower(part),
                            FfiConverterTypeAttachmentUseUi.INSTANCE.lower(use),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * Errors here are mapped through the RadioException handler, unlike the messaging calls.
     */
    @Override
    public void forgetProfile(String id) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    // Selects the RadioException handler for this call's status.
                    RadioException.ErrorHandler handler = RadioException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_forget_profile(
                            uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(id),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
    }

    /**
     * Returning the cleanable does not touch callCounter.
     */
    public final UniffiCleaner.Cleanable getCleanable() {
        return cleanable;
    }

    /**
     * The raw field. The native calls in this class pass uniffiCloneHandle() instead.
     */
    public final long getHandle() {
        return handle;
    }

    /**
     * Reports the flag only; callCounter is not consulted.
     */
    public final boolean getUniffiIsDestroyed() {
        return wasDestroyed.get();
    }

    /**
     * Both arguments are optional unsigned ints, lowered through FfiConverterOptionalUInt. An
     * absent result lifts to null.
     */
    @Override
    public GuestTalkerUi guestTalker(OptionalUInt priority, OptionalUInt hangtime) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_guest_talker(
                            uniffiCloneHandle,
                            FfiConverterOptionalUInt.INSTANCE.lower(priority),
                            FfiConverterOptionalUInt.INSTANCE.lower(hangtime),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return FfiConverterOptionalTypeGuestTalkerUi.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
        return null;
    }

}
