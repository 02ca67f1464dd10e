package uniffi.minotia_client_sdk;

import unnamed.DefaultConstructorMarker;

/**
 * Refusals of a duty change. None carries data; wire tags are 1 to 5 in declaration order.
 */
public abstract class DutyException extends Exception {
    public static final ErrorHandler ErrorHandler = new ErrorHandler();
    public static final int $stable = 8;

    private DutyException() {
    }

    public DutyException(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    /**
     * Turns the error buffer of a failed native call into the matching subclass.
     */
    public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<DutyException> {
        private ErrorHandler() {
        }

        @Override
        public DutyException lift(RustBuffer.ByValue errorBuf) {
            return FfiConverterTypeDutyError.INSTANCE.lift(errorBuf);
        }
    }

    public static final class NotOffered extends DutyException {
        public static final int $stable = 8;

        public NotOffered() {
            super(null);
        }

        /**
         * Always empty: the subclass is the whole error.
         */
        @Override
        public String getMessage() {
            return "";
        }
    }

    public static final class NotAllowed extends DutyException {
        public static final int $stable = 8;

        public NotAllowed() {
            super(null);
        }

        /**
         * Always empty: the subclass is the whole error.
         */
        @Override
        public String getMessage() {
            return "";
        }
    }

    public static final class EmergencyActive extends DutyException {
        public static final int $stable = 8;

        public EmergencyActive() {
            super(null);
        }

        /**
         * Always empty: the subclass is the whole error.
         */
        @Override
        public String getMessage() {
            return "";
        }
    }

    public static final class OnDutyTimePassed extends DutyException {
        public static final int $stable = 8;

        public OnDutyTimePassed() {
            super(null);
        }

        /**
         * Always empty: the subclass is the whole error.
         */
        @Override
        public String getMessage() {
            return "";
        }
    }

    public static final class OnDutyTimeTooFar extends DutyException {
        public static final int $stable = 8;

        public OnDutyTimeTooFar() {
            super(null);
        }

        /**
         * Always empty: the subclass is the whole error.
         */
        @Override
        public String getMessage() {
            return "";
        }
    }
}
