/*
 * Holds a 16-bit result and a call status as a JNA structure, laid out as returnValue then
 * callStatus. The plain class and its by-value subclass build their defaults through the masked
 * constructor and then null-check the status.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU16 extends Structure {
    public static final int $stable = 8;

    // A Java short is signed, so a native bit pattern above 32767 reads here as a negative number.
    // For example, 0xFFFF reads as -1.
    public short returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultU16(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        // Throws NullPointerException when the status is null.
        callStatus.getClass();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultU16() {
        this((short) 0, null, 3, null);
    }

    public /* synthetic */ UniffiForeignFutureResultU16(short returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 1 selects a zero value and bit 2 selects a new status. For example, the 3
        // passed by the no-argument constructor sets both.
        this((mask & 1) != 0 ? (short) 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    // Copies by reference, so the status object is shared with other afterwards.
    public final void uniffiSetValue$app(UniffiForeignFutureResultU16 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // Implementing Structure.ByValue tells JNA to move this structure by value, not by pointer.
    public static final class UniffiByValue extends UniffiForeignFutureResultU16 implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
            callStatus.getClass();
        }

        public UniffiByValue() {
            this((short) 0, null, 3, null);
        }

        public /* synthetic */ UniffiByValue(short returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? (short) 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }
    }
}
