/*
 * Wraps a native radio listener, reachable only through a long handle, so Java code can forward
 * radio events to it across the FFI boundary. Each on* method, like callWithHandle$app, takes a
 * temporary claim on callCounter and passes a handle cloned by uniffiCloneHandle, plus its lowered
 * arguments, to one native function. It then checks the call status and drops the claim in
 * finally. destroy or close drops the object's own claim once. Whichever release brings
 * callCounter to zero calls the cleanable, whose UniffiCleanAction frees the handle natively; from
 * then on every call goes to Assertions.fail and makes no native call.
 */
package uniffi.minotia_client_sdk;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Assertions;
import unnamed.DefaultConstructorMarker;
import unnamed.MiscUtils;
import unnamed.Transform;

/**
 * Lifetime rule kept by every member: callCounter holds one unit for the object itself, which
 * destroy releases once, plus one unit for each call still running. The native handle may be freed
 * only when the count reaches zero, so a destroy racing with a running call never frees the handle
 * under that call.
 */
public class RadioListenerImpl implements Disposable, AutoCloseable, RadioListener
{

    /**
     * Builds an instance with no native object: handle stays 0 and nothing is registered for
     * cleanup. A call on such an instance still passes the counter checks, but uniffiCloneHandle
     * then throws InternalException inside the try, and finally gives the claim back. destroy
     * drops the count from 1 to 0 and finds no cleanable to run.
     */
    public RadioListenerImpl(NoHandle noHandle)
    {
        super();
        this.wasDestroyed = new AtomicBoolean(false);
        // Starts at 1, not 0, because 0 is the destroyed-and-released state that every call loop
        // refuses. The extra unit is the one destroy gives up.
        this.callCounter = new AtomicLong(1L);
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Adopts an existing native handle and registers it for cleanup, so it is freed once the call
     * counter reaches zero.
     */
    public RadioListenerImpl(UniffiWithHandle withHandle, long handle)
    {
        super();
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        // The clean action captures only the long handle and not this object. A cleaner therefore
        // keeps no path to the instance it watches.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Runs block with a freshly cloned handle while holding a call claim, and returns block's
     * result cast to R without a check. Returns null if the object is already destroyed or the
     * counter is full, in case Assertions.fail returns.
     */
    @SuppressWarnings("unchecked")
    public final <R> R callWithHandle$app(final Transform block)
    {
        // Loops only because compareAndSet can lose a race with another thread changing the
        // counter. Each pass rereads the value and tries again.
        while (true) {
            var counter = this.callCounter.get();
            // Zero means destroy has run and no call is left, so the handle has been freed or is
            // being freed. Leaving the loop reaches the destroyed report below.
            if (counter == 0L) {
                break;
            }
            // Incrementing Long.MAX_VALUE would wrap to a negative count and break the zero test.
            // The call is refused before that can happen.
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithListenerName(this, " call counter would overflow"));
                return null;
            }
            // The increment succeeds only if no other thread changed the counter since it was
            // read. For example, with counter 3, a concurrent decrement to 2 makes this fail, and
            // the loop retries from 2.
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    // The block receives a clone, not this.handle, so it never holds the handle
                    // stored in this object.
                    return (R) block.apply(uniffiCloneHandle());
                }
                finally {
                    // Runs even when block or the clone throws. Example: count 1, a call raises it
                    // to 2, destroy drops it to 1, and this decrement reaches 0, so this thread
                    // frees the handle.
                    var i = this.callCounter.decrementAndGet();
                    if (i == 0L) {
                        var c = this.cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
            }
        }
        // Reached only after the counter was seen at zero, meaning the object was destroyed before
        // this call could claim it.
        Assertions.fail(MiscUtils.prefixWithListenerName(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Same effect as destroy, so try-with-resources releases the object's own claim. A second
     * close does nothing.
     */
    @Override
    public synchronized void close()
    {
        destroy();
    }

    @Override
    public void destroy()
    {
        // Only the first caller flips the flag, so the object's single unit is released at most
        // once however often destroy or close runs.
        boolean shouldDestroy = this.wasDestroyed.compareAndSet(false, true);
        if (shouldDestroy) {
            // With no call running the count goes from 1 to 0 and the handle is freed at once. If
            // calls are running, the last of them to finish frees it instead.
            var i = this.callCounter.decrementAndGet();
            if (i == 0L) {
                var c = this.cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    /**
     * Null for instances built with NoHandle.
     */
    public final UniffiCleaner.Cleanable getCleanable()
    {
        return cleanable;
    }

    /**
     * The raw handle owned by this object, 0 for NoHandle instances. Native calls in this class
     * use a clone made by uniffiCloneHandle rather than this value.
     */
    public final long getHandle()
    {
        return handle;
    }

    /**
     * Becomes true as soon as destroy runs, which can be before the handle is actually freed if
     * calls are still in progress.
     */
    public final boolean getUniffiIsDestroyed()
    {
        return wasDestroyed.get();
    }

    /**
     * Sends text to the native listener's announce method, converting it with the String
     * converter. Uses the same claim, call and release pattern as callWithHandle$app.
     */
    @Override
    public void onAnnounce(final String text)
    {
        while (true) {
            var counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithListenerName(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    // A fresh clone for each call, taken while the claim is held so the original
                    // handle cannot be freed during the clone.
                    var __handle = uniffiCloneHandle();
                    // The native function fills this status object, and the next check inspects
                    // it.
                    var _status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiolistener_on_announce(__handle, FfiConverterString.INSTANCE.lower(text), _status);
                    // Checked inside the try, so any failure this check raises still passes
                    // through finally and releases the claim.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                }
                finally {
                    // Releases this call's claim. If destroy ran meanwhile, this may be the last
                    // unit, and the handle is freed here.
                    var i = this.callCounter.decrementAndGet();
                    if (i == 0L) {
                        var c = this.cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
                // Returns after the first successful claim; the loop only repeats when
                // compareAndSet lost a race.
                return;
            }
        }
        // Reached only when the counter was already zero; the native method is not called.
        Assertions.fail(MiscUtils.prefixWithListenerName(this, " object has already been destroyed"));
    }

    /**
     * Forwards a burst result. It is lowered through the optional converter, unlike the plain type
     * converters the other methods use.
     */
    @Override
    public void onBurstResult(final BurstResultUi value)
    {
        while (true) {
            var counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithListenerName(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    var __handle = uniffiCloneHandle();
                    var _status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiolistener_on_burst_result(__handle, FfiConverterOptionalTypeBurstResultUi.INSTANCE.lower(value), _status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                }
                finally {
                    var i = this.callCounter.decrementAndGet();
                    if (i == 0L) {
                        var c = this.cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithListenerName(this, " object has already been destroyed"));
    }

    /**
     * Forwards a channel list together with a byte array. Each value is lowered by its own
     * converter, and the order of arguments matches the native function.
     */
    @Override
    public void onChannelList(final ChannelListUi value, final byte[] value2)
    {
        while (true) {
            var counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithListenerName(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    var __handle = uniffiCloneHandle();
                    var _status = new UniffiRustCallStatus();
                    // The converted list is passed before the converted byte array, then the
                    // status object last, as in every native call here.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiolistener_on_channel_list(__handle, FfiConverterTypeChannelListUi.INSTANCE.lower(value), FfiConverterByteArray.INSTANCE.lower(value2), _status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                }
                finally {
                    var i = this.callCounter.decrementAndGet();
                    if (i == 0L) {
                        var c = this.cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithListenerName(this, " object has already been destroyed"));
    }

    /**
     * Forwards the id of a deleted clip, lowered with the String converter.
     */
    @Override
    public void onClipDeleted(final String clipId)
    {
        while (true) {
            var counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithListenerName(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    var __handle = uniffiCloneHandle();
                    var _status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiolistener_on_clip_deleted(__handle, FfiConverterString.INSTANCE.lower(clipId), _status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                }
                finally {
                    var i = this.callCounter.decrementAndGet();
                    if (i == 0L) {
                        var c = this.cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithListenerName(this, " object has already been destroyed"));
    }

    /**
     * Forwards a clip's status as a ClipUi, through the same claim and release steps as the other
     * methods.
     */
    @Override
    public void onClipStatus(final ClipUi value)
    {
        while (true) {
            var counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithListenerName(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    var __handle = uniffiCloneHandle();
                    var _status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiolistener_on_clip_status(__handle, FfiConverterTypeClipUi.INSTANCE.lower(value), _status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                }
                finally {
                    var i = this.callCounter.decrementAndGet();
                    if (i == 0L) {
                        var c = this.cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithListenerName(this, " object has already been destroyed"));
    }

    /**
     * Forwards a stored clip along with a byte array. The clip uses the ClipUi converter and the
     * bytes use the byte-array converter.
     */
    @Override
    public void onClipStored(final ClipUi value, final byte[] value2)
    {
        while (true) {
            var counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithListenerName(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    var __handle = uniffiCloneHandle();
                    var _status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiolistener_on_clip_stored(__handle, FfiConverterTypeClipUi.INSTANCE.lower(value), FfiConverterByteArray.INSTANCE.lower(value2), _status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                }
                finally {
                    var i = this.callCounter.decrementAndGet();
                    if (i == 0L) {
                        var c = this.cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithListenerName(this, " object has already been destroyed"));
    }

    /**
     * Forwards a device command, lowered with the DeviceCommandUi converter.
     */
    @Override
    public void onDeviceCommand(final DeviceCommandUi value)
    {
        while (true) {
            var counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithListenerName(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    var __handle = uniffiCloneHandle();
                    var _status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiolistener_on_device_command(__handle, FfiConverterTypeDeviceCommandUi.INSTANCE.lower(value), _status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                }
                finally {
                    var i = this.callCounter.decrementAndGet();
                    if (i == 0L) {
                        var c = this.cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithListenerName(this, " object has already been destroyed"));
    }

    /**
     * Forwards a FloorUi value to the native listener's floor method.
     */
    @Override
    public void onFloor(final FloorUi value)
    {
        while (true) {
            var counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithListenerName(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    var __handle = uniffiCloneHandle();
                    var _status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiolistener_on_floor(__handle, FfiConverterTypeFloorUi.INSTANCE.lower(value), _status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                }
                finally {
                    var i = this.callCounter.decrementAndGet();
                    if (i == 0L) {
                        var c = this.cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithListenerName(this, " object has already been destroyed"));
    }

    /**
     * Forwards a LinkState value to the native listener's link method.
     */
    @Override
    public void onLink(final LinkState value)
    {
        while (true) {
            var counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithListenerName(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    var __handle = uniffiCloneHandle();
                    var _status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiolistener_on_link(__handle, FfiConverterTypeLinkState.INSTANCE.lower(value), _status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                }
                finally {
                    var i = this.callCounter.decrementAndGet();
                    if (i == 0L) {
                        var c = this.cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithListenerName(this, " object has already been destroyed"));
    }

    /**
     * Forwards seq to the native location-wanted method. It is lowered through the ULong
     * converter's lower_VKZWuLQ rather than a plain lower.
     */
    @Override
    public void onLocationWanted_VKZWuLQ(final long seq)
    {
        while (true) {
            var counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithListenerName(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    var __handle = uniffiCloneHandle();
                    var _status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiolistener_on_location_wanted(__handle, FfiConverterULong.INSTANCE.lower_VKZWuLQ(seq), _status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                }
                finally {
                    var i = this.callCounter.decrementAndGet();
                    if (i == 0L) {
                        var c = this.cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithListenerName(this, " object has already been destroyed"));
    }

    /**
     * Forwards a list of MissedUi items, lowered as one sequence by the sequence converter.
     */
    @Override
    public void onMissed(final List<MissedUi> items)
    {
        while (true) {
            var counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithListenerName(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    var __handle = uniffiCloneHandle();
                    var _status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiolistener_on_missed(__handle, FfiConverterSequenceTypeMissedUi.INSTANCE.lower(items), _status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                }
                finally {
                    var i = this.callCounter.decrementAndGet();
                    if (i == 0L) {
                        var c = this.cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithListenerName(this, " object has already been destroyed"));
    }

    /**
     * Forwards a satellite mode and its reason as two separately lowered arguments, mode first.
     */
    @Override
    public void onSatMode(final SatModeUi mode, final SatReason reason)
    {
        while (true) {
            var counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithListenerName(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    var __handle = uniffiCloneHandle();
                    var _status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiolistener_on_sat_mode(__handle, FfiConverterTypeSatModeUi.INSTANCE.lower(mode), FfiConverterTypeSatReason.INSTANCE.lower(reason), _status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                }
                finally {
                    var i = this.callCounter.decrementAndGet();
                    if (i == 0L) {
                        var c = this.cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithListenerName(this, " object has already been destroyed"));
    }

    /**
     * Forwards a StoreUpdateUi value to the native listener's store-update method.
     */
    @Override
    public void onStoreUpdate(final StoreUpdateUi update)
    {
        while (true) {
            var counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithListenerName(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    var __handle = uniffiCloneHandle();
                    var _status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiolistener_on_store_update(__handle, FfiConverterTypeStoreUpdateUi.INSTANCE.lower(update), _status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                }
                finally {
                    var i = this.callCounter.decrementAndGet();
                    if (i == 0L) {
                        var c = this.cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithListenerName(this, " object has already been destroyed"));
    }

    /**
     * Forwards a RadioTone value to the native listener's tone method.
     */
    @Override
    public void onTone(final RadioTone value)
    {
        while (true) {
            var counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithListenerName(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    var __handle = uniffiCloneHandle();
                    var _status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiolistener_on_tone(__handle, FfiConverterTypeRadioTone.INSTANCE.lower(value), _status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                }
                finally {
                    var i = this.callCounter.decrementAndGet();
                    if (i == 0L) {
                        var c = this.cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithListenerName(this, " object has already been destroyed"));
    }

    /**
     * Has no arguments of its own, so only the cloned handle and the status object reach the
     * native function.
     */
    @Override
    public void onWipe()
    {
        while (true) {
            var counter = this.callCounter.get();
            if (counter == 0L) {
                break;
            }
            if (counter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithListenerName(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(counter, counter + 1L)) {
                try {
                    var __handle = uniffiCloneHandle();
                    var _status = new UniffiRustCallStatus();
                    // Unlike the other native calls here, this one has no converter step before
                    // the handle.
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiolistener_on_wipe(__handle, _status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
                }
                finally {
                    var i = this.callCounter.decrementAndGet();
                    if (i == 0L) {
                        var c = this.cleanable;
                        if (c != null) {
                            c.clean();
                        }
                    }
                }
                return;
            }
        }
        Assertions.fail(MiscUtils.prefixWithListenerName(this, " object has already been destroyed"));
    }

    /**
     * Asks the native side for a second handle to the same object and returns it. The class calls
     * this only while holding a call claim, so this.handle is still valid.
     */
    public final long uniffiCloneHandle()
    {
        try {
            // A NoHandle instance has handle 0, so any call on it fails here before reaching
            // native code.
            if (this.handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            var _status = new UniffiRustCallStatus();
            // The clone is checked through the same status handler as every other native call in
            // this class.
            long _result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_clone_radiolistener(this.handle, _status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
            return _result;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it, as the Kotlin original does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast is erased, so the original Throwable object is what propagates. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) to end a
        // method.
        throw (T) thrown;
    }

    /**
     * Set once in the constructor and never changed. 0 marks an instance with no native object.
     */
    private final long handle;

    /**
     * Runs UniffiCleanAction for this handle. It is called from destroy or finally when the
     * counter reaches zero.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Guards destroy so that the object's own counter unit is released at most once.
     */
    private final AtomicBoolean wasDestroyed;

    /**
     * 1 plus the number of running calls until destroy. 0 means released, and from then on it
     * never rises again because every loop exits on 0.
     */
    private final AtomicLong callCounter;

    /**
     * Shared holder instance, built through the marker constructor with null.
     */
    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    public static final class Companion {
        private Companion() {}

        /**
         * Forwards to the private constructor; the marker argument is not used.
         */
        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }
    }

    /**
     * Frees one native handle. It holds only the long value, so running it needs no reference to
     * the listener wrapper.
     */
    public static final class UniffiCleanAction implements Runnable
    {

        public UniffiCleanAction(long handle)
        {
            this.handle = handle;
        }

        @Override
        public void run()
        {
            // A zero handle has no native object behind it, so there is nothing to free.
            if (this.handle == 0L) {
                return;
            }
            var _status = new UniffiRustCallStatus();
            // Releases the native object for this handle. The following status check applies the
            // same handler used for calls.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_free_radiolistener(this.handle, _status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, _status);
        }

        /**
         * Copied from the listener at construction and never changed.
         */
        private final long handle;
    }
}
