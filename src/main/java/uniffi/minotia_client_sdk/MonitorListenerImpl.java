/*
 * Wraps a native monitor-listener object reached through a long handle and forwards each listener
 * callback across the foreign-function boundary. Every forwarding method and callWithHandle$app
 * follow one sequence: take a slot on callCounter, clone the handle through uniffiCloneHandle,
 * lower the arguments with an FfiConverter, make the native call, check its status, then give the
 * slot back. callCounter starts at 1 for the wrapper itself. destroy or close drops that slot
 * once, and whichever release brings the count to 0 runs the cleanable, whose UniffiCleanAction
 * frees the native object. The NoHandle constructor builds a wrapper with no native object and no
 * cleanable.
 */
package uniffi.minotia_client_sdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Assertions;
import unnamed.DefaultConstructorMarker;
import unnamed.Transform;

public class MonitorListenerImpl implements Disposable, AutoCloseable, MonitorListener {
    public static final Companion Companion;
    public static final int $stable;
    /**
     * Registration with the shared cleaner, made by the handle constructor. It is null for a
     * NoHandle wrapper, which is why every release path checks it before calling clean().
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Flipped once by destroy, so repeated destroy or close calls release the wrapper's own
     * counter slot only one time.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Number of holders keeping the native object alive: 1 for the wrapper itself plus one per
     * call in progress. Once it reaches 0 it never rises again, because every acquire loop treats
     * 0 as destroyed.
     */
    private final AtomicLong callCounter = new AtomicLong(1);
    /**
     * Native handle. The value 0 marks a wrapper made with NoHandle, which can be neither cloned
     * nor freed.
     */
    private final long handle;

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return handle;
    }

    /**
     * Runs block with a freshly cloned handle while holding a counter slot, so the native object
     * cannot be freed mid-call, and returns block's result cast to R. Example: the counter is 1,
     * this call raises it to 2, destroy on another thread drops it to 1, and this finally drops it
     * to 0 and cleans. Freeing therefore waits for the call to end.
     */
    public final <R> R callWithHandle$app(Transform block) {
        for (;;) {
            long currentValue = this.callCounter.get();
            // Zero means the wrapper's slot and every call slot are gone and the native object has
            // been released, so no new slot may be taken.
            if (currentValue == 0L) {
                break;
            }
            // Refuses to increment past Long.MAX_VALUE, which would wrap to a negative count.
            if (currentValue == Long.MAX_VALUE) {
                Assertions.fail(this.getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            long newValue = currentValue + 1;
            // The compare-and-set fails if another thread changed the count after it was read. The
            // loop then rereads and retries instead of acquiring on a stale value, which could
            // revive a count that had already reached 0.
            if (this.callCounter.compareAndSet(currentValue, newValue)) {
                try {
                    // block receives a clone, not this.handle itself. If cloning or block throws,
                    // the finally still returns the slot.
                    return (R) block.apply2(this.uniffiCloneHandle());
                } finally {
                    // Releases the slot taken above. If destroy already dropped the wrapper's own
                    // slot, this last release is what frees the native object.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.getCleanable();
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        // Reached only when the count read 0. If Assertions.fail returns, the caller gets null.
        Assertions.fail(this.getClass().getSimpleName().concat(" object has already been destroyed"));
        return null;
    }

    @Override
    public void destroy() {
        // compareAndSet lets only the first destroy decrement, so a second destroy or close cannot
        // take away a slot that belongs to a running call. While calls are in progress the count
        // stays above 0, and the last call's finally does the cleaning.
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

    /**
     * True once destroy has run, even while calls started earlier still keep the native object
     * alive.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    @Override
    public void onMonitorStart(MonitorStartUi config) {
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
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_monitorlistener_on_monitor_start(clonedHandle,
                            FfiConverterTypeMonitorStartUi.INSTANCE.lower(config), status);
                    // The status filled by the native call is checked here, so a native failure
                    // surfaces on the calling thread before the finally releases the slot.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.getCleanable();
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Leaves after the slot is released. Without this return the loop would acquire
                // again and repeat the native call.
                return;
            }

        }
        Assertions.fail(this.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    @Override
    public void onMonitorRestart(MonitorStartUi config) {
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
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_monitorlistener_on_monitor_restart(clonedHandle,
                            FfiConverterTypeMonitorStartUi.INSTANCE.lower(config), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.getCleanable();
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }

        }
        Assertions.fail(this.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    @Override
    public void onMonitorStop(String reason) {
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
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_monitorlistener_on_monitor_stop(clonedHandle,
                            FfiConverterOptionalString.INSTANCE.lower(reason), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.getCleanable();
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }

        }
        Assertions.fail(this.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    @Override
    public void onMonitorVideo(MonitorVideoUi state) {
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
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_monitorlistener_on_monitor_video(clonedHandle,
                            FfiConverterOptionalTypeMonitorVideoUi.INSTANCE.lower(state), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.getCleanable();
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }

        }
        Assertions.fail(this.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    @Override
    public void onMonitorTransmit(boolean granted) {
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
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_monitorlistener_on_monitor_transmit(clonedHandle,
                            FfiConverterBoolean.INSTANCE.lower(granted), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.getCleanable();
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }

        }
        Assertions.fail(this.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    @Override
    public void onMonitorKeyframe() {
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
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_monitorlistener_on_monitor_keyframe(clonedHandle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.getCleanable();
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }

        }
        Assertions.fail(this.getClass().getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Asks the native side for a new handle to the same object. The forwarding methods pass this
     * clone, leaving this.handle untouched for later calls and for UniffiCleanAction.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0L) {
                // A NoHandle wrapper has no native object, so any forwarding call on it fails
                // here. Because this happens inside the caller's try block, the caller's slot is
                // still returned.
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            } else {
                UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                long clonedHandle = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_clone_monitorlistener(this.handle, status);
                Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                return clonedHandle;
            }
        } catch (Throwable thrown) {
            // The catch covers InternalException and anything uniffiCheckCallStatus throws.
            // sneakyThrow rethrows the same throwable unchanged, so callers see the original type
            // rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Cleanup action handed to the cleaner. It holds only the long handle, never the wrapper, so
     * it does not keep the wrapper reachable.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // Handle 0 has no native object to free.
            if (this.handle == 0L) {
                return;
            } else {
                UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_free_monitorlistener(this.handle, status);
                Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
            }
        }
    }

    /**
     * Builds a wrapper with no native object: handle 0 and no cleanable. Releases therefore never
     * call clean(), and any forwarding call fails in uniffiCloneHandle.
     */
    public MonitorListenerImpl(NoHandle noHandle) {
        this.handle = 0L;
        this.cleanable = null;
    }
    public MonitorListenerImpl(UniffiWithHandle withHandle, long handle) {
        this.handle = handle;
        // Registers this wrapper with the cleaner from getCLEANER$app, using an action built from
        // the handle alone. It keeps the returned cleanable so that a counter reaching 0 can clean
        // explicitly.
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
