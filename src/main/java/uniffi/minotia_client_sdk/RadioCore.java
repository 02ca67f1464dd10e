package uniffi.minotia_client_sdk;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Assertions;
import unnamed.Marker;
import unnamed.MiscUtils;
import unnamed.Transform;
import unnamed.UnsignedByte;

/**
 * Wraps one native radio core object. Every method pins the native handle through callCounter for
 * the length of its native call, so destroy() on another thread cannot free the handle while the
 * call is running.
 */
public class RadioCore implements Disposable, AutoCloseable, RadioCoreInterface
{
    /**
     * Zero only for instances built with NoHandle. Those have no cleanable, and UniffiCleanAction
     * skips a zero handle as well.
     */
    private final long handle;
    // One for the object itself plus one per call in flight; the native handle is freed when it drops to zero.
    private final AtomicLong callCounter = new AtomicLong(1);
    /**
     * Guards the single decrement that releases the object's own reference. Without it, a second
     * destroy() would drop a count that belongs to a call in flight.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Null for NoHandle instances, which is why each release path checks for null before calling
     * clean().
     */
    private final UniffiCleaner.Cleanable cleanable;

    @SuppressWarnings("unused")
    public RadioCore(NoHandle noHandle)
    {
        // No native object backs this instance, so nothing is registered for cleanup.
        this.handle = 0L;
        this.cleanable = null;
    }

    public RadioCore(UniffiWithHandle withHandle, long handle)
    {
        this.handle = handle;
        // The clean action is a static nested class holding only the handle, not this object. That
        // keeps it from holding this object reachable, which would prevent automatic cleanup.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    public RadioCore(RadioSettings settings, RadioListener listener, DeviceKey deviceKey)
    {
        // getClass() is only a null check, so a null argument fails before anything is lowered or
        // sent to the native side.
        settings.getClass();
        listener.getClass();
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long newHandle = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_constructor_radiocore_new(
                FfiConverterTypeRadioSettings.INSTANCE.lower(settings),
                FfiConverterTypeRadioListener.INSTANCE.lower(listener),
                FfiConverterOptionalTypeDeviceKey.INSTANCE.lower(deviceKey),
                status
        );
        // The status is checked before the handle is stored and the cleaner registered. If the
        // check throws, the constructor ends with no cleanup registered for newHandle.
        Minotia_client_sdkKt.uniffiCheckCallStatus(RadioException.ErrorHandler, status);
        this.handle = newHandle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(newHandle));
    }

    public static final Companion Companion;

    static {
        Companion = new Companion(null);
    }


    @Override
    public void ackCallAlert(String requestId)
    {
        // Null check runs before the counter is touched, so a null argument leaves the reference
        // count unchanged.
        requestId.getClass();
        boolean _cloneLockSucceeded;
        // Loops only when compareAndSet loses a race with another thread changing the counter. A
        // plain incrementAndGet could raise a counter that is already zero and use a freed handle.
        while (true)
        {
            var count = callCounter.get();
            // Zero means destroy() has run and every call has finished, so the handle may already
            // be freed. The method returns without reaching native code.
            if (count == 0L)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            // Refuses to increment past Long.MAX_VALUE, which would wrap to a negative count and
            // break the zero test used for freeing.
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The handle is used only after the successful compareAndSet above, while this
                    // call's extra reference keeps the count above zero.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_ack_call_alert(uniffiCloneHandle(),
                            FfiConverterString.INSTANCE.lower(requestId), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    // Runs even when the native call or the status check throws, so the reference
                    // is always returned. If destroy() ran during the call, this decrement reaches
                    // zero and this thread frees the native object.
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
    }


    @Override
    public void answerEnrollment(EnrollChoiceUi choice)
    {
        choice.getClass();
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            if (count == 0L)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_answer_enrollment(uniffiCloneHandle(),
                            FfiConverterTypeEnrollChoiceUi.INSTANCE.lower(choice), status);
                    // Unlike ackCallAlert, the status is checked with RadioException.ErrorHandler
                    // instead of the null handler.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(RadioException.ErrorHandler, status);
                }
                finally
                {
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
    }


    @Override
    public void answerPrivateCall(boolean accept)
    {
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            if (count == 0L)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_answer_private_call(uniffiCloneHandle(),
                            FfiConverterBoolean.INSTANCE.lower(accept), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
    }


    @Override
    public BatteryEstimateUi batteryEstimate_3swpYEE(UnsignedByte levelPercent)
    {
        RustBuffer.ByValue _retval;
        FfiConverterTypeBatteryEstimateUi _liftFunc = FfiConverterTypeBatteryEstimateUi.INSTANCE;
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            if (count == 0L)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    _retval = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_battery_estimate(uniffiCloneHandle(),
                            FfiConverterOptionalUByte.INSTANCE.lower(levelPercent), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(RadioException.ErrorHandler, status);
                }
                finally
                {
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                // The result is lifted from _retval after the finally block has already released
                // this call's reference.
                return _liftFunc.lift(_retval);
            }
        }
    }


    /**
     * Runs block with the counter held, so the handle passed to it stays valid until block
     * returns. The R cast is unchecked and trusts the caller's expected type.
     */
    public final <R> R callWithHandle$app(Transform block)
    {
        block.getClass();
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            if (count == 0L)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                // Same destroyed and overflow rules as the public methods. Here the fallback
                // return is null for any R.
                return null;
            }
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    // The counter stays raised until block returns or throws, because the finally
                    // releases it only after apply2 completes.
                    return (R) block.apply2(uniffiCloneHandle());
                }
                finally
                {
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
    }


