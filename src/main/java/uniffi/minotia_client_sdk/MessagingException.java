/*
 * Defines the exceptions raised for messaging failures and the handler that turns a native error
 * buffer into one of them. ErrorHandler.lift leaves all decoding to FfiConverterTypeMessagingError
 * and only casts the result. Four subclasses carry a reason string and report it through
 * getMessage as "reason=" followed by the value. The other two carry nothing and report an empty
 * message.
 */
package uniffi.minotia_client_sdk;

import unnamed.DefaultConstructorMarker;
import unnamed.MiscUtils;

public abstract class MessagingException extends Exception {
    public static final int $stable = 8;
    /**
     * Single shared handler; it holds no state, so one instance serves every caller.
     */
    public static final ErrorHandler ErrorHandler = new ErrorHandler(null);

    private MessagingException() {
    }

    /**
     * Every subclass passes null here; the marker argument is ignored and only routes to the
     * private constructor.
     */
    public MessagingException(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<MessagingException> {
        private ErrorHandler() {
        }

        public ErrorHandler(DefaultConstructorMarker marker) {
            this();
        }

        @Override // uniffi.minotia_client_sdk.UniffiRustCallStatusErrorHandler
        public MessagingException lift(RustBuffer.ByValue error_buf) {
            // The cast assumes the converter's lift always yields a MessagingException; any other
            // type would fail here with ClassCastException.
            FfiConverterTypeMessagingError ffiConverterTypeMessagingError = FfiConverterTypeMessagingError.INSTANCE;
            return (MessagingException) ffiConverterTypeMessagingError.lift(error_buf);
        }
    }

    public static final class InvalidMessage extends MessagingException {
        public static final int $stable = 8;
        /**
         * Stored exactly as given; nothing here checks it for null or emptiness.
         */
        private final String reason;

        public InvalidMessage(String reason) {
            super(null);
            this.reason = reason;
        }

        public final String getReason() {
            return this.reason;
        }

        @Override // java.lang.Throwable
        public String getMessage() {
            // With reason "bad id" this yields "reason=bad id"; InvalidState, InvalidTarget and
            // TooLarge build their messages the same way.
            return MiscUtils.concatStrings("reason=", this.reason);
        }
    }

    public static final class UnknownMessage extends MessagingException {
        public static final int $stable = 8;

        public UnknownMessage() {
            super(null);
        }

        @Override // java.lang.Throwable
        public String getMessage() {
            // There is no payload, so the message is an empty string rather than null.
            return "";
        }
    }

    public static final class InvalidState extends MessagingException {
        public static final int $stable = 8;
        private final String reason;

        public InvalidState(String reason) {
            super(null);
            this.reason = reason;
        }

        public final String getReason() {
            return this.reason;
        }

        @Override // java.lang.Throwable
        public String getMessage() {
            return MiscUtils.concatStrings("reason=", this.reason);
        }
    }

    public static final class InvalidTarget extends MessagingException {
        public static final int $stable = 8;
        private final String reason;

        public InvalidTarget(String reason) {
            super(null);
            this.reason = reason;
        }

        public final String getReason() {
            return this.reason;
        }

        @Override // java.lang.Throwable
        public String getMessage() {
            return MiscUtils.concatStrings("reason=", this.reason);
        }
    }

    public static final class NotAvailable extends MessagingException {
        public static final int $stable = 8;

        public NotAvailable() {
            super(null);
        }

        @Override // java.lang.Throwable
        public String getMessage() {
            // Like UnknownMessage, there is no payload, so the message is empty.
            return "";
        }
    }

    public static final class TooLarge extends MessagingException {
        public static final int $stable = 8;
        private final String reason;

        public TooLarge(String reason) {
            super(null);
            this.reason = reason;
        }

        public final String getReason() {
            return this.reason;
        }

        @Override // java.lang.Throwable
        public String getMessage() {
            return MiscUtils.concatStrings("reason=", this.reason);
        }
    }
}
