/*
 * Exposes a Java EmergencyListener to native code as a callback table with free, clone and four
 * notification entries. Each notification resolves its handle through
 * FfiConverterTypeEmergencyListener's handle map, lifts one RustBuffer argument with that entry's
 * converter and calls the matching listener method. A successful call writes nothing back. An
 * exception from the lift or the listener is reported as status code 2, with the stack trace as
 * text. The table reaches the library only through register$app, and native code cannot raise
 * these notifications before that call.
 */
package uniffi.minotia_client_sdk;

import unnamed.Throwables;
import com.sun.jna.Pointer;

import unnamed.UnitValue;

public final class uniffiCallbackInterfaceEmergencyListener {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceEmergencyListener INSTANCE = new uniffiCallbackInterfaceEmergencyListener();

    private uniffiCallbackInterfaceEmergencyListener() {
    }

    /**
     * The constructor arguments fill the slots in order: free, clone, state, alert, position,
     * saved. Declaration order of the nested classes does not matter, but swapping arguments here
     * would send each notification to the wrong handler.
     */
    private static uniffi.minotia_client_sdk.UniffiVTableCallbackInterfaceEmergencyListener.UniffiByValue vtable = new uniffi.minotia_client_sdk.UniffiVTableCallbackInterfaceEmergencyListener.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, onEmergencyState.INSTANCE, onEmergencyAlert.INSTANCE, onEmergencyPosition.INSTANCE, onEmergencySaved.INSTANCE);

    public final uniffi.minotia_client_sdk.UniffiVTableCallbackInterfaceEmergencyListener.UniffiByValue getVtable$app() {
        return vtable;
    }

    public final void setVtable$app(uniffi.minotia_client_sdk.UniffiVTableCallbackInterfaceEmergencyListener.UniffiByValue uniffiByValue) {
        // The field is static, so replacing it affects every holder of INSTANCE. Native code only
        // sees the new table once register$app is called again.
        vtable = uniffiByValue;
    }

    public final void register$app(uniffi.minotia_client_sdk.UniffiLib lib) {
        // Hands the current table to the library's init function for this interface.
        lib.uniffi_minotia_client_sdk_fn_init_callback_vtable_emergencylistener(vtable);
    }

    public static final class uniffiClone implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceClone
        public long callback(long handle) throws InternalException {
            // Yields an extra handle for the same listener, which the native side must free
            // separately.
            return FfiConverterTypeEmergencyListener.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class uniffiFree implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceFree
        public void callback(long handle) {
            // Once removed, the handle no longer resolves, so a later notification with it fails
            // at the lookup, which sits outside the try.
            FfiConverterTypeEmergencyListener.INSTANCE.getHandleMap$app().remove(handle);
        }
    }

    public static final class onEmergencyState implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceEmergencyListenerMethod0 {
        public static final int $stable = 0;
        public static final onEmergencyState INSTANCE = new onEmergencyState();

        private onEmergencyState() {
        }

        private static final UnitValue fetch(EmergencyListener uniffiObj, RustBuffer.ByValue ui) {
            // Decoding the buffer happens inside fetch, so a malformed state buffer is reported as
            // code 2 rather than escaping the callback.
            uniffiObj.onEmergencyState((EmergencyStateUi) ((FfiConverterRustBuffer) FfiConverterTypeEmergencyStateUi.INSTANCE).lift(ui));
            return UnitValue.INSTANCE;
        }

        /**
         * Returns the unit value untouched. Notifications have no result to write back.
         */
        private static final UnitValue write(UnitValue it) {
            return UnitValue.INSTANCE;
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceEmergencyListenerMethod0
        public void callback(long uniffiHandle, RustBuffer.ByValue value, Pointer pointer, UniffiRustCallStatus status) {
            EmergencyListener uniffiObj = (EmergencyListener) FfiConverterTypeEmergencyListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                write(fetch(uniffiObj, value));
            } catch (Exception e) {
                // When rendering the stack trace throws, the message falls back to empty while the
                // code is still 2. A successful call leaves the status as the caller set it.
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

    public static final class onEmergencyAlert implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceEmergencyListenerMethod1 {
        public static final int $stable = 0;
        public static final onEmergencyAlert INSTANCE = new onEmergencyAlert();

        private onEmergencyAlert() {
        }

        private static final UnitValue fetch(EmergencyListener uniffiObj, RustBuffer.ByValue ui) {
            // Uses the alert converter, and otherwise follows the same flow as onEmergencyState.
            uniffiObj.onEmergencyAlert((EmergencyAlertUi) ((FfiConverterRustBuffer) FfiConverterTypeEmergencyAlertUi.INSTANCE).lift(ui));
            return UnitValue.INSTANCE;
        }

        private static final UnitValue write(UnitValue it) {
            return UnitValue.INSTANCE;
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceEmergencyListenerMethod1
        public void callback(long uniffiHandle, RustBuffer.ByValue value, Pointer pointer, UniffiRustCallStatus status) {
            EmergencyListener uniffiObj = (EmergencyListener) FfiConverterTypeEmergencyListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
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

    public static final class onEmergencyPosition implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceEmergencyListenerMethod2 {
        public static final int $stable = 0;
        public static final onEmergencyPosition INSTANCE = new onEmergencyPosition();

        private onEmergencyPosition() {
        }

        private static final UnitValue fetch(EmergencyListener uniffiObj, RustBuffer.ByValue update) {
            // The position update is lifted with its own converter before the listener is called.
            // Both steps run inside the callback's try.
            uniffiObj.onEmergencyPosition((EmergencyPositionUi) ((FfiConverterRustBuffer) FfiConverterTypeEmergencyPositionUi.INSTANCE).lift(update));
            return UnitValue.INSTANCE;
        }

        private static final UnitValue write(UnitValue it) {
            return UnitValue.INSTANCE;
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceEmergencyListenerMethod2
        public void callback(long uniffiHandle, RustBuffer.ByValue value, Pointer pointer, UniffiRustCallStatus status) {
            EmergencyListener uniffiObj = (EmergencyListener) FfiConverterTypeEmergencyListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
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

    public static final class onEmergencySaved implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceEmergencyListenerMethod3 {
        public static final int $stable = 0;
        public static final onEmergencySaved INSTANCE = new onEmergencySaved();

        private onEmergencySaved() {
        }

        private static final UnitValue fetch(EmergencyListener uniffiObj, RustBuffer.ByValue incomingId) {
            // The identifier arrives as a raw byte array lifted from the buffer, not as a string
            // or a structured type.
            uniffiObj.onEmergencySaved((byte[]) ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lift(incomingId));
            return UnitValue.INSTANCE;
        }

        private static final UnitValue write(UnitValue it) {
            return UnitValue.INSTANCE;
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceEmergencyListenerMethod3
        public void callback(long uniffiHandle, RustBuffer.ByValue value, Pointer pointer, UniffiRustCallStatus status) {
            // Lookup first, outside the try, and then the lift and the listener call inside it, as
            // in every notification entry of this table.
            EmergencyListener uniffiObj = (EmergencyListener) FfiConverterTypeEmergencyListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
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