    @Override
    public ChannelListUi channelList()
    {
        RustBuffer.ByValue _retval;
        FfiConverterTypeChannelListUi _liftFunc = FfiConverterTypeChannelListUi.INSTANCE;
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            if (count == 0L)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    _retval = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_channel_list(uniffiCloneHandle(),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                return _liftFunc.lift(_retval);
            }
        }
    }


    @Override
    public void chooseProfile(String choiceId)
    {
        choiceId.getClass();
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            if (count == 0L)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_choose_profile(uniffiCloneHandle(),
                            FfiConverterString.INSTANCE.lower(choiceId), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(RadioException.ErrorHandler, status);
                }
                finally
                {
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
    }


    @Override
    public void clearEmergency(boolean resetGrantPriority)
    {
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            if (count == 0L)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_clear_emergency(uniffiCloneHandle(),
                            FfiConverterBoolean.INSTANCE.lower(resetGrantPriority), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
    }


    @Override
    public void clearPttPushToken()
    {
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            if (count == 0L)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_clear_ptt_push_token(uniffiCloneHandle(),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
    }


    @Override
    public List<ClipUi> clips()
    {
        RustBuffer.ByValue _retval;
        FfiConverterSequenceTypeClipUi _liftFunc = FfiConverterSequenceTypeClipUi.INSTANCE;
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            if (count == 0L)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    _retval = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_clips(uniffiCloneHandle(),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                return _liftFunc.lift(_retval);
            }
        }
    }


    /**
     * Delegates to destroy(), which can be called more than once without effect.
     */
    @Override
    public synchronized void close()
    {
        destroy();
    }


    @Override
    public void commandResult_twO9MuI(long id, long ref, String status)
    {
        // Only status is null-checked. id and ref are primitives.
        status.getClass();
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            if (count == 0L)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    // Named callStatus because the parameter status is the string being sent.
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_command_result(uniffiCloneHandle(),
                            FfiConverterULong.INSTANCE.lower_VKZWuLQ(id), FfiConverterULong.INSTANCE.lower_VKZWuLQ(ref),
                            FfiConverterString.INSTANCE.lower(status), callStatus);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, callStatus);
                }
                finally
                {
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
    }


    @Override
    public void confirmMonitor()
    {
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            if (count == 0L)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_confirm_monitor(uniffiCloneHandle(),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
    }


    @Override
    public ContactsUi contacts()
    {
        RustBuffer.ByValue _retval;
        FfiConverterTypeContactsUi _liftFunc = FfiConverterTypeContactsUi.INSTANCE;
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            if (count == 0L)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    _retval = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_contacts(uniffiCloneHandle(),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                return _liftFunc.lift(_retval);
            }
        }
    }


    @Override
    public String declareEmergency(EmergencyKindUi kind, EmergencyTriggerUi trigger, String description)
    {
        // description is not null-checked because it is lowered as an optional string, so null is
        // sent as absent.
        kind.getClass();
        trigger.getClass();
        RustBuffer.ByValue _retval;
        FfiConverterString _liftFunc = FfiConverterString.INSTANCE;
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            if (count == 0L)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    _retval = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_declare_emergency(uniffiCloneHandle(),
                            FfiConverterTypeEmergencyKindUi.INSTANCE.lower(kind), FfiConverterTypeEmergencyTriggerUi.INSTANCE.lower(trigger),
                            FfiConverterOptionalString.INSTANCE.lower(description), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                return _liftFunc.lift(_retval);
            }
        }
    }


    @Override
    public void destroy()
    {
        // Only the first destroy() or close() gets past this check. Later calls do nothing.
        if (wasDestroyed.compareAndSet(false, true))
        {
            // Drops the object's own reference. With no calls in flight, 1 becomes 0 and the
            // native object is freed here. With two calls running, 3 becomes 2, and the last call
            // to finish frees it.
            var refcount = callCounter.decrementAndGet();
            if (refcount == 0L)
            {
                var cleanable = this.cleanable;
                if (cleanable != null)
                {
                    cleanable.clean();
                }
            }
        }
    }

    /**
     * Holds only the raw handle so it can run after this object has become unreachable.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        public void run() {
            // A zero handle means no native object was created, so there is nothing to free.
            if (this.handle == 0L) {
                return;
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_free_radiocore(this.handle, status);
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            // The free call's status is checked with the null handler, as in most void methods
            // here.
            Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(Marker $constructor_marker) {
            this();
        }
    }
}
