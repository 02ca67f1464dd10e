/*
 * Wraps a native own-devices listener reached through a long handle and forwards its single
 * callback, a list of devices, to the native side. callCounter starts at 1 for the wrapper itself.
 * Each onOwnDevices or callWithHandle$app call adds a slot, clones the handle through
 * uniffiCloneHandle, and gives the slot back in finally. destroy or close drops the wrapper's slot
 * once, and whichever release takes the count to 0 runs the cleanable, whose UniffiCleanAction
 * frees the native object.
 */
package uniffi.minotia_client_sdk;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Assertions;
import unnamed.DefaultConstructorMarker;
import unnamed.Transform;

public class OwnDevicesListenerImpl implements Disposable, AutoCloseable, OwnDevicesListener {
    public static final Companion Companion;
    public static final int $stable;
    /**
     * Null for a NoHandle wrapper, so every release checks it before calling clean().
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Guards destroy so the wrapper's own slot is released at most once, however often destroy or
     * close runs.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Holds 1 for the wrapper plus one per active call. Zero is final: every acquire loop refuses
     * to raise it again.
     */
    private final AtomicLong callCounter = new AtomicLong(1);
    /**
     * The value 0 marks a NoHandle wrapper with no native object behind it.
     */
    private final long handle;

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return handle;
    }

    /**
     * Returns block's result, computed on a cloned handle while a slot is held. Example: the
     * counter is 1, the call raises it to 2, destroy meanwhile drops it to 1, and finally drops it
     * to 0 and cleans, so freeing waits for the call.
     */
    public final <R> R callWithHandle$app(Transform block) {
        for (;;) {
            long currentValue = this.callCounter.get();
            if (currentValue == 0L) {
                break;
            }
            // Stops before incrementing would wrap past Long.MAX_VALUE into a negative count.
            if (currentValue == Long.MAX_VALUE) {
                Assertions.fail(this.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            long newValue = currentValue + 1;
            // When the race is lost the loop rereads the count, so a count already at 0 is never
            // raised again.
            if (this.callCounter.compareAndSet(currentValue, newValue)) {
                try {
                    return (R) block.apply2(this.uniffiCloneHandle());
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.getCleanable();
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        // Reached only once the count is 0. If Assertions.fail returns, null is returned.
        Assertions.fail(this.getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    @Override
    public void destroy() {
        // Only the first destroy decrements, so later calls cannot consume slots that belong to
        // running calls. If calls are active, the last call's finally does the cleaning.
        if (this.wasDestroyed.compareAndSet(false, true) &&
                this.callCounter.decrementAndGet() == 0L) {
            UniffiCleaner.Cleanable cleanable = this.getCleanable();
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    @Override
    public synchronized void close() {
        this.destroy();
    }

    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    @Override
    public void onOwnDevices(List<OwnDeviceUi> devices) {
        for (;;) {
            long currentValue = this.callCounter.get();
            if (currentValue == 0L) {
                break;
            }
            if (currentValue == Long.MAX_VALUE) {
                Assertions.fail(this.getClass().getSimpleName().concat(" call counter would overflow"));
                return;
            }
            long newValue = currentValue + 1;
            if (this.callCounter.compareAndSet(currentValue, newValue)) {
                try {
                    long clonedHandle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_owndeviceslistener_on_own_devices(clonedHandle,
                            FfiConverterSequenceTypeOwnDeviceUi.INSTANCE.lower(devices), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.getCleanable();
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Ends the retry loop once the native call has run, so it is not repeated.
                return;
            }
        }
        Assertions.fail(this.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Returns a new native handle for the same object, leaving this.handle for later clones and
     * for freeing. It throws InternalException for handle 0, and sneakyThrow passes any failure on
     * unchanged.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }

            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();

            long clonedHandle = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_clone_owndeviceslistener(this.handle, status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
            return clonedHandle;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds just the handle, not the wrapper, so the cleaner's action does not keep the wrapper
     * reachable. It skips freeing when the handle is 0.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            if (this.handle == 0L) {
                return;
            } else {
                UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_free_owndeviceslistener(this.handle, status);
                Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
            }
        }
    }

    /**
     * No native object: handle 0 and no cleanable, so forwarding calls fail in uniffiCloneHandle
     * and releases never clean.
     */
    public OwnDevicesListenerImpl(NoHandle noHandle) {
        this.handle = 0L;
        this.cleanable = null;
    }

    public OwnDevicesListenerImpl(UniffiWithHandle withHandle, long handle) {

        this.handle = handle;
        // Keeps the cleanable returned by registration, so the counter reaching 0 can run the free
        // action explicitly.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(this.handle));
    }

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
        $stable = 8;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
