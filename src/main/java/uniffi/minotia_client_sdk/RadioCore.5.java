package uniffi.minotia_client_sdk;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Assertions;
import unnamed.MiscUtils;
import unnamed.UnsignedLong;

/**
 * Wraps a native object reached through a handle. Every method uses the same protocol: claim a
 * slot in callCounter, make the native call, give the slot back, and free the native side if
 * giving it back brought the count to zero.
 */
public class RadioCore implements Disposable, AutoCloseable, RadioCoreInterface {

    // Number of calls in flight plus one for the live object; zero once destroyed.
    private final AtomicLong callCounter;
    /**
     * Run by whichever call drops callCounter to zero. The native object is therefore freed only
     * after the last in-flight call has finished. Each use reads it into a local and checks it for
     * null.
     */
    private final UniffiCleaner.Cleanable cleanable;

    @Override
    public boolean playMissed(String gid) {
        FfiConverterBoolean fcb = FfiConverterBoolean.INSTANCE;
        while (true) {
            // Read fresh on every pass. If the compareAndSet below fails, another thread moved the
            // count, and the loop retries with the new value.
            long count = callCounter.get();
            // Zero means the object was destroyed. No new call may start, since the native side
            // may already be freed.
            if (count == 0L) {
                break;
            }
            // Adding one to Long.MAX_VALUE would wrap to a negative count and defeat the zero
            // test, so the call is refused instead.
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return false;
            }
            // Only a successful compare-and-set claims a slot. A plain increment could lift a
            // counter back from zero after another thread had already triggered cleanup.
            if (callCounter.compareAndSet(count, 1L + count)) {
                byte result;
                try {
                    // The handle is taken only once the slot is held. It is taken inside try, so
                    // the finally still returns the slot if this step throws.
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_play_missed(handle,
                            FfiConverterString.INSTANCE.lower(gid), status);
                    // The status is checked before the result is lifted, so a failed call never
                    // reaches the conversion at the return.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Runs on success and on failure alike. A result of zero means the object was
                    // destroyed while this call was in flight, so this call performs the cleanup.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The lift runs after the slot is released. It reads only the returned byte, not
                // the native object.
                return fcb.lift(result);
            }
        }
        // Reached only after the count was seen at zero.
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
        return false;
    }

    @Override
    public PrivateCallUi privateCall() {
        FfiConverterOptionalTypePrivateCallUi ui = FfiConverterOptionalTypePrivateCallUi.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_private_call(handle,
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
                // The returned buffer is converted after the slot is released. Conversion reads
                // that buffer, not the native object.
                return (PrivateCallUi) ((FfiConverterRustBuffer) ui).lift(value);
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public ProfilesUi profiles() {
        FfiConverterTypeProfilesUi ui = FfiConverterTypeProfilesUi.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_profiles(handle,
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
                return (ProfilesUi) ((FfiConverterRustBuffer) ui).lift(value);
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public void pttDown() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_ptt_down(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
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
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
    }

    @Override
    public void pttUp() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_ptt_up(handle, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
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
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
    }

    @Override
    public byte[] pullPlayout() {
        FfiConverterByteArray array = FfiConverterByteArray.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_pull_playout(handle,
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
                return (byte[]) ((FfiConverterRustBuffer) array).lift(value);
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public UnsignedLong pullPresence_6VbMDqA() {
        FfiConverterOptionalULong fcoul = FfiConverterOptionalULong.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_pull_presence(handle,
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
                return (UnsignedLong) ((FfiConverterRustBuffer) fcoul).lift(value);
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public void pushCapture(byte[] pcm) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_push_capture(handle,
                            ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower((Object) pcm), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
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
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
    }

    @Override
    public void pushLocation(LocationFixUi fix) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_push_location(handle,
                            ((FfiConverterRustBuffer) FfiConverterTypeLocationFixUi.INSTANCE).lower((Object) fix),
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
                return;
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
    }

    @Override
    public void pushMonitorAudio(byte[] frame) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_push_monitor_audio(handle,
                            ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower((Object) frame), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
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
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
    }

    @Override
    public void pushMonitorVideo_YX5UCqc(long seq, boolean keyframe, short width, short height, byte[] frame) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    // All arguments are lowered before the single native call. If a conversion
                    // throws, the finally still returns the slot.
                    long loweredSeq = FfiConverterULong.INSTANCE.lower_VKZWuLQ(seq);
                    byte loweredKeyframe = FfiConverterBoolean.INSTANCE.lower(keyframe);
                    FfiConverterUShort fcus = FfiConverterUShort.INSTANCE;
                    lib.uniffi_minotia_client_sdk_fn_method_radiocore_push_monitor_video(handle, loweredSeq,
                            loweredKeyframe, fcus.lower_xj2QHRw(width), fcus.lower_xj2QHRw(height),
                            ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower((Object) frame), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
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
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
    }

    @Override
    public void refuseMonitor(MonitorCauseUi cause) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_refuse_monitor(handle,
                            ((FfiConverterRustBuffer) FfiConverterTypeMonitorCauseUi.INSTANCE).lower((Object) cause),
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
                return;
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
    }

    @Override
    public void reportSettings(DeviceSettingsUi settings) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long handle = uniffiCloneHandle();
                    // A different handler from the other methods. It decides how an error status
                    // becomes an exception.
                    RadioException.ErrorHandler handler = RadioException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_report_settings(handle,
                            ((FfiConverterRustBuffer) FfiConverterTypeDeviceSettingsUi.INSTANCE).lower((Object) settings),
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
                return;
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
    }

    @Override
    public String requestAccountDeletion() {
        FfiConverterString string = FfiConverterString.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long handle = uniffiCloneHandle();
                    // The handler chosen here decides which exception type an error status raises.
                    // The other methods use the null handler instead.
                    AccountDeleteException.ErrorHandler handler = AccountDeleteException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_request_account_deletion(handle,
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
                return string.lift(value);
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public boolean resendClip(String gid) {
        FfiConverterBoolean fcb = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assertions.fail(MiscUtils.concat(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                byte result;
                try {
                    long handle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_resend_clip(handle,
                            FfiConverterString.INSTANCE.lower(gid), status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return fcb.lift(result);
            }
        }
        Assertions.fail(MiscUtils.concat(this, " object has already been destroyed"));
        return false;
    }
}
