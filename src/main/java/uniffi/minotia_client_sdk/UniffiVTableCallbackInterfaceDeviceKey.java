/*
 * Describes the native layout of a six-slot table for a device key as a JNA Structure: free and
 * clone slots followed by handlers for certificate DER, attestation chain, app attest and signing.
 * The full constructor stores each argument in its slot, and the masked constructor lets callers
 * leave chosen slots null. The no-argument constructors of both the base class and its by-value
 * subclass start with every slot null. uniffiSetValue$app replaces all six slots at once from
 * another instance.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

/**
 * Native slot order; the Method0 to Method3 suffixes of the handler types run in this same order,
 * from certificateDer through sign.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "certificateDer", "attestationChain", "appAttest", "sign"})
public class UniffiVTableCallbackInterfaceDeviceKey extends Structure {
    public static final int $stable = 8;
    public UniffiCallbackInterfaceDeviceKeyMethod2 appAttest;
    public UniffiCallbackInterfaceDeviceKeyMethod1 attestationChain;
    public UniffiCallbackInterfaceDeviceKeyMethod0 certificateDer;
    public UniffiCallbackInterfaceDeviceKeyMethod3 sign;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiVTableCallbackInterfaceDeviceKey() {
        // Mask 63 is 1+2+4+8+16+32, one bit per slot, so all six start null; a mask of 32 alone
        // would null only sign.
        this(null, null, null, null, null, null, 63, null);
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceDeviceKey(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceDeviceKeyMethod0 certificateDer, UniffiCallbackInterfaceDeviceKeyMethod1 attestationChain, UniffiCallbackInterfaceDeviceKeyMethod2 appAttest, UniffiCallbackInterfaceDeviceKeyMethod3 sign, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : free, (mask & 2) != 0 ? null : clone, (mask & 4) != 0 ? null : certificateDer, (mask & 8) != 0 ? null : attestationChain, (mask & 16) != 0 ? null : appAttest, (mask & 32) != 0 ? null : sign);
    }

    public UniffiVTableCallbackInterfaceDeviceKey(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceDeviceKeyMethod0 certificateDer, UniffiCallbackInterfaceDeviceKeyMethod1 attestationChain, UniffiCallbackInterfaceDeviceKeyMethod2 appAttest, UniffiCallbackInterfaceDeviceKeyMethod3 sign) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.certificateDer = certificateDer;
        this.attestationChain = attestationChain;
        this.appAttest = appAttest;
        this.sign = sign;
    }

    // By-value variant: JNA copies the whole six-slot struct into native calls that take it by
    // value instead of passing its address.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceDeviceKey implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue() {
            this(null, null, null, null, null, null, 63, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceDeviceKeyMethod0 certificateDer, UniffiCallbackInterfaceDeviceKeyMethod1 attestationChain, UniffiCallbackInterfaceDeviceKeyMethod2 appAttest, UniffiCallbackInterfaceDeviceKeyMethod3 sign) {
            super(free, clone, certificateDer, attestationChain, appAttest, sign);
        }

        // Default-argument constructor: each set bit in mask replaces the matching argument with null.
        public UniffiByValue(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceDeviceKeyMethod0 certificateDer, UniffiCallbackInterfaceDeviceKeyMethod1 attestationChain, UniffiCallbackInterfaceDeviceKeyMethod2 appAttest, UniffiCallbackInterfaceDeviceKeyMethod3 sign, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : free, (mask & 2) != 0 ? null : clone, (mask & 4) != 0 ? null : certificateDer, (mask & 8) != 0 ? null : attestationChain, (mask & 16) != 0 ? null : appAttest, (mask & 32) != 0 ? null : sign);
        }
    }

    // Copies the slot references in FieldOrder sequence; afterwards this and other hold the same
    // handler objects.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceDeviceKey other) {
        uniffiFree = other.uniffiFree;
        uniffiClone = other.uniffiClone;
        certificateDer = other.certificateDer;
        attestationChain = other.attestationChain;
        appAttest = other.appAttest;
        sign = other.sign;
    }
}
