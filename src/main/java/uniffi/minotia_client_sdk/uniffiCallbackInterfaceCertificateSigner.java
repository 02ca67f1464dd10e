/*
 * Lets native code ask a Java CertificateSigner to sign bytes. The static initializer builds a
 * three-entry vtable (free, clone, sign), and register$app passes it to the native library. sign
 * resolves the handle through the FfiConverterTypeCertificateSigner handle map, lifts the input
 * bytes and calls the signer. It then lowers the returned bytes into the caller's out buffer.
 * Unlike the unit-returning listener callbacks, it reports DeviceKeyException as code 1 with a
 * serialized error, and anything else as code 2.
 */
package uniffi.minotia_client_sdk;

import unnamed.Throwables;
import org.jetbrains.annotations.NotNull;

import unnamed.UnitValue;

/**
 * Native callback vtable for {@link CertificateSigner} implementations.
 */
public final class uniffiCallbackInterfaceCertificateSigner {
    public static final int $stable = 0;

    @NotNull
    public static final uniffiCallbackInterfaceCertificateSigner INSTANCE;

    /**
     * Shared static table; register$app passes the value held here, and setVtable$app replaces it
     * for every user of INSTANCE.
     */
    private static UniffiVTableCallbackInterfaceCertificateSigner.UniffiByValue vtable;

    private uniffiCallbackInterfaceCertificateSigner() {
    }

    static {
        uniffiCallbackInterfaceCertificateSigner unifficallbackinterfacecertificatesigner = new uniffiCallbackInterfaceCertificateSigner();
        INSTANCE = unifficallbackinterfacecertificatesigner;
        vtable = new UniffiVTableCallbackInterfaceCertificateSigner.UniffiByValue(
                uniffiFree.INSTANCE,
                uniffiClone.INSTANCE,
                sign.INSTANCE
        );
    }

    @NotNull
    public final UniffiVTableCallbackInterfaceCertificateSigner.UniffiByValue getVtable$app() {
        return vtable;
    }

    /**
     * Registers the callback vtable with the native library.
     */
    public final void register$app(@NotNull UniffiLib lib) {
        lib.uniffi_minotia_client_sdk_fn_init_callback_vtable_certificatesigner(this.getVtable$app());
    }

    public final void setVtable$app(@NotNull UniffiVTableCallbackInterfaceCertificateSigner.UniffiByValue vtable) {
        uniffiCallbackInterfaceCertificateSigner.vtable = vtable;
    }

    public static final class sign implements UniffiCallbackInterfaceCertificateSignerMethod0 {
        public static final int $stable = 0;

        @NotNull
        public static final sign INSTANCE = new sign();

        private sign() {
        }

        private static final byte[] invokeSigner(CertificateSigner signer, RustBuffer.ByValue $databuffer) {
            return signer.sign(FfiConverterByteArray.INSTANCE.lift($databuffer));
        }

        /**
         * uniffiReturnValue.getClass() makes a null signature throw NullPointerException. Because
         * this runs inside the caller's try, that becomes a code 2 status with nothing stored in
         * uniffiOut.
         */
        private static final UnitValue storeResult(RustBuffer uniffiOut, byte[] uniffiReturnValue) {
            uniffiReturnValue.getClass();
            uniffiOut.setValue$app(FfiConverterByteArray.INSTANCE.lower(uniffiReturnValue));
            return UnitValue.INSTANCE;
        }

        @Override
        public void callback(
                long uniffiHandle,
                @NotNull RustBuffer.ByValue uniffiArgsData,
                @NotNull RustBuffer uniffiOutReturn,
                @NotNull UniffiRustCallStatus uniffiCallStatus
        ) {
            // getClass() throws NullPointerException on a null reference; here it serves as the
            // null check for the three native-supplied arguments.
            uniffiArgsData.getClass();
            uniffiOutReturn.getClass();
            uniffiCallStatus.getClass();

            // Resolved outside the try, so a failed lookup or cast leaves callback directly rather
            // than setting the status.
            CertificateSigner caller = (CertificateSigner) FfiConverterTypeCertificateSigner.INSTANCE.getHandleMap$app().get(uniffiHandle);

            try {
                // Both the signer call and storeResult are inside the try, so the out buffer is
                // set only after a non-null signature has been lowered.
                byte[] uniffiResult = invokeSigner(caller, uniffiArgsData);
                UnitValue unitValue = storeResult(uniffiOutReturn, uniffiResult);
            } catch (Exception e) {
                // Checked first so the declared error keeps its type. A DeviceKeyException gives
                // code 1, is serialized by FfiConverterTypeDeviceKeyError and returns before the
                // stack-trace path. Any other exception, such as IllegalArgumentException, falls
                // through to code 2.
                if (e instanceof DeviceKeyException) {
                    uniffiCallStatus.code = 1;
                    uniffiCallStatus.error_buf = FfiConverterTypeDeviceKeyError.INSTANCE.lower((DeviceKeyException) e);
                    return;
                }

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
            // Returns a fresh handle from the signer handle map, so native code can hold another
            // reference to the same CertificateSigner.
            long result = FfiConverterTypeCertificateSigner.INSTANCE.getHandleMap$app().clone(handle);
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
            // Removes the handle, so a later sign call using it no longer resolves to this signer
            // through the map.
            FfiConverterTypeCertificateSigner.INSTANCE.getHandleMap$app().remove(handle);
        }
    }
}
