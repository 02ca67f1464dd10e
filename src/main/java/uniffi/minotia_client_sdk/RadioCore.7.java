package uniffi.minotia_client_sdk;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Assertions;
import unnamed.MiscUtils;

/**
 * Wraps one native RadioCore handle. Each public method runs the same guarded sequence: take a
 * call slot, clone the handle, make the native call, check the status, then release the slot. The
 * native object is freed only when the counter falls to zero.
 */
public class RadioCore implements Disposable, AutoCloseable, RadioCoreInterface {
    /**
     * Holds the number of calls using the handle. Zero means the cleaner has run or is running and
     * the handle must not be used. Every successful increment is paired with a decrement in a
     * finally block.
     */
    private final AtomicLong callCounter;

    /**
     * This is the hook that frees the native object. It runs only from a finally block that brings
     * callCounter to zero, so calls still in flight keep the object alive.
     */
    private final UniffiCleaner.Cleanable cleanable;

    @Override
    public boolean seekHistory_VKZWuLQ(long positionS) {
        FfiConverterBoolean boolConverter = FfiConverterBoolean.INSTANCE;
        // This compare-and-set loop only ever increments from a nonzero value. A plain
        // incrementAndGet could revive a counter that another thread had just dropped to zero, and
        // the call would then use a freed handle.
        while (true) {
            long initialCounter = this.callCounter.get();
            // Zero here means the cleaner has already been triggered. Incrementing would hand out
            // a released handle.
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return false;
            } else if (initialCounter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return false;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                break;
            }
        }
        byte result;
        try {
            // The handle is cloned only after the slot is held, so the cleaner cannot run between
            // the counter check and this clone.
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            // Each call gets its own status object, so concurrent calls on the same RadioCore
            // never share error state.
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // positionS crosses as an unsigned 64-bit value. A negative long has the same bits as
            // a large unsigned number: -1L reads as 18446744073709551615.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_seek_history(uniffiPointer, FfiConverterULong.INSTANCE.lower_VKZWuLQ(positionS), status);
            // The status check runs inside try, so a call that raises still reaches the finally
            // block and gives back its slot. This method uses the null handler because no error
            // type is declared for it.
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            // Whichever call brings the counter to zero runs the cleaner. That may be a call
            // finishing after destruction was requested, not the code that requested it.
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                // clean() runs only if a cleanable was registered. With a null cleanable, reaching
                // zero just leaves the counter there.
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
        // The native result comes back as a byte and is lifted only after the slot is released.
        // Lifting reads the returned value, not the handle.
        return boolConverter.lift(result);
    }

    @Override
    public AttachmentSentUi sendAttachment(AttachmentDraftUi draft) {
        FfiConverterTypeAttachmentSentUi attachmentSentUiConverter = FfiConverterTypeAttachmentSentUi.INSTANCE;
        while (true) {
            long initialCounter = this.callCounter.get();
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            } else if (initialCounter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                break;
            }
        }
        RustBuffer.ByValue result;
        try {
            long uniffiPointer = uniffiCloneHandle();
            MessagingException.ErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = MessagingException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The draft is lowered into a RustBuffer before the call. Failures are mapped through
            // MessagingException's handler, unlike the calls that use the null handler.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_send_attachment(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterTypeAttachmentDraftUi.INSTANCE).lower(draft), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
        // The returned RustBuffer is lifted after the counter is released, so the object may
        // already be cleaned by this point. The lift reads only the buffer.
        return (AttachmentSentUi) ((FfiConverterRustBuffer) attachmentSentUiConverter).lift(result);
    }

