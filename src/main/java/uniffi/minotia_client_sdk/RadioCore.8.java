package uniffi.minotia_client_sdk;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Assertions;
import unnamed.MiscUtils;
import unnamed.UnsignedLong;

/**
 * Wraps one native RadioCore object. Every setter follows the same steps: take a slot on
 * callCounter, clone the handle, lower the arguments, make the native call with a fresh status,
 * check that status, then give the slot back in finally. A call that holds a slot keeps the native
 * object from being released until it returns.
 */
public class RadioCore implements Disposable, AutoCloseable, RadioCoreInterface {

    /**
     * Number of live claims on the native object. A value of 0 means it has been destroyed, and no
     * new call may start from that state. Each method raises it by one for the length of its
     * native call and lowers it again in finally.
     */
    private final AtomicLong callCounter;
    /**
     * Releases the native object. It is run only by the thread whose decrement brings callCounter
     * to zero.
     */
    private final UniffiCleaner.Cleanable cleanable;





    /**
     * Sends the emergency map flag to the native core. No error type is declared, so the status is
     * checked with the null handler.
     */
    @Override
        public void setEmergencyMap(boolean enabled) {
            {
                // A fresh status for every call. The native function writes its outcome into it
                // and uniffiCheckCallStatus reads it afterwards, so one instance must never be
                // shared between calls or threads.
                var status = new UniffiRustCallStatus();
                long handle;
                // Compare-and-set loop. The slot is taken only if the counter was nonzero when it
                // was read, so a call can never revive an object whose counter has already reached
                // zero. A failed set means another thread changed the counter in between, and the
                // loop reads it again and retries.
                while (true) {
                    long counter = callCounter.get();
                    // Zero means destroyed. If Assertions.fail returns, the method returns without
                    // ever reaching the native side.
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    // Guards the +1 below. At Long.MAX_VALUE, adding one would wrap to
                    // Long.MIN_VALUE, and a negative counter would break the zero check.
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                // Everything after the slot is taken sits inside try. The slot is then given back
                // even when cloning the handle, lowering an argument or checking the status
                // throws.
                try {
                    // Cloned only after the counter has been raised. The object therefore cannot
                    // be cleaned between the liveness check and this line.
                    handle = uniffiCloneHandle();
                    var value = FfiConverterBoolean.INSTANCE.lower(enabled);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_emergency_map(handle, value, status);
                    // Turns a failed status into an exception here. Because this runs inside try,
                    // the decrement below still happens.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    // Whichever caller brings the counter to zero performs the release. If the
                    // counter was lowered elsewhere while this call was running, the release waits
                    // until this call finishes.
                    var remaining = callCounter.decrementAndGet();
                    if (remaining == 0) {
                        // Read once into a local. clean() is skipped when no cleanable is set.
                        UniffiCleaner.Cleanable cleanableRef = cleanable;
                        if (cleanableRef != null) {
                            cleanableRef.clean();
                        }
                    }
                }
            }
        }
                /**
                 * Sends the favourites list, lowered as a single RustBuffer. Failures surface
                 * through RadioException's handler, unlike the setters that use the null handler.
                 */
                @Override
        public void setFavourites(List<String> favourites) {
            {
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                try {
                    handle = uniffiCloneHandle();
                    RustBuffer.ByValue value = FfiConverterSequenceString.INSTANCE.lower(favourites);
                    var handler = RadioException.ErrorHandler;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_favourites(handle, value, status);
                    // A failed status with a RadioException payload is raised here, after the
                    // native call and before the slot is returned.
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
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
                 * Installs or replaces the history listener. It is lowered through the optional
                 * converter, so null is an accepted argument and is sent as no listener. No error
                 * type is declared.
                 */
                @Override
        public void setHistoryListener( HistoryListener listener) {
            {
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                try {
                    handle = uniffiCloneHandle();
                    // Lowered to a RustBuffer rather than passed as a raw handle, because the
                    // optional wrapper has to encode the null case.
                    RustBuffer.ByValue value = FfiConverterOptionalTypeHistoryListener.INSTANCE.lower(listener);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_history_listener(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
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
                 * Sends the line input setting. No error type is declared, so the null handler
                 * checks the status.
                 */
                @Override
        public void setLineInput(boolean setting) {
            {
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                try {
                    handle = uniffiCloneHandle();
                    var value = FfiConverterBoolean.INSTANCE.lower(setting);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_line_input(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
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
                 * Installs or replaces the messaging listener. It goes through the optional
                 * converter, so null is accepted and sent as no listener.
                 */
                @Override
        public void setMessagingListener( MessagingListener listener) {
            {
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                try {
                    handle = uniffiCloneHandle();
                    RustBuffer.ByValue value = FfiConverterOptionalTypeMessagingListener.INSTANCE.lower(listener);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_messaging_listener(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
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
                 * Sends the number of days for messaging replay through FfiConverterUInt. No error
                 * type is declared.
                 */
                @Override
        public void setMessagingReplayDays_WZ4Q5Ns(int days) {
            {
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                try {
                    handle = uniffiCloneHandle();
                    // Java has no unsigned int, so the value travels in an int and is read as
                    // unsigned by the native side.
                    int value = FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(days);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_messaging_replay_days(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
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
                 * Sends whether messaging data is wiped on logout. No error type is declared.
                 */
                @Override
        public void setMessagingWipeOnLogout(boolean wipe) {
            {
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                try {
                    handle = uniffiCloneHandle();
                    var value = FfiConverterBoolean.INSTANCE.lower(wipe);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_messaging_wipe_on_logout(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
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
                 * Installs or replaces the monitor listener. It goes through the optional
                 * converter, so null is accepted and sent as no listener.
                 */
                @Override
        public void setMonitorListener( MonitorListener listener) {
            {
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                try {
                    handle = uniffiCloneHandle();
                    RustBuffer.ByValue value = FfiConverterOptionalTypeMonitorListener.INSTANCE.lower(listener);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_monitor_listener(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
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
                 * Tells the native core whether monitoring is supported. No error type is
                 * declared.
                 */
                @Override
        public void setMonitorSupported(boolean supported) {
            {
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                try {
                    handle = uniffiCloneHandle();
                    var value = FfiConverterBoolean.INSTANCE.lower(supported);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_monitor_supported(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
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
                 * Sends the picture bytes, lowered into one RustBuffer. The whole array crosses
                 * the boundary on every call.
                 */
                @Override
        public void setMyPicture(byte[] jpegData) {
            {
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                try {
                    handle = uniffiCloneHandle();
                    RustBuffer.ByValue value = FfiConverterByteArray.INSTANCE.lower(jpegData);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_my_picture(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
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
                 * All three arguments are lowered before the single native call, so a lowering
                 * failure means nothing is sent. Failures reported by the native side surface
                 * through DutyException's handler.
                 */
                @Override
        public void setOffDuty_trFcsSw(boolean offDuty, UnsignedLong mainTgId, boolean flag) {
            {
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                try {
                    handle = uniffiCloneHandle();
                    var offDutyValue = FfiConverterBoolean.INSTANCE.lower(offDuty);
                    // mainTgId goes through the optional ULong converter, so null is accepted and
                    // sent as absent.
                    RustBuffer.ByValue mainTgIdValue = FfiConverterOptionalULong.INSTANCE.lower(mainTgId);
                    var flagValue = FfiConverterBoolean.INSTANCE.lower(flag);
                    var handler = DutyException.ErrorHandler;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_off_duty(handle, offDutyValue, mainTgIdValue, flagValue, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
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
                 * Installs or replaces the own-devices listener. It goes through the optional
                 * converter, so null is accepted and sent as no listener.
                 */
                @Override
        public void setOwnDevicesListener( OwnDevicesListener listener) {
            {
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                try {
                    handle = uniffiCloneHandle();
                    RustBuffer.ByValue value = FfiConverterOptionalTypeOwnDevicesListener.INSTANCE.lower(listener);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_own_devices_listener(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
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
                 * Sends the phone name as a string buffer. Failures surface through
                 * RadioException's handler, the same as in setFavourites.
                 */
                @Override
        public void setPhoneName(String name) {
            {
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                try {
                    handle = uniffiCloneHandle();
                    RustBuffer.ByValue value = FfiConverterString.INSTANCE.lower(name);
                    var handler = RadioException.ErrorHandler;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_phone_name(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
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
                 * Installs or replaces the picture listener. It goes through the optional
                 * converter, so null is accepted and sent as no listener.
                 */
                @Override
        public void setPictureListener( PictureListener listener) {
            {
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                try {
                    handle = uniffiCloneHandle();
                    RustBuffer.ByValue value = FfiConverterOptionalTypePictureListener.INSTANCE.lower(listener);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_picture_listener(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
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
                 * Sends the playout boost as a float through FfiConverterFloat. No error type is
                 * declared, so the null handler checks the status.
                 */
                @Override
        public void setPlayoutBoost(float linear) {
            {
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                try {
                    handle = uniffiCloneHandle();
                    float value = FfiConverterFloat.INSTANCE.lower(linear);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_playout_boost(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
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
                 * Sends the leveling settings, lowered into a RustBuffer by
                 * FfiConverterTypePlayoutLevelingUi. This converter is not the optional kind,
                 * unlike the listener setters. No error type is declared.
                 */
                @Override
        public void setPlayoutLeveling( PlayoutLevelingUi leveling) {
            {
                var status = new UniffiRustCallStatus();
                long handle;
                while (true) {
                    long counter = callCounter.get();
                    if (counter == 0) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " object has already been destroyed"));
                        return;
                    }
                    if (counter == Long.MAX_VALUE) {
                        Assertions.fail(MiscUtils.prefixWithCoreName(this, " call counter would overflow"));
                        return;
                    }

                    boolean success = callCounter.compareAndSet(counter, counter + 1L);
                    if (success) {
                        break;
                    }
                }

                try {
                    handle = uniffiCloneHandle();
                    RustBuffer.ByValue value = FfiConverterTypePlayoutLevelingUi.INSTANCE.lower(leveling);
                    var handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiLib.INSTANCE.uniffi_minotia_client_sdk_fn_method_radiocore_set_playout_leveling(handle, value, status);
                    Minotia_client_sdkKt.uniffiCheckCallStatus(handler, status);
                } finally {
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
            
}
