package uniffi.minotia_client_sdk;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Assertions;
import unnamed.MiscUtils;
import unnamed.UnsignedLong;

/**
 * Java handle for a native RadioCore object. Every public method follows the same pattern. It
 * reserves a slot in callCounter, passes a cloned handle to the native function, and checks the
 * call status. It then releases the slot, and the last release runs the cleaner.
 */
public class RadioCore implements Disposable, AutoCloseable, RadioCoreInterface {
    public static final RadioCore.Companion Companion = new RadioCore.Companion();
    private final long handle;
    /**
     * Zero means the object has been destroyed and no new call may start. Each method raises the
     * count for the length of its native call, and whichever decrement brings it back to zero runs
     * the cleaner. So the native object is freed only after the last call in progress has
     * finished, even if destruction was requested while calls were running.
     */
    private final AtomicLong callCounter;
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Sends the talkgroup string to the native stop_missed method, lowered through
     * FfiConverterString.
     */
    @Override
    public void stopMissed(String talkgroup) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            // Adding one to Long.MAX_VALUE would wrap to a negative count and break the zero test,
            // so the call is refused here instead.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // The increment only happens if nobody changed the counter since it was read. If
            // another thread got there first, the loop reads the counter again, so a count that
            // has just dropped to zero is seen and the call is refused.
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_stop_missed(
                        handle,
                        FfiConverterString.INSTANCE.lower(talkgroup),
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    // This runs in finally so the count is given back even when the native call or
                    // the status check throws. Without it, a failed call would keep the count
                    // above zero and the native object would never be freed.
                    if (callCounter.decrementAndGet() == 0L) {
                        // A null cleanable is skipped.
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                return;
            }
        }
        // Reached only when the counter was already zero, meaning the object was destroyed before
        // this call could start.
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    @Override
    public void stopMonitor() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_stop_monitor(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    @Override
    public StoreUpdateUi storeUpdate() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_store_update(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                // The buffer is lifted after the counter has been released. Lifting reads only the
                // returned buffer, not this object. The optional converter means the result can be
                // absent (null).
                return FfiConverterOptionalTypeStoreUpdateUi.INSTANCE.lift(value);
            }
        }
        // The null below is returned only if Assertions.fail returns.
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public void suspend() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_suspend(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    @Override
    public void switchProfile(String profile) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    // Unlike most methods here, errors reported through callStatus are converted
                    // by RadioException.ErrorHandler. Callers of switchProfile should expect a
                    // RadioException.
                    RadioException.ErrorHandler errorHandler = RadioException.ErrorHandler;

                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_switch_profile(
                        handle,
                        FfiConverterString.INSTANCE.lower(profile),
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    @Override
    public List<String> takeHomeLog() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_take_home_log(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                // The returned buffer holds a sequence of strings, and it is lifted into a List
                // only after the counter has been released.
                return FfiConverterSequenceString.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public TalkTargetUi talkTarget() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_talk_target(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                // Uses the optional converter, so a missing talk target comes back as null.
                return FfiConverterOptionalTypeTalkTargetUi.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public UnsignedLong talkbackTalkgroup_6VbMDqA() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_talkback_talkgroup(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                // The value is an optional unsigned 64-bit number, so an absent value comes back
                // as null rather than 0.
                return FfiConverterOptionalULong.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public long transcript_I7RO_PI(String resultId) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                // If Assertions.fail returns, 0 is given back here. The caller cannot tell it
                // apart from a real transcript value of 0.
                return 0L;
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                long value;
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_transcript(
                        handle,
                        FfiConverterString.INSTANCE.lower(resultId),
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                // The native result is an unsigned 64-bit value carried in a signed long. For
                // example, 2^63 comes back as Long.MIN_VALUE, and any value of 2^63 or more reads
                // as negative. Compare and print it as unsigned.
                return FfiConverterULong.INSTANCE.lift_I7RO_PI(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return 0L;
    }

    /**
     * Every method call passes the native function a fresh handle obtained from the clone
     * function, never the stored one directly. A stored handle of 0 marks an object with no native
     * side, and cloning it throws InternalException.
     */
    public final long uniffiCloneHandle() {
        if (handle == 0L) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        var callStatus = new UniffiRustCallStatus();
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        var returned = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_clone_radiocore(
            handle,
            callStatus
        );
        // The status is checked before the cloned handle is returned, so a failed clone is never
        // passed on to a native method.
        Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
        return returned;
    }

    @Override
    public boolean wakeParked() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                byte value;
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_wake_parked(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                // The native side returns the boolean as a byte, and FfiConverterBoolean turns it
                // back into a boolean.
                return FfiConverterBoolean.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return false;
    }

    @Override
    public void watchAgencyUnits(boolean enabled) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    // The flag is lowered through FfiConverterBoolean before it crosses to the
                    // native side.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_watch_agency_units(
                        handle,
                        FfiConverterBoolean.INSTANCE.lower(enabled),
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    @Override
    public void watchEmergencyPositions(String agency, boolean enabled) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    // Like switchProfile, failures are converted through
                    // RadioException.ErrorHandler rather than the null handler the other methods
                    // use.
                    RadioException.ErrorHandler errorHandler = RadioException.ErrorHandler;

                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_watch_emergency_positions(
                        handle,
                        FfiConverterString.INSTANCE.lower(agency),
                        FfiConverterBoolean.INSTANCE.lower(enabled),
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    @Override
    public void watchOwnDevices(boolean enabled) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_watch_own_devices(
                        handle,
                        FfiConverterBoolean.INSTANCE.lower(enabled),
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    @Override
    public void wipeHistory() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_wipe_history(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    @Override
    public void wipeMessages() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_wipe_messages(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Holds no members, and the private constructor keeps the single static instance the only one.
     */
    public static final class Companion {
        private Companion() {}
    }

    /**
     * Frees the native RadioCore for one handle. It keeps only the raw handle and not the
     * RadioCore, so running it never needs the wrapper object. A handle of 0 has nothing to free
     * and is skipped.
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
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiStatus = new UniffiRustCallStatus();

            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_free_radiocore(handle, uniffiStatus);

            // A failure reported by the free call surfaces here through the null error handler.
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, uniffiStatus);
        }
    }
}
