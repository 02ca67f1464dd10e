/*
 * Wraps one native radio core object, reached through a long handle, behind a Java interface. The
 * native-backed methods share one sequence: take a reference on callCounter, get a fresh handle
 * from uniffiCloneHandle, lower the Java arguments with FfiConverter singletons, call the matching
 * UniffiLib entry point with a UniffiRustCallStatus, check that status with a method-specific
 * error handler, release the reference, then lift the result back to Java. callCounter and
 * wasDestroyed share the object's lifetime: the counter starts at 1 for the object itself, each
 * call adds one while it runs, and destroy() or close() drop the object's own count once.
 * Whichever decrement reaches zero runs the cleanable, whose UniffiCleanAction frees the native
 * handle. Later calls hit the "already been destroyed" assertion.
 */
package uniffi.minotia_client_sdk;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Assertions;
import unnamed.DefaultConstructorMarker;
import unnamed.MiscUtils;
import unnamed.OptionalUInt;
import unnamed.Transform;
import unnamed.UnsignedByte;
import unnamed.UnsignedLong;

/**
 * Implements Disposable, AutoCloseable and RadioCoreInterface over one native object. The methods
 * use three loop shapes: fail inside the loop, break then fail after the loop, or a loop that only
 * takes the reference followed by a separate try. All three keep the same counter rules, so a
 * change to lifetime handling has to be carried into every shape.
 */
