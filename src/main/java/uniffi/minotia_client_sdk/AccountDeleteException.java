/*
 * Defines the errors an account-delete call can report from native code, and the handler that
 * turns a native error buffer into one of them. ErrorHandler.lift passes the buffer to
 * FfiConverterTypeAccountDeleteError, which returns one of the four nested cases. None of the
 * cases carries data, and each reports an empty message, so callers tell them apart only by type.
 */
package uniffi.minotia_client_sdk;

import unnamed.DefaultConstructorMarker;

public abstract class AccountDeleteException extends Exception {
    public static final ErrorHandler ErrorHandler = new ErrorHandler();
    public static final int $stable = 8;

    /**
     * Private, so cases are made only through the marker constructor, which each nested subclass
     * calls with null.
     */
    private AccountDeleteException() {
    }

    public AccountDeleteException(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<AccountDeleteException> {
        private ErrorHandler() {
        }

        public ErrorHandler(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Converts the error buffer of a failed native call into the matching subclass instance.
         */
        @Override
        public AccountDeleteException lift(RustBuffer.ByValue errorBuf) {
            return FfiConverterTypeAccountDeleteError.INSTANCE.lift(errorBuf);
        }
    }

    public static final class NoAccount extends AccountDeleteException {
        public static final int $stable = 8;

        public NoAccount() {
            super(null);
        }

        @Override
        public String getMessage() {
            return "";
        }
    }

    public static final class NotSignedIn extends AccountDeleteException {
        public static final int $stable = 8;

        public NotSignedIn() {
            super(null);
        }

        @Override
        public String getMessage() {
            return "";
        }
    }

    public static final class Timeout extends AccountDeleteException {
        public static final int $stable = 8;

        public Timeout() {
            super(null);
        }

        @Override
        public String getMessage() {
            return "";
        }
    }

    public static final class Unavailable extends AccountDeleteException {
        public static final int $stable = 8;

        public Unavailable() {
            super(null);
        }

        @Override
        public String getMessage() {
            return "";
        }
    }
}
