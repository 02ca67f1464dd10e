/*
 * Bridges calls from the Rust side of the SDK into a Java MonitorListener through UniFFI callback
 * slots. The vtable holds a free slot, a clone slot and six method slots; register$app passes it
 * to native code. Native code then calls the slots with a handle that each slot resolves through
 * the handle map of FfiConverterTypeMonitorListener. Each method slot lifts its arguments, calls
 * the listener, and reports an Exception as status code 2 with the stack trace instead of letting
 * it cross into native code. onMonitorStart and onMonitorRestart both decode a MonitorStartUi, and
 * onMonitorKeyframe carries nothing but the handle.
 */
package uniffi.minotia_client_sdk;

import unnamed.Throwables;
import com.sun.jna.Pointer;

import unnamed.MiscUtils;
import unnamed.UnitValue;

/**
 * Singleton holder for the shared static vtable; the private constructor leaves INSTANCE as the
 * only instance.
 */
public final class uniffiCallbackInterfaceMonitorListener {
    public static final int $stable = 0;
    public final static uniffiCallbackInterfaceMonitorListener INSTANCE = new uniffiCallbackInterfaceMonitorListener();
    /**
     * The constructor is positional, so the argument order decides the slots: free, clone, then
     * start, restart, stop, transmit, video and keyframe. The static field keeps these JNA
     * callback objects reachable while native code can call them.
     */
    private static UniffiVTableCallbackInterfaceMonitorListener.UniffiByValue vtable = new UniffiVTableCallbackInterfaceMonitorListener.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, onMonitorStart.INSTANCE, onMonitorRestart.INSTANCE, onMonitorStop.INSTANCE, onMonitorTransmit.INSTANCE, onMonitorVideo.INSTANCE, onMonitorKeyframe.INSTANCE);

    private uniffiCallbackInterfaceMonitorListener() {
    }
    
    public final UniffiVTableCallbackInterfaceMonitorListener.UniffiByValue getVtable$app() {
        return vtable;
    }
    
    /**
     * Sends the vtable current at call time, so any setVtable$app replacement must come first to
     * take effect in native code.
     */
    public final void register$app(UniffiLib uniffiLib) {
        uniffiLib.uniffi_minotia_client_sdk_fn_init_callback_vtable_monitorlistener(vtable);
    }
    
    /**
     * Reassigns only the static field; the table native code already received by value is not
     * changed by this line.
     */
    public final void setVtable$app(UniffiVTableCallbackInterfaceMonitorListener.UniffiByValue vtableByValue) {
        uniffiCallbackInterfaceMonitorListener.vtable = vtableByValue;
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMonitorListener.uniffiFree INSTANCE = new uniffiCallbackInterfaceMonitorListener.uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long handle) {
            // Removes the handle map's entry when native code releases this handle, dropping the
            // map's reference to the listener.
            FfiConverterTypeMonitorListener.INSTANCE.getHandleMap$app().remove(handle);
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMonitorListener.uniffiClone INSTANCE = new uniffiCallbackInterfaceMonitorListener.uniffiClone();

        private uniffiClone() {
        }

        @Override
        public long callback(long handle) throws InternalException {
            // Returns the handle produced by the map's clone; an InternalException from the map
            // propagates unchanged.
            return FfiConverterTypeMonitorListener.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class onMonitorStart implements UniffiCallbackInterfaceMonitorListenerMethod0 {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMonitorListener.onMonitorStart INSTANCE = new uniffiCallbackInterfaceMonitorListener.onMonitorStart();

        private onMonitorStart() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue data, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // Runs before the lookup and outside the try, so anything MiscUtils.requireNonNullArgs
            // throws is not turned into a status code.
            MiscUtils.requireNonNullArgs(data, uniffiOutReturn, uniffiCallStatus);
            // The lookup and the cast are also outside the try; their failures leave callback
            // directly.
            MonitorListener monitorListener = (MonitorListener) FfiConverterTypeMonitorListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                UnitValue lowerReturn = onMonitorStart.callback$lambda$0(monitorListener, data);
                // Dereferences the returned UnitValue; a null would throw here and be caught
                // below, and nothing is written through uniffiOutReturn.
                lowerReturn.getClass();
            } catch (Exception e) {
                String errorMessage = "";

                try {
                    // If rendering the stack trace fails, the status is still set, with an empty
                    // message.
                    errorMessage = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    // fall back to an empty message
                }
                // Code 2 is UniFFI's unexpected-error status; the Rust side reads the message from
                // error_buf.
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
            }
        }

        private static final UnitValue callback$lambda$0(MonitorListener monitorListener, RustBuffer.ByValue data) {
            // Decodes the buffer into a MonitorStartUi; onMonitorRestart below decodes the same
            // type and differs only in which listener method it calls.
            monitorListener.onMonitorStart((MonitorStartUi) FfiConverterTypeMonitorStartUi.INSTANCE.lift(data));
            return UnitValue.INSTANCE;
        }
    }

    public static final class onMonitorRestart implements UniffiCallbackInterfaceMonitorListenerMethod1 {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMonitorListener.onMonitorRestart INSTANCE = new uniffiCallbackInterfaceMonitorListener.onMonitorRestart();

        private onMonitorRestart() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue data, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            MiscUtils.requireNonNullArgs(data, uniffiOutReturn, uniffiCallStatus);
            MonitorListener monitorListener = (MonitorListener) FfiConverterTypeMonitorListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                UnitValue lowerReturn = onMonitorRestart.callback$lambda$0(monitorListener, data);
                lowerReturn.getClass();
            } catch (Exception e) {
                String errorMessage = "";

                try {
                    errorMessage = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    // fall back to an empty message
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
            }
        }

        private static final UnitValue callback$lambda$0(MonitorListener monitorListener, RustBuffer.ByValue data) {
            // Same payload type as onMonitorStart, so a change to MonitorStartUi affects both
            // slots.
            monitorListener.onMonitorRestart((MonitorStartUi) FfiConverterTypeMonitorStartUi.INSTANCE.lift(data));
            return UnitValue.INSTANCE;
        }
    }

    public static final class onMonitorStop implements UniffiCallbackInterfaceMonitorListenerMethod2 {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMonitorListener.onMonitorStop INSTANCE = new uniffiCallbackInterfaceMonitorListener.onMonitorStop();

        private onMonitorStop() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue data, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            MiscUtils.requireNonNullArgs(data, uniffiOutReturn, uniffiCallStatus);
            MonitorListener monitorListener = (MonitorListener) FfiConverterTypeMonitorListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                UnitValue lowerReturn = onMonitorStop.callback$lambda$0(monitorListener, data);
                lowerReturn.getClass();
            } catch (Exception e) {
                String errorMessage = "";

                try {
                    errorMessage = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    // fall back to an empty message
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
            }
        }

        private static final UnitValue callback$lambda$0(MonitorListener monitorListener, RustBuffer.ByValue data) {
            // The optional-string converter may yield null, which the listener receives as the
            // stop value.
            monitorListener.onMonitorStop((String) FfiConverterOptionalString.INSTANCE.lift(data));
            return UnitValue.INSTANCE;
        }
    }

    public static final class onMonitorTransmit implements UniffiCallbackInterfaceMonitorListenerMethod3 {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMonitorListener.onMonitorTransmit INSTANCE = new uniffiCallbackInterfaceMonitorListener.onMonitorTransmit();

        private onMonitorTransmit() {}

        @Override
        public void callback(long uniffiHandle, byte transmit, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // The transmit flag is a primitive byte, so no argument check precedes the lookup in
            // this slot.
            MonitorListener monitorListener = (MonitorListener) FfiConverterTypeMonitorListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                UnitValue lowerReturn = onMonitorTransmit.callback$lambda$0(monitorListener, transmit);
                lowerReturn.getClass();
            } catch (Exception e) {
                String errorMessage = "";

                try {
                    errorMessage = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    // fall back to an empty message
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
            }
        }

        /**
         * Declares InterruptedException; the caller's catch of Exception covers it, so an
         * interrupt raised during the listener call is reported as status code 2.
         */
        private static final UnitValue callback$lambda$0(MonitorListener monitorListener, byte transmit) throws InterruptedException {
            // The byte is lifted to a boolean through FfiConverterBoolean before the call.
            monitorListener.onMonitorTransmit(FfiConverterBoolean.INSTANCE.lift(transmit));
            return UnitValue.INSTANCE;
        }
    }

    public static final class onMonitorVideo implements UniffiCallbackInterfaceMonitorListenerMethod4 {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMonitorListener.onMonitorVideo INSTANCE = new uniffiCallbackInterfaceMonitorListener.onMonitorVideo();

        private onMonitorVideo() {}

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue video, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            MiscUtils.requireNonNullArgs(video, uniffiOutReturn, uniffiCallStatus);
            MonitorListener monitorListener = (MonitorListener) FfiConverterTypeMonitorListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                UnitValue lowerReturn = onMonitorVideo.callback$lambda$0(monitorListener, video);
                lowerReturn.getClass();
            } catch (Exception e) {
                String errorMessage = "";

                try {
                    errorMessage = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    // fall back to an empty message
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
            }
        }

        private static final UnitValue callback$lambda$0(MonitorListener monitorListener, RustBuffer.ByValue video) {
            // Goes through the optional converter, so the listener may receive null instead of a
            // MonitorVideoUi.
            monitorListener.onMonitorVideo((MonitorVideoUi) FfiConverterOptionalTypeMonitorVideoUi.INSTANCE.lift(video));
            return UnitValue.INSTANCE;
        }
    }

    public static final class onMonitorKeyframe implements UniffiCallbackInterfaceMonitorListenerMethod5 {
        public static final int $stable = 0;
        public final static uniffiCallbackInterfaceMonitorListener.onMonitorKeyframe INSTANCE = new uniffiCallbackInterfaceMonitorListener.onMonitorKeyframe();

        private onMonitorKeyframe() {}

        @Override
        public void callback(long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // With no payload to lift, the slot goes straight from the handle lookup to the
            // listener call.
            MonitorListener monitorListener = (MonitorListener) FfiConverterTypeMonitorListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                UnitValue lowerReturn = onMonitorKeyframe.callback$lambda$0(monitorListener);
                lowerReturn.getClass();
            } catch (Exception e) {
                String errorMessage = "";

                try {
                    errorMessage = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    // fall back to an empty message
                }
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
            }
        }

        private static final UnitValue callback$lambda$0(MonitorListener monitorListener) {
            monitorListener.onMonitorKeyframe();
            return UnitValue.INSTANCE;
        }
    }
}
