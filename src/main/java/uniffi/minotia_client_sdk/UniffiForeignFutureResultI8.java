/*
 * Holds a signed 8-bit result and a call status as one JNA structure, laid out in native memory as
 * returnValue and then callStatus. Both classes share a constructor path: the no-argument form
 * goes through the masked constructor, which fills in defaults before the two-argument form checks
 * the status for null.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI8 extends Structure {
    public static final int $stable = 8;

    // A Java byte is signed, so this holds -128 to 127.
    public byte returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultI8(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        // Calling getClass on a null status throws NullPointerException, so construction fails
        // when no status is given.
        callStatus.getClass();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultI8() {
        this((byte) 0, null, 3, null);
    }

    public /* synthetic */ UniffiForeignFutureResultI8(byte returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask sets returnValue to 0, and bit 2 replaces callStatus with a new status.
        // The no-argument constructors pass 3, so both nulls are replaced before the null check
        // runs.
        this((mask & 1) != 0 ? (byte) 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    // Copies both fields by reference, so this and other then share one status object.
    public final void uniffiSetValue$app(UniffiForeignFutureResultI8 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // Implementing Structure.ByValue makes JNA pass and return this structure as a value rather
    // than as a pointer.
    public static final class UniffiByValue extends UniffiForeignFutureResultI8 implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
            callStatus.getClass();
        }

        public UniffiByValue() {
            this((byte) 0, null, 3, null);
        }

        public /* synthetic */ UniffiByValue(byte returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? (byte) 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }
    }
}
