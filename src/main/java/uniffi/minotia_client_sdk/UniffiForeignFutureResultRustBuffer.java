/*
 * Holds a RustBuffer result and a call status as one JNA structure, laid out in the order
 * returnValue then callStatus. The no-argument constructors go through the masked constructor,
 * which supplies a new buffer and a new status. Only the two-argument form checks that neither
 * field is null.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultRustBuffer extends Structure {
    public static final int $stable = 8;

    public RustBuffer.ByValue returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultRustBuffer(RustBuffer.ByValue returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        // Each getClass call throws NullPointerException on a null argument, which rejects a
        // missing buffer as well as a missing status.
        returnValue.getClass();
        callStatus.getClass();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultRustBuffer() {
        this(null, null, 3, null);
    }

    public /* synthetic */ UniffiForeignFutureResultRustBuffer(RustBuffer.ByValue returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // With mask 3 (bits 1 and 2), both nulls from the no-argument constructor become new
        // by-value objects. Because of this, the null checks pass and the default instance starts
        // with an empty buffer and a new status.
        this((mask & 1) != 0 ? new RustBuffer.ByValue() : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    // Assigns references only, so the buffer and the status become shared with other.
    public final void uniffiSetValue$app(UniffiForeignFutureResultRustBuffer other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // Structure.ByValue marks this variant for passing by value across the native boundary.
    public static final class UniffiByValue extends UniffiForeignFutureResultRustBuffer implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(RustBuffer.ByValue returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
            callStatus.getClass();
        }

        public UniffiByValue() {
            this(null, null, 3, null);
        }

        public /* synthetic */ UniffiByValue(RustBuffer.ByValue returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? new RustBuffer.ByValue() : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }
    }
}
