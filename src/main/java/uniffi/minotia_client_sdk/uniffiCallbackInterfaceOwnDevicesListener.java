/*
 * Bridges native callbacks to an app-side OwnDevicesListener. A static vtable of three function
 * objects is handed to UniffiLib by register$app. Each callback turns its long handle into the
 * listener through FfiConverterTypeOwnDevicesListener's handle map. onOwnDevices lifts the
 * serialized argument into a device sequence and calls the listener, while uniffiClone and
 * uniffiFree clone and remove handle-map entries. The vtable is shared static state, so
 * setVtable$app changes what any later register$app passes on.
 */
package uniffi.minotia_client_sdk;

import unnamed.Throwables;
import com.sun.jna.Pointer;


public final class uniffiCallbackInterfaceOwnDevicesListener {
    public static final int $stable = 0;

    public static final uniffiCallbackInterfaceOwnDevicesListener INSTANCE = new uniffiCallbackInterfaceOwnDevicesListener();

    /**
     * Built once at class load with free, clone and the method callback in that order; the same
     * singletons serve every handle.
     */
    private static UniffiVTableCallbackInterfaceOwnDevicesListener.UniffiByValue vtable = new UniffiVTableCallbackInterfaceOwnDevicesListener.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, onOwnDevices.INSTANCE);

    private uniffiCallbackInterfaceOwnDevicesListener() {
    }

    public final UniffiVTableCallbackInterfaceOwnDevicesListener.UniffiByValue getVtable$app() {
        return vtable;
    }

    /**
     * Passes whichever vtable is stored at the moment of the call, so a replacement from
     * setVtable$app has to be set before this.
     */
    public final void register$app(UniffiLib lib) {
        lib.uniffi_minotia_client_sdk_fn_init_callback_vtable_owndeviceslistener(vtable);
    }

    public final void setVtable$app(UniffiVTableCallbackInterfaceOwnDevicesListener.UniffiByValue uniffiByValue) {
        vtable = uniffiByValue;
    }

    public static final class onOwnDevices implements UniffiCallbackInterfaceOwnDevicesListenerMethod0 {
        public static final int $stable = 0;

        public static final onOwnDevices INSTANCE = new onOwnDevices();

        private onOwnDevices() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue uniffiSerializedArgs, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // The handle lookup sits outside the try, so anything it throws leaves this method
            // instead of being written to uniffiCallStatus.
            OwnDevicesListener uniffiObj = ((FfiConverterTypeOwnDevicesListener) FfiConverterTypeOwnDevicesListener.INSTANCE).getHandleMap$app().get(uniffiHandle);
            try {
                uniffiObj.onOwnDevices(((FfiConverterSequenceTypeOwnDeviceUi) FfiConverterSequenceTypeOwnDeviceUi.INSTANCE).lift(uniffiSerializedArgs));
            } catch (Exception e) {
                String lowerString;
                // Only Exception is caught, so an Error from the listener propagates; for an
                // Exception, the status code becomes 2 and error_buf carries the lowered stack
                // trace text.
                uniffiCallStatus.code = 2;
                Object obj = (Throwable) e;
                try {
                    lowerString = Throwables.stackTraceToString((Throwable) obj);
                } catch (Throwable th) {
                    // If building the trace text itself throws, an empty string is lowered so that
                    // error_buf is still set.
                    lowerString = "";
                }
                uniffiCallStatus.error_buf = ((FfiConverterString) FfiConverterString.INSTANCE).lower(lowerString);
            }
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone {
        public static final int $stable = 0;

        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override
        public long callback(long uniffiHandle) throws InternalException {
            return ((FfiConverterTypeOwnDevicesListener) FfiConverterTypeOwnDevicesListener.INSTANCE).getHandleMap$app().clone(uniffiHandle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;

        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long uniffiHandle) {
            ((FfiConverterTypeOwnDevicesListener) FfiConverterTypeOwnDevicesListener.INSTANCE).getHandleMap$app().remove(uniffiHandle);
        }
    }
}
