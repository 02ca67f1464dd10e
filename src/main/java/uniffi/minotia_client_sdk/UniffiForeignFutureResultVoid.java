/*
 * Carries only a call status, for results that have no value, in a JNA structure with a single
 * field. Defaults come from the masked constructor, which supplies a new status before the null
 * check.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

@Structure.FieldOrder("callStatus")
public class UniffiForeignFutureResultVoid extends Structure {
    public static final int $stable = 8;

    public UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultVoid(UniffiRustCallStatus.ByValue callStatus) {
        super();
        // A null status throws NullPointerException here.
        callStatus.getClass();
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultVoid() {
        // Mask 1 sets the only bit, so the null becomes a new status.
        this(null, 1, null);
    }

    public /* synthetic */ UniffiForeignFutureResultVoid(UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
    }

    public final void uniffiSetValue$app(UniffiForeignFutureResultVoid other) {
        // Shares the status by reference with other.
        this.callStatus = other.callStatus;
    }

    /**
     * Structure.ByValue makes JNA pass this one-field structure by value.
     */
    public static final class UniffiByValue extends UniffiForeignFutureResultVoid implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(UniffiRustCallStatus.ByValue callStatus) {
            super(callStatus);
            callStatus.getClass();
        }

        public UniffiByValue() {
            this(null, 1, null);
        }

        public /* synthetic */ UniffiByValue(UniffiRustCallStatus.ByValue callStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? new UniffiRustCallStatus.ByValue() : callStatus);
        }
    }
}
