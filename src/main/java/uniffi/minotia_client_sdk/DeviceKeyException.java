package uniffi.minotia_client_sdk;

import unnamed.DefaultConstructorMarker;

/**
 * Failures of the device key. Wire tags: Unavailable 1, SignFailed 2, each with a reason.
 */
public abstract class DeviceKeyException extends Exception {
    public static final ErrorHandler ErrorHandler = new ErrorHandler();
    public static final int $stable = 8;

    private DeviceKeyException() {
    }

    public DeviceKeyException(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    /**
     * Turns the error buffer of a failed native call into the matching subclass.
     */
    public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<DeviceKeyException> {
        private ErrorHandler() {
        }

        @Override
        public DeviceKeyException lift(RustBuffer.ByValue errorBuf) {
            return FfiConverterTypeDeviceKeyError.INSTANCE.lift(errorBuf);
        }
    }

    public static final class Unavailable extends DeviceKeyException {
        public static final int $stable = 8;
        private final String reason;

        public Unavailable(String reason) {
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

    public static final class SignFailed extends DeviceKeyException {
        public static final int $stable = 8;
        private final String reason;

        public SignFailed(String reason) {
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
