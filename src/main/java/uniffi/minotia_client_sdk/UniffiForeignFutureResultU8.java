/*
 * Holds an 8-bit result and a call status as a JNA structure, laid out as returnValue then
 * callStatus. The no-argument constructors go through the masked constructor for their defaults,
 * and the two-argument form rejects a null status.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU8 extends Structure {
    public static final int $stable = 8;

    // A Java byte is signed, so a native value of 128 to 255 reads as -128 to -1. For example, 200
    // reads as -56.
    public byte returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultU8(byte returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        // getClass throws NullPointerException when the status is null.
        callStatus.getClass();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultU8() {
        this((byte) 0, null, 3, null);
    }

    public /* synthetic */ UniffiForeignFutureResultU8(byte returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask 3 sets bits 1 and 2, giving a zero value and a new status in place of the nulls
        // passed in.
        this((mask & 1) != 0 ? (byte) 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    // The status is copied by reference and then shared with other.
    public final void uniffiSetValue$app(UniffiForeignFutureResultU8 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // Structure.ByValue has JNA transfer this structure by value.
    public static final class UniffiByValue extends UniffiForeignFutureResultU8 implements Structure.ByValue {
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
