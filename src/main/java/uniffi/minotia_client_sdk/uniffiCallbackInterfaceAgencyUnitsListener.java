/*
 * Holds one vtable of singleton callbacks for agency units listeners and passes it to the native
 * library through register$app. Native code refers to each Java listener by a long handle. The
 * free slot drops that handle from FfiConverterTypeAgencyUnitsListener's handle map, and the clone
 * slot asks the same map for a new handle. The event slot looks the listener up, converts the
 * buffer into a list, calls the listener, and reports any exception through the call status.
 */
package uniffi.minotia_client_sdk;

import unnamed.Throwables;
import com.sun.jna.Pointer;

import java.util.List;


public final class uniffiCallbackInterfaceAgencyUnitsListener {
    public static final uniffiCallbackInterfaceAgencyUnitsListener INSTANCE = new uniffiCallbackInterfaceAgencyUnitsListener();
    /**
     * Built once when the class loads; setVtable$app replaces it, but the native side only gets
     * the replacement from a later register$app call.
     */
    private static UniffiVTableCallbackInterfaceAgencyUnitsListener.UniffiByValue vtable = new UniffiVTableCallbackInterfaceAgencyUnitsListener.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, onAgencyUnits.INSTANCE);


    public final UniffiVTableCallbackInterfaceAgencyUnitsListener.UniffiByValue getVtable$app() {
        return vtable;
    }

    /**
     * Passes whichever vtable is current at call time, so any setVtable$app call has to come first
     * to take effect.
     */
    public final void register$app( UniffiLib lib) {
        lib.uniffi_minotia_client_sdk_fn_init_callback_vtable_agencyunitslistener(vtable);
    }

    public final void setVtable$app( UniffiVTableCallbackInterfaceAgencyUnitsListener.UniffiByValue value) {
        vtable = value;
    }

    private uniffiCallbackInterfaceAgencyUnitsListener() {
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree{
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback( long uniffiHandle) {
            FfiConverterTypeAgencyUnitsListener.INSTANCE.getHandleMap$app().remove(uniffiHandle);
        }
    }

    public static final class uniffiClone implements UniffiCallbackInterfaceClone{
    public static final uniffiClone INSTANCE = new uniffiClone();

    private uniffiClone() {
    }

    @Override
    public long callback( long uniffiHandle) throws InternalException {
    return FfiConverterTypeAgencyUnitsListener.INSTANCE.getHandleMap$app().clone(uniffiHandle);
    }
}

    public static final class onAgencyUnits implements UniffiCallbackInterfaceAgencyUnitsListenerMethod0{
        public static final onAgencyUnits INSTANCE = new onAgencyUnits();

        private onAgencyUnits() {
        }

        @Override
        public void callback( long uniffiHandle,RustBuffer.ByValue units,Pointer outReturn,UniffiRustCallStatus uniffiCallStatus) {
             // The lookup and cast sit outside the try, so a missing handle or a wrong type is not
             // turned into a call status here.
             AgencyUnitsListener uniffiObj = (AgencyUnitsListener) FfiConverterTypeAgencyUnitsListener.INSTANCE.getHandleMap$app().get(uniffiHandle);
            // On success the status is left untouched; only the catch below writes code and
            // error_buf.
            try {
                // lift decodes the buffer before the listener runs, so a decoding failure is
                // caught below just like an exception thrown by the listener.
                uniffiObj.onAgencyUnits((List) ((FfiConverterRustBuffer)FfiConverterSequenceTypeAgencyUnitUi.INSTANCE).lift(units));
            } catch (Exception e) {
                String message;
                try {
                    message = Throwables.stackTraceToString(e);
                } catch (Throwable ignored) {
                    // If formatting the stack trace fails too, an empty message is sent instead,
                    // so error_buf is set in every caught case.
                    message = "";
                }
                // Report the failure back to the native side as an unexpected error.
                uniffiCallStatus.code = 2;
                uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
            }
        }
    }

}