    @Override
    public String sendCallAlert(CallTargetUi target, String text) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        while (true) {
            long initialCounter = this.callCounter.get();
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            } else if (initialCounter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                break;
            }
        }
        RustBuffer.ByValue result;
        try {
            long uniffiPointer = uniffiCloneHandle();
            RadioException.ErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = RadioException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // text is lowered with the optional-string converter, so null is encoded as absent
            // rather than rejected. target is not optional. Errors are mapped through
            // RadioException's handler.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_send_call_alert(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterTypeCallTargetUi.INSTANCE).lower(target), ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower(text), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
        // The result is lifted with the non-optional string converter, even though the text
        // argument may be null.
        return stringConverter.lift(result);
    }

    @Override
    public String sendMessage(MessageDraftUi message) {
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        while (true) {
            long initialCounter = this.callCounter.get();
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return null;
            } else if (initialCounter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return null;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                break;
            }
        }
        RustBuffer.ByValue result;
        try {
            long uniffiPointer = uniffiCloneHandle();
            MessagingException.ErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = MessagingException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // This follows the same path as sendAttachment: the draft goes through a RustBuffer
            // and errors go through MessagingException's handler.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_send_message(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterTypeMessageDraftUi.INSTANCE).lower(message), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
        return stringConverter.lift(result);
    }

    @Override
    public long sessionRestarts_s_VKNKU() {
        FfiConverterULong ffiConverterULong = FfiConverterULong.INSTANCE;
        while (true) {
            long initialCounter = this.callCounter.get();
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return 0L;
            } else if (initialCounter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return 0L;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                break;
            }
        }
        long result;
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The native call returns an unsigned 64-bit count held in a Java long.
            result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_session_restarts(uniffiPointer, status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
        // Counts above Long.MAX_VALUE come back negative. For example, 2^63 reads as
        // Long.MIN_VALUE, so compare the result with Long.compareUnsigned.
        return ffiConverterULong.lift_I7RO_PI(result);
    }

    @Override
    public void setAccessories(List<AccessoryStatus> accessories) {
        while (true) {
            long initialCounter = this.callCounter.get();
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                break;
            }
        }
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The list is lowered as a sequence into one RustBuffer, so an empty list becomes an
            // empty sequence. Element order is kept as given.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_accessories(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterSequenceTypeAccessoryStatus.INSTANCE).lower(accessories), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    @Override
    public void setAgencyUnitsListener(AgencyUnitsListener listener) {
        while (true) {
            long initialCounter = this.callCounter.get();
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                break;
            }
        }
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The listener goes through the optional converter, so null is encoded as absent
            // instead of failing on the Java side.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_agency_units_listener(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterOptionalTypeAgencyUnitsListener.INSTANCE).lower(listener), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    @Override
    public void setAlertPushToken(byte[] token, boolean sandbox) {
        while (true) {
            long initialCounter = this.callCounter.get();
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                break;
            }
        }
        try {
            long uniffiPointer = uniffiCloneHandle();
            RadioException.ErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = RadioException.ErrorHandler;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The token is optional, so null is sent as absent. sandbox crosses through the
            // boolean converter. Errors are mapped through RadioException's handler.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_alert_push_token(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterOptionalByteArray.INSTANCE).lower(token), FfiConverterBoolean.INSTANCE.lower(sandbox), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    @Override
    public void setBearer(String type, String token) {
        while (true) {
            long initialCounter = this.callCounter.get();
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                break;
            }
        }
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Both strings use the non-optional string converter, unlike the optional text in
            // sendCallAlert.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_bearer(uniffiPointer, FfiConverterString.INSTANCE.lower(type), FfiConverterString.INSTANCE.lower(token), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    @Override
    public void setCallListener(CallListener listener) {
        while (true) {
            long initialCounter = this.callCounter.get();
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                break;
            }
        }
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // As with the other listener setters, null is accepted and encoded as absent.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_call_listener(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterOptionalTypeCallListener.INSTANCE).lower(listener), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    @Override
    public void setCaptionListener(CaptionListener listener) {
        while (true) {
            long initialCounter = this.callCounter.get();
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                break;
            }
        }
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The caption listener is lowered through the optional converter, so null is encoded
            // as absent.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_caption_listener(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterOptionalTypeCaptionListener.INSTANCE).lower(listener), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    @Override
    public void setClipMaxSeconds_WZ4Q5Ns(int ui) {
        while (true) {
            long initialCounter = this.callCounter.get();
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                break;
            }
        }
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // ui crosses as an unsigned 32-bit value. A negative int has the same bits as a large
            // unsigned number: -1 reads as 4294967295 seconds.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_clip_max_seconds(uniffiPointer, FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(ui), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    @Override
    public void setDutyListener(DutyListener listener) {
        while (true) {
            long initialCounter = this.callCounter.get();
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                break;
            }
        }
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The duty listener is lowered through the optional converter, so null is encoded as
            // absent.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_duty_listener(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterOptionalTypeDutyListener.INSTANCE).lower(listener), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    @Override
    public void setEmergency(boolean enabled) {
        while (true) {
            long initialCounter = this.callCounter.get();
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                break;
            }
        }
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The flag crosses through the boolean converter. No error type is declared, so the
            // null handler checks the status.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_emergency(uniffiPointer, FfiConverterBoolean.INSTANCE.lower(enabled), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }

    @Override
    public void setEmergencyListener(EmergencyListener listener) {
        while (true) {
            long initialCounter = this.callCounter.get();
            if (initialCounter == 0L) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                return;
            } else if (initialCounter == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                return;
            } else if (this.callCounter.compareAndSet(initialCounter, 1L + initialCounter)) {
                break;
            }
        }
        try {
            long uniffiPointer = uniffiCloneHandle();
            UniffiNullRustCallStatusErrorHandler uniffi_minotia_client_sdk_fnHandleCallError = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The emergency listener is lowered through the optional converter, so null is encoded
            // as absent.
            UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_emergency_listener(uniffiPointer, ((FfiConverterRustBuffer) FfiConverterOptionalTypeEmergencyListener.INSTANCE).lower(listener), status);
            Minotia_client_sdkKt.uniffiCheckCallStatus(uniffi_minotia_client_sdk_fnHandleCallError, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                UniffiCleaner.Cleanable cleanable2 = this.cleanable;
                if (cleanable2 != null) {
                    cleanable2.clean();
                }
            }
        }
    }
}
