/*
 * Exposes a Java DutyListener to native code as a callback table with free, clone and two
 * notification entries. Each notification resolves the native handle through
 * FfiConverterTypeDutyListener's handle map, lifts the incoming RustBuffer into a UI value and
 * calls the listener. Nothing is written back on success. An exception from the listener or from
 * the lift is reported as status code 2, with its stack trace as text. register$app must run
 * before native code raises any of these notifications.
 */
package uniffi.minotia_client_sdk;

import unnamed.Throwables;
import com.sun.jna.Pointer;

import unnamed.UnitValue;

public final class uniffiCallbackInterfaceDutyListener {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceDutyListener INSTANCE = new uniffiCallbackInterfaceDutyListener();

    private uniffiCallbackInterfaceDutyListener() {
    }

    /**
     * Free comes before clone here even though the classes are declared the other way round. Only
     * the argument order decides which slot each one fills.
     */
    private static uniffi.minotia_client_sdk.UniffiVTableCallbackInterfaceDutyListener.UniffiByValue vtable = new uniffi.minotia_client_sdk.UniffiVTableCallbackInterfaceDutyListener.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, onDuty.INSTANCE, onOffDutyPolicy.INSTANCE);

    public final uniffi.minotia_client_sdk.UniffiVTableCallbackInterfaceDutyListener.UniffiByValue getVtable$app() {
        return vtable;
    }

    public final void setVtable$app(uniffi.minotia_client_sdk.UniffiVTableCallbackInterfaceDutyListener.UniffiByValue uniffiByValue) {
        // Takes effect natively only if register$app is called after it, because registration
        // passes the field's current value.
        vtable = uniffiByValue;
    }

    public final void register$app(uniffi.minotia_client_sdk.UniffiLib lib) {
        lib.uniffi_minotia_client_sdk_fn_init_callback_vtable_dutylistener(vtable);
    }

    public static final class uniffiClone implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceClone
        public long callback(long handle) throws InternalException {
            // Issues a second handle for the same listener, and each handle must later be freed on
            // its own.
            return FfiConverterTypeDutyListener.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class uniffiFree implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceFree
        public void callback(long handle) {
            // Removes the map entry, so notifications that arrive afterwards with this handle
            // cannot find the listener.
            FfiConverterTypeDutyListener.INSTANCE.getHandleMap$app().remove(handle);
        }
    }

    public static final class onDuty implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceDutyListenerMethod0 {
        public static final int $stable = 0;
        public static final onDuty INSTANCE = new onDuty();

        private onDuty() {
        }

        private static final UnitValue fetch(DutyListener uniffiObj, RustBuffer.ByValue ui) {
            // The buffer is lifted inside fetch, and so inside the caller's try. A decoding
            // failure is therefore reported through the status rather than thrown.
            uniffiObj.onDuty((DutyUi) ((FfiConverterRustBuffer) FfiConverterTypeDutyUi.INSTANCE).lift(ui));
            return UnitValue.INSTANCE;
        }

        /**
         * The unit result is discarded and no out buffer is touched. This entry keeps the same
         * fetch-then-write shape as the entries that return values.
         */
        private static final UnitValue write(UnitValue it) {
            return UnitValue.INSTANCE;
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceDutyListenerMethod0
        public void callback(long uniffiHandle, RustBuffer.ByValue value, Pointer pointer, UniffiRustCallStatus status) {
            // The lookup is outside the try, so a failure here propagates as an exception instead
            // of setting the status.
            DutyListener uniffiObj = (DutyListener) FfiConverterTypeDutyListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                write(fetch(uniffiObj, value));
            } catch (Exception e) {
                // If rendering the stack trace throws, an empty message is sent, and the code is
                // still set to 2.
                String strDescribe;
                try {
                    strDescribe = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    strDescribe = "";
                }
                status.code = 2;
                status.error_buf = FfiConverterString.INSTANCE.lower(strDescribe);
            }
        }
    }

    public static final class onOffDutyPolicy implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceDutyListenerMethod1 {
        public static final int $stable = 0;
        public static final onOffDutyPolicy INSTANCE = new onOffDutyPolicy();

        private onOffDutyPolicy() {
        }

        private static final UnitValue fetch(DutyListener uniffiObj, RustBuffer.ByValue info) {
            // Lifted through the optional converter, so the listener receives the policy in its
            // optional form and must handle it being absent.
            uniffiObj.onOffDutyPolicy((OffDutyPolicyUi) ((FfiConverterRustBuffer) FfiConverterOptionalTypeOffDutyPolicyUi.INSTANCE).lift(info));
            return UnitValue.INSTANCE;
        }

        private static final UnitValue write(UnitValue it) {
            return UnitValue.INSTANCE;
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceDutyListenerMethod1
        public void callback(long uniffiHandle, RustBuffer.ByValue value, Pointer pointer, UniffiRustCallStatus status) {
            // Same flow as onDuty: look up the listener by handle, then lift, call and discard the
            // unit result inside the try.
            DutyListener uniffiObj = (DutyListener) FfiConverterTypeDutyListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                write(fetch(uniffiObj, value));
            } catch (Exception e) {
                String strDescribe;
                try {
                    strDescribe = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    strDescribe = "";
                }
                status.code = 2;
                status.error_buf = FfiConverterString.INSTANCE.lower(strDescribe);
            }
        }
    }
}
