package uniffi.minotia_client_sdk;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Assertions;
import unnamed.DefaultConstructorMarker;
import unnamed.Transform;

/**
 * A device key held by the native side (for example the software key), wrapped as a DeviceKey.
 * callCounter starts at 1 for the object's own reference, and each running call adds one.
 * Whichever decrement reaches zero frees the handle.
 */
public class DeviceKeyImpl implements Disposable, AutoCloseable, DeviceKey {
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    private final AtomicBoolean wasDestroyed;
    private final AtomicLong callCounter;
    private final long handle;
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Handle 0 and no cleaner. Any call that needs a cloned handle throws InternalException.
     */
    public DeviceKeyImpl(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = 0L;
        this.cleanable = null;
    }

    public DeviceKeyImpl(UniffiWithHandle withHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        // The cleaner frees the handle if this object becomes unreachable without destroy() or
        // close().
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A zero handle was never allocated, so there is nothing to free.
            if (handle == 0L) {
                return;
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_free_devicekey(handle, status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }

    public final long getHandle() {
        return this.handle;
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * Runs the callback on a fresh clone of the handle while holding a call reference, so a
     * concurrent destroy() cannot free the handle mid-call.
     */
    public final <R> R callWithHandle$app(Transform callback) {
        long counter;
        do {
            counter = callCounter.get();
            // A count of zero means the last reference is already gone. MAX_VALUE is refused so
            // the increment cannot wrap to a negative count.
            if (counter == 0L) {
                Assertions.fail(getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
        } while (!callCounter.compareAndSet(counter, 1L + counter));
        try {
            return (R) callback.apply2(Long.valueOf(uniffiCloneHandle()));
        } finally {
            // If destroy() ran during the call, this decrement drops the last reference and frees
            // the handle here.
            if (callCounter.decrementAndGet() == 0L) {
                if (getCleanable() != null) {
                    getCleanable().clean();
                }
            }
        }
    }

    public final boolean getUniffiIsDestroyed() {
        return wasDestroyed.get();
    }

    @Override
    public void destroy() {
        // The compareAndSet lets repeated destroy() calls drop the initial reference only once.
        // With calls in flight, the last call frees the handle.
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            if (getCleanable() != null) {
                getCleanable().clean();
            }
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable $this$rethrow) throws T {
        throw (T) $this$rethrow;
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public byte[] certificateDer() {
        // Same reference counting as callWithHandle.
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                Assertions.fail(getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(counter, 1L + counter)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_devicekey_certificate_der(uniffiCloneHandle, uniffiRustCallStatus);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, uniffiRustCallStatus);
                    return FfiConverterByteArray.INSTANCE.lift(result);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        if (getCleanable() != null) {
                            getCleanable().clean();
                        }
                    }
                }
            }
        }
    }

    @Override
    public List<byte[]> attestationChain() {
        // Same reference counting as callWithHandle.
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                Assertions.fail(getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(counter, 1L + counter)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_devicekey_attestation_chain(uniffiCloneHandle, uniffiRustCallStatus);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, uniffiRustCallStatus);
                    return (List<byte[]>) FfiConverterSequenceByteArray.INSTANCE.lift(result);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        if (getCleanable() != null) {
                            getCleanable().clean();
                        }
                    }
                }
            }
        }
    }

    @Override
    public AppAttestProof appAttest() {
        // Same reference counting as callWithHandle.
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                Assertions.fail(getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(counter, 1L + counter)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_devicekey_app_attest(uniffiCloneHandle, uniffiRustCallStatus);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, uniffiRustCallStatus);
                    return (AppAttestProof) FfiConverterOptionalTypeAppAttestProof.INSTANCE.lift(result);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        if (getCleanable() != null) {
                            getCleanable().clean();
                        }
                    }
                }
            }
        }
    }

    @Override
    public byte[] sign(byte[] data) throws DeviceKeyException.SignFailed, DeviceKeyException.Unavailable {
        // Same reference counting as callWithHandle.
        while (true) {
            long counter = callCounter.get();
            if (counter == 0L) {
                Assertions.fail(getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(counter, 1L + counter)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_devicekey_sign(uniffiCloneHandle, FfiConverterByteArray.INSTANCE.lower(data), uniffiRustCallStatus);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(DeviceKeyException.ErrorHandler, uniffiRustCallStatus);
                    return FfiConverterByteArray.INSTANCE.lift(result);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        if (getCleanable() != null) {
                            getCleanable().clean();
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call gets its own native clone of the handle. A zero handle throws, and the checked
     * exception is rethrown undeclared.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle != 0L) {
                UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                long jUniffiMinotiaClientSdkFnCloneAgencyunitslistener = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_clone_devicekey(this.handle, uniffiRustCallStatus);
                Minotia_client_sdkKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                return jUniffiMinotiaClientSdkFnCloneAgencyunitslistener;
            }
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
