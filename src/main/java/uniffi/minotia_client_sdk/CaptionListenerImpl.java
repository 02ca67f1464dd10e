/*
 * Wraps a native caption-listener handle so Java code can pass captions, downloads and transcripts
 * to native code. Lifetime follows a reference count: callCounter begins at 1 for the wrapper
 * itself, each call adds one while it runs, and destroy() removes the initial one only once. When
 * any decrement lands on zero the cleanable runs, and its UniffiCleanAction frees the native
 * handle. Each native method receives a freshly cloned handle and has its status checked
 * afterwards.
 */
package uniffi.minotia_client_sdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Assertions;
import unnamed.DefaultConstructorMarker;
import unnamed.Transform;

public class CaptionListenerImpl implements Disposable, AutoCloseable, CaptionListener {

    /**
     * Native handle, or 0 for an instance made through the NoHandle constructor.
     */
    private final long handle;

    /**
     * Null for NoHandle instances; otherwise it frees the handle when the counter first reaches
     * zero.
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Guards destroy() so the wrapper's own reference is released only once.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * One count for the wrapper plus one per call in progress; at zero, no call may begin.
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
     * Returns a native copy of the handle for a single call. A NoHandle instance gets
     * InternalException, and other throwables pass through sneakyThrow unchanged.
     */
    public final long uniffiCloneHandle() {
        try {
            if (handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            } else {
                 UniffiNullRustCallStatusErrorHandler _UNIFFI_ERROR_HANDLER = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                 UniffiRustCallStatus _status = new UniffiRustCallStatus();
                 long _retval = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_clone_captionlistener(handle, _status);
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
        // With no call running the counter goes from 1 to 0 here and the handle is freed at once;
        // with calls running, the last one to finish frees it.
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
            // Reaching zero means the handle is gone, so the failure is reported and the block
            // never runs.
            if (c == 0L) {
                Assertions.fail(this.getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
            // Prevents c + 1 from overflowing to a negative count.
            if (c == Long.MAX_VALUE) {
                Assertions.fail(this.getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            // Retries when another thread updated the counter between the read and this swap.
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        } while (true);

        try {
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
    public CaptionListenerImpl(NoHandle noHandle) {
        // A NoHandle instance can still be destroyed, but nothing is freed, and calls fail in
        // uniffiCloneHandle().
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        handle = 0;
        cleanable = null;
    }

    public CaptionListenerImpl(UniffiWithHandle withHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1);
        this.handle = handle;
        // The clean action holds just the handle value and no reference to this wrapper.
        cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Frees the handle through native code and checks the returned status; 0 is skipped.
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
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_free_captionlistener(handle, _status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(_UNIFFI_ERROR_HANDLER, _status);
        }
    }
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Guards the call with the acquire loop, then clones the handle, lowers the caption, calls
     * native code and checks the status.
     */
    @Override
    public void onCaption(final CaptionUi caption) {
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
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_captionlistener_on_caption(this.uniffiCloneHandle(), FfiConverterTypeCaptionUi.INSTANCE.lower(caption), _status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(_UNIFFI_ERROR_HANDLER, _status);

            return;
        } finally {
            // Runs whether or not the native call threw; the last release after destroy() frees
            // the handle.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }


    /**
     * Forwards a download update with the same acquire, call and release order as onCaption.
     */
    @Override
    public void onDownload(final DownloadUi download) {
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
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_captionlistener_on_download(this.uniffiCloneHandle(), FfiConverterTypeDownloadUi.INSTANCE.lower(download), _status);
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
     * Forwards a transcript; a destroyed wrapper reports the failure and sends nothing.
     */
    @Override
    public void onTranscript(final TranscriptUi transcript) {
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
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_captionlistener_on_transcript(this.uniffiCloneHandle(), FfiConverterTypeTranscriptUi.INSTANCE.lower(transcript), _status);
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
     * The constructor marker is ignored, and the class holds no state.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) { this(); }
    }
}
