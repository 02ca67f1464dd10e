package uniffi.minotia_client_sdk;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Assertions;
import unnamed.MiscUtils;
import unnamed.UnsignedLong;

/**
 * Java wrapper around a native radio core object reached through UniffiLib. Every method follows
 * the same pattern: reserve a use of the object, call the native function with the handle, release
 * the use, then convert the result.
 */
public class RadioCore implements Disposable, AutoCloseable, RadioCoreInterface {

    /**
     * The number of current holders of the native object, including calls in progress. Every
     * method raises it before touching the native side and lowers it afterwards. Whoever takes it
     * to zero runs the cleanable, and no call may begin once it is zero.
     */
    private final AtomicLong callCounter;
    /**
     * Frees the native object. Each method checks it for null before use, and it runs only when
     * the call counter reaches zero.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Rebuilds the channel list from a serialized blob and returns the restored list. A failure
     * reported by the native side is raised through RadioException.ErrorHandler.
     */
    @Override
    public ChannelListUi restoreChannelList(byte[] blob) {
        var converter = FfiConverterTypeChannelListUi.INSTANCE;
        // The counter is raised with a compare-and-set loop rather than a plain increment. A plain
        // increment could take a counter that has already reached zero back up to one, and the
        // call would then use an object whose cleanup has already run. If another thread changes
        // the counter between the read and the set, the loop reads it again and retries.
        while (true) {
            var callCount = callCounter.get();
            // Zero means the last holder has released the object and the cleanup has been
            // triggered. No new call may start from this state.
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            // Incrementing from Long.MAX_VALUE would wrap to a negative count and break the zero
            // test used for cleanup, so the call is refused instead.
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                break;
            }
        }
        RustBuffer.ByValue result;
        try {
            // The handle is taken inside the try, so the counter is released even if getting the
            // handle or making the native call throws.
            var pointer = this.uniffiCloneHandle();
            var errorHandler = RadioException.ErrorHandler;
            var status = new UniffiRustCallStatus();
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_channel_list(
                pointer,
                FfiConverterByteArray.INSTANCE.lower(blob)
            , status);
            // Converts an error status written by the native call into a thrown exception.
            // RadioException.ErrorHandler decides which exception is built for this method's
            // declared error type.
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            // This decrement runs whether the native call returned or threw, so every successful
            // increment above is matched exactly once. If the object was released while this call
            // was in flight, this call sees the count reach zero and runs the cleanup itself.
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
        // Lifting happens after the counter is released. It reads only the returned buffer, not
        // this object, so it does not need the object to stay alive.
        return converter.lift(result);
    }

    /**
     * Restores a clip from a serialized blob. Native failures surface through
     * RadioException.ErrorHandler.
     */
    @Override
    public ClipUi restoreClip(byte[] blob) {
        var converter = FfiConverterTypeClipUi.INSTANCE;
        while (true) {
            var callCount = callCounter.get();
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                break;
            }
        }
        RustBuffer.ByValue result;
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = RadioException.ErrorHandler;
            var status = new UniffiRustCallStatus();
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_clip(
                pointer,
                FfiConverterByteArray.INSTANCE.lower(blob)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
        return converter.lift(result);
    }

    /**
     * Restores contacts from a serialized blob. Native failures surface through
     * RadioException.ErrorHandler.
     */
    @Override
    public ContactsUi restoreContacts(byte[] blob) {
        var converter = FfiConverterTypeContactsUi.INSTANCE;
        while (true) {
            var callCount = callCounter.get();
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                break;
            }
        }
        RustBuffer.ByValue result;
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = RadioException.ErrorHandler;
            var status = new UniffiRustCallStatus();
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_contacts(
                pointer,
                FfiConverterByteArray.INSTANCE.lower(blob)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
        return converter.lift(result);
    }

    /**
     * Uses the optional converter, so this returns null when the native side reports no emergency
     * state.
     */
    @Override
    public EmergencyStateUi restoreEmergency(byte[] blob) {
        var converter = FfiConverterOptionalTypeEmergencyStateUi.INSTANCE;
        while (true) {
            var callCount = callCounter.get();
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                break;
            }
        }
        RustBuffer.ByValue result;
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = RadioException.ErrorHandler;
            var status = new UniffiRustCallStatus();
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_emergency(
                pointer,
                FfiConverterByteArray.INSTANCE.lower(blob)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
        return converter.lift(result);
    }

