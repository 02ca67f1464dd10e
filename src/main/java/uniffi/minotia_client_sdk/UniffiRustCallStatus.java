/*
 * Maps a native call status: a byte code and an error buffer, laid out in that order. The check
 * methods compare the code with 0, 1 and 2, and the companion builds a by-value status from a code
 * and a buffer.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

@Structure.FieldOrder({"code", "error_buf"})
public class UniffiRustCallStatus extends Structure {
    public static final Companion Companion;
    public static final int $stable;

    public byte code;
    public RustBuffer.ByValue error_buf;

    static {
        Companion = new Companion(null);
        $stable = 8;
    }

    public UniffiRustCallStatus() {
        super();
        // Gives a fresh status a new buffer, while code starts at 0, so a new status counts as
        // success.
        this.error_buf = new RustBuffer.ByValue();
    }

    // Each check tests one exact code. Any code other than 0, 1 or 2 makes all three checks false.
    public final boolean isError() {
        return this.code == ((byte) 1);
    }

    public final boolean isPanic() {
        return this.code == ((byte) 2);
    }

    public final boolean isSuccess() {
        return this.code == ((byte) 0);
    }

    public static final class ByValue extends UniffiRustCallStatus implements Structure.ByValue {
        public static final int $stable = 8;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Throws NullPointerException on a null buffer. Otherwise it returns a new by-value status
         * holding the given code and the same buffer reference.
         */
        public final UniffiRustCallStatus.ByValue create(byte code, RustBuffer.ByValue error_buf) {
            error_buf.getClass();
            UniffiRustCallStatus.ByValue uniffiRustCallStatus = new UniffiRustCallStatus.ByValue();
            uniffiRustCallStatus.code = code;
            uniffiRustCallStatus.error_buf = error_buf;
            return uniffiRustCallStatus;
        }
    }
}