public class RadioCore implements Disposable, AutoCloseable, RadioCoreInterface
{
    /**
     * Raw native handle owned by this object; it is zero only for the NoHandle constructor, and
     * uniffiCloneHandle refuses to clone zero. Method entry points never receive this value
     * directly; each call gets a fresh clone instead.
     */
    private final long handle;
    // One for the object itself plus one per call in flight; the native handle is freed when it drops to zero.
    private final AtomicLong callCounter = new AtomicLong(1);
    /**
     * Set once by destroy(); its compareAndSet makes repeated destroy() or close() calls drop the
     * object's own count only once, so a second close cannot eat a reference held by a call still
     * in flight.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    /**
     * Registered with the shared cleaner by the two handle-owning constructors and null for
     * NoHandle objects; every release path below checks it for null before calling clean().
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Builds a placeholder with no native object: the handle is 0 and there is no cleanable, so
     * nothing is ever freed for it, and any method that reaches uniffiCloneHandle throws
     * InternalException instead of calling native code.
     */
    @SuppressWarnings("unused")
    public RadioCore(NoHandle noHandle)
    {
        // Zero is the value uniffiCloneHandle and UniffiCleanAction.run both test for to mean that
        // no native object is owned.
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Adopts a handle that already exists; the marker parameter only selects this overload. From
     * here on this object owns the handle, and the registered clean action frees it once
     * callCounter reaches zero.
     */
    public RadioCore(UniffiWithHandle withHandle, long handle)
    {
        this.handle = handle;
        // The clean action captures only the long handle, not this object, so registering it does
        // not keep the RadioCore reachable.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Creates a new native object from settings, a listener and an optional device key; a failure
     * from the native constructor entry point is mapped through RadioException.ErrorHandler.
     */
    public RadioCore(RadioSettings settings, RadioListener listener, DeviceKey deviceKey)
    {
        // getClass() acts as a null check: a null settings or listener throws NullPointerException
        // before any native work. deviceKey is not checked here; it is lowered with the optional
        // converter instead.
        settings.getClass();
        listener.getClass();
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // All three arguments are lowered before the native constructor runs, and the status
        // object collects any native error for the check that follows.
        long newHandle = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_constructor_radiocore_new(
                FfiConverterTypeRadioSettings.INSTANCE.lower(settings),
                FfiConverterTypeRadioListener.INSTANCE.lower(listener),
                FfiConverterOptionalTypeDeviceKey.INSTANCE.lower(deviceKey),
                status
        );
        // The status is checked before the handle is stored, so if the check throws, construction
        // stops before any cleaner is registered.
        Minotia_client_sdkKt.uniffiCheckCallStatus(RadioException.ErrorHandler, status);
        this.handle = newHandle;
        // The cleaner is registered with the handle just returned; callCounter already holds 1 for
        // this object from its field initializer.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(newHandle));
    }

    /**
     * Created once in the static initializer; the Companion class at the end of this file has no
     * members beyond its constructors.
     */
    public static final Companion Companion;

    static {
        // Passing null to the marker constructor delegates to the private no-argument one.
        Companion = new Companion(null);
    }


    /**
     * Forwards requestId to the native ack_call_alert entry point. No typed error is declared for
     * it, so the status is checked with the null error handler, and there is no return value to
     * lift.
     */
    @Override
    public void ackCallAlert(String requestId)
    {
        // A null requestId throws NullPointerException here, before the counter is touched, so no
        // reference is left to release.
        requestId.getClass();
        boolean _cloneLockSucceeded;
        // The loop repeats only when compareAndSet loses a race with another thread that changed
        // the counter between the read and the update.
        while (true)
        {
            var count = callCounter.get();
            // Zero means the object's own count and every call count are gone, so the native
            // object has been freed or is being freed and must not be used.
            if (count == 0L)
            {
                // Assertions.fail reports the misuse; if it returns, the method returns without
                // reaching native code.
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            // Incrementing Long.MAX_VALUE would wrap to a negative count, so the call is refused
            // instead of corrupting the counter.
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Takes one reference atomically. Example: an idle live object has count 1; this call
            // makes it 2; a concurrent destroy() takes it to 1; the finally block below then takes
            // it to 0 and frees the native object only after this call has returned.
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // uniffiCloneHandle runs before requestId is lowered, following Java's
                    // left-to-right argument order, so a failing clone means the string is never
                    // lowered.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_ack_call_alert(uniffiCloneHandle(),
                            FfiConverterString.INSTANCE.lower(requestId), status);
                    // Checks the status the native call filled in; the null handler is used
                    // because this entry point has no declared error type.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    // The release sits in finally so that an exception from the clone, the call or
                    // the status check still drops this call's reference. Reaching zero here means
                    // destroy() ran during the call, so this thread does the cleanup.
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        // Null only for NoHandle objects, which own nothing to free.
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                // One successful attempt ends the method; the loop exists only to retry a lost
                // compareAndSet.
                return;
            }
        }
    }


    /**
     * Lowers the enrollment choice with its Ui converter and forwards it to the native
     * answer_enrollment entry point. Unlike ackCallAlert, native errors are mapped through
     * RadioException.ErrorHandler.
     */
    @Override
    public void answerEnrollment(EnrollChoiceUi choice)
    {
        // Null check on choice, done before any reference is taken.
        choice.getClass();
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            // A zero counter fails the call the same way as in ackCallAlert.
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
            // The reference is taken only if the value read is still current; a failed
            // compareAndSet leaves the counter as it was and the loop reads it again.
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_answer_enrollment(uniffiCloneHandle(),
                            FfiConverterTypeEnrollChoiceUi.INSTANCE.lower(choice), status);
                    // RadioException.ErrorHandler turns a native error reported in the status into
                    // that exception type.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(RadioException.ErrorHandler, status);
                }
                finally
                {
                    // Worked case: if close() ran while this call was in flight, the counter went
                    // 2 → 1, and this decrement gives 0, so the native object is freed here rather
                    // than in destroy().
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


    /**
     * Sends a boolean through FfiConverterBoolean to the native answer_private_call entry point. A
     * primitive needs no null check, so the method goes straight to taking a reference.
     */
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
            // Same overflow guard as the other methods: refusing at Long.MAX_VALUE keeps the
            // counter positive.
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // A lost race just loops; nothing has been changed yet.
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_answer_private_call(uniffiCloneHandle(),
                            FfiConverterBoolean.INSTANCE.lower(accept), status);
                    // No declared error type, so the null handler checks the status.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    // Dropping the reference after the call returns or throws keeps the count
                    // matching the number of live users.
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


    /**
     * Asks the native battery_estimate entry point for an estimate and lifts the returned
     * RustBuffer into a BatteryEstimateUi. levelPercent is lowered with the optional unsigned-byte
     * converter, and native errors are mapped through RadioException.ErrorHandler.
     */
    @Override
    public BatteryEstimateUi batteryEstimate_3swpYEE(UnsignedByte levelPercent)
    {
        // Declared outside try so the buffer can be lifted after the finally block has released
        // the reference.
        RustBuffer.ByValue _retval;
        // The converter singleton is captured before the loop; it is used only on the success
        // path.
        FfiConverterTypeBatteryEstimateUi _liftFunc = FfiConverterTypeBatteryEstimateUi.INSTANCE;
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            if (count == 0L)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                // Null is the fallback result if Assertions.fail returns for a destroyed object.
                return null;
            }
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // After a successful compareAndSet this thread owns one count until the finally block
            // below.
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // levelPercent goes through the optional converter, so it is sent as an
                    // optional unsigned byte rather than a plain one.
                    _retval = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_battery_estimate(uniffiCloneHandle(),
                            FfiConverterOptionalUByte.INSTANCE.lower(levelPercent), status);
                    // The status check runs before the finally block, so an error surfaces as a
                    // RadioException while the reference is still being released.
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
                // Lifting happens after the reference is released; lift is given only the returned
                // buffer, not the native handle.
                return _liftFunc.lift(_retval);
            }
        }
    }


    /**
     * Runs a caller-supplied Transform with a cloned handle while holding a call reference, so the
     * native object stays alive for the whole block. The block's result is cast to R without a
     * check, and an exception thrown by the block still releases the reference through finally.
     */
    public final <R> R callWithHandle$app(Transform block)
    {
        // A null block throws NullPointerException before the counter changes.
        block.getClass();
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            if (count == 0L)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                // As in the other methods, a destroyed object is reported and null is the fallback
                // result.
                return null;
            }
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Same acquire step as the interface methods; the block runs only while this count is
            // held.
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    // This method makes no native call and no status check of its own; whatever
                    // apply2 returns is cast and returned, and the finally block releases the
                    // reference after that value has been computed.
                    return (R) block.apply2(uniffiCloneHandle());
                }
                finally
                {
                    // Releasing here covers both a normal return and an exception from the block.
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


    /**
     * Fetches the channel list from the native channel_list entry point and lifts it into a
     * ChannelListUi. It takes no arguments and checks the status with the null handler.
     */
    @Override
    public ChannelListUi channelList()
    {
        RustBuffer.ByValue _retval;
        // The lift converter is fetched before the loop and used after the reference is released.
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
            // Acquire step; on success the native call below may run.
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The cloned handle and the status are the only arguments.
                    _retval = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_channel_list(uniffiCloneHandle(),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    // The last holder of a count, whether this call or destroy(), frees the native
                    // object.
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                // The buffer returned by the native call is turned into a ChannelListUi here,
                // outside the reference window.
                return _liftFunc.lift(_retval);
            }
        }
    }


    /**
     * Forwards a profile choice id string to the native choose_profile entry point; native errors
     * are mapped through RadioException.ErrorHandler.
     */
    @Override
    public void chooseProfile(String choiceId)
    {
        // Null check on choiceId before the counter is touched.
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
            // Increment only if nobody changed the counter since it was read.
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_choose_profile(uniffiCloneHandle(),
                            FfiConverterString.INSTANCE.lower(choiceId), status);
                    // Typed error path: a native failure surfaces as a RadioException.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(RadioException.ErrorHandler, status);
                }
                finally
                {
                    // Release in finally; zero here triggers the cleanup.
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                // Done after one successful call.
                return;
            }
        }
    }


    /**
     * Sends the resetGrantPriority flag, lowered by FfiConverterBoolean, to the native
     * clear_emergency entry point, with the null handler for the status.
     */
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
            // Overflow guard, the same as in every other method.
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // A failed compareAndSet loops back and rereads the counter.
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_clear_emergency(uniffiCloneHandle(),
                            FfiConverterBoolean.INSTANCE.lower(resetGrantPriority), status);
                    // No typed error for this entry point.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    // The count taken above is always given back here.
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


    /**
     * Calls the native clear_ptt_push_token entry point with no arguments besides the cloned
     * handle and the status; errors go through the null handler.
     */
    @Override
    public void clearPttPushToken()
    {
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            // A destroyed object is reported and nothing is sent.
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
            // Acquire step guarding the native call below.
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The only inputs are the clone and the status.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_clear_ptt_push_token(uniffiCloneHandle(),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    // Release; the native object is freed here only if destroy() ran meanwhile.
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


    /**
     * Reads the clips list from the native clips entry point and lifts it with the sequence
     * converter into a List of ClipUi.
     */
    @Override
    public List<ClipUi> clips()
    {
        RustBuffer.ByValue _retval;
        // The sequence converter lifts the whole list from one RustBuffer.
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
            // Reference taken only if the counter still holds the value read.
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The native call returns a single buffer holding the whole sequence.
                    _retval = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_clips(uniffiCloneHandle(),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    // The reference is released before the list is lifted below.
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                // The list is built from the buffer after the native object may already have been
                // freed; the buffer alone is what lift reads.
                return _liftFunc.lift(_retval);
            }
        }
    }


    /**
     * AutoCloseable entry point that delegates to destroy(), so try-with-resources drops the
     * object's own reference. The synchronized modifier only serializes close() calls with each
     * other; destroy() relies on its own compareAndSet and may be called directly without the
     * lock.
     */
    @Override
    public synchronized void close()
    {
        // Repeated close() calls are harmless because destroy() acts only once.
        destroy();
    }


    /**
     * Sends a command result: id and ref are lowered with the unsigned 64-bit converter and status
     * as a string, then passed to the native command_result entry point, with the null handler for
     * errors.
     */
    @Override
    public void commandResult_twO9MuI(long id, long ref, String status)
    {
        // Only the string is null-checked; id and ref are primitives.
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
            // Overflow guard before the increment.
            if (count == Long.MAX_VALUE)
            {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    // Named callStatus because the parameter status already holds the string
                    // argument.
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    // Argument order matters to the native signature: handle, id, ref, status
                    // string, then the call status.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_command_result(uniffiCloneHandle(),
                            FfiConverterULong.INSTANCE.lower_VKZWuLQ(id), FfiConverterULong.INSTANCE.lower_VKZWuLQ(ref),
                            FfiConverterString.INSTANCE.lower(status), callStatus);
                    // The check uses callStatus, the native status object, not the string
                    // parameter.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, callStatus);
                }
                finally
                {
                    // Release in finally, with cleanup on reaching zero.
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


    /**
     * Calls the native confirm_monitor entry point with only the cloned handle and the status; the
     * null handler checks the result.
     */
    @Override
    public void confirmMonitor()
    {
        boolean _cloneLockSucceeded;
        while (true)
        {
            var count = callCounter.get();
            // Zero counter: the object is gone and nothing is sent.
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
            // Increment the counter, or reread it and retry if another thread changed it.
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_confirm_monitor(uniffiCloneHandle(),
                            status);
                    // No typed error for this entry point.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    // The count returns to where it was before the call unless destroy() ran
                    // meanwhile.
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


    /**
     * Reads the contacts from the native contacts entry point and lifts the returned buffer into a
     * ContactsUi.
     */
    @Override
    public ContactsUi contacts()
    {
        RustBuffer.ByValue _retval;
        // Converter used after the reference is released.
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
            // Acquire step; the native call runs only after it succeeds.
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    _retval = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_contacts(uniffiCloneHandle(),
                            status);
                    // Null handler, since no typed error is declared.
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
                // The buffer is lifted into ContactsUi after the finally block.
                return _liftFunc.lift(_retval);
            }
        }
    }


    /**
     * Passes an emergency kind, a trigger and an optional description to the native
     * declare_emergency entry point and lifts the returned buffer into a String. Errors go through
     * the null handler.
     */
    @Override
    public String declareEmergency(EmergencyKindUi kind, EmergencyTriggerUi trigger, String description)
    {
        // kind and trigger are null-checked; description is not, and is lowered with the optional
        // string converter.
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
            // Reference taken before any argument is lowered.
            _cloneLockSucceeded = callCounter.compareAndSet(count, count + 1L);
            if (_cloneLockSucceeded)
            {
                try
                {
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Three arguments are lowered in order: kind and trigger with their Ui
                    // converters, then the optional description.
                    _retval = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_declare_emergency(uniffiCloneHandle(),
                            FfiConverterTypeEmergencyKindUi.INSTANCE.lower(kind), FfiConverterTypeEmergencyTriggerUi.INSTANCE.lower(trigger),
                            FfiConverterOptionalString.INSTANCE.lower(description), status);
                    // The status is checked before the string is lifted, so a failure never
                    // reaches the lift.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                }
                finally
                {
                    // Release and possible cleanup happen before the lift.
                    if (this.callCounter.decrementAndGet() == 0L)
                    {
                        var cleanable = this.cleanable;
                        if (cleanable != null)
                        {
                            cleanable.clean();
                        }
                    }
                }
                // The returned buffer becomes the result string.
                return _liftFunc.lift(_retval);
            }
        }
    }


    /**
     * Drops this object's own reference once. Example: with no calls in flight the counter goes 1
     * → 0 here and the native object is freed at once; with two calls in flight it goes 3 → 2, and
     * the last of those calls frees it when its finally block reaches 0.
     */
    @Override
    public void destroy()
    {
        // The flag makes destroy idempotent: a second call finds wasDestroyed already true and
        // leaves the counter alone.
        if (wasDestroyed.compareAndSet(false, true))
        {
            var refcount = callCounter.decrementAndGet();
            // Only the decrement that reaches zero cleans up, so the native free runs from a
            // single place.
            if (refcount == 0L)
            {
                var cleanable = this.cleanable;
                // Null only for NoHandle objects.
                if (cleanable != null)
                {
                    cleanable.clean();
                }
            }
        }
    }

    /**
     * Forwards a message id to the native discard_message entry point, mapping errors through
     * MessagingException.ErrorHandler. This method breaks out of the loop on a zero counter and
     * reports the destroyed object after the loop, with the same outcome as the methods above.
     */
    @Override
    public void discardMessage(String id) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                // Breaking here leads to the destroyed-object assertion after the loop; the return
                // at the end of the success branch skips it.
                break;
            }
            // A full counter is refused inside the loop, unlike the destroyed case.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // One reference is taken; the try below owns it.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    // The clone is taken inside try, so if uniffiCloneHandle throws, the finally
                    // block still releases the reference.
                    long uniffiCloneHandle = uniffiCloneHandle();
                    MessagingException.ErrorHandler handler = MessagingException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_discard_message(
                            uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(id),
                            status);
                    // A MessagingException comes from this check when the native side reports an
                    // error.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release, with cleanup if this was the last holder.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Skips the assertion below after a successful call.
                return;
            }
        }
        // Reached only through the break above, that is when the counter was zero.
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Forwards an id string to the native dismiss_missed entry point; the status is checked with
     * the null handler.
     */
    @Override
    public void dismissMissed(String id) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                // Leave the loop and report the destroyed object below.
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step; a lost race loops.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The id is lowered with the string converter after the clone has been taken.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_dismiss_missed(
                            uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(id),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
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
        // Only reached when the counter was zero.
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Sends a message id and a download kind to the native download entry point and returns the
     * 64-bit result lifted by the unsigned long converter. Errors go through the null handler.
     */
    @Override
    public long download_ZIaKswc(String messageId, DownloadKindUi kind) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                // A zero counter goes to the assertion after the loop.
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                // Zero is the fallback value on overflow if Assertions.fail returns.
                return 0L;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                // Declared outside try so it can be lifted after the reference is released.
                long result;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // messageId and kind are lowered in parameter order after the clone.
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_download(
                            uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(messageId),
                            FfiConverterTypeDownloadKindUi.INSTANCE.lower(kind),
                            status);
                    // Status check before the value is used.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The raw long from native code is passed through the unsigned long converter
                // before being returned.
                return FfiConverterULong.INSTANCE.lift_I7RO_PI(result);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        // Zero is the fallback result for a destroyed object.
        return 0L;
    }

    /**
     * Reads the duty state from the native duty entry point and lifts it with the optional
     * converter, so the result is a DutyUi or null.
     */
    @Override
    public DutyUi duty() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                // Destroyed: go to the assertion after the loop.
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                // Buffer kept outside try for the lift after release.
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Only the clone and the status are passed.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_duty(
                            uniffiCloneHandle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The optional converter decides between a DutyUi and null from the buffer's
                // contents.
                return FfiConverterOptionalTypeDutyUi.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        // Null is also the fallback when the object is destroyed.
        return null;
    }

    /**
     * Forwards an alert id to the native emergency_alert_seen entry point, with the null handler
     * for errors.
     */
    @Override
    public void emergencyAlertSeen(String id) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                // Leave the loop toward the destroyed-object report.
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire one reference.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The id string is lowered after the clone is taken.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_emergency_alert_seen(
                            uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(id),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release; cleanup runs if this was the last holder.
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
        // Only reached when the counter was zero.
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Reads the emergency alerts from the native emergency_alerts entry point and lifts them with
     * the sequence converter into a List of EmergencyAlertUi.
     */
    @Override
    public List<EmergencyAlertUi> emergencyAlerts() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                // Zero counter: report the destroyed object after the loop.
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                // The buffer outlives the try so it can be lifted after release.
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // No arguments besides the clone and the status.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_emergency_alerts(
                            uniffiCloneHandle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The list is lifted from the single returned buffer.
                return FfiConverterSequenceTypeEmergencyAlertUi.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Asks the native emergency_blocks_sign_out entry point for a flag, which comes back as a byte
     * and is lifted to a boolean by FfiConverterBoolean.
     */
    @Override
    public boolean emergencyBlocksSignOut() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                // Destroyed object: break out and report below.
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                // false is the fallback on overflow if Assertions.fail returns.
                return false;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                // The byte is kept outside try for the lift after release.
                byte result;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The native side returns the flag as a byte.
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_emergency_blocks_sign_out(
                            uniffiCloneHandle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // FfiConverterBoolean turns the byte into the Java boolean.
                return FfiConverterBoolean.INSTANCE.lift(result);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        // false is also the fallback for a destroyed object.
        return false;
    }

    /**
     * Reads the emergency profile from the native emergency_profile entry point; the optional
     * converter yields an EmergencyProfileUi or null.
     */
    @Override
    public EmergencyProfileUi emergencyProfile() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                // Zero counter goes to the report after the loop.
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Clone and status are the only arguments.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_emergency_profile(
                            uniffiCloneHandle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Optional lift of the returned buffer.
                return FfiConverterOptionalTypeEmergencyProfileUi.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Reads the emergency state from the native emergency_state entry point; the optional
     * converter yields an EmergencyStateUi or null.
     */
    @Override
    public EmergencyStateUi emergencyState() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                // Destroyed: break toward the assertion.
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // A lost compareAndSet race loops and retries.
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Returns a buffer, kept for the lift below.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_emergency_state(
                            uniffiCloneHandle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release the reference, freeing the native object if it was the last.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Optional lift; null can mean either that the native side returned no value or
                // that the object was destroyed, via the fallback below.
                return FfiConverterOptionalTypeEmergencyStateUi.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Passes an id string to the native emergency_watch_pending entry point and lifts the returned
     * byte into a boolean.
     */
    @Override
    public boolean emergencyWatchPending(String id) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                // Zero counter: report after the loop.
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                byte result;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The id is lowered after the clone.
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_emergency_watch_pending(
                            uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(id),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Byte to boolean via FfiConverterBoolean.
                return FfiConverterBoolean.INSTANCE.lift(result);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        // false is the fallback for a destroyed object.
        return false;
    }

    /**
     * Calls the native end_private_call entry point with only the cloned handle and the status,
     * using the null handler.
     */
    @Override
    public void endPrivateCall() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                // Destroyed object: break and report below.
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // One reference held for the duration of the call.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // No arguments beyond the clone and the status.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_end_private_call(
                            uniffiCloneHandle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Released whether the call succeeded or threw.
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
     * Sends a message id, an attachment part and an attachment use to the native fetch_attachment
     * entry point; errors are mapped through MessagingException.ErrorHandler.
     */
    @Override
    public void fetchAttachment(String messageId, AttachmentPartUi part, AttachmentUseUi use) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                // Zero counter: report after the loop.
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    // Typed messaging error handler for this entry point.
                    MessagingException.ErrorHandler handler = MessagingException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The three arguments are lowered in parameter order after the clone.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_fetch_attachment(
                            uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(messageId),
                            FfiConverterTypeAttachmentPartUi.INSTANCE.lower(part),
                            FfiConverterTypeAttachmentUseUi.INSTANCE.lower(use),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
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
     * Forwards a profile id to the native forget_profile entry point, mapping errors through
     * RadioException.ErrorHandler.
     */
    @Override
    public void forgetProfile(String id) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                // Destroyed: go to the assertion after the loop.
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    // Typed radio error handler.
                    RadioException.ErrorHandler handler = RadioException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The id string is lowered after the clone.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_forget_profile(
                            uniffiCloneHandle,
                            FfiConverterString.INSTANCE.lower(id),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release, with cleanup if last.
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
     * Exposes the registered cleanable; it is null for NoHandle objects.
     */
    public final UniffiCleaner.Cleanable getCleanable() {
        return cleanable;
    }

    /**
     * Returns the stored handle without cloning it or touching callCounter; callWithHandle$app is
     * the method here that holds a reference while a handle is in use.
     */
    public final long getHandle() {
        return handle;
    }

    /**
     * True once destroy() or close() has run, even while calls in flight still keep the native
     * object alive through their references.
     */
    public final boolean getUniffiIsDestroyed() {
        return wasDestroyed.get();
    }

    /**
     * Passes two optional unsigned ints, priority and hangtime, to the native guest_talker entry
     * point and lifts the result with the optional converter into a GuestTalkerUi or null.
     */
    @Override
    public GuestTalkerUi guestTalker_1A3ddvw(OptionalUInt priority, OptionalUInt hangtime) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                // Zero counter: report the destroyed object after the loop.
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Both OptionalUInt values go through the optional UInt converter, in the
                    // order priority then hangtime.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_guest_talker(
                            uniffiCloneHandle,
                            FfiConverterOptionalUInt.INSTANCE.lower(priority),
                            FfiConverterOptionalUInt.INSTANCE.lower(hangtime),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Optional lift of the returned buffer.
                return FfiConverterOptionalTypeGuestTalkerUi.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Reads the native history_playing value and lifts it with the optional string converter, so
     * the result is a String or null.
     */
    @Override
    public String historyPlaying() {
        // The converter is fetched before the loop; lifting happens only on the success path.
        var converter = FfiConverterOptionalString.INSTANCE;
        while (true) {
            long c = callCounter.get();
            // Zero counter: break and report after the loop.
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step, same rule with the counter renamed c.
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    // This local shadows the handle field, so inside this block handle means the
                    // fresh clone, not the stored handle.
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // Only the clone and the status are passed.
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_history_playing(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Optional string lift after release.
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Reads the native history_position value and lifts it with the optional converter into a
     * HistoryPosition or null.
     */
    @Override
    public HistoryPosition historyPosition() {
        var converter = FfiConverterOptionalTypeHistoryPosition.INSTANCE;
        while (true) {
            long c = callCounter.get();
            // Destroyed: break toward the report.
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    // The local shadows the handle field; it holds the clone.
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // No arguments besides the clone and the status.
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_history_position(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Optional lift.
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Reads history usage from the native history_usage entry point and lifts it into a
     * HistoryUsageUi.
     */
    @Override
    public HistoryUsageUi historyUsage() {
        var converter = FfiConverterTypeHistoryUsageUi.INSTANCE;
        while (true) {
            long c = callCounter.get();
            // Zero counter: report after the loop.
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // Returns a buffer for the lift below.
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_history_usage(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    // Release, with cleanup if last.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Non-optional lift into HistoryUsageUi.
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Reads the homes data from the native homes entry point and lifts it into a HomesUi.
     */
    @Override
    public HomesUi homes() {
        var converter = FfiConverterTypeHomesUi.INSTANCE;
        while (true) {
            long c = callCounter.get();
            // Destroyed: break.
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // Only the clone and the status are passed.
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_homes(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lift after release.
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Reads the native is_capturing flag as a byte and lifts it to a boolean.
     */
    @Override
    public boolean isCapturing() {
        var converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long c = callCounter.get();
            // Zero counter: break.
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                // false is the fallback on overflow if Assertions.fail returns.
                return false;
            }
            if (callCounter.compareAndSet(c, c + 1L)) {
                // The byte is kept for the lift after release.
                byte _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // Native flag returned as a byte.
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_is_capturing(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Byte to boolean.
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Reads the native is_inhibited flag as a byte and lifts it to a boolean.
     */
    @Override
    public boolean isInhibited() {
        var converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long c = callCounter.get();
            // Destroyed: break and report.
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            // Acquire step.
            if (callCounter.compareAndSet(c, c + 1L)) {
                byte _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // Only the clone and the status are passed.
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_is_inhibited(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Byte to boolean via FfiConverterBoolean.
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Reads the keepalive interval from the native keepalive_interval_ms entry point and returns
     * it through the unsigned long converter.
     */
    @Override
    public long keepaliveIntervalMs_s_VKNKU() {
        // The unsigned long converter is used for the lift on success.
        var converter = FfiConverterULong.INSTANCE;
        while (true) {
            long c = callCounter.get();
            // Zero counter: break.
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                // Zero is the fallback on overflow if Assertions.fail returns.
                return 0L;
            }
            if (callCounter.compareAndSet(c, c + 1L)) {
                // Raw native value, lifted after release.
                long _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // The native side returns the interval as a plain long.
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_keepalive_interval_ms(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Passed through the unsigned long converter before returning.
                return converter.lift_I7RO_PI(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        // Zero is also the fallback for a destroyed object.
        return 0L;
    }

    /**
     * Calls the native keepalive_now entry point with just the clone and the status; errors go
     * through the null handler.
     */
    @Override
    public void keepaliveNow() {
        while (true) {
            long c = callCounter.get();
            // Destroyed: break and report.
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(c, c + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // No result is returned.
                    uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_keepalive_now(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    // Release in finally.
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
     * Reads the last burst result from the native last_burst entry point; the optional converter
     * yields a BurstResultUi or null.
     */
    @Override
    public BurstResultUi lastBurst() {
        var converter = FfiConverterOptionalTypeBurstResultUi.INSTANCE;
        while (true) {
            long c = callCounter.get();
            // Zero counter: break.
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // Buffer returned for the optional lift.
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_last_burst(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Optional lift after release.
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Reads the native last_not_reached list and lifts it with the sequence converter into a List
     * of NotReachedUi.
     */
    @Override
    public List<NotReachedUi> lastNotReached() {
        var converter = FfiConverterSequenceTypeNotReachedUi.INSTANCE;
        while (true) {
            long c = callCounter.get();
            // Destroyed: break.
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // A single buffer carries the whole sequence.
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_last_not_reached(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Sequence lift after release.
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Calls the native link_hint entry point with only the clone and the status.
     */
    @Override
    public void linkHint() {
        while (true) {
            long c = callCounter.get();
            // Zero counter: break and report below.
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(c, c + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // No result to lift.
                    uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_link_hint(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    // Release in finally.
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
     * Sends a history filter, an optional query string and a limit to the native list_history
     * entry point and lifts the returned buffer into a HistoryPageUi.
     */
    @Override
    public HistoryPageUi listHistory_jXDDuk8(HistoryFilterUi filter, String query, int limit) {
        var converter = FfiConverterTypeHistoryPageUi.INSTANCE;
        while (true) {
            long c = callCounter.get();
            // Destroyed: break.
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // Arguments are lowered after the clone, still inside try, so a failure while
                    // lowering also releases the reference.
                    RustBuffer.ByValue lower = FfiConverterTypeHistoryFilterUi.INSTANCE.lower(filter);
                    // query goes through the optional string converter, so it is sent as an
                    // optional string.
                    FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
                    // limit is lowered with the unsigned int converter.
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_list_history(
                            handle,
                            lower,
                            ffiConverterOptionalString.lower(query),
                            FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(limit),
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lift into HistoryPageUi.
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Sends a channel name to the native lookup_channel entry point and lifts the result into a
     * ChannelLookupUi.
     */
    @Override
    public ChannelLookupUi lookupChannel(String name) {
        var converter = FfiConverterTypeChannelLookupUi.INSTANCE;
        while (true) {
            long c = callCounter.get();
            // Zero counter: break.
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // The name is lowered with the string converter inside the call's argument
                    // list.
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_lookup_channel(
                            handle,
                            FfiConverterString.INSTANCE.lower(name),
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lift after release.
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Sends a name to the native lookup_directory entry point and returns the result through the
     * unsigned long converter; errors are mapped through RadioException.ErrorHandler.
     */
    @Override
    public long lookupDirectory_I7RO_PI(String name) {
        var converter = FfiConverterULong.INSTANCE;
        while (true) {
            long c = callCounter.get();
            // Destroyed: break.
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                // Zero is the fallback on overflow if Assertions.fail returns.
                return 0L;
            }
            // Acquire step.
            if (callCounter.compareAndSet(c, c + 1L)) {
                long _status;
                try {
                    long handle = uniffiCloneHandle();
                    // Typed radio error handler, unlike lookupChannel.
                    RadioException.ErrorHandler errorHandler = RadioException.ErrorHandler;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // Returns a plain long for the unsigned lift.
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_lookup_directory(
                            handle,
                            FfiConverterString.INSTANCE.lower(name),
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, rustCallStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Unsigned long lift before returning.
                return converter.lift_I7RO_PI(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return 0L;
    }

    /**
     * Reads media statistics from the native media_stats entry point and lifts them into a
     * MediaStats.
     */
    @Override
    public MediaStats mediaStats() {
        var converter = FfiConverterTypeMediaStats.INSTANCE;
        while (true) {
            long c = callCounter.get();
            // Zero counter: break.
            if (c == 0L) {
                break;
            }
            if (c == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(c, c + 1L)) {
                RustBuffer.ByValue _status;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler nullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus rustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    // Only the clone and the status are passed.
                    _status = uniffiLib.uniffi_minotia_client_sdk_fn_method_radiocore_media_stats(
                            handle,
                            rustCallStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(nullRustCallStatusErrorHandler, rustCallStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lift after release.
                return converter.lift(_status);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    // Every call takes a reference on the call counter for its duration; the last release cleans up the native object.
    @Override
    public void messagesShown(List<String> messageIds) {
        // Sends a list of message ids, lowered with the string sequence converter, to the native
        // messages_shown entry point; a null list throws NullPointerException here before any
        // reference is taken.
        messageIds.getClass();
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                // Destroyed: break and report after the loop.
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The whole id list travels as one lowered buffer.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_messages_shown(handle,
                            FfiConverterSequenceString.INSTANCE.lower(messageIds), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Sends a message id, an index lowered as unsigned 64-bit, and a byte array to the native
     * messaging_attachment_bytes entry point, with the null handler for errors.
     */
    @Override
    public void messagingAttachmentBytes_z13BHRw(String messageId, long index, byte[] data) {
        // messageId and data are null-checked; index is a primitive.
        messageId.getClass();
        data.getClass();
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                // Zero counter: break.
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Arguments in order: message id, index, data bytes.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_messaging_attachment_bytes(handle,
                            FfiConverterString.INSTANCE.lower(messageId), FfiConverterULong.INSTANCE.lower_VKZWuLQ(index),
                            FfiConverterByteArray.INSTANCE.lower(data), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Reads the native messaging_available flag as a byte and lifts it to a boolean.
     */
    @Override
    public boolean messagingAvailable() {
        FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1L)) {
                byte result;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Native flag returned as a byte.
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_messaging_available(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // Byte to boolean.
                return converter.lift(result);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Reads conversations from the native messaging_conversations entry point and lifts them into
     * a List of ConversationUi; errors are mapped through MessagingException.ErrorHandler.
     */
    @Override
    public List<ConversationUi> messagingConversations() {
        FfiConverterSequenceTypeConversationUi converter = FfiConverterSequenceTypeConversationUi.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Zero counter: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    // Typed messaging error handler.
                    MessagingException.ErrorHandler handler = MessagingException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // One buffer carries the whole list.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_messaging_conversations(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // Sequence lift after release.
                return converter.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Pages messages of one conversation: conversationId, an optional beforeId and a limit go to
     * the native messaging_messages entry point, and the result is lifted into a List of
     * MessageUi. Errors are mapped through MessagingException.ErrorHandler.
     */
    @Override
    public List<MessageUi> messagingMessages_NMFnDXs(String conversationId, UnsignedLong beforeId, int limit) {
        // Only conversationId is null-checked; beforeId goes through the optional ULong converter.
        conversationId.getClass();
        FfiConverterSequenceTypeMessageUi converter = FfiConverterSequenceTypeMessageUi.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    MessagingException.ErrorHandler handler = MessagingException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Arguments in order: conversation id, optional beforeId, limit as unsigned
                    // int.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_messaging_messages(handle,
                            FfiConverterString.INSTANCE.lower(conversationId),
                            FfiConverterOptionalULong.INSTANCE.lower(beforeId),
                            FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(limit), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // Sequence lift after release.
                return converter.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Reads the native messaging_signed_out flag as a byte and lifts it to a boolean.
     */
    @Override
    public boolean messagingSignedOut() {
        FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Zero counter: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1L)) {
                byte result;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Flag returned as a byte.
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_messaging_signed_out(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // Byte to boolean.
                return converter.lift(result);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Reads the missed items from the native missed entry point and lifts them into a List of
     * MissedUi.
     */
    @Override
    public List<MissedUi> missed() {
        FfiConverterSequenceTypeMissedUi converter = FfiConverterSequenceTypeMissedUi.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Only the clone and the status.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_missed(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // Sequence lift after release.
                return converter.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Reports a monitor media error: the device, lowered with its Ui converter, and an optional
     * error name go to the native monitor_media_error entry point.
     */
    @Override
    public void monitorMediaError(MonitorDeviceUi device, String errorName) {
        // device is null-checked; errorName is lowered with the optional string converter instead.
        device.getClass();
        while (true) {
            long count = callCounter.get();
            // Zero counter: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Arguments in order: device, then optional error name.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_monitor_media_error(handle,
                            FfiConverterTypeMonitorDeviceUi.INSTANCE.lower(device),
                            FfiConverterOptionalString.INSTANCE.lower(errorName), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Calls the native network_changed entry point with only the clone and the status, using the
     * null handler.
     */
    @Override
    public void networkChanged() {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break and report.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // No arguments and no result.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_network_changed(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Reads the off-duty policy from the native off_duty_policy entry point; the optional
     * converter yields an OffDutyPolicyUi or null.
     */
    @Override
    public OffDutyPolicyUi offDutyPolicy() {
        FfiConverterOptionalTypeOffDutyPolicyUi converter = FfiConverterOptionalTypeOffDutyPolicyUi.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Zero counter: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Buffer for the optional lift.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_off_duty_policy(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // Optional lift after release.
                return converter.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Sends a listing string, a key byte array and a history device to the native open_history
     * entry point; errors are mapped through RadioException.ErrorHandler.
     */
    @Override
    public void openHistory(String listing, byte[] key, HistoryDeviceUi device) {
        // All three arguments are null-checked before the counter is touched.
        listing.getClass();
        key.getClass();
        device.getClass();
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    // Typed radio error handler.
                    RadioException.ErrorHandler handler = RadioException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Arguments are lowered in order: listing, key bytes, device.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_open_history(handle,
                            FfiConverterString.INSTANCE.lower(listing),
                            FfiConverterByteArray.INSTANCE.lower(key),
                            FfiConverterTypeHistoryDeviceUi.INSTANCE.lower(device),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Sends a path string to the native open_pictures entry point; errors are mapped through
     * RadioException.ErrorHandler.
     */
    @Override
    public void openPictures(String path) {
        // path is null-checked before any reference is taken.
        path.getClass();
        while (true) {
            long count = callCounter.get();
            // Zero counter: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    long handle = uniffiCloneHandle();
                    RadioException.ErrorHandler handler = RadioException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The path string is lowered after the clone.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_open_pictures(handle,
                            FfiConverterString.INSTANCE.lower(path), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Calls the native pause_history entry point and lifts the returned byte into a boolean.
     */
    @Override
    public boolean pauseHistory() {
        FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1L)) {
                byte result;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Flag returned as a byte.
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_pause_history(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // Byte to boolean.
                return converter.lift(result);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Sends an id to the native picture entry point and lifts the result with the optional byte
     * array converter, so the result is a byte array or null.
     */
    @Override
    public byte[] picture(String id) {
        // id is null-checked before any reference is taken.
        id.getClass();
        FfiConverterOptionalByteArray converter = FfiConverterOptionalByteArray.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Zero counter: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The id is lowered after the clone.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_picture(handle,
                            FfiConverterString.INSTANCE.lower(id), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // Optional byte array lift after release.
                return converter.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Sends an id to the native play_history entry point and lifts the returned byte into a
     * boolean.
     */
    @Override
    public boolean playHistory(String id) {
        // id is null-checked first.
        id.getClass();
        FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1L)) {
                byte result;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The id string is lowered after the clone.
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_play_history(handle,
                            FfiConverterString.INSTANCE.lower(id), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable it = cleanable;
                        if (it != null) {
                            it.clean();
                        }
                    }
                }
                // Byte to boolean.
                return converter.lift(result);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Sends a gid string to the native play_missed entry point and lifts the returned byte into a
     * boolean; gid is not null-checked here.
     */
    @Override
    public boolean playMissed(String gid) {
        FfiConverterBoolean fcb = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Zero counter: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                byte result;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The gid string is lowered after the clone.
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_play_missed(handle,
                            FfiConverterString.INSTANCE.lower(gid), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Byte to boolean.
                return fcb.lift(result);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Reads the private call state from the native private_call entry point; the optional
     * converter yields a PrivateCallUi or null.
     */
    @Override
    public PrivateCallUi privateCall() {
        FfiConverterOptionalTypePrivateCallUi ui = FfiConverterOptionalTypePrivateCallUi.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Only the clone and the status.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_private_call(handle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The converter is used through its FfiConverterRustBuffer type and the lift
                // result is cast to PrivateCallUi; it is the same optional lift as in the other
                // getters.
                return (PrivateCallUi) ((FfiConverterRustBuffer) ui).lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Reads the profiles from the native profiles entry point and lifts them into a ProfilesUi.
     */
    @Override
    public ProfilesUi profiles() {
        FfiConverterTypeProfilesUi ui = FfiConverterTypeProfilesUi.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Zero counter: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Only the clone and the status.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_profiles(handle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lift through the FfiConverterRustBuffer view, cast to ProfilesUi.
                return (ProfilesUi) ((FfiConverterRustBuffer) ui).lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Calls the native ptt_down entry point with only the clone and the status.
     */
    @Override
    public void pttDown() {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break and report.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // No arguments and no result.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_ptt_down(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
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
     * Calls the native ptt_up entry point with only the clone and the status; it mirrors pttDown.
     */
    @Override
    public void pttUp() {
        while (true) {
            long count = callCounter.get();
            // Zero counter: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // No arguments and no result.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_ptt_up(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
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
     * Pulls a byte array from the native pull_playout entry point and lifts it with the byte array
     * converter.
     */
    @Override
    public byte[] pullPlayout() {
        FfiConverterByteArray array = FfiConverterByteArray.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Returns a buffer holding the bytes.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_pull_playout(handle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lift through the FfiConverterRustBuffer view, cast to byte[].
                return (byte[]) ((FfiConverterRustBuffer) array).lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Pulls an optional unsigned 64-bit value from the native pull_presence entry point; the
     * optional ULong converter yields an UnsignedLong or null.
     */
    @Override
    public UnsignedLong pullPresence_6VbMDqA() {
        FfiConverterOptionalULong fcoul = FfiConverterOptionalULong.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Zero counter: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Only the clone and the status.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_pull_presence(handle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Optional lift cast to UnsignedLong.
                return (UnsignedLong) ((FfiConverterRustBuffer) fcoul).lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Pushes a pcm byte array to the native push_capture entry point; pcm is not null-checked
     * here.
     */
    @Override
    public void pushCapture(byte[] pcm) {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The byte array is lowered through the FfiConverterRustBuffer view of the
                    // byte array converter.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_push_capture(handle,
                            ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower((Object) pcm), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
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
     * Pushes a location fix, lowered with its Ui converter, to the native push_location entry
     * point.
     */
    @Override
    public void pushLocation(LocationFixUi fix) {
        while (true) {
            long count = callCounter.get();
            // Zero counter: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The fix travels as one lowered buffer.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_push_location(handle,
                            ((FfiConverterRustBuffer) FfiConverterTypeLocationFixUi.INSTANCE).lower((Object) fix),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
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
     * Pushes a monitor audio frame as a byte array to the native push_monitor_audio entry point.
     */
    @Override
    public void pushMonitorAudio(byte[] frame) {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The frame is lowered through the byte array converter.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_push_monitor_audio(handle,
                            ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower((Object) frame), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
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
     * Pushes one monitor video frame with its sequence number, keyframe flag, width and height to
     * the native push_monitor_video entry point, using the null handler for errors.
     */
    @Override
    public void pushMonitorVideo_YX5UCqc(long seq, boolean keyframe, short width, short height, byte[] frame) {
        while (true) {
            long count = callCounter.get();
            // Zero counter: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    // seq is lowered as unsigned 64-bit, keyframe as a boolean byte, and width and
                    // height with the unsigned short converter below.
                    long loweredSeq = FfiConverterULong.INSTANCE.lower_VKZWuLQ(seq);
                    byte loweredKeyframe = FfiConverterBoolean.INSTANCE.lower(keyframe);
                    FfiConverterUShort fcus = FfiConverterUShort.INSTANCE;
                    // Native argument order: handle, seq, keyframe, width, height, frame bytes,
                    // status.
                    lib.uniffi_minotia_client_sdk_fn_method_radiocore_push_monitor_video(handle, loweredSeq,
                            loweredKeyframe, fcus.lower_xj2QHRw(width), fcus.lower_xj2QHRw(height),
                            ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower((Object) frame), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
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
     * Sends a monitor cause, lowered with its Ui converter, to the native refuse_monitor entry
     * point.
     */
    @Override
    public void refuseMonitor(MonitorCauseUi cause) {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The cause travels as one lowered buffer.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_refuse_monitor(handle,
                            ((FfiConverterRustBuffer) FfiConverterTypeMonitorCauseUi.INSTANCE).lower((Object) cause),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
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
     * Sends device settings to the native report_settings entry point; errors are mapped through
     * RadioException.ErrorHandler.
     */
    @Override
    public void reportSettings(DeviceSettingsUi settings) {
        while (true) {
            long count = callCounter.get();
            // Zero counter: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long handle = uniffiCloneHandle();
                    // Typed radio error handler.
                    RadioException.ErrorHandler handler = RadioException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The settings travel as one lowered buffer.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_report_settings(handle,
                            ((FfiConverterRustBuffer) FfiConverterTypeDeviceSettingsUi.INSTANCE).lower((Object) settings),
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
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
     * Calls the native request_account_deletion entry point and lifts the returned buffer into a
     * String; errors are mapped through AccountDeleteException.ErrorHandler, the only use of that
     * handler here.
     */
    @Override
    public String requestAccountDeletion() {
        FfiConverterString string = FfiConverterString.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    // Typed account-deletion error handler.
                    AccountDeleteException.ErrorHandler handler = AccountDeleteException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Only the clone and the status.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_request_account_deletion(handle,
                            status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // String lift after release.
                return string.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Sends a gid string to the native resend_clip entry point and lifts the returned byte into a
     * boolean.
     */
    @Override
    public boolean resendClip(String gid) {
        FfiConverterBoolean fcb = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            // Zero counter: break.
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, 1L + count)) {
                byte result;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The gid string is lowered after the clone.
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_resend_clip(handle,
                            FfiConverterString.INSTANCE.lower(gid), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Byte to boolean.
                return fcb.lift(result);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Restores a channel list from a byte blob through the native restore_channel_list entry point
     * and lifts the result into a ChannelListUi. This method takes the reference in a loop of its
     * own and runs the native call in a separate try; errors map through
     * RadioException.ErrorHandler.
     */
    @Override
    public ChannelListUi restoreChannelList(byte[] blob) throws RadioException {
        // Converter captured for the lift at the end.
        var converter = FfiConverterTypeChannelListUi.INSTANCE;
        while (true) {
            var callCount = callCounter.get();
            // A zero counter fails inside the loop, as in the first methods of this class.
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            // Overflow guard before the increment.
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                // Leaving the loop means the reference is held.
                break;
            }
        }
        // Declared before try so the buffer can be lifted after release.
        RustBuffer.ByValue result;
        // From here on the held reference is released by the finally block on every path.
        try {
            // Clone taken inside try, so a clone failure still releases the reference.
            var pointer = this.uniffiCloneHandle();
            var errorHandler = RadioException.ErrorHandler;
            var status = new UniffiRustCallStatus();
            // The blob is lowered with the byte array converter.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_channel_list(
                pointer,
                FfiConverterByteArray.INSTANCE.lower(blob)
            , status);
            // A native error surfaces here as a RadioException.
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            // Release, with cleanup if this was the last holder.
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
        // Lift into ChannelListUi after release.
        return converter.lift(result);
    }

    /**
     * Restores a clip from a byte blob through the native restore_clip entry point and lifts the
     * result into a ClipUi; errors map through RadioException.ErrorHandler.
     */
    @Override
    public ClipUi restoreClip(byte[] blob) throws RadioException {
        var converter = FfiConverterTypeClipUi.INSTANCE;
        while (true) {
            var callCount = callCounter.get();
            // Zero counter fails inside the loop.
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            // Overflow guard.
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                // Reference held once the loop ends.
                break;
            }
        }
        RustBuffer.ByValue result;
        // The finally below releases the reference whatever happens inside.
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = RadioException.ErrorHandler;
            var status = new UniffiRustCallStatus();
            // The blob is lowered with the byte array converter.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_clip(
                pointer,
                FfiConverterByteArray.INSTANCE.lower(blob)
            , status);
            // Typed radio error check.
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            // Release in finally.
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
        // Lift into ClipUi.
        return converter.lift(result);
    }

    /**
     * Restores contacts from a byte blob through the native restore_contacts entry point and lifts
     * the result into a ContactsUi; errors map through RadioException.ErrorHandler.
     */
    @Override
    public ContactsUi restoreContacts(byte[] blob) throws RadioException {
        var converter = FfiConverterTypeContactsUi.INSTANCE;
        while (true) {
            var callCount = callCounter.get();
            // Zero counter fails inside the loop.
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            // Overflow guard.
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                // Reference held once the loop ends.
                break;
            }
        }
        RustBuffer.ByValue result;
        // Native work under try so the release always runs.
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = RadioException.ErrorHandler;
            var status = new UniffiRustCallStatus();
            // The blob is lowered with the byte array converter.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_contacts(
                pointer,
                FfiConverterByteArray.INSTANCE.lower(blob)
            , status);
            // Typed radio error check.
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            // Release in finally.
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
        // Lift into ContactsUi.
        return converter.lift(result);
    }

    /**
     * Restores emergency state from a byte blob through the native restore_emergency entry point;
     * the optional converter yields an EmergencyStateUi or null. Errors map through
     * RadioException.ErrorHandler.
     */
    @Override
    public EmergencyStateUi restoreEmergency(byte[] blob) throws RadioException {
        // Optional converter, so a successful restore can still return null.
        var converter = FfiConverterOptionalTypeEmergencyStateUi.INSTANCE;
        while (true) {
            var callCount = callCounter.get();
            // Zero counter fails inside the loop.
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            // Overflow guard.
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                // Reference held once the loop ends.
                break;
            }
        }
        RustBuffer.ByValue result;
        // Native work under try.
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = RadioException.ErrorHandler;
            var status = new UniffiRustCallStatus();
            // The blob is lowered with the byte array converter.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_emergency(
                pointer,
                FfiConverterByteArray.INSTANCE.lower(blob)
            , status);
            // Typed radio error check.
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            // Release in finally.
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
        // Optional lift after release.
        return converter.lift(result);
    }

    /**
     * Sends an inhibited flag to the native restore_inhibited entry point, with the null handler
     * for errors.
     */
    @Override
    public void restoreInhibited(boolean inhibited) {
        while (true) {
            var callCount = callCounter.get();
            // Zero counter fails inside the loop.
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            // Overflow guard.
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                // Reference held once the loop ends.
                break;
            }
        }
        // Native work under try so the release always runs.
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            // The flag is lowered with FfiConverterBoolean.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_inhibited(
                pointer,
                FfiConverterBoolean.INSTANCE.lower(inhibited)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            // Release in finally.
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    /**
     * Sends an inhibited flag, an inhibitedAt value lowered as unsigned 64-bit, and an optional
     * inhibitEnd to the native restore_inhibited_at entry point.
     */
    @Override
    public void restoreInhibitedAt_GkyHQM8(boolean inhibited, long inhibitedAt, UnsignedLong inhibitEnd) {
        while (true) {
            var callCount = callCounter.get();
            // Zero counter fails inside the loop.
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            // Overflow guard.
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                // Reference held.
                break;
            }
        }
        // Native work under try.
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            // Argument order: inhibited, inhibitedAt, then the optional inhibitEnd through the
            // optional ULong converter.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_inhibited_at(
                pointer,
                FfiConverterBoolean.INSTANCE.lower(inhibited),
                FfiConverterULong.INSTANCE.lower_VKZWuLQ(inhibitedAt),
                FfiConverterOptionalULong.INSTANCE.lower(inhibitEnd)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            // Release in finally.
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    /**
     * Sends an inhibited flag and an inhibitedBy value, lowered as unsigned 64-bit, to the native
     * restore_inhibited_by entry point.
     */
    @Override
    public void restoreInhibitedBy_2TYgG_w(boolean inhibited, long inhibitedBy) {
        while (true) {
            var callCount = callCounter.get();
            // Zero counter fails inside the loop.
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            // Overflow guard.
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                // Reference held.
                break;
            }
        }
        // Native work under try.
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            // Argument order: inhibited flag, then inhibitedBy.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_inhibited_by(
                pointer,
                FfiConverterBoolean.INSTANCE.lower(inhibited),
                FfiConverterULong.INSTANCE.lower_VKZWuLQ(inhibitedBy)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            // Release in finally.
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    /**
     * Restores messaging state from a byte blob through the native restore_messaging entry point;
     * errors map through MessagingException.ErrorHandler.
     */
    @Override
    public void restoreMessaging(byte[] blob) {
        while (true) {
            var callCount = callCounter.get();
            // Zero counter fails inside the loop.
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            // Overflow guard.
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                // Reference held.
                break;
            }
        }
        // Native work under try.
        try {
            var pointer = this.uniffiCloneHandle();
            // Typed messaging error handler, unlike the other restore methods.
            var errorHandler = MessagingException.ErrorHandler;
            var status = new UniffiRustCallStatus();
            // The blob is lowered with the byte array converter.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_messaging(
                pointer,
                FfiConverterByteArray.INSTANCE.lower(blob)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            // Release in finally.
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    /**
     * Sends a satellite mode value, lowered with its Ui converter, to the native restore_sat_mode
     * entry point.
     */
    @Override
    public void restoreSatMode(SatModeUi mode) {
        while (true) {
            var callCount = callCounter.get();
            // Zero counter fails inside the loop.
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            // Overflow guard.
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                // Reference held.
                break;
            }
        }
        // Native work under try.
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            // The mode travels as one lowered value.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_sat_mode(
                pointer,
                FfiConverterTypeSatModeUi.INSTANCE.lower(mode)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            // Release in finally.
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    /**
     * Calls the native resume entry point with only the clone and the status.
     */
    @Override
    public void resume() {
        while (true) {
            var callCount = callCounter.get();
            // Zero counter fails inside the loop.
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            // Overflow guard.
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                // Reference held.
                break;
            }
        }
        // Native work under try.
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            // No arguments and no result.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_resume(
                pointer
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            // Release in finally.
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    /**
     * Calls the native resume_history entry point and lifts the returned byte into a boolean.
     */
    @Override
    public boolean resumeHistory() {
        var converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            var callCount = callCounter.get();
            // Zero counter fails inside the loop; false is the fallback result.
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return false;
            }
            // Overflow guard.
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                // Reference held.
                break;
            }
        }
        // Byte kept for the lift after release.
        byte result;
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            // Flag returned as a byte.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_resume_history(
                pointer
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            // Release in finally.
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
        // Byte to boolean.
        return converter.lift(result);
    }

    /**
     * Sends a message id to the native retry_message entry point; errors map through
     * MessagingException.ErrorHandler.
     */
    @Override
    public void retryMessage(String id) {
        while (true) {
            var callCount = callCounter.get();
            // Zero counter fails inside the loop.
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            // Overflow guard.
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                // Reference held.
                break;
            }
        }
        // Native work under try.
        try {
            var pointer = this.uniffiCloneHandle();
            // Typed messaging error handler.
            var errorHandler = MessagingException.ErrorHandler;
            var status = new UniffiRustCallStatus();
            // The id string is lowered after the clone.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_retry_message(
                pointer,
                FfiConverterString.INSTANCE.lower(id)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            // Release in finally.
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    /**
     * Reads an optional round-trip time from the native rtt_ms entry point; the optional ULong
     * converter yields an UnsignedLong or null.
     */
    @Override
    public UnsignedLong rttMs_6VbMDqA() {
        var converter = FfiConverterOptionalULong.INSTANCE;
        while (true) {
            var callCount = callCounter.get();
            // Zero counter fails inside the loop.
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            // Overflow guard.
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                // Reference held.
                break;
            }
        }
        RustBuffer.ByValue result;
        // Native work under try.
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            // Only the clone and the status.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_rtt_ms(
                pointer
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            // Release in finally.
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
        // Optional lift; null can also come from the destroyed-object fallback.
        return converter.lift(result);
    }

    /**
     * Reads the satellite mode from the native sat_mode entry point and lifts it into a SatModeUi.
     */
    @Override
    public SatModeUi satMode() {
        var converter = FfiConverterTypeSatModeUi.INSTANCE;
        while (true) {
            var callCount = callCounter.get();
            // Zero counter fails inside the loop.
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            // Overflow guard.
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                // Reference held.
                break;
            }
        }
        RustBuffer.ByValue result;
        // Native work under try.
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            // Only the clone and the status.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_sat_mode(
                pointer
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            // Release in finally.
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
        // Lift into SatModeUi.
        return converter.lift(result);
    }

    /**
     * Sends a query string to the native search_contacts entry point and lifts the result into a
     * List of ContactUi.
     */
    @Override
    public List<ContactUi> searchContacts(String query) {
        var converter = FfiConverterSequenceTypeContactUi.INSTANCE;
        while (true) {
            var callCount = callCounter.get();
            // Zero counter fails inside the loop.
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            // Overflow guard.
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                // Reference held.
                break;
            }
        }
        RustBuffer.ByValue result;
        // Native work under try.
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            // The query string is lowered after the clone.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_search_contacts(
                pointer,
                FfiConverterString.INSTANCE.lower(query)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            // Release in finally.
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
        // Sequence lift after release.
        return converter.lift(result);
    }

    /**
     * Sends a position, lowered as unsigned 64-bit, to the native seek_history entry point and
     * lifts the returned byte into a boolean.
     */
    @Override
    public boolean seekHistory_VKZWuLQ(long positionS) {
        FfiConverterBoolean boolConverter = FfiConverterBoolean.INSTANCE;
        while (true) {
            // The acquire loop is written as one if/else chain: fail on zero, fail on overflow,
            // otherwise try the increment.
            long initialCounter = this.callCounter.get();
            // Zero counter fails inside the loop; false is the fallback.
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return false;
            } else if (initialCounter == Long.MAX_VALUE) {
                // Overflow guard.
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                // Reference held.
                break;
            }
        }
        byte result;
        // Native work under try so the release always runs.
        try {
            // Fresh clone for this call.
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // positionS is lowered with the unsigned long converter.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_seek_history(uniffiPointer, FfiConverterULong.INSTANCE.lower_VKZWuLQ(positionS), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            // Release in finally.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
        // Byte to boolean.
        return boolConverter.lift(result);
    }

    /**
     * Sends an attachment draft to the native send_attachment entry point and lifts the result
     * into an AttachmentSentUi; errors map through MessagingException.ErrorHandler.
     */
    @Override
    public AttachmentSentUi sendAttachment(AttachmentDraftUi draft) {
        FfiConverterTypeAttachmentSentUi attachmentSentUiConverter = FfiConverterTypeAttachmentSentUi.INSTANCE;
        while (true) {
            long initialCounter = this.callCounter.get();
            // Zero counter fails inside the loop.
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            } else if (initialCounter == Long.MAX_VALUE) {
                // Overflow guard.
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                // Reference held.
                break;
            }
        }
        RustBuffer.ByValue result;
        // Native work under try.
        try {
            long uniffiPointer = uniffiCloneHandle();
            // Typed messaging error handler.
            MessagingException.ErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = MessagingException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The draft travels as one lowered buffer.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_send_attachment(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterTypeAttachmentDraftUi.INSTANCE).lower(draft), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            // Release in finally.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
        // Lift cast to AttachmentSentUi.
        return (AttachmentSentUi) ((FfiConverterRustBuffer) attachmentSentUiConverter).lift(result);
    }

    /**
     * Sends a call target and an optional text to the native send_call_alert entry point and lifts
     * the returned buffer into a String; errors map through RadioException.ErrorHandler.
     */
    @Override
    public String sendCallAlert(CallTargetUi target, String text) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        while (true) {
            long initialCounter = this.callCounter.get();
            // Zero counter fails inside the loop.
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            } else if (initialCounter == Long.MAX_VALUE) {
                // Overflow guard.
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                // Reference held.
                break;
            }
        }
        RustBuffer.ByValue result;
        // Native work under try.
        try {
            long uniffiPointer = uniffiCloneHandle();
            // Typed radio error handler.
            RadioException.ErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = RadioException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // target is lowered with its Ui converter and text with the optional string converter.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_send_call_alert(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterTypeCallTargetUi.INSTANCE).lower(target), ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower(text), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            // Release in finally.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
        // String lift after release.
        return stringConverter.lift(result);
    }

    /**
     * Sends a message draft to the native send_message entry point and lifts the returned buffer
     * into a String; errors map through MessagingException.ErrorHandler.
     */
    @Override
    public String sendMessage(MessageDraftUi message) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        while (true) {
            long initialCounter = this.callCounter.get();
            // Zero counter fails inside the loop.
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            } else if (initialCounter == Long.MAX_VALUE) {
                // Overflow guard.
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                // Reference held.
                break;
            }
        }
        RustBuffer.ByValue result;
        // Native work under try.
        try {
            long uniffiPointer = uniffiCloneHandle();
            // Typed messaging error handler.
            MessagingException.ErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = MessagingException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The draft travels as one lowered buffer.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_send_message(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterTypeMessageDraftUi.INSTANCE).lower(message), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            // Release in finally.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
        // String lift after release.
        return stringConverter.lift(result);
    }

    /**
     * Reads a session restart count from the native session_restarts entry point and returns it
     * through the unsigned long converter.
     */
    @Override
    public long sessionRestarts_s_VKNKU() {
        FfiConverterULong ffiConverterULong = FfiConverterULong.INSTANCE;
        while (true) {
            long initialCounter = this.callCounter.get();
            // Zero counter fails inside the loop; zero is the fallback result.
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return 0L;
            } else if (initialCounter == Long.MAX_VALUE) {
                // Overflow guard.
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return 0L;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                // Reference held.
                break;
            }
        }
        long result;
        // Native work under try.
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Returns a plain long for the unsigned lift.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_session_restarts(uniffiPointer, status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            // Release in finally.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
        // Unsigned long lift before returning.
        return ffiConverterULong.lift_I7RO_PI(result);
    }

    /**
     * Sends a list of accessory statuses, lowered with the sequence converter, to the native
     * set_accessories entry point.
     */
    @Override
    public void setAccessories(List<AccessoryStatus> accessories) {
        while (true) {
            long initialCounter = this.callCounter.get();
            // Zero counter fails inside the loop.
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                // Overflow guard.
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                // Reference held.
                break;
            }
        }
        // Native work under try.
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The whole list travels as one lowered buffer.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_accessories(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterSequenceTypeAccessoryStatus.INSTANCE).lower(accessories), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            // Release in finally.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    /**
     * Registers an agency units listener with the native object through the optional listener
     * converter, via the set_agency_units_listener entry point.
     */
    @Override
    public void setAgencyUnitsListener(AgencyUnitsListener listener) {
        while (true) {
            long initialCounter = this.callCounter.get();
            // Zero counter fails inside the loop.
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                // Overflow guard.
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                // Reference held.
                break;
            }
        }
        // Native work under try.
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The listener is lowered through the optional converter, so it is sent as an optional
            // value.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_agency_units_listener(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterOptionalTypeAgencyUnitsListener.INSTANCE).lower(listener), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            // Release in finally.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    /**
     * Sends an optional token byte array and a sandbox flag to the native set_alert_push_token
     * entry point; errors map through RadioException.ErrorHandler.
     */
    @Override
    public void setAlertPushToken(byte[] token, boolean sandbox) {
        while (true) {
            long initialCounter = this.callCounter.get();
            // Zero counter fails inside the loop.
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                // Overflow guard.
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                // Reference held.
                break;
            }
        }
        // Native work under try.
        try {
            long uniffiPointer = uniffiCloneHandle();
            // Typed radio error handler.
            RadioException.ErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = RadioException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // token goes through the optional byte array converter; sandbox is lowered as a
            // boolean.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_alert_push_token(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterOptionalByteArray.INSTANCE).lower(token), FfiConverterBoolean.INSTANCE.lower(sandbox), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            // Release in finally.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    /**
     * Sends a type string and a token string to the native set_bearer entry point, with the null
     * handler for errors.
     */
    @Override
    public void setBearer(String type, String token) {
        while (true) {
            long initialCounter = this.callCounter.get();
            // Zero counter fails inside the loop.
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                // Overflow guard.
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                // Reference held.
                break;
            }
        }
        // Native work under try.
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Both strings are lowered with the plain string converter, type first.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_bearer(uniffiPointer, FfiConverterString.INSTANCE.lower(type), FfiConverterString.INSTANCE.lower(token), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            // Release in finally.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    /**
     * Registers a call listener with the native object through the optional listener converter,
     * via set_call_listener.
     */
    @Override
    public void setCallListener(CallListener listener) {
        while (true) {
            long initialCounter = this.callCounter.get();
            // Zero counter fails inside the loop.
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                // Overflow guard.
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                // Reference held.
                break;
            }
        }
        // Native work under try.
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The listener is lowered as an optional value.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_call_listener(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterOptionalTypeCallListener.INSTANCE).lower(listener), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            // Release in finally.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    /**
     * Registers a caption listener with the native object through the optional listener converter,
     * via set_caption_listener.
     */
    @Override
    public void setCaptionListener(CaptionListener listener) {
        while (true) {
            long initialCounter = this.callCounter.get();
            // Zero counter fails inside the loop.
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                // Overflow guard.
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                // Reference held.
                break;
            }
        }
        // Native work under try.
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The listener is lowered as an optional value.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_caption_listener(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterOptionalTypeCaptionListener.INSTANCE).lower(listener), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            // Release in finally.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    /**
     * Sends a clip length limit, lowered with the unsigned int converter, to the native
     * set_clip_max_seconds entry point.
     */
    @Override
    public void setClipMaxSeconds_WZ4Q5Ns(int ui) {
        while (true) {
            long initialCounter = this.callCounter.get();
            // Zero counter fails inside the loop.
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                // Overflow guard.
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                // Reference held.
                break;
            }
        }
        // Native work under try.
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The int argument is lowered as an unsigned int.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_clip_max_seconds(uniffiPointer, FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(ui), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            // Release in finally.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    /**
     * Registers a duty listener with the native object through the optional listener converter,
     * via set_duty_listener.
     */
    @Override
    public void setDutyListener(DutyListener listener) {
        while (true) {
            long initialCounter = this.callCounter.get();
            // Zero counter fails inside the loop.
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                // Overflow guard.
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                // Reference held.
                break;
            }
        }
        // Native work under try.
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The listener is lowered as an optional value.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_duty_listener(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterOptionalTypeDutyListener.INSTANCE).lower(listener), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            // Release in finally.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    /**
     * Sends an enabled flag to the native set_emergency entry point, with the null handler for
     * errors.
     */
    @Override
    public void setEmergency(boolean enabled) {
        while (true) {
            long initialCounter = this.callCounter.get();
            // Zero counter fails inside the loop.
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                // Overflow guard.
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                // Reference held.
                break;
            }
        }
        // Native work under try.
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The flag is lowered with FfiConverterBoolean.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_emergency(uniffiPointer, FfiConverterBoolean.INSTANCE.lower(enabled), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            // Release in finally.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    /**
     * Registers an emergency listener with the native object through the optional listener
     * converter, via set_emergency_listener.
     */
    @Override
    public void setEmergencyListener(EmergencyListener listener) {
        while (true) {
            long initialCounter = this.callCounter.get();
            // Zero counter fails inside the loop.
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                // Overflow guard.
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                // Reference held.
                break;
            }
        }
        // Native work under try.
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The listener is lowered as an optional value.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_emergency_listener(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterOptionalTypeEmergencyListener.INSTANCE).lower(listener), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            // Release in finally.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    /**
     * Sends an enabled flag to the native set_emergency_map entry point. This method and the set
     * methods after it up to setPlayoutLeveling create the status before the acquire loop, then
     * run the native call in a separate try.
     */
    @Override
        public void setEmergencyMap(boolean enabled) {
            {
                // Created before the loop, so a destroyed object still allocates a status that is
                // never used.
                var status = new UniffiRustCallStatus();
                // This local shadows the handle field; below, handle holds the fresh clone.
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    // Zero counter fails inside the loop.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Overflow guard.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    // The increment succeeds only if the counter still holds the value read.
                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        // Reference held.
                        break;
                    }
                }

                // Native work under try so the release always runs.
                try {
                    // Assigns the clone to the local, not the field.
                    handle = uniffiCloneHandle();
                    var value = FfiConverterBoolean.INSTANCE.lower(enabled);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    // Clone, lowered flag and the status created before the loop.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_emergency_map(handle, value, status);
                    // Null handler, since no typed error is declared.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release; reaching zero means destroy() ran during this call.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }
                /**
                 * Sends a favourites list of strings to the native set_favourites entry point;
                 * errors map through RadioException.ErrorHandler.
                 */
                @Override
        public void setFavourites(List<String> favourites) {
            {
                // Status created before the loop.
                var status = new UniffiRustCallStatus();
                // The local shadows the handle field and will hold the clone.
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    // Zero counter fails inside the loop.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Overflow guard.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    // Increment if still current, else retry.
                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                // Native work under try.
                try {
                    handle = uniffiCloneHandle();
                    // The whole list becomes one buffer through the string sequence converter.
                    RustBuffer.ByValue value = FfiConverterSequenceString.INSTANCE.lower(favourites);
                    // Typed radio error handler.
                    var handler = RadioException.ErrorHandler;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_favourites(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }
                /**
                 * Registers a history listener through the optional listener converter, via
                 * set_history_listener.
                 */
                @Override
        public void setHistoryListener( HistoryListener listener) {
            {
                // Status created before the loop.
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    // Zero counter fails inside the loop.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Overflow guard.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    // Increment if still current.
                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                // Native work under try.
                try {
                    handle = uniffiCloneHandle();
                    // The listener is lowered as an optional value.
                    RustBuffer.ByValue value = FfiConverterOptionalTypeHistoryListener.INSTANCE.lower(listener);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_history_listener(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }
                /**
                 * Sends a line input flag to the native set_line_input entry point.
                 */
                @Override
        public void setLineInput(boolean setting) {
            {
                // Status created before the loop.
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    // Zero counter fails inside the loop.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Overflow guard.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    // Increment if still current.
                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                // Native work under try.
                try {
                    handle = uniffiCloneHandle();
                    // The flag is lowered with FfiConverterBoolean.
                    var value = FfiConverterBoolean.INSTANCE.lower(setting);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_line_input(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }
                /**
                 * Registers a messaging listener through the optional listener converter, via
                 * set_messaging_listener.
                 */
                @Override
        public void setMessagingListener( MessagingListener listener) {
            {
                // Status created before the loop.
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    // Zero counter fails inside the loop.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Overflow guard.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    // Increment if still current.
                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                // Native work under try.
                try {
                    handle = uniffiCloneHandle();
                    // The listener is lowered as an optional value.
                    RustBuffer.ByValue value = FfiConverterOptionalTypeMessagingListener.INSTANCE.lower(listener);
                    // Null handler here, though other messaging calls use
                    // MessagingException.ErrorHandler.
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_messaging_listener(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }
                /**
                 * Sends a replay day count, lowered with the unsigned int converter, to the native
                 * set_messaging_replay_days entry point.
                 */
                @Override
        public void setMessagingReplayDays_WZ4Q5Ns(int days) {
            {
                // Status created before the loop.
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    // Zero counter fails inside the loop.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Overflow guard.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    // Increment if still current.
                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                // Native work under try.
                try {
                    handle = uniffiCloneHandle();
                    // days is lowered as an unsigned int.
                    int value = FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(days);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_messaging_replay_days(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }
                /**
                 * Sends a wipe flag to the native set_messaging_wipe_on_logout entry point.
                 */
                @Override
        public void setMessagingWipeOnLogout(boolean wipe) {
            {
                // Status created before the loop.
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    // Zero counter fails inside the loop.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Overflow guard.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    // Increment if still current.
                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                // Native work under try.
                try {
                    handle = uniffiCloneHandle();
                    // The flag is lowered with FfiConverterBoolean.
                    var value = FfiConverterBoolean.INSTANCE.lower(wipe);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_messaging_wipe_on_logout(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }
                /**
                 * Registers a monitor listener through the optional listener converter, via
                 * set_monitor_listener.
                 */
                @Override
        public void setMonitorListener( MonitorListener listener) {
            {
                // Status created before the loop.
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    // Zero counter fails inside the loop.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Overflow guard.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    // Increment if still current.
                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                // Native work under try.
                try {
                    handle = uniffiCloneHandle();
                    // The listener is lowered as an optional value.
                    RustBuffer.ByValue value = FfiConverterOptionalTypeMonitorListener.INSTANCE.lower(listener);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_monitor_listener(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }
                /**
                 * Sends a monitor-supported flag to the native set_monitor_supported entry point.
                 */
                @Override
        public void setMonitorSupported(boolean supported) {
            {
                // Status created before the loop.
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    // Zero counter fails inside the loop.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Overflow guard.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    // Increment if still current.
                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                // Native work under try.
                try {
                    handle = uniffiCloneHandle();
                    // The flag is lowered with FfiConverterBoolean.
                    var value = FfiConverterBoolean.INSTANCE.lower(supported);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_monitor_supported(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }
                /**
                 * Sends image bytes to the native set_my_picture entry point; the bytes are not
                 * null-checked here.
                 */
                @Override
        public void setMyPicture(byte[] jpegData) {
            {
                // Status created before the loop.
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    // Zero counter fails inside the loop.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Overflow guard.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    // Increment if still current.
                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                // Native work under try.
                try {
                    handle = uniffiCloneHandle();
                    // The bytes are lowered with the byte array converter.
                    RustBuffer.ByValue value = FfiConverterByteArray.INSTANCE.lower(jpegData);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_my_picture(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }
                /**
                 * Sends an off-duty flag, an optional main talkgroup id and a further flag to the
                 * native set_off_duty entry point; errors map through DutyException.ErrorHandler,
                 * the only use of that handler here.
                 */
                @Override
        public void setOffDuty_trFcsSw(boolean offDuty, UnsignedLong mainTgId, boolean flag) {
            {
                // Status created before the loop.
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    // Zero counter fails inside the loop.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Overflow guard.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    // Increment if still current.
                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                // Native work under try.
                try {
                    handle = uniffiCloneHandle();
                    var offDutyValue = FfiConverterBoolean.INSTANCE.lower(offDuty);
                    // mainTgId goes through the optional ULong converter.
                    RustBuffer.ByValue mainTgIdValue = FfiConverterOptionalULong.INSTANCE.lower(mainTgId);
                    var flagValue = FfiConverterBoolean.INSTANCE.lower(flag);
                    // Typed duty error handler.
                    var handler = DutyException.ErrorHandler;
                    // Argument order: offDuty, mainTgId, flag, then the status.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_off_duty(handle, offDutyValue, mainTgIdValue, flagValue, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }
                /**
                 * Registers an own-devices listener through the optional listener converter, via
                 * set_own_devices_listener.
                 */
                @Override
        public void setOwnDevicesListener( OwnDevicesListener listener) {
            {
                // Status created before the loop.
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    // Zero counter fails inside the loop.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Overflow guard.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    // Increment if still current.
                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                // Native work under try.
                try {
                    handle = uniffiCloneHandle();
                    // The listener is lowered as an optional value.
                    RustBuffer.ByValue value = FfiConverterOptionalTypeOwnDevicesListener.INSTANCE.lower(listener);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_own_devices_listener(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }
                /**
                 * Sends a phone name string to the native set_phone_name entry point; errors map
                 * through RadioException.ErrorHandler.
                 */
                @Override
        public void setPhoneName(String name) {
            {
                // Status created before the loop.
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    // Zero counter fails inside the loop.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Overflow guard.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    // Increment if still current.
                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                // Native work under try.
                try {
                    handle = uniffiCloneHandle();
                    // The name is lowered with the plain string converter.
                    RustBuffer.ByValue value = FfiConverterString.INSTANCE.lower(name);
                    // Typed radio error handler.
                    var handler = RadioException.ErrorHandler;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_phone_name(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }
                /**
                 * Registers a picture listener through the optional listener converter, via
                 * set_picture_listener.
                 */
                @Override
        public void setPictureListener( PictureListener listener) {
            {
                // Status created before the loop.
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    // Zero counter fails inside the loop.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Overflow guard.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    // Increment if still current.
                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                // Native work under try.
                try {
                    handle = uniffiCloneHandle();
                    // The listener is lowered as an optional value.
                    RustBuffer.ByValue value = FfiConverterOptionalTypePictureListener.INSTANCE.lower(listener);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_picture_listener(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }
                /**
                 * Sends a linear float to the native set_playout_boost entry point through
                 * FfiConverterFloat.
                 */
                @Override
        public void setPlayoutBoost(float linear) {
            {
                // Status created before the loop.
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    // Zero counter fails inside the loop.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Overflow guard.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    // Increment if still current.
                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                // Native work under try.
                try {
                    handle = uniffiCloneHandle();
                    // The float is lowered with FfiConverterFloat.
                    float value = FfiConverterFloat.INSTANCE.lower(linear);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_playout_boost(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }
                /**
                 * Sends a playout leveling value, lowered with its Ui converter, to the native
                 * set_playout_leveling entry point.
                 */
                @Override
        public void setPlayoutLeveling( PlayoutLevelingUi leveling) {
            {
                // Status created before the loop.
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    // Zero counter fails inside the loop.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Overflow guard.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    // Increment if still current.
                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                // Native work under try.
                try {
                    handle = uniffiCloneHandle();
                    // The leveling value travels as one lowered buffer.
                    RustBuffer.ByValue value = FfiConverterTypePlayoutLevelingUi.INSTANCE.lower(leveling);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_playout_leveling(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }

    /**
     * Registers a profile listener through the optional listener converter, via
     * set_profile_listener. The methods from here to talkbackTalkgroup break out of the loop on a
     * zero counter and report the destroyed object after it.
     */
    @Override
    public void setProfileListener(ProfileListener listener) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                // Destroyed: break and report after the loop.
                break;
            }
            // Overflow guard.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step with the try nested inside the success branch.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The listener is lowered as an optional value.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_profile_listener(
                            handle,
                            FfiConverterOptionalTypeProfileListener.INSTANCE.lower(listener),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally; the single-line null check still skips NoHandle objects.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Sends a token byte array and a push environment to the native set_ptt_push_token entry
     * point; errors map through RadioException.ErrorHandler.
     */
    @Override
    public void setPttPushToken(byte[] token, PushEnvironment env) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                // Destroyed: break.
                break;
            }
            // Overflow guard.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    // Typed radio error handler.
                    RadioException.ErrorHandler handler = RadioException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The token goes through the plain byte array converter, not the optional one
                    // used by setAlertPushToken.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_ptt_push_token(
                            handle,
                            FfiConverterByteArray.INSTANCE.lower(token),
                            FfiConverterTypePushEnvironment.INSTANCE.lower(env),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Sends a radio context, lowered with its Ui converter, to the native set_radio_context entry
     * point.
     */
    @Override
    public void setRadioContext(RadioContextUi context) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                // Destroyed: break.
                break;
            }
            // Overflow guard.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The context travels as one lowered buffer.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_radio_context(
                            handle,
                            FfiConverterTypeRadioContextUi.INSTANCE.lower(context),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Sends an enabled flag to the native set_sat_mode entry point; errors map through
     * RadioException.ErrorHandler.
     */
    @Override
    public void setSatMode(boolean enabled) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                // Destroyed: break.
                break;
            }
            // Overflow guard.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    // Typed radio error handler.
                    RadioException.ErrorHandler handler = RadioException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The flag is lowered with FfiConverterBoolean.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_sat_mode(
                            handle,
                            FfiConverterBoolean.INSTANCE.lower(enabled),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Sends scan settings to the native set_scan entry point: an enabled flag, a list of talkgroup
     * ids, a drop-after time lowered as unsigned 64-bit, and a talkback value.
     */
    @Override
    public void setScan_HFZJxNs(boolean enabled, List<UnsignedLong> talkgroupIds, long dropAfterSecs, ScanTalkback talkback) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                // Destroyed: break.
                break;
            }
            // Overflow guard.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The id list goes through the ULong sequence converter, in the argument order
                    // enabled, ids, dropAfterSecs, talkback.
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
                    // Release in finally.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Sends a hold time, lowered with the unsigned int converter, to the native set_scan_hold
     * entry point.
     */
    @Override
    public void setScanHold_WZ4Q5Ns(int seconds) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                // Destroyed: break.
                break;
            }
            // Overflow guard.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // seconds is lowered as an unsigned int.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_scan_hold(
                            handle,
                            FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(seconds),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Sends a scan overlap policy, lowered with its converter, to the native set_scan_overlap
     * entry point.
     */
    @Override
    public void setScanOverlap(ScanOverlap policy) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                // Destroyed: break.
                break;
            }
            // Overflow guard.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The policy travels as one lowered value.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_scan_overlap(
                            handle,
                            FfiConverterTypeScanOverlap.INSTANCE.lower(policy),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Registers a socket binder through the optional converter, via set_socket_binder.
     */
    @Override
    public void setSocketBinder(SocketBinder binder) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                // Destroyed: break.
                break;
            }
            // Overflow guard.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The binder is lowered as an optional value.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_socket_binder(
                            handle,
                            FfiConverterOptionalTypeSocketBinder.INSTANCE.lower(binder),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Sends storage limits to the native set_storage entry point: two counts lowered as unsigned
     * 64-bit and a cache flag.
     */
    @Override
    public void setStorage_twO9MuI(long maxTalkgroupsInStore, long maxCallRecordsInStore, boolean cacheContentObjects) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                // Destroyed: break.
                break;
            }
            // Overflow guard.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Argument order: maxTalkgroupsInStore, maxCallRecordsInStore,
                    // cacheContentObjects.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_storage(
                            handle,
                            FfiConverterULong.INSTANCE.lower_VKZWuLQ(maxTalkgroupsInStore),
                            FfiConverterULong.INSTANCE.lower_VKZWuLQ(maxCallRecordsInStore),
                            FfiConverterBoolean.INSTANCE.lower(cacheContentObjects),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Sends an epoch seconds value, lowered as unsigned 64-bit, to the native
     * set_store_update_told entry point.
     */
    @Override
    public void setStoreUpdateTold_VKZWuLQ(long epochSecs) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                // Destroyed: break.
                break;
            }
            // Overflow guard.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // epochSecs goes through the unsigned long converter.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_store_update_told(
                            handle,
                            FfiConverterULong.INSTANCE.lower_VKZWuLQ(epochSecs),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Sends a talkgroup id, lowered as unsigned 64-bit, to the native set_talkgroup entry point.
     */
    @Override
    public void setTalkgroup_VKZWuLQ(long id) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                // Destroyed: break.
                break;
            }
            // Overflow guard.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The id goes through the unsigned long converter.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_talkgroup(
                            handle,
                            FfiConverterULong.INSTANCE.lower_VKZWuLQ(id),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Sends an enabled flag to the native set_tones_enabled entry point.
     */
    @Override
    public void setTonesEnabled(boolean enabled) {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                // Destroyed: break.
                break;
            }
            // Overflow guard.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The flag is lowered with FfiConverterBoolean.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_tones_enabled(
                            handle,
                            FfiConverterBoolean.INSTANCE.lower(enabled),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Calls the native shutdown entry point as an ordinary call. It does not touch wasDestroyed or
     * the object's own count, so this class still frees the handle only after destroy() or
     * close().
     */
    @Override
    public void shutdown() {
        while (true) {
            long counter = this.callCounter.get();
            if (counter == 0L) {
                // Destroyed: break.
                break;
            }
            // Overflow guard.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Only the clone and the status.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_shutdown(
                            handle,
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Reads the sign-in step from the native sign_in_step entry point; the optional converter
     * yields a SignInStepUi or null.
     */
    @Override
    public SignInStepUi signInStep() {
        FfiConverterOptionalTypeSignInStepUi converter = FfiConverterOptionalTypeSignInStepUi.INSTANCE;
        while (true) {
            long counter = this.callCounter.get();
            // Destroyed: break.
            if (counter == 0L) {
                break;
            }
            // Overflow guard.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Only the clone and the status.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_sign_in_step(
                            handle,
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                // Optional lift after release.
                return converter.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Sends a call target and an end-to-end flag to the native start_private_call entry point and
     * lifts the returned buffer into a String; errors map through RadioException.ErrorHandler.
     */
    @Override
    public String startPrivateCall(CallTargetUi target, boolean e2Ee) {
        FfiConverterString converter = FfiConverterString.INSTANCE;
        while (true) {
            long counter = this.callCounter.get();
            // Destroyed: break.
            if (counter == 0L) {
                break;
            }
            // Overflow guard.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long handle = this.uniffiCloneHandle();
                    // Typed radio error handler.
                    RadioException.ErrorHandler handler = RadioException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // target is lowered with its Ui converter and e2Ee as a boolean.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_start_private_call(
                            handle,
                            FfiConverterTypeCallTargetUi.INSTANCE.lower(target),
                            FfiConverterBoolean.INSTANCE.lower(e2Ee),
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                // String lift after release.
                return converter.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Calls the native stop_history entry point with only the clone and the status.
     */
    @Override
    public void stopHistory() {
        while (true) {
            long counter = this.callCounter.get();
            // Destroyed: break.
            if (counter == 0L) {
                break;
            }
            // Overflow guard.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    long handle = this.uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // No arguments and no result.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_stop_history(
                            handle,
                            status
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Release in finally.
                    if (this.callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) cleanable.clean();
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Sends a talkgroup string to the native stop_missed entry point. From here to wipeMessages
     * the cleanup is written with Optional.ofNullable, which has the same null test as the
     * explicit if.
     */
    @Override
    public void stopMissed(String talkgroup) {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            // Overflow guard.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // The int 1 widens to long, so this is the same increment as count + 1L elsewhere.
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    // The talkgroup string is lowered after the clone.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_stop_missed(
                        handle,
                        FfiConverterString.INSTANCE.lower(talkgroup),
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        // Runs clean() only when the cleanable is non-null, as in the earlier if
                        // form.
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Calls the native stop_monitor entry point with only the clone and the status.
     */
    @Override
    public void stopMonitor() {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            // Overflow guard.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    // No arguments and no result.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_stop_monitor(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        // Cleanup through Optional when the count reaches zero.
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
    }

    /**
     * Reads a store update from the native store_update entry point; the optional converter yields
     * a StoreUpdateUi or null.
     */
    @Override
    public StoreUpdateUi storeUpdate() {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            // Overflow guard.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    // Only the clone and the status.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_store_update(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                // Optional lift after release.
                return FfiConverterOptionalTypeStoreUpdateUi.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Calls the native suspend entry point with only the clone and the status; like shutdown, it
     * does not change the object's own count.
     */
    @Override
    public void suspend() {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            // Overflow guard.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    // No arguments and no result.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_suspend(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    // Release in finally.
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
     * Sends a profile string to the native switch_profile entry point; errors map through
     * RadioException.ErrorHandler.
     */
    @Override
    public void switchProfile(String profile) {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            // Overflow guard.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    // Typed radio error handler.
                    RadioException.ErrorHandler errorHandler = RadioException.ErrorHandler;

                    // The profile string is lowered after the clone.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_switch_profile(
                        handle,
                        FfiConverterString.INSTANCE.lower(profile),
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    // Release in finally.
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
     * Reads a list of strings from the native take_home_log entry point and lifts it with the
     * string sequence converter.
     */
    @Override
    public List<String> takeHomeLog() {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            // Overflow guard.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    // A single buffer carries the whole list.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_take_home_log(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                // Sequence lift after release.
                return FfiConverterSequenceString.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Reads the talk target from the native talk_target entry point; the optional converter yields
     * a TalkTargetUi or null.
     */
    @Override
    public TalkTargetUi talkTarget() {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            // Overflow guard.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    // Only the clone and the status.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_talk_target(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                // Optional lift after release.
                return FfiConverterOptionalTypeTalkTargetUi.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Reads an optional talkgroup from the native talkback_talkgroup entry point; the optional
     * ULong converter yields an UnsignedLong or null.
     */
    @Override
    public UnsignedLong talkbackTalkgroup_6VbMDqA() {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            // Overflow guard.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    // Only the clone and the status.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_talkback_talkgroup(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                // Optional lift after release.
                return FfiConverterOptionalULong.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Sends a result id to the native transcript entry point and returns the long it gets back
     * through the unsigned long converter.
     */
    @Override
    public long transcript_I7RO_PI(String resultId) {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            // Overflow guard; zero is the fallback.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return 0L;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1)) {
                long value;
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    // The resultId string is lowered after the clone.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_transcript(
                        handle,
                        FfiConverterString.INSTANCE.lower(resultId),
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                // Unsigned long lift before returning.
                return FfiConverterULong.INSTANCE.lift_I7RO_PI(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        // Zero is the fallback for a destroyed object.
        return 0L;
    }

    /**
     * Gets a new handle for one native call by passing the stored handle to clone_radiocore; the
     * stored handle itself is not changed. Every caller here first takes a callCounter reference,
     * so the object cannot be freed between the clone and the call that uses it.
     */
    public final long uniffiCloneHandle() {
        // NoHandle objects have handle 0, so any native-backed method on them fails here with
        // InternalException; because callers clone inside try, their reference is still released.
        if (handle == 0L) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        // A fresh status for the clone call alone.
        var callStatus = new UniffiRustCallStatus();
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        var returned = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_clone_radiocore(
            handle,
            callStatus
        );
        // A failed clone is reported through the null handler before the returned value is used.
        Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
        // The clone is passed straight into one method entry point.
        return returned;
    }

    /**
     * Calls the native wake_parked entry point and lifts the returned byte into a boolean.
     */
    @Override
    public boolean wakeParked() {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            // Overflow guard; false is the fallback.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1)) {
                byte value;
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    // Flag returned as a byte.
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_wake_parked(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    // Release in finally.
                    if (callCounter.decrementAndGet() == 0L) {
                        Optional.ofNullable(cleanable).ifPresent(UniffiCleaner.Cleanable::clean);
                    }
                }
                // Byte to boolean.
                return FfiConverterBoolean.INSTANCE.lift(value);
            }
        }
        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Sends an enabled flag to the native watch_agency_units entry point.
     */
    @Override
    public void watchAgencyUnits(boolean enabled) {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            // Overflow guard.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    // The flag is lowered with FfiConverterBoolean.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_watch_agency_units(
                        handle,
                        FfiConverterBoolean.INSTANCE.lower(enabled),
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    // Release in finally.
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
     * Sends an agency string and an enabled flag to the native watch_emergency_positions entry
     * point; errors map through RadioException.ErrorHandler.
     */
    @Override
    public void watchEmergencyPositions(String agency, boolean enabled) {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            // Overflow guard.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    // Typed radio error handler.
                    RadioException.ErrorHandler errorHandler = RadioException.ErrorHandler;

                    // Argument order: agency string, then the enabled flag.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_watch_emergency_positions(
                        handle,
                        FfiConverterString.INSTANCE.lower(agency),
                        FfiConverterBoolean.INSTANCE.lower(enabled),
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    // Release in finally.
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
     * Sends an enabled flag to the native watch_own_devices entry point.
     */
    @Override
    public void watchOwnDevices(boolean enabled) {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            // Overflow guard.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    // The flag is lowered with FfiConverterBoolean.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_watch_own_devices(
                        handle,
                        FfiConverterBoolean.INSTANCE.lower(enabled),
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    // Release in finally.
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
     * Calls the native wipe_history entry point with only the clone and the status.
     */
    @Override
    public void wipeHistory() {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            // Overflow guard.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    // No arguments and no result.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_wipe_history(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    // Release in finally.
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
     * Calls the native wipe_messages entry point with only the clone and the status, using the
     * null handler.
     */
    @Override
    public void wipeMessages() {
        while (true) {
            long count = callCounter.get();
            // Destroyed: break.
            if (count == 0L) {
                break;
            }
            // Overflow guard.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Acquire step.
            if (callCounter.compareAndSet(count, count + 1)) {
                try {
                    long handle = uniffiCloneHandle();
                    var callStatus = new UniffiRustCallStatus();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;

                    // No arguments and no result.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_wipe_messages(
                        handle,
                        callStatus
                    );
                    Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    // Release in finally; the last holder frees the native object.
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
     * Runnable registered through the cleanable in the handle-owning constructors; it holds its
     * own copy of the handle so it can free the native object without referring to the RadioCore.
     */
    public static final class UniffiCleanAction implements Runnable {
        /**
         * Copy of the handle to free; a static nested class holds no reference back to the
         * RadioCore.
         */
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        /**
         * Frees the native object behind the stored handle and checks the free call's status with
         * the null handler.
         */
        public void run() {
            // A zero handle owns nothing, so there is nothing to free.
            if (this.handle == 0L) {
                return;
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Passes the original stored handle, not a clone, to free_radiocore.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_free_radiocore(this.handle, status);
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            // A failure of the free call is reported through the null handler after the call.
            Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
        }
    }

    /**
     * Holder created by the static initializer of RadioCore; it has no fields or methods of its
     * own.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter only selects this overload, which delegates to the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
