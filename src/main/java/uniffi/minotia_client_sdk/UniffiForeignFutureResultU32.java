/*
 * Holds a 32-bit result and a call status as a JNA structure, laid out in the order returnValue
 * then callStatus. Default construction goes through the masked constructor, which supplies a zero
 * value and a new status, and then reaches the null-checking two-argument constructor.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU32 extends Structure {
    public static final int $stable = 8;

    // A Java int is signed, so a native value above 2147483647 reads here as negative.
    public int returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultU32(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        // getClass throws NullPointerException on a null status.
        callStatus.getClass();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultU32() {
        this(0, null, 3, null);
    }

    public /* synthetic */ UniffiForeignFutureResultU32(int returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask 3 sets both bits, so the value becomes 0 and the null status is replaced with a new
        // one.
        this((mask & 1) != 0 ? 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    // Reference copy: afterwards this and other share one status instance.
    public final void uniffiSetValue$app(UniffiForeignFutureResultU32 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // Structure.ByValue makes JNA copy the whole structure into calls and returns.
    public static final class UniffiByValue extends UniffiForeignFutureResultU32 implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
            callStatus.getClass();
        }

        public UniffiByValue() {
            this(0, null, 3, null);
        }

        public /* synthetic */ UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? 0 : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }
    }
}