    @Override
    public void restoreInhibited(boolean inhibited) {
        while (true) {
            var callCount = callCounter.get();
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                break;
            }
        }
        try {
            var pointer = this.uniffiCloneHandle();
            // This native function declares no error type, so the null handler is used when
            // checking its status.
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_inhibited(
                pointer,
                FfiConverterBoolean.INSTANCE.lower(inhibited)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    /**
     * inhibitedAt is lowered as an unsigned 64-bit value with the same bits as the Java long. For
     * example, -1L arrives as 18446744073709551615. A null inhibitEnd is sent as an absent
     * optional value.
     */
    @Override
    public void restoreInhibitedAt(boolean inhibited, long inhibitedAt, UnsignedLong inhibitEnd) {
        while (true) {
            var callCount = callCounter.get();
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                break;
            }
        }
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_inhibited_at(
                pointer,
                FfiConverterBoolean.INSTANCE.lower(inhibited),
                FfiConverterULong.INSTANCE.lowerLong(inhibitedAt),
                FfiConverterOptionalULong.INSTANCE.lower(inhibitEnd)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    /**
     * inhibitedBy goes through the unsigned 64-bit converter, so a negative long arrives as a
     * large unsigned value.
     */
    @Override
    public void restoreInhibitedBy(boolean inhibited, long inhibitedBy) {
        while (true) {
            var callCount = callCounter.get();
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                break;
            }
        }
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_inhibited_by(
                pointer,
                FfiConverterBoolean.INSTANCE.lower(inhibited),
                FfiConverterULong.INSTANCE.lowerLong(inhibitedBy)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    /**
     * Restores messaging state from a blob. Its errors are mapped through
     * MessagingException.ErrorHandler, not RadioException.
     */
    @Override
    public void restoreMessaging(byte[] blob) {
        while (true) {
            var callCount = callCounter.get();
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                break;
            }
        }
        try {
            var pointer = this.uniffiCloneHandle();
            // Messaging failures use their own error handler, separate from the radio errors used
            // by the restore methods above.
            var errorHandler = MessagingException.ErrorHandler;
            var status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_messaging(
                pointer,
                FfiConverterByteArray.INSTANCE.lower(blob)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    /**
     * Sets the satellite mode from a SatModeUi value, lowered by FfiConverterTypeSatModeUi.
     */
    @Override
    public void restoreSatMode(SatModeUi mode) {
        while (true) {
            var callCount = callCounter.get();
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                break;
            }
        }
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_restore_sat_mode(
                pointer,
                FfiConverterTypeSatModeUi.INSTANCE.lower(mode)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    /**
     * Takes no arguments and returns nothing, but still reserves a use of the object for the
     * duration of the native call.
     */
    @Override
    public void resume() {
        while (true) {
            var callCount = callCounter.get();
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                break;
            }
        }
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_resume(
                pointer
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    /**
     * The native side returns the flag as a single byte, which FfiConverterBoolean lifts into a
     * Java boolean.
     */
    @Override
    public boolean resumeHistory() {
        var converter = FfiConverterBoolean.INSTANCE;
        while (true) {
            var callCount = callCounter.get();
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return false;
            }
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                break;
            }
        }
        // A byte, not a RustBuffer, because the boolean crosses the native boundary as a plain
        // scalar.
        byte result;
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_resume_history(
                pointer
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
        return converter.lift(result);
    }

    /**
     * Retries a message by its string id. Errors are mapped through
     * MessagingException.ErrorHandler.
     */
    @Override
    public void retryMessage(String id) {
        while (true) {
            var callCount = callCounter.get();
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            }
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                break;
            }
        }
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = MessagingException.ErrorHandler;
            var status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_retry_message(
                pointer,
                FfiConverterString.INSTANCE.lower(id)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
    }

    /**
     * Returns null when the native side has no round-trip time to report. Otherwise the value is
     * an unsigned 64-bit count of milliseconds.
     */
    @Override
    public UnsignedLong rttMs() {
        var converter = FfiConverterOptionalULong.INSTANCE;
        while (true) {
            var callCount = callCounter.get();
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                break;
            }
        }
        RustBuffer.ByValue result;
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_rtt_ms(
                pointer
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
        return converter.lift(result);
    }

    /**
     * Reads the current satellite mode. This is the getter matching restoreSatMode.
     */
    @Override
    public SatModeUi satMode() {
        var converter = FfiConverterTypeSatModeUi.INSTANCE;
        while (true) {
            var callCount = callCounter.get();
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                break;
            }
        }
        RustBuffer.ByValue result;
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_sat_mode(
                pointer
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
        return converter.lift(result);
    }

    /**
     * Returns the contacts matching the query string. The list is lifted from a RustBuffer holding
     * a sequence of ContactUi values.
     */
    @Override
    public List<ContactUi> searchContacts(String query) {
        var converter = FfiConverterSequenceTypeContactUi.INSTANCE;
        while (true) {
            var callCount = callCounter.get();
            if (callCount == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            }
            if (callCount == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            }
            // Now try to increment the call counter.
            // If successful, we know that we can continue.
            var nextCount = callCount + 1L;
            if (callCounter.compareAndSet(callCount, nextCount)) {
                break;
            }
        }
        RustBuffer.ByValue result;
        try {
            var pointer = this.uniffiCloneHandle();
            var errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            var status = new UniffiRustCallStatus();
            // The query string is lowered into a native buffer before the call.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_search_contacts(
                pointer,
                FfiConverterString.INSTANCE.lower(query)
            , status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                var c = cleanable;
                if (c != null) {
                    c.clean();
                }
            }
        }
        return converter.lift(result);
    }

}
