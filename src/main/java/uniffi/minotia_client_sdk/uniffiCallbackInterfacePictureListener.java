/*
 * Routes native callbacks to an app-side PictureListener through a statically built vtable of four
 * function objects, which register$app hands to UniffiLib. Each method callback resolves its long
 * handle to the listener through FfiConverterTypePictureListener's handle map, lifts its
 * RustBuffer arguments and calls onMyPictureSet or onPicture. uniffiClone and uniffiFree clone and
 * remove handle-map entries. Any Exception from a listener method goes back through
 * UniffiRustCallStatus rather than being thrown. The static vtable can be swapped with
 * setVtable$app, which only affects register$app calls made afterwards.
 */
package uniffi.minotia_client_sdk;

import unnamed.Throwables;
import com.sun.jna.Pointer;


public final class uniffiCallbackInterfacePictureListener {
    public static final int $stable = 0;

    public static final uniffiCallbackInterfacePictureListener INSTANCE = new uniffiCallbackInterfacePictureListener();

    /**
     * The order is free, clone, onMyPictureSet, onPicture, where the last two are the Method0 and
     * Method1 implementations.
     */
    private static UniffiVTableCallbackInterfacePictureListener.UniffiByValue vtable = new UniffiVTableCallbackInterfacePictureListener.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, onMyPictureSet.INSTANCE, onPicture.INSTANCE);

    private uniffiCallbackInterfacePictureListener() {
    }

    public final UniffiVTableCallbackInterfacePictureListener.UniffiByValue getVtable$app() {
        return vtable;
    }

    /**
     * Hands over the vtable stored at call time, so any setVtable$app replacement must come first.
     */
    public final void register$app(UniffiLib lib) {
        lib.uniffi_minotia_client_sdk_fn_init_callback_vtable_picturelistener(vtable);
    }

    public final void setVtable$app(UniffiVTableCallbackInterfacePictureListener.UniffiByValue uniffiByValue) {
        vtable = uniffiByValue;
    }

    public static final class onMyPictureSet implements UniffiCallbackInterfacePictureListenerMethod0 {
        public static final int $stable = 0;

        public static final onMyPictureSet INSTANCE = new onMyPictureSet();

        private onMyPictureSet() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue uniffiSerializedArgs, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            // Resolved before the try, so a failed lookup propagates instead of being recorded in
            // uniffiCallStatus.
            PictureListener uniffiObj = ((FfiConverterTypePictureListener) FfiConverterTypePictureListener.INSTANCE).getHandleMap$app().get(uniffiHandle);
            try {
                uniffiObj.onMyPictureSet(((FfiConverterTypePictureSetUi) FfiConverterTypePictureSetUi.INSTANCE).lift(uniffiSerializedArgs));
            } catch (Exception e) {
                String lowerString;
                // A listener Exception is reported as status code 2 plus the lowered stack trace
                // text in error_buf; Errors are not caught here.
                uniffiCallStatus.code = 2;
                Object obj = (Throwable) e;
                try {
                    lowerString = Throwables.stackTraceToString((Throwable) obj);
                } catch (Throwable th) {
                    // This fallback keeps error_buf lowered even when the trace text cannot be
                    // produced.
                    lowerString = "";
                }
                uniffiCallStatus.error_buf = ((FfiConverterString) FfiConverterString.INSTANCE).lower(lowerString);
            }
        }
    }

    public static final class onPicture implements UniffiCallbackInterfacePictureListenerMethod1 {
        public static final int $stable = 0;

        public static final onPicture INSTANCE = new onPicture();

        private onPicture() {
        }

        @Override
        public void callback(long uniffiHandle, RustBuffer.ByValue uniffiUsernameArg, RustBuffer.ByValue uniffiDataArg, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus) {
            PictureListener uniffiObj = ((FfiConverterTypePictureListener) FfiConverterTypePictureListener.INSTANCE).getHandleMap$app().get(uniffiHandle);
            try {
                // Two separate buffers arrive: the first lifts to a username String and the second
                // to an optional byte array, and they are passed in that order.
                uniffiObj.onPicture(((FfiConverterString) FfiConverterString.INSTANCE).lift(uniffiUsernameArg), ((FfiConverterOptionalByteArray) FfiConverterOptionalByteArray.INSTANCE).lift(uniffiDataArg));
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

        @Override
        public long callback(long uniffiHandle) throws InternalException {
            // Returns the handle that the map produces when cloning uniffiHandle; uniffiFree later
            // removes entries by handle.
            return ((FfiConverterTypePictureListener) FfiConverterTypePictureListener.INSTANCE).getHandleMap$app().clone(uniffiHandle);
        }
    }

    public static final class uniffiFree implements UniffiCallbackInterfaceFree {
        public static final int $stable = 0;

        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override
        public void callback(long uniffiHandle) {
            ((FfiConverterTypePictureListener) FfiConverterTypePictureListener.INSTANCE).getHandleMap$app().remove(uniffiHandle);
        }
    }
}
