package uniffi.minotia_client_sdk;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Assertions;
import unnamed.MiscUtils;
import unnamed.UnsignedLong;

/**
 * Wraps a native RadioCore handle. Every method repeats one guard: take a count, clone the handle,
 * make one native call, check its status, then give the count back. A change to the guard has to
 * be made in every method.
 */
public class RadioCore implements Disposable, AutoCloseable, RadioCoreInterface
{
    // Zero means the object is destroyed; every call holds one count while it runs,
    // and the native handle is cleaned once the count drops back to zero.
    private final AtomicLong callCounter;
    private final UniffiCleaner.Cleanable cleanable;

    @Override
    public void setProfileListener(ProfileListener listener) {
        while (true) {
            long counter = this.callCounter.get();
            // A zero count means destroyed, so no handle is cloned and no native call is made. The
            // break leads to the failure after the loop.
            if (counter == 0L) {
                break;
            }
            // This stops counter + 1 from wrapping: Long.MAX_VALUE + 1 is Long.MIN_VALUE, a
            // negative count that the zero test would never match.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.stringPlus(this, " call counter would overflow"));
                // The return is reached only if fail comes back instead of throwing, and it leaves
                // the counter untouched.
                return;
            }
            // This uses compare-and-set in a retry loop rather than a plain increment, so a count
            // another thread has just taken to zero is never raised again. If the swap fails
            // because the counter moved, the loop rereads it and tries again.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    // The handle is cloned only while this call holds a count, so the zero check
                    // in the finally cannot run the cleaner before the native call has returned.
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The listener is lowered through the optional converter, and this method adds
                    // no null check of its own.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_profile_listener(
                            handle,
                            FfiConverterOptionalTypeProfileListener.INSTANCE.lower(listener),
                            status
                    );
                    // The status is checked inside the try, so a failing status still releases the
                    // count. This method takes the null error handler because it has no error type
                    // of its own.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // The finally runs even when the native call or the status check throws, so
                    // every count taken above is given back. Whichever holder brings the count to
                    // zero runs the cleaner, and that can be this call rather than the one that
                    // marked the object destroyed.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                // This is reached only after a successful swap. A failed swap loops back instead
                // of returning.
                return;
            }
        }
        // This is reached only when the counter was read as zero.
        Assertions.fail(MiscUtils.stringPlus(this, " object has already been destroyed"));
    }

    @Override
    public void setPttPushToken(byte[] token, PushEnvironment env) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.stringPlus(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    // Unlike the setters that pass the null handler, a failing status here is
                    // checked through the RadioException handler.
                    RadioException.ErrorHandler handler = RadioException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The token goes through the byte-array converter and the environment through
                    // its enum converter, in the order the native function declares them.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_ptt_push_token(
                            handle,
                            FfiConverterByteArray.INSTANCE.lower(token),
                            FfiConverterTypePushEnvironment.INSTANCE.lower(env),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.stringPlus(this, " object has already been destroyed"));
    }

    @Override
    public void setRadioContext(RadioContextUi context) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.stringPlus(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_radio_context(
                            handle,
                            FfiConverterTypeRadioContextUi.INSTANCE.lower(context),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.stringPlus(this, " object has already been destroyed"));
    }

    @Override
    public void setSatMode(boolean enabled) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.stringPlus(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    // Like the push-token setter, a failing status here goes through the
                    // RadioException handler and not the null handler.
                    RadioException.ErrorHandler handler = RadioException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_sat_mode(
                            handle,
                            FfiConverterBoolean.INSTANCE.lower(enabled),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.stringPlus(this, " object has already been destroyed"));
    }

    @Override
    public void setScan_HFZJxNs(boolean enabled, List<UnsignedLong> talkgroupIds, long dropAfterSecs, ScanTalkback talkback) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.stringPlus(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The argument order must match the native signature: enabled, ids, drop time,
                    // talkback, status.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_scan(
                            handle,
                            FfiConverterBoolean.INSTANCE.lower(enabled),
                            FfiConverterSequenceULong.INSTANCE.lower(talkgroupIds),
                            FfiConverterULong.INSTANCE.lower_VKZWuLQ(dropAfterSecs),
                            FfiConverterTypeScanTalkback.INSTANCE.lower(talkback),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.stringPlus(this, " object has already been destroyed"));
    }

    @Override
    public void setScanHold_WZ4Q5Ns(int seconds) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.stringPlus(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_scan_hold(
                            handle,
                            FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(seconds),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.stringPlus(this, " object has already been destroyed"));
    }

    @Override
    public void setScanOverlap(ScanOverlap policy) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.stringPlus(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_scan_overlap(
                            handle,
                            FfiConverterTypeScanOverlap.INSTANCE.lower(policy),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.stringPlus(this, " object has already been destroyed"));
    }

    @Override
    public void setSocketBinder(SocketBinder binder) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.stringPlus(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_socket_binder(
                            handle,
                            FfiConverterOptionalTypeSocketBinder.INSTANCE.lower(binder),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.stringPlus(this, " object has already been destroyed"));
    }

    @Override
    public void setStorage_twO9MuI(long maxTalkgroupsInStore, long maxCallRecordsInStore, boolean cacheContentObjects) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.stringPlus(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Both store limits are plain longs lowered by the unsigned-long converter,
                    // and the caching flag follows them as a boolean.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_storage(
                            handle,
                            FfiConverterULong.INSTANCE.lower_VKZWuLQ(maxTalkgroupsInStore),
                            FfiConverterULong.INSTANCE.lower_VKZWuLQ(maxCallRecordsInStore),
                            FfiConverterBoolean.INSTANCE.lower(cacheContentObjects),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.stringPlus(this, " object has already been destroyed"));
    }

    @Override
    public void setStoreUpdateTold_VKZWuLQ(long epochSecs) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.stringPlus(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // epochSecs is a plain long lowered by the unsigned-long converter.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_store_update_told(
                            handle,
                            FfiConverterULong.INSTANCE.lower_VKZWuLQ(epochSecs),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.stringPlus(this, " object has already been destroyed"));
    }

    @Override
    public void setTalkgroup_VKZWuLQ(long id) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.stringPlus(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The talkgroup id is lowered by the same unsigned-long converter used for the
                    // scan list.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_talkgroup(
                            handle,
                            FfiConverterULong.INSTANCE.lower_VKZWuLQ(id),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.stringPlus(this, " object has already been destroyed"));
    }

    @Override
    public void setTonesEnabled(boolean enabled) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.stringPlus(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_tones_enabled(
                            handle,
                            FfiConverterBoolean.INSTANCE.lower(enabled),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.stringPlus(this, " object has already been destroyed"));
    }

    @Override
    public void shutdown() {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.stringPlus(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_shutdown(
                            handle,
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.stringPlus(this, " object has already been destroyed"));
    }

    @Override
    public SignInStepUi signInStep() {
        // The converter is fetched before the loop because it is only used after the count has
        // been given back.
        FfiConverterOptionalTypeSignInStepUi converter = FfiConverterOptionalTypeSignInStepUi.INSTANCE;
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.stringPlus(this, " call counter would overflow"));
                // null is returned only if fail comes back instead of throwing.
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                // The buffer is declared outside the try so it can be lifted after the finally has
                // released the count.
                RustBuffer.ByValue value;
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_sign_in_step(
                            handle,
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                // Lifting uses only the returned buffer, not the handle, so it runs after the
                // count is released. Because the optional converter is used, the result may be
                // null.
                return converter.lift(value);
            }
        }
        Assertions.fail(MiscUtils.stringPlus(this, " object has already been destroyed"));
        // This runs only if fail returns.
        return null;
    }

    @Override
    public String startPrivateCall(CallTargetUi target, boolean e2Ee) {
        // The result comes back as a buffer, which is lifted to a String after the count is
        // released.
        FfiConverterString converter = FfiConverterString.INSTANCE;
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.stringPlus(this, " call counter would overflow"));
                // null is returned only if fail comes back instead of throwing.
                return null;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long handle = this.uniffiCloneHandle();
                    // A failing status on a private-call start is checked through the
                    // RadioException handler.
                    RadioException.ErrorHandler handler = RadioException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Both the target and the e2Ee flag are lowered before the native call, in the
                    // order the native function expects.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_start_private_call(
                            handle,
                            FfiConverterTypeCallTargetUi.INSTANCE.lower(target),
                            FfiConverterBoolean.INSTANCE.lower(e2Ee),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                // The String is lifted only after the status check has passed. A failing status
                // leaves the method before this line.
                return converter.lift(value);
            }
        }
        Assertions.fail(MiscUtils.stringPlus(this, " object has already been destroyed"));
        // This runs only if fail returns.
        return null;
    }

    @Override
    public void stopHistory() {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.stringPlus(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_stop_history(
                            handle,
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.stringPlus(this, " object has already been destroyed"));
    }
}
