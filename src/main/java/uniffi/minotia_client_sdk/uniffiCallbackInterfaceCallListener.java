/*
 * Connects native calls to Java CallListener objects. The static initializer builds one vtable of
 * callback singletons, and register$app hands it to the native library. Each later native call
 * reaches one of the nested classes with a long handle. Every event callback looks that handle up
 * in the FfiConverterTypeCallListener handle map, lifts its RustBuffer arguments into Java values
 * and calls the matching listener method. If anything inside its try fails, it writes code 2 and a
 * stack-trace string into the call status. uniffiClone and uniffiFree use that same handle map to
 * duplicate and drop handles, so the map is the state every entry depends on.
 */
package uniffi.minotia_client_sdk;

import unnamed.Throwables;
import com.sun.jna.Pointer;

import org.jetbrains.annotations.NotNull;

import unnamed.MiscUtils;
import unnamed.UnitValue;

/**
 * Native callback vtable for {@link CallListener} implementations.
 */
public final class uniffiCallbackInterfaceCallListener {
    public static final int $stable = 0;

    @NotNull
    public static final uniffiCallbackInterfaceCallListener INSTANCE;

    /**
     * Held in a static field so the structure, and the callback singletons it references, stay
     * reachable while the class is loaded. getVtable$app, register$app and setVtable$app all read
     * or replace this one shared value.
     */
    private static UniffiVTableCallbackInterfaceCallListener.UniffiByValue vtable;

    private uniffiCallbackInterfaceCallListener() {
    }

    static {
        // Entries follow the vtable constructor's order: free, clone, then the event callbacks in
        // the index order of the Method0..Method5 interfaces they implement. So onPrivateCall
        // (Method0) comes before onCallAlert (Method1), and onPresence (Method5) comes last. Each
        // position must match that order.
        uniffiCallbackInterfaceCallListener unifficallbackinterfacecalllistener = new uniffiCallbackInterfaceCallListener();
        INSTANCE = unifficallbackinterfacecalllistener;
        vtable = new UniffiVTableCallbackInterfaceCallListener.UniffiByValue(
                uniffiFree.INSTANCE,
                uniffiClone.INSTANCE,
                onPrivateCall.INSTANCE,
                onCallAlert.INSTANCE,
                onCallAlertState.INSTANCE,
                onContacts.INSTANCE,
                onDirectoryResult.INSTANCE,
                onPresence.INSTANCE
        );
    }

    @NotNull
    public final UniffiVTableCallbackInterfaceCallListener.UniffiByValue getVtable$app() {
        return vtable;
    }

    /**
     * Registers the callback vtable with the native library.
     */
    public final void register$app(@NotNull UniffiLib lib) {
        // Reads the table through getVtable$app, so a replacement installed with setVtable$app
        // before this call is the one passed. Because the structure is passed by value, a
        // replacement made afterwards reaches the native library only through another call to this
        // method.
        lib.uniffi_minotia_client_sdk_fn_init_callback_vtable_calllistener(this.getVtable$app());
    }

    /**
     * Replaces the shared static vtable for every user of INSTANCE; the native library sees it
     * only when register$app runs afterwards.
     */
    public final void setVtable$app(@NotNull UniffiVTableCallbackInterfaceCallListener.UniffiByValue vtable) {
        uniffiCallbackInterfaceCallListener.vtable = vtable;
    }

    /**
     * Handles events that carry a single serialized argument, decoded by
     * FfiConverterTypeCallAlertUi before it is passed to onCallAlert.
     */
    public static final class onCallAlert implements UniffiCallbackInterfaceCallListenerMethod1 {
        public static final int $stable = 0;

        @NotNull
        public static final onCallAlert INSTANCE = new onCallAlert();

        private onCallAlert() {
        }

        /**
         * Lifting happens here, inside the caller's try block, so a buffer that fails to decode is
         * reported through the call status just like an exception thrown by the listener.
         */
        private static final UnitValue invokeListener(CallListener listener, RustBuffer.ByValue $databuffer) {
            listener.onCallAlert(
                    FfiConverterTypeCallAlertUi.INSTANCE.lift($databuffer)
            );
            return UnitValue.INSTANCE;
        }

        /**
         * Returns its argument unchanged. The listener method returns nothing, so no value is ever
         * written through uniffiOutReturn.
         */
        private static final UnitValue discardResult(UnitValue unitValue) {
            return unitValue;
        }

