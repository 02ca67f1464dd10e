/*
 * Wraps a native profile-listener handle and forwards its two callbacks, onProfiles and
 * onSignInStep, to the generated FFI functions. Each callback reserves a slot in callCounter,
 * clones the handle, lowers its argument, calls the native method and checks the status, then
 * releases the slot in a finally block. The counter starts at 1 for the object's own reference,
 * destroy removes that reference exactly once, and the decrement that reaches zero calls clean on
 * the registered cleanable, whose UniffiCleanAction frees the handle. Instances built with
 * NoHandle carry handle 0 and a null cleanable.
 */
package uniffi.minotia_client_sdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Transform;
import unnamed.Assertions;
import unnamed.DefaultConstructorMarker;

public class ProfileListenerImpl implements Disposable, AutoCloseable, ProfileListener {

    /**
     * Handle owned by this wrapper; 0 means the NoHandle constructor built the object, and any
     * attempt to clone it then fails.
     */
    private final long handle;

    private final UniffiCleaner.Cleanable cleanable;

    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);

    /**
     * Number of live references: the object's own 1 plus one per running call. When it drops to 0,
     * the handle is released and every later call is refused.
     */
    private final AtomicLong callCounter = new AtomicLong(1);

    public ProfileListenerImpl(NoHandle noHandle) {
        this.handle = 0L;
        this.cleanable = null;
    }

    public ProfileListenerImpl(UniffiWithHandle withHandle, long handle) {
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Generic entry point that runs makeCall with a cloned handle under a call slot. The
     * compare-and-set loop retries when another thread changes the count first, and it refuses to
     * start from 0 (already destroyed) or from Long.MAX_VALUE (would overflow).
     */
    public final <R> R callWithHandle$app(Transform makeCall) {
        while (true) {
            long currentCount = callCounter.get();
            if (currentCount == 0L) {
                Assertions.fail(this.getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
            if (currentCount == Long.MAX_VALUE) {
                Assertions.fail(this.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            long newCount = currentCount + 1;
            if (callCounter.compareAndSet(currentCount, newCount)) {
                break;
            }
        }
        try {
            return (R) makeCall.apply2(uniffiCloneHandle());
        } finally {
            // Releasing in finally means the slot is returned even when makeCall or the clone
            // throws; otherwise the count could never reach 0 and the handle would never be freed.
            if (callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    public static final int $stable = 8;

    /**
     * Synchronized, but it only delegates to destroy, whose own compareAndSet already makes
     * repeated calls harmless.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        if (wasDestroyed.compareAndSet(false, true)) {
            // A call still in flight keeps the count above 0 here, so cleanup is left to that
            // call's finally block. For example, a count of 2 becomes 1 here and reaches 0 when
            // the call ends.
            if (callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return cleanable;
    }

    public final long getHandle() {
        return handle;
    }

    public final boolean getUniffiIsDestroyed() {
        return wasDestroyed.get();
    }

    @Override
    public void onProfiles(ProfilesUi event) {
        while (true) {
            long currentCount = callCounter.get();
            if (currentCount == 0L) {
                Assertions.fail(this.getClass().getSimpleName() + " object has already been destroyed");
                return;
            }
            if (currentCount == Long.MAX_VALUE) {
                Assertions.fail(this.getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            long newCount = currentCount + 1;
            if (callCounter.compareAndSet(currentCount, newCount)) {
                break;
            }
        }
        try {
            long clonedHandle = uniffiCloneHandle();
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_profilelistener_on_profiles(
                clonedHandle,
                FfiConverterTypeProfilesUi.INSTANCE.lower(event), status
            );
            Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    @Override
    public void onSignInStep(SignInStepUi step) {
        while (true) {
            long currentCount = callCounter.get();
            if (currentCount == 0L) {
                Assertions.fail(this.getClass().getSimpleName() + " object has already been destroyed");
                return;
            }
            if (currentCount == Long.MAX_VALUE) {
                Assertions.fail(this.getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            long newCount = currentCount + 1;
            if (callCounter.compareAndSet(currentCount, newCount)) {
                break;
            }
        }
        try {
            long clonedHandle = uniffiCloneHandle();
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_profilelistener_on_sign_in_step(
                clonedHandle,
                FfiConverterOptionalTypeSignInStepUi.INSTANCE.lower(step), status
            );
            Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    /**
     * Returns a second native handle for the same listener so that each native method call
     * receives its own. Handle 0 raises InternalException, and sneakyThrow rethrows that or any
     * native failure without wrapping it.
     */
    public final long uniffiCloneHandle() {
        try {
            if (handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_clone_profilelistener(handle, status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
            return clonedHandle;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new ProfileListenerImpl.Companion(null);

    /**
     * Runnable the cleaner executes; it holds only the handle value and calls the native free
     * function unless the handle is 0.
     */
    public static final class UniffiCleanAction implements Runnable {

        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            if (handle == 0L) {
                return;
            }

            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_free_profilelistener(handle, status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }
}
