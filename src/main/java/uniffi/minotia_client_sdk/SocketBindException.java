package uniffi.minotia_client_sdk;

import unnamed.DefaultConstructorMarker;

/**
 * Failure to bind a socket to a network. Wire tag: Failed 1, with a reason.
 */
public abstract class SocketBindException extends Exception {
    public static final ErrorHandler ErrorHandler = new ErrorHandler();
    public static final int $stable = 8;

    private SocketBindException() {
    }

    public SocketBindException(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    /**
     * Turns the error buffer of a failed native call into the matching subclass.
     */
    public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<SocketBindException> {
        private ErrorHandler() {
        }

        @Override
        public SocketBindException lift(RustBuffer.ByValue errorBuf) {
            return FfiConverterTypeSocketBindError.INSTANCE.lift(errorBuf);
        }
    }

    public static final class Failed extends SocketBindException {
        public static final int $stable = 8;
        private final String reason;

        public Failed(String reason) {
            super(null);
            this.reason = reason;
        }

        /**
         * "reason=" and the reason; getReason gives the bare text.
         */
        @Override
        public String getMessage() {
            return "reason=" + this.reason;
        }

        public final String getReason() {
            return this.reason;
        }
    }
}