        @Override
        public void callback(
                long uniffiHandle,
                @NotNull RustBuffer.ByValue uniffiArgsData,
                @NotNull Pointer uniffiOutReturn,
                @NotNull UniffiRustCallStatus uniffiCallStatus
        ) {
            // Throws before the handle lookup if any native-supplied reference arrives as null.
            // The pointer is checked even though this unit-returning callback never writes to it.
            MiscUtils.requireNonNullArgs(uniffiArgsData, uniffiOutReturn, uniffiCallStatus);

            // The lookup and the cast sit outside the try, so an exception from either leaves this
            // method directly instead of being recorded in uniffiCallStatus.
            CallListener caller = (CallListener) FfiConverterTypeCallListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

            // On success the call status is left as the native caller supplied it; only the catch
            // branch below sets its code.
            try {
                UnitValue result = invokeListener(caller, uniffiArgsData);
                discardResult(result);
            } catch (Exception e) {
                String error_buf;

                // Formatting the trace is guarded separately: if it throws, an empty message is
                // lowered so the status still gets code 2 with a string buffer. Only Exception is
                // caught above, so an Error thrown by the listener is not converted.
                try {
                    error_buf = Throwables.stackTraceToString((Throwable) e);
                } catch (Throwable formatError) {
                    error_buf = "";
                }

                // Code 2 marks an unexpected failure. For example, a listener that throws
                // IllegalStateException yields code 2, with that exception's stack trace lowered
                // into a RustBuffer as error_buf.
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(error_buf);
            }

        }
    }

    /**
     * Two arguments arrive in separate buffers: the first is lifted as a String, the second as a
     * CallAlertStateUi value, and both are passed to the listener in that order.
     */
    public static final class onCallAlertState implements UniffiCallbackInterfaceCallListenerMethod2 {
        public static final int $stable = 0;

        @NotNull
        public static final onCallAlertState INSTANCE = new onCallAlertState();

        private onCallAlertState() {
        }

        private static final UnitValue invokeListener(CallListener listener, RustBuffer.ByValue $databuffer, RustBuffer.ByValue uniffiArg1Data) {
            listener.onCallAlertState(
                    FfiConverterString.INSTANCE.lift($databuffer),
                    FfiConverterTypeCallAlertStateUi.INSTANCE.lift(uniffiArg1Data)
            );
            return UnitValue.INSTANCE;
        }

        private static final UnitValue discardResult(UnitValue unitValue) {
            return unitValue;
        }

        @Override
        public void callback(
                long uniffiHandle,
                @NotNull RustBuffer.ByValue uniffiArgsData,
                @NotNull RustBuffer.ByValue uniffiArg1Data,
                @NotNull Pointer uniffiOutReturn,
                @NotNull UniffiRustCallStatus uniffiCallStatus
        ) {
            // Calling getClass() on a null reference throws NullPointerException, so these four
            // calls act as the null check for this two-buffer callback.
            uniffiArgsData.getClass();
            uniffiArg1Data.getClass();
            uniffiOutReturn.getClass();
            uniffiCallStatus.getClass();

            CallListener caller = (CallListener) FfiConverterTypeCallListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

            try {
                UnitValue result = invokeListener(caller, uniffiArgsData, uniffiArg1Data);
                discardResult(result);
            } catch (Exception e) {
                String error_buf;

                try {
                    error_buf = Throwables.stackTraceToString((Throwable) e);
                } catch (Throwable formatError) {
                    error_buf = "";
                }

                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(error_buf);
            }

        }
    }

    /**
     * Lifts the first buffer as a ContactsUi value and the second as a raw byte array, then
     * forwards both to onContacts.
     */
    public static final class onContacts implements UniffiCallbackInterfaceCallListenerMethod3 {
        public static final int $stable = 0;

        @NotNull
        public static final onContacts INSTANCE = new onContacts();

        private onContacts() {
        }

        private static final UnitValue invokeListener(CallListener listener, RustBuffer.ByValue $databuffer, RustBuffer.ByValue uniffiArg1Data) {
            listener.onContacts(
                    FfiConverterTypeContactsUi.INSTANCE.lift($databuffer),
                    FfiConverterByteArray.INSTANCE.lift(uniffiArg1Data)
            );
            return UnitValue.INSTANCE;
        }

        private static final UnitValue discardResult(UnitValue unitValue) {
            return unitValue;
        }

        @Override
        public void callback(
                long uniffiHandle,
                @NotNull RustBuffer.ByValue uniffiArgsData,
                @NotNull RustBuffer.ByValue uniffiArg1Data,
                @NotNull Pointer uniffiOutReturn,
                @NotNull UniffiRustCallStatus uniffiCallStatus
        ) {
            // Each getClass() call throws NullPointerException on a null argument, so these lines
            // stop the callback before any lookup takes place.
            uniffiArgsData.getClass();
            uniffiArg1Data.getClass();
            uniffiOutReturn.getClass();
            uniffiCallStatus.getClass();

            CallListener caller = (CallListener) FfiConverterTypeCallListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

            try {
                UnitValue result = invokeListener(caller, uniffiArgsData, uniffiArg1Data);
                discardResult(result);
            } catch (Exception e) {
                String error_buf;

                try {
                    error_buf = Throwables.stackTraceToString((Throwable) e);
                } catch (Throwable formatError) {
                    error_buf = "";
                }

                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(error_buf);
            }

        }
    }

    /**
     * Method4 slot: follows the same single-buffer flow as onCallAlert, with the buffer decoded by
     * FfiConverterTypeDirectoryResultUi.
     */
    public static final class onDirectoryResult implements UniffiCallbackInterfaceCallListenerMethod4 {
        public static final int $stable = 0;

