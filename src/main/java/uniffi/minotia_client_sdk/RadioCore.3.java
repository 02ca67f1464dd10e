package uniffi.minotia_client_sdk;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Assertions;
import unnamed.MiscUtils;

/**
 * Wraps a native RadioCore handle. Every method follows the same guard: take a count on
 * callCounter, call UniffiLib with a cloned handle, check the call status, then release the count.
 * Releasing the last count runs the cleaner.
 */
public class RadioCore implements Disposable, AutoCloseable, RadioCoreInterface {
    /**
     * Count of calls in flight. Zero means the object is destroyed and no new call may start. Each
     * method raises it by one for the length of its native call and lowers it again in finally.
     */
    private final AtomicLong callCounter;
    /**
     * Runs the native release once callCounter reaches zero. It may be null, in which case
     * reaching zero releases nothing here.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * The result is lifted with the optional-string converter, so null is a normal answer and not
     * only the failure case.
     */
    @Override
    public String historyPlaying() {
        var converter = FfiConverterOptionalString.INSTANCE;
        // This is a compare-and-set retry loop. The counter is raised only if no other thread
        // changed it since it was read, so a concurrent drop to zero cannot be raced past.
        while (true) {
            long c = callCounter.get();
            // Zero is terminal. The loop leaves for the "already been destroyed" failure instead
            // of raising the count back above zero.
            if (c == 0L) {
                break;
            }
            // Adding one to Long.MAX_VALUE would wrap to Long.MIN_VALUE, a negative count. The
            // call is refused instead.
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                // Reached only if Assertions.fail returns instead of throwing. The same holds for
                // every return after a failure call in this class.
                return null;
            }
            // A failed compare-and-set means another thread moved the counter, and the loop
            // rereads it. The native call itself is never repeated.
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    // The handle is cloned inside try, so the count taken above is given back even
                    // if cloning throws.
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // _status holds the native return value. Success or failure is reported
                    // separately in rustCallStatus.
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_history_playing(
                            handle,
                            rustCallStatus
                    );
                    // This throws if rustCallStatus reports an error, so no value is returned in
                    // that case. The finally block still releases the count.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    // Only the thread that brings the count to zero runs the cleaner. No path here
                    // leaves zero again, so these methods run it at most once.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifting runs after finally has released the count. It works on the returned
                // buffer and does not use the handle.
                return converter.lift(_status);
            }
        }
        // Reached when the counter was zero on entry or dropped to zero while the loop was
        // retrying.
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * The result is lifted with an optional converter, so a null HistoryPosition is a normal
     * answer.
     */
    @Override
    public HistoryPosition historyPosition() {
        var converter = FfiConverterOptionalTypeHistoryPosition.INSTANCE;
        while (true) {
            long c = callCounter.get();
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_history_position(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * The converter here is not optional, so null comes back only from a failure path.
     */
    @Override
    public HistoryUsageUi historyUsage() {
        var converter = FfiConverterTypeHistoryUsageUi.INSTANCE;
        while (true) {
            long c = callCounter.get();
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_history_usage(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * The converter here is not optional, so null comes back only from a failure path.
     */
    @Override
    public HomesUi homes() {
        var converter = FfiConverterTypeHomesUi.INSTANCE;
        while (true) {
            long c = callCounter.get();
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_homes(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * FfiConverterBoolean turns the native byte into a boolean. The failure paths also return
     * false, so false alone does not show that the call ran.
     */
    @Override
    public boolean isCapturing() {
        var converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long c = callCounter.get();
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(c, c + 1L)) {
                byte _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_is_capturing(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return false;
    }

    /**
     * The native byte is lifted the same way as in isCapturing. A false result can also come from
     * a failure path.
     */
    @Override
    public boolean isInhibited() {
        var converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long c = callCounter.get();
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(c, c + 1L)) {
                byte _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_is_inhibited(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return false;
    }

    /**
     * The native value is an unsigned 64-bit integer carried in a Java long. Values at or above
     * 2^63 read as negative; for example, 2^63 comes back as -9223372036854775808. The failure
     * paths return 0, which is also a possible real value.
     */
    @Override
    public long keepaliveIntervalMs_s_VKNKU() {
        var converter = FfiConverterULong.INSTANCE;
        while (true) {
            long c = callCounter.get();
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return 0L;
            }
            if (callCounter.compareAndSet(c, c + 1L)) {
                long _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_keepalive_interval_ms(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift_I7RO_PI(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return 0L;
    }

    /**
     * There is no result. A normal return means only that the status check passed.
     */
    @Override
    public void keepaliveNow() {
        while (true) {
            long c = callCounter.get();
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(c, c + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_keepalive_now(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The method returns after one native call. The loop repeats only on a lost
                // compare-and-set.
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * The result is lifted with an optional converter, so a null BurstResultUi is a normal answer.
     */
    @Override
    public BurstResultUi lastBurst() {
        var converter = FfiConverterOptionalTypeBurstResultUi.INSTANCE;
        while (true) {
            long c = callCounter.get();
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_last_burst(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * The sequence converter builds the list from the returned buffer. A null list comes only from
     * a failure path.
     */
    @Override
    public List<NotReachedUi> lastNotReached() {
        var converter = FfiConverterSequenceTypeNotReachedUi.INSTANCE;
        while (true) {
            long c = callCounter.get();
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_last_not_reached(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * There is no result. A normal return means only that the status check passed.
     */
    @Override
    public void linkHint() {
        while (true) {
            long c = callCounter.get();
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(c, c + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_link_hint(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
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
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * The filter is lowered to a RustBuffer and query through the optional-string converter, so a
     * null query is accepted. The limit travels as an unsigned 32-bit value, so a negative int
     * such as -1 arrives as 4294967295.
     */
    @Override
    public HistoryPageUi listHistory_jXDDuk8(HistoryFilterUi filter, String query, int limit) {
        var converter = FfiConverterTypeHistoryPageUi.INSTANCE;
        while (true) {
            long c = callCounter.get();
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // Arguments are lowered inside try, so a converter that throws still has the
                    // count released in finally.
                    RustBuffer.ByValue lower = FfiConverterTypeHistoryFilterUi.INSTANCE.lower(filter);
                    FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_list_history(
                            handle,
                            lower,
                            ffiConverterOptionalString.lower(query),
                            FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(limit),
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * The name goes through the non-optional string converter. The result converter is also
     * non-optional, so null comes only from a failure path.
     */
    @Override
    public ChannelLookupUi lookupChannel(String name) {
        var converter = FfiConverterTypeChannelLookupUi.INSTANCE;
        while (true) {
            long c = callCounter.get();
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_lookup_channel(
                            handle,
                            FfiConverterString.INSTANCE.lower(name),
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * This is the only method here that checks its status with RadioException's error handler. A
     * native error can therefore surface as a RadioException. The others pass the null handler,
     * which names no error type.
     */
    @Override
    public long lookupDirectory_I7RO_PI(String name) {
        var converter = FfiConverterULong.INSTANCE;
        while (true) {
            long c = callCounter.get();
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return 0L;
            }
            if (callCounter.compareAndSet(c, c + 1L)) {
                long _status;
                try {
                    long handle = uniffiCloneHandle();
                    RadioException.ErrorHandler errorHandler = RadioException.ErrorHandler;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_lookup_directory(
                            handle,
                            FfiConverterString.INSTANCE.lower(name),
                            rustCallStatus
                    );
                    // The handler passed here decides what exception a reported error becomes.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, rustCallStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The result is an unsigned 64-bit value in a long and reads as negative at or
                // above 2^63, as in keepaliveIntervalMs_s_VKNKU.
                return converter.lift_I7RO_PI(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return 0L;
    }

    /**
     * The converter here is not optional, so null comes back only from a failure path.
     */
    @Override
    public MediaStats mediaStats() {
        var converter = FfiConverterTypeMediaStats.INSTANCE;
        while (true) {
            long c = callCounter.get();
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_media_stats(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }
}
