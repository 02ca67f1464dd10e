/*
 * Wraps a native call-listener handle so Java code can forward call events (alerts, alert state,
 * contacts, directory results, presence, private calls) to native code. callCounter starts at 1
 * for the object's own reference. Every forwarding method and callWithHandle$app raise it before
 * touching the handle and lower it in finally, and destroy() drops that initial 1 only once.
 * Whichever decrement reaches zero runs the cleanable, whose UniffiCleanAction frees the native
 * handle, so a destroy() during a running call defers the free until that call ends. Each native
 * call receives a fresh copy from uniffiCloneHandle() and is followed by a status check.
 */
package uniffi.minotia_client_sdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Assertions;
import unnamed.DefaultConstructorMarker;
import unnamed.Transform;

public class CallListenerImpl implements Disposable, AutoCloseable, CallListener {

    /**
     * Native handle; 0 marks an instance built by the NoHandle constructor, which has no native
     * object behind it.
     */
    private final long handle;

    /**
     * Null only for NoHandle instances; otherwise it is the registration that frees the handle,
     * run by whichever decrement brings callCounter to zero.
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Flipped once by destroy(), so repeated destroy() or close() calls drop the initial counter
     * reference only once.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Live references: 1 for the object itself plus one per call in progress. Zero means the
     * handle has been released and no further call may start.
     */
    private final AtomicLong callCounter;
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    public final long getHandle() {
        return handle;
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return cleanable;
    }

