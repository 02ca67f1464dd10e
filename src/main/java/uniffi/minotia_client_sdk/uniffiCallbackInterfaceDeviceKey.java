/*
 * Exposes a Java DeviceKey implementation to native code as a table of callbacks. The native side
 * holds only a long handle, and every entry resolves it through the handle map owned by
 * FfiConverterTypeDeviceKey, so that map must hold the object before any method slot fires. Each
 * method entry runs the Java call and lowers its result into the caller's out buffer. On an
 * exception it writes nothing to the out buffer and reports through the status struct instead. The
 * free and clone entries remove and duplicate map handles, and register$app hands the current
 * table to the native library.
 */
package uniffi.minotia_client_sdk;

import unnamed.Throwables;
import java.util.List;

import unnamed.UnitValue;

public final class uniffiCallbackInterfaceDeviceKey {
    public static final int $stable = 0;
    public static final uniffiCallbackInterfaceDeviceKey INSTANCE = new uniffiCallbackInterfaceDeviceKey();

    private uniffiCallbackInterfaceDeviceKey() {
    }

    /**
     * The argument order binds each singleton to a slot of the table's constructor: free, clone,
     * then the four methods. Reordering them would route native calls to the wrong handler. The
     * field is static and mutable, so every user of INSTANCE shares this one table.
     */
    private static uniffi.minotia_client_sdk.UniffiVTableCallbackInterfaceDeviceKey.UniffiByValue vtable = new uniffi.minotia_client_sdk.UniffiVTableCallbackInterfaceDeviceKey.UniffiByValue(uniffiFree.INSTANCE, uniffiClone.INSTANCE, certificateDer.INSTANCE, attestationChain.INSTANCE, appAttest.INSTANCE, sign.INSTANCE);

    public final uniffi.minotia_client_sdk.UniffiVTableCallbackInterfaceDeviceKey.UniffiByValue getVtable$app() {
        return vtable;
    }

    /**
     * A replacement table reaches native code only if register$app runs afterwards, because
     * register passes whatever the field holds at that moment.
     */
    public final void setVtable$app(uniffi.minotia_client_sdk.UniffiVTableCallbackInterfaceDeviceKey.UniffiByValue uniffiByValue) {
        vtable = uniffiByValue;
    }

    /**
     * Passes the table to the library's init function. This must happen before any native call
     * that invokes a DeviceKey callback, since until then the library has no table to dispatch
     * through.
     */
    public final void register$app(uniffi.minotia_client_sdk.UniffiLib lib) {
        lib.uniffi_minotia_client_sdk_fn_init_callback_vtable_devicekey(vtable);
    }

    public static final class uniffiFree implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceFree {
        public static final int $stable = 0;
        public static final uniffiFree INSTANCE = new uniffiFree();

        private uniffiFree() {
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceFree
        public void callback(long handle) {
            // Drops the handle's map entry. After this, a lookup of the same handle in any method
            // entry can no longer find the object.
            FfiConverterTypeDeviceKey.INSTANCE.getHandleMap$app().remove(handle);
        }
    }

    public static final class uniffiClone implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceClone {
        public static final int $stable = 0;
        public static final uniffiClone INSTANCE = new uniffiClone();

        private uniffiClone() {
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceClone
        public long callback(long handle) throws InternalException {
            // Returns a new handle for the same object, so native code can hold two references and
            // free each one independently through uniffiFree.
            return FfiConverterTypeDeviceKey.INSTANCE.getHandleMap$app().clone(handle);
        }
    }

    public static final class certificateDer implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceDeviceKeyMethod0 {
        public static final int $stable = 0;
        public static final certificateDer INSTANCE = new certificateDer();

        private certificateDer() {
        }

        private static final byte[] fetch(DeviceKey uniffiObj) {
            return uniffiObj.certificateDer();
        }

