/*
 * Holds a 64-bit result and a call status as a JNA structure, laid out in native memory in the
 * order returnValue then callStatus. Defaults come from the masked constructor, which then hands
 * off to the null-checking two-argument constructor.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultU64 extends Structure {
    public static final int $stable = 8;

    // A Java long is signed, so native values of 2^63 and above read here as negative.
    public long returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultU64(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
        super();
        // Throws NullPointerException on a null status.
        callStatus.getClass();
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultU64() {
        this(0L, null, 3, null);
    }

    public /* synthetic */ UniffiForeignFutureResultU64(long returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 gives 0L and bit 2 gives a new status. The no-argument constructors pass 3, so
        // both defaults apply.
        this((mask & 1) != 0 ? 0L : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    // Shares the status by reference instead of copying its contents.
    public final void uniffiSetValue$app(UniffiForeignFutureResultU64 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    // Structure.ByValue makes JNA pass this structure by value instead of by address.
    public static final class UniffiByValue extends UniffiForeignFutureResultU64 implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
            callStatus.getClass();
        }

        public UniffiByValue() {
            this(0L, null, 3, null);
        }

        public /* synthetic */ UniffiByValue(long returnValue, UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? 0L : returnValue, (mask & 2) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }
    }
}
