/*
 * Wraps a native picture-listener handle so Java code can invoke its two callbacks, onMyPictureSet
 * and onPicture, through the generated FFI functions. Every call follows the same path: reserve a
 * slot in callCounter, clone the handle with uniffiCloneHandle, lower the arguments with an
 * FfiConverter, call the native method, check the returned status, then release the slot.
 * callCounter starts at 1 for the object's own reference, and destroy drops that reference once.
 * Whichever decrement reaches zero runs the registered cleanable, which frees the native handle
 * through UniffiCleanAction. A NoHandle instance has handle 0 and no cleanable, so
 * uniffiCloneHandle refuses it.
 */
package uniffi.minotia_client_sdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Transform;
import unnamed.Assertions;
import unnamed.DefaultConstructorMarker;

public class PictureListenerImpl implements Disposable, AutoCloseable, PictureListener {

    /**
     * Native handle owned by this wrapper; 0 marks an instance built with NoHandle, and both
     * uniffiCloneHandle and UniffiCleanAction check for that value.
     */
    private final long handle;

    /**
     * Registration with the shared cleaner; it is null for NoHandle instances, which is why every
     * release path null-checks it before calling clean.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Guards destroy so that the object's own reference in callCounter is dropped at most once,
     * however many times destroy or close run.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);

    /**
     * Live references: 1 for the object itself plus one per in-flight call. A fresh object holds
     * 1, a call raises it to 2 and its finally lowers it back to 1, and destroy then takes it to
     * 0, which triggers cleanup.
     */
    private final AtomicLong callCounter = new AtomicLong(1);

    public PictureListenerImpl(NoHandle noHandle) {
        this.handle = 0L;
        this.cleanable = null;
    }

    public PictureListenerImpl(UniffiWithHandle withHandle, long handle) {
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Runs makeCall with a freshly cloned handle while holding a call slot, and returns its result
     * cast to R. The compareAndSet loop only increments a nonzero count, so a destroyed object is
     * never revived. If another thread changes the count between get and compareAndSet, the loop
     * rereads it and tries again.
     */
    public final <R> R callWithHandle$app(Transform makeCall) {
        while (true) {
            long currentCount = callCounter.get();
            if (currentCount == 0L) {
                Assertions.fail(this.getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
            // Refusing to increment at Long.MAX_VALUE keeps the counter from wrapping around to a
            // negative value.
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
            // If destroy ran while this call was in flight, this decrement is the one that reaches
            // zero, so the handle is not freed until the call finishes. The count is 2 during the
            // call, destroy drops it to 1, and this finally drops it to 0.
            if (callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    public static final int $stable = 8;

    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        // Only the first caller wins this compareAndSet; later calls, including those that come
        // through close, do nothing.
        if (wasDestroyed.compareAndSet(false, true)) {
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
    public void onMyPictureSet(PictureSetUi event) {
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
            // Each native call gets its own cloned handle, and the status filled in by the native
            // side is checked straight after the call.
            long clonedHandle = uniffiCloneHandle();
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_picturelistener_on_my_picture_set(
                clonedHandle,
                FfiConverterTypePictureSetUi.INSTANCE.lower(event), status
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
    public void onPicture(String attachmentId, byte[] bytes) {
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
            // The bytes go through the optional byte-array converter, while the attachment id uses
            // the plain string converter.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_picturelistener_on_picture(
                clonedHandle,
                FfiConverterString.INSTANCE.lower(attachmentId),
                FfiConverterOptionalByteArray.INSTANCE.lower(bytes), status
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
     * Asks the native side for a new handle to the same listener. A failure from the NoHandle
     * check or the native call is rethrown unchanged by sneakyThrow, which lets checked throwables
     * pass without a throws clause.
     */
    public final long uniffiCloneHandle() {
        try {
            if (handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_clone_picturelistener(handle, status);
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

    public static final Companion Companion = new PictureListenerImpl.Companion(null);

    /**
     * Cleanup action registered with the cleaner. It keeps only the raw handle, not the listener,
     * and frees that handle through the native free function, skipping a zero handle.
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
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_free_picturelistener(handle, status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }
}
