/*
 * Describes the native layout of a three-slot table for a certificate signer as a JNA Structure,
 * holding free, clone and sign slots in that order. Instances are built empty or filled through
 * the constructors, optionally as the by-value subclass, and uniffiSetValue$app overwrites all
 * three slots from another instance.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

/**
 * This list, not the field declaration order, fixes each slot's offset in native memory, so sign
 * must stay third.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "sign"})
public class UniffiVTableCallbackInterfaceCertificateSigner extends Structure {
    public static final int $stable = 8;
    public UniffiCallbackInterfaceCertificateSignerMethod0 sign;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiVTableCallbackInterfaceCertificateSigner() {
        // Mask 7 sets bits 1, 2 and 4, nulling free, clone and sign.
        this(null, null, null, 7, null);
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceCertificateSigner(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceCertificateSignerMethod0 sign, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : free, (mask & 2) != 0 ? null : clone, (mask & 4) != 0 ? null : sign);
    }

    public UniffiVTableCallbackInterfaceCertificateSigner(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceCertificateSignerMethod0 sign) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.sign = sign;
    }

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceCertificateSigner implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue() {
            this(null, null, null, 7, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceCertificateSignerMethod0 sign) {
            super(free, clone, sign);
        }

        // Default-argument constructor: each set bit in mask replaces the matching argument with null.
        public UniffiByValue(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceCertificateSignerMethod0 sign, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : free, (mask & 2) != 0 ? null : clone, (mask & 4) != 0 ? null : sign);
        }
    }

    // Assigns references only: the native copy of this structure reflects the new slots once JNA
    // writes the Java fields out, such as on write() or an automatic write before a native call.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceCertificateSigner other) {
        uniffiFree = other.uniffiFree;
        uniffiClone = other.uniffiClone;
        sign = other.sign;
    }
}