        private static final UnitValue write(RustBuffer rawResult, byte[] it) {
            // The byte array is lowered into a RustBuffer and stored in the caller-provided
            // out_buf rather than returned, because the native signature returns void.
            rawResult.setValue$app(((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower((Object) it));
            return UnitValue.INSTANCE;
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceDeviceKeyMethod0
        public void callback(long uniffiHandle, RustBuffer out_buf, UniffiRustCallStatus status) {
            // The lookup sits outside the try, so a failure here is not turned into a status code
            // and leaves the callback as an exception.
            DeviceKey uniffiObj = (DeviceKey) FfiConverterTypeDeviceKey.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                write(out_buf, fetch(uniffiObj));
            } catch (Exception e) {
                // Any exception from the call or the lowering becomes code 2, with the stack trace
                // as text. If rendering the trace itself throws, an empty message is sent instead.
                // On success the status keeps whatever value the caller set.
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

    public static final class attestationChain implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceDeviceKeyMethod1 {
        public static final int $stable = 0;
        public static final attestationChain INSTANCE = new attestationChain();

        private attestationChain() {
        }

        private static final List<byte[]> fetch(DeviceKey uniffiObj) {
            return uniffiObj.attestationChain();
        }

        private static final UnitValue write(RustBuffer rawResult, List<byte[]> it) {
            // The sequence converter lowers every element of the list into a single buffer, which
            // is then written to out_buf in the same way as in certificateDer.
            rawResult.setValue$app(((FfiConverterRustBuffer) FfiConverterSequenceByteArray.INSTANCE).lower((Object) it));
            return UnitValue.INSTANCE;
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceDeviceKeyMethod1
        public void callback(long uniffiHandle, RustBuffer out_buf, UniffiRustCallStatus status) {
            DeviceKey uniffiObj = (DeviceKey) FfiConverterTypeDeviceKey.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                write(out_buf, fetch(uniffiObj));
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

    public static final class appAttest implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceDeviceKeyMethod2 {
        public static final int $stable = 0;
        public static final appAttest INSTANCE = new appAttest();

        private appAttest() {
        }

        private static final AppAttestProof fetch(DeviceKey uniffiObj) {
            return uniffiObj.appAttest();
        }

        private static final UnitValue write(RustBuffer rawResult, AppAttestProof it) {
            // Uses the optional converter rather than a plain one, so the proof is written in its
            // optional encoding.
            rawResult.setValue$app(((FfiConverterRustBuffer) FfiConverterOptionalTypeAppAttestProof.INSTANCE).lower((Object) it));
            return UnitValue.INSTANCE;
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceDeviceKeyMethod2
        public void callback(long uniffiHandle, RustBuffer out_buf, UniffiRustCallStatus status) {
            DeviceKey uniffiObj = (DeviceKey) FfiConverterTypeDeviceKey.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                write(out_buf, fetch(uniffiObj));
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

    public static final class sign implements uniffi.minotia_client_sdk.UniffiCallbackInterfaceDeviceKeyMethod3 {
        public static final int $stable = 0;
        public static final sign INSTANCE = new sign();

        private sign() {
        }

        private static final byte[] fetch(DeviceKey uniffiObj, RustBuffer.ByValue p0_lifted) throws DeviceKeyException.SignFailed, DeviceKeyException.Unavailable {
            // The input buffer is lifted to a byte array inside fetch, which runs within the
            // caller's try. A malformed input therefore fails there and is reported through the
            // status like any other error.
            return uniffiObj.sign((byte[]) ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lift(p0_lifted));
        }

        private static final UnitValue write(RustBuffer rawResult, byte[] it) {
            rawResult.setValue$app(((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower((Object) it));
            return UnitValue.INSTANCE;
        }

        @Override // uniffi.minotia_client_sdk.UniffiCallbackInterfaceDeviceKeyMethod3
        public void callback(long uniffiHandle, RustBuffer.ByValue value, RustBuffer out_buf, UniffiRustCallStatus status) {
            DeviceKey uniffiObj = (DeviceKey) FfiConverterTypeDeviceKey.INSTANCE.getHandleMap$app().get(uniffiHandle);
            try {
                write(out_buf, fetch(uniffiObj, value));
            } catch (Exception e) {
                // code 1 carries a declared DeviceKeyException, code 2 any other failure as text
                if (e instanceof DeviceKeyException) {
                    status.code = 1;
                    DeviceKeyException deviceKeyException = (DeviceKeyException) e;
                    // The exception object itself is lowered with the error converter, so its
                    // concrete variant travels as structured data rather than text. No stack trace
                    // is sent in this branch.
                    status.error_buf = ((FfiConverterRustBuffer) FfiConverterTypeDeviceKeyError.INSTANCE).lower((Object) deviceKeyException);
                } else {
                    // Here the empty default is set before the attempt, so if rendering the stack
                    // trace fails, the empty message stays in place.
                    String strDescribe = "";
                    try {
                        strDescribe = Throwables.stackTraceToString(e);
                    } catch (Throwable ignored) {
                    }
                    status.code = 2;
                    status.error_buf = FfiConverterString.INSTANCE.lower(strDescribe);
                }
            }
        }
    }
}