        @NotNull
        public static final onDirectoryResult INSTANCE = new onDirectoryResult();

        private onDirectoryResult() {
        }

        private static final UnitValue invokeListener(CallListener listener, RustBuffer.ByValue $databuffer) {
            listener.onDirectoryResult(
                    FfiConverterTypeDirectoryResultUi.INSTANCE.lift($databuffer)
            );
            return UnitValue.INSTANCE;
        }

        private static final UnitValue discardResult(UnitValue unitValue) {
            return unitValue;
        }

        @Override
        public void callback(
                long uniffiHandle,
                @NotNull RustBuffer.ByValue uniffiArgsData,
                @NotNull Pointer uniffiOutReturn,
                @NotNull UniffiRustCallStatus uniffiCallStatus
        ) {
            MiscUtils.requireNonNullArgs(uniffiArgsData, uniffiOutReturn, uniffiCallStatus);

            CallListener caller = (CallListener) FfiConverterTypeCallListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

            try {
                UnitValue result = invokeListener(caller, uniffiArgsData);
                discardResult(result);
            } catch (Exception e) {
                String error_buf;

                try {
                    error_buf = Throwables.stackTraceToString((Throwable) e);
                } catch (Throwable formatError) {
                    error_buf = "";
                }

                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(error_buf);
            }

        }
    }

    /**
     * Method5 slot: decodes its only buffer with FfiConverterTypePresenceUi and forwards the value
     * to onPresence.
     */
    public static final class onPresence implements UniffiCallbackInterfaceCallListenerMethod5 {
        public static final int $stable = 0;

        @NotNull
        public static final onPresence INSTANCE = new onPresence();

        private onPresence() {
        }

        private static final UnitValue invokeListener(CallListener listener, RustBuffer.ByValue $databuffer) {
            listener.onPresence(
                    FfiConverterTypePresenceUi.INSTANCE.lift($databuffer)
            );
            return UnitValue.INSTANCE;
        }

        private static final UnitValue discardResult(UnitValue unitValue) {
            return unitValue;
        }

        @Override
        public void callback(
                long uniffiHandle,
                @NotNull RustBuffer.ByValue uniffiArgsData,
                @NotNull Pointer uniffiOutReturn,
                @NotNull UniffiRustCallStatus uniffiCallStatus
        ) {
            MiscUtils.requireNonNullArgs(uniffiArgsData, uniffiOutReturn, uniffiCallStatus);

            CallListener caller = (CallListener) FfiConverterTypeCallListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

            try {
                UnitValue result = invokeListener(caller, uniffiArgsData);
                discardResult(result);
            } catch (Exception e) {
                String error_buf;

                try {
                    error_buf = Throwables.stackTraceToString((Throwable) e);
                } catch (Throwable formatError) {
                    error_buf = "";
                }

                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(error_buf);
            }

        }
    }

    /**
     * Method0 slot: decodes its only buffer with FfiConverterTypePrivateCallUi and reports
     * failures through the same code 2 path as the other event callbacks.
     */
    public static final class onPrivateCall implements UniffiCallbackInterfaceCallListenerMethod0 {
        public static final int $stable = 0;

        @NotNull
        public static final onPrivateCall INSTANCE = new onPrivateCall();

        private onPrivateCall() {
        }

        private static final UnitValue invokeListener(CallListener listener, RustBuffer.ByValue $databuffer) {
            listener.onPrivateCall(
                    FfiConverterTypePrivateCallUi.INSTANCE.lift($databuffer)
            );
            return UnitValue.INSTANCE;
        }

        private static final UnitValue discardResult(UnitValue unitValue) {
            return unitValue;
        }

        @Override
        public void callback(
                long uniffiHandle,
                @NotNull RustBuffer.ByValue uniffiArgsData,
                @NotNull Pointer uniffiOutReturn,
                @NotNull UniffiRustCallStatus uniffiCallStatus
        ) {
            MiscUtils.requireNonNullArgs(uniffiArgsData, uniffiOutReturn, uniffiCallStatus);

            CallListener caller = (CallListener) FfiConverterTypeCallListener.INSTANCE.getHandleMap$app().get(uniffiHandle);

            try {
                UnitValue result = invokeListener(caller, uniffiArgsData);
                discardResult(result);
            } catch (Exception e) {
                String error_buf;

                try {
                    error_buf = Throwables.stackTraceToString((Throwable) e);
                } catch (Throwable formatError) {
                    error_buf = "";
                }

                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(error_buf);
            }

        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;

        @NotNull
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override
        public long callback(long handle) throws InternalException {
            // Asks the shared handle map to clone the handle and returns the new handle it
            // produces, so native code can hold a second reference to the same listener.
            long result = FfiConverterTypeCallListener.INSTANCE.getHandleMap$app().clone(handle);
            return result;
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;

        @NotNull
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long handle) {
            // Removes the handle from the map that the event callbacks read, so a later lookup
            // with this handle no longer resolves to the listener through it.
            FfiConverterTypeCallListener.INSTANCE.getHandleMap$app().remove(handle);
        }
    }
}