    /**
     * Asks native code for a copy of the handle and returns it; every forwarding method passes
     * this copy rather than the stored handle. A NoHandle instance gets InternalException, and any
     * throwable from the native call or the status check is rethrown unchanged.
     */
    public final long uniffiCloneHandle() {
        try {
            if (handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            } else {
                 UniffiNullRustCallStatusErrorHandler _UNIFFI_ERROR_HANDLER = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                 UniffiRustCallStatus _status = new UniffiRustCallStatus();
                 long _retval = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_clone_calllistener(handle, _status);
                 Minotia_client_sdkKt.uniffiCheckCallStatus(_UNIFFI_ERROR_HANDLER, _status);
                 return _retval;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void destroy() {
        // Example: the counter is 2 while one call runs; destroy() sets the flag and leaves 1, and
        // the call's finally then reaches 0 and cleans. A second destroy() fails the
        // compare-and-set and changes nothing.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    @Override
    public synchronized void close() {
        this.destroy();
    }

    /**
     * Executes the given action using the handle, making sure the object stays alive and is not destroyed while you're using it
     */
    public final <R> R callWithHandle$app(Transform block) {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            long c = this.callCounter.get();
            // Zero means the handle was already released; raising the counter from zero would
            // revive a freed object, so the failure is reported and no call is made.
            if (c == 0L) {
                Assertions.fail(this.getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
            // Stops c + 1 below from wrapping around to Long.MIN_VALUE.
            if (c == Long.MAX_VALUE) {
                Assertions.fail(this.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            // Fails if another thread changed the counter since the read (say 2 was read but 3 is
            // stored); the loop then rereads and retries.
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        } while (true);

        try {
            // The block receives a cloned handle, not the stored one; the unchecked cast to R
            // trusts the caller's expected type.
            return (R) block.apply(this.uniffiCloneHandle());
        } finally {
            // This decrement always matches the increment performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    /**
     * Creates an instance without a native handle.
     */
    public CallListenerImpl(NoHandle noHandle) {
        // The counter starts at 1 as in the handle constructor, so destroy() still takes it to
        // zero, but with a null cleanable nothing is freed. Forwarding methods on such an instance
        // throw InternalException from uniffiCloneHandle().
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        handle = 0;
        cleanable = null;
    }

    public CallListenerImpl(UniffiWithHandle withHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = handle;
        // The cleaner is handed this wrapper together with an action that holds only the raw
        // handle, so the action keeps no reference to the wrapper.
        cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Frees the native handle it was built with; a handle of 0 is skipped, so NoHandle-style
     * values free nothing.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;
        public UniffiCleanAction(long ptr) {
            this.handle = ptr;
        }

        @Override
        public void run() {
            if (handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler _UNIFFI_ERROR_HANDLER = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus _status = new UniffiRustCallStatus();
            // Frees the handle, then checks the status the free filled in.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_free_calllistener(handle, _status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(_UNIFFI_ERROR_HANDLER, _status);
        }
    }
    /**
     * Holds no members; it exists only as a static instance.
     */
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Uses the same acquire loop as callWithHandle$app. On a destroyed or saturated counter the
     * alert is dropped after Assertions.fail.
     */
    @Override
    public void onCallAlert(final CallAlertUi alert) {
        do {
            long c = this.callCounter.get();
            if (c == 0L) {
                Assertions.fail(this.getClass().getSimpleName() + " object has already been destroyed");
                return;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(this.getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        } while (true);

        try {
            UniffiNullRustCallStatusErrorHandler _UNIFFI_ERROR_HANDLER = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus _status = new UniffiRustCallStatus();
            // Arguments are evaluated left to right: the handle is cloned, the alert is lowered to
            // its native form, and then the native method runs and fills _status, which the next
            // line checks.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_calllistener_on_call_alert(this.uniffiCloneHandle(), FfiConverterTypeCallAlertUi.INSTANCE.lower(alert), _status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(_UNIFFI_ERROR_HANDLER, _status);

            return;
        } finally {
            // Balances the increment from the loop, even when cloning, lowering or the status
            // check threw; if destroy() ran meanwhile this call frees the handle.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }


    /**
     * Forwards a state change for the alert named by id; the id string and the status each go
     * through their own converter before the single native call.
     */
    @Override
    public void onCallAlertState(final String id, final CallAlertStateUi status) {
        do {
            long c = this.callCounter.get();
            if (c == 0L) {
                Assertions.fail(this.getClass().getSimpleName() + " object has already been destroyed");
                return;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(this.getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        } while (true);

        try {
            UniffiNullRustCallStatusErrorHandler _UNIFFI_ERROR_HANDLER = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus _status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_calllistener_on_call_alert_state(this.uniffiCloneHandle(), FfiConverterString.INSTANCE.lower(id), FfiConverterTypeCallAlertStateUi.INSTANCE.lower(status), _status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(_UNIFFI_ERROR_HANDLER, _status);

            return;
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }


    /**
     * Sends the contacts value and the raw byte array in one native call, each lowered by its own
     * converter after the handle is cloned.
     */
    @Override
    public void onContacts(final ContactsUi ui, final byte[] bytes) {
        do {
            long c = this.callCounter.get();
            if (c == 0L) {
                Assertions.fail(this.getClass().getSimpleName() + " object has already been destroyed");
                return;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(this.getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        } while (true);

        try {
            UniffiNullRustCallStatusErrorHandler _UNIFFI_ERROR_HANDLER = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus _status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_calllistener_on_contacts(this.uniffiCloneHandle(), FfiConverterTypeContactsUi.INSTANCE.lower(ui), FfiConverterByteArray.INSTANCE.lower(bytes), _status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(_UNIFFI_ERROR_HANDLER, _status);

            return;
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }


    /**
     * Forwards a directory result; acquire, call, status check and release follow the same order
     * as onCallAlert.
     */
    @Override
    public void onDirectoryResult(final DirectoryResultUi result) {
        do {
            long c = this.callCounter.get();
            if (c == 0L) {
                Assertions.fail(this.getClass().getSimpleName() + " object has already been destroyed");
                return;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(this.getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        } while (true);

        try {
            UniffiNullRustCallStatusErrorHandler _UNIFFI_ERROR_HANDLER = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus _status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_calllistener_on_directory_result(this.uniffiCloneHandle(), FfiConverterTypeDirectoryResultUi.INSTANCE.lower(result), _status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(_UNIFFI_ERROR_HANDLER, _status);

            return;
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }


    /**
     * Forwards a presence update under the same counter protection, so it cannot race with the
     * handle being freed.
     */
    @Override
    public void onPresence(final PresenceUi presence) {
        do {
            long c = this.callCounter.get();
            if (c == 0L) {
                Assertions.fail(this.getClass().getSimpleName() + " object has already been destroyed");
                return;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(this.getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        } while (true);

        try {
            UniffiNullRustCallStatusErrorHandler _UNIFFI_ERROR_HANDLER = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus _status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_calllistener_on_presence(this.uniffiCloneHandle(), FfiConverterTypePresenceUi.INSTANCE.lower(presence), _status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(_UNIFFI_ERROR_HANDLER, _status);

            return;
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }


    /**
     * Forwards a private-call update; if the object was destroyed first, nothing reaches native
     * code.
     */
    @Override
    public void onPrivateCall(final PrivateCallUi call) {
        do {
            long c = this.callCounter.get();
            if (c == 0L) {
                Assertions.fail(this.getClass().getSimpleName() + " object has already been destroyed");
                return;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(this.getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        } while (true);

        try {
            UniffiNullRustCallStatusErrorHandler _UNIFFI_ERROR_HANDLER = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus _status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_calllistener_on_private_call(this.uniffiCloneHandle(), FfiConverterTypePrivateCallUi.INSTANCE.lower(call), _status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(_UNIFFI_ERROR_HANDLER, _status);

            return;
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }


    /**
     * The marker argument is ignored; the public constructor only chains to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) { this(); }
    }
}
