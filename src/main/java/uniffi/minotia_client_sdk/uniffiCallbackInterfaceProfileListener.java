/*
 * Dispatches native callbacks to an app-side ProfileListener. A static vtable of four function
 * objects is passed to UniffiLib by register$app, and each callback maps its long handle to the
 * listener through FfiConverterTypeProfileListener's handle map. onSignInStep lifts an optional
 * sign-in step and onProfiles lifts a profiles value before calling the matching listener method.
 * Each of the two turns a thrown Exception into a status code and a stack-trace string.
 * uniffiClone and uniffiFree clone and remove handle-map entries, and a setVtable$app replacement
 * only matters for register$app calls made afterwards.
 */
package uniffi.minotia_client_sdk;

import unnamed.Throwables;
import com.sun.jna.Pointer;


public final class uniffiCallbackInterfaceProfileListener {
    public static final int $stable = 0;

    public static final uniffiCallbackInterfaceProfileListener INSTANCE = new uniffiCallbackInterfaceProfileListener();

    /**
     * onSignInStep fills the Method0 position before onProfiles, even though the nested classes
     * below appear in the other order.
     */
    private static UniffiVTableCallbackInterfaceProfileListener.UniffiByValue vtable = new UniffiVTableCallbackInterfaceProfileListener.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, onSignInStep.INSTANCE, onProfiles.INSTANCE);

    private uniffiCallbackInterfaceProfileListener() {
    }

    public final UniffiVTableCallbackInterfaceProfileListener.UniffiByValue getVtable$app() {
        return vtable;
    }

    /**
     * Uses the vtable stored when called, so setVtable$app has to run first for a replacement to
     * be registered.
     */
    public final void register$app(UniffiLib lib) {
        lib.uniffi_minotia_client_sdk_fn_init_callback_vtable_profilelistener(vtable);
    }

    public final void setVtable$app(UniffiVTableCallbackInterfaceProfileListener.UniffiByValue uniffiByValue) {
        vtable = uniffiByValue;
    }

    public static final class onProfiles implements UniffiCallbackInterfaceProfileListenerMethod1 {
        public static final int $stable = 0;

        public static final onProfiles INSTANCE = new onProfiles();

        private onProfiles() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue uniffiSerializedArgs, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            ProfileListener uniffiObj = ((FfiConverterTypeProfileListener) FfiConverterTypeProfileListener.INSTANCE).getHandleMap$app().get(uniffiHandle);
            try {
                uniffiObj.onProfiles(((FfiConverterTypeProfilesUi) FfiConverterTypeProfilesUi.INSTANCE).lift(uniffiSerializedArgs));
            } catch (Exception e) {
                String lowerString;
                // Only Exception reaches here; the status code is set to 2 and error_buf receives
                // the lowered stack trace text.
                uniffiCallStatus.code = 2;
                Object obj = (Throwable) e;
                try {
                    lowerString = Throwables.stackTraceToString((Throwable) obj);
                } catch (Throwable th) {
                    // If producing the trace text throws, an empty string is lowered so that
                    // error_buf is still filled.
                    lowerString = "";
                }
                uniffiCallStatus.error_buf = ((FfiConverterString) FfiConverterString.INSTANCE).lower(lowerString);
            }
        }
    }

    public static final class onSignInStep implements UniffiCallbackInterfaceProfileListenerMethod0 {
        public static final int $stable = 0;

        public static final onSignInStep INSTANCE = new onSignInStep();

        private onSignInStep() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue uniffiSerializedArgs, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // The lookup sits outside the try, so a failure there propagates out of the callback
            // rather than into uniffiCallStatus.
            ProfileListener uniffiObj = ((FfiConverterTypeProfileListener) FfiConverterTypeProfileListener.INSTANCE).getHandleMap$app().get(uniffiHandle);
            try {
                // The argument goes through the optional converter, so onSignInStep must accept an
                // absent sign-in step.
                uniffiObj.onSignInStep(((FfiConverterOptionalTypeSignInStepUi) FfiConverterOptionalTypeSignInStepUi.INSTANCE).lift(uniffiSerializedArgs));
            } catch (Exception e) {
                String lowerString;
                uniffiCallStatus.code = 2;
                Object obj = (Throwable) e;
                try {
                    lowerString = Throwables.stackTraceToString((Throwable) obj);
                } catch (Throwable th) {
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

        /**
         * Gives native code the handle returned by the map's clone of uniffiHandle; an
         * InternalException from the map is declared to propagate.
         */
        @Override
        public long callback(long uniffiHandle) throws InternalException {
            return ((FfiConverterTypeProfileListener) FfiConverterTypeProfileListener.INSTANCE).getHandleMap$app().clone(uniffiHandle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;

        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long uniffiHandle) {
            ((FfiConverterTypeProfileListener) FfiConverterTypeProfileListener.INSTANCE).getHandleMap$app().remove(uniffiHandle);
        }
    }
}
