/*
 * Defines a family of checked exceptions for radio errors, where each concrete variant holds one
 * reason string. ErrorHandler turns an error buffer from a native call into a RadioException by
 * handing it to FfiConverterTypeRadioError, which picks the concrete subclass. Each variant is
 * built through the public marker constructor with a null marker, which chains to the private
 * no-argument constructor. All variants format getMessage the same way, so callers tell them apart
 * by class and not by message text.
 */
package uniffi.minotia_client_sdk;

import org.jetbrains.annotations.NotNull;
import unnamed.DefaultConstructorMarker;

/**
 * Extends Exception rather than RuntimeException, so any method that declares it forces callers to
 * catch it or declare it.
 */
public abstract class RadioException extends Exception {

    /**
     * A single shared handler built with a null marker, because the no-argument constructor is
     * private and only the marker constructor is reachable from here.
     */
    public static final ErrorHandler ErrorHandler = new ErrorHandler(null);

    public static final int $stable = 8;

    /**
     * Calls Exception() implicitly, so no message or cause is stored in the superclass; each
     * variant supplies its text by overriding getMessage instead.
     */
    private RadioException() {

    }

    // Marker constructor used by the nested subclasses
    public RadioException(DefaultConstructorMarker marker) {
        // The marker argument is never read, so passing null is enough to reach the private
        // constructor.
        this();
    }

    public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<RadioException> {
        private ErrorHandler() {

        }

        /**
         * Like the outer class, the marker is ignored and only routes to the private constructor;
         * the static field above is built this way.
         */
        public ErrorHandler(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        @NotNull
        public RadioException lift(@NotNull RustBuffer.ByValue error_buf) {
            return FfiConverterTypeRadioError.INSTANCE.lift(error_buf);
        }
    }

    public static final class Runtime extends RadioException {
        /**
         * Assigned once in the constructor and never changed; each variant below repeats this
         * field, constructor and accessor pattern.
         */
        private final String reason;

        public static final int $stable = 8;

        public Runtime(String reason) {
            // Passing null picks the marker constructor, the only superclass constructor visible
            // to subclasses.
            super(null);
            this.reason = reason;
        }

        @Override
        @NotNull
        public String getMessage() {
            // Example: new Runtime("timeout").getMessage() returns "reason=timeout"; a null reason
            // gives "reason=null" through string concatenation.
            return "reason=" + this.reason;
        }

        @NotNull
        public final String getReason() {
            // Returns the bare reason without the "reason=" prefix that getMessage adds.
            return this.reason;
        }

    }

    /**
     * Same shape as Runtime; only the class distinguishes it, since message and field layout are
     * identical.
     */
    public static final class Internal extends RadioException {
        private final String reason;

        public static final int $stable = 8;

        public Internal(String reason) {
            super(null);
            this.reason = reason;
        }

        @Override
        @NotNull
        public String getMessage() {
            return "reason=" + this.reason;
        }

        @NotNull
        public final String getReason() {
            return this.reason;
        }

    }

    /**
     * Carries its reason exactly as Runtime does; match on this type to handle this case on its
     * own.
     */
    public static final class Codec extends RadioException {
        private final String reason;

        public static final int $stable = 8;

        public Codec(String reason) {
            super(null);
            this.reason = reason;
        }

        @Override
        @NotNull
        public String getMessage() {
            return "reason=" + this.reason;
        }

        @NotNull
        public final String getReason() {
            return this.reason;
        }

    }

    /**
     * Constructed like the others through super(null), keeping the single construction path
     * through the marker constructor.
     */
    public static final class NotAllowed extends RadioException {
        private final String reason;

        public static final int $stable = 8;

        public NotAllowed(String reason) {
            super(null);
            this.reason = reason;
        }

        @Override
        @NotNull
        public String getMessage() {
            return "reason=" + this.reason;
        }

        @NotNull
        public final String getReason() {
            return this.reason;
        }

    }

    public static final class InvalidTarget extends RadioException {
        private final String reason;

        public static final int $stable = 8;

        public InvalidTarget(String reason) {
            super(null);
            this.reason = reason;
        }

        @Override
        @NotNull
        public String getMessage() {
            return "reason=" + this.reason;
        }

        @NotNull
        public final String getReason() {
            return this.reason;
        }

    }

    /**
     * Identical structure to the other variants; getReason gives the raw text and getMessage the
     * prefixed form.
     */
    public static final class InvalidSettings extends RadioException {
        private final String reason;

        public static final int $stable = 8;

        public InvalidSettings(String reason) {
            super(null);
            this.reason = reason;
        }

        @Override
        @NotNull
        public String getMessage() {
            return "reason=" + this.reason;
        }

        @NotNull
        public final String getReason() {
            return this.reason;
        }

    }

    public static final class InvalidContacts extends RadioException {
        private final String reason;

        public static final int $stable = 8;

        public InvalidContacts(String reason) {
            super(null);
            this.reason = reason;
        }

        @Override
        @NotNull
        public String getMessage() {
            return "reason=" + this.reason;
        }

        @NotNull
        public final String getReason() {
            return this.reason;
        }

    }

    /**
     * Same pattern again; no extra fields beyond the reason.
     */
    public static final class InvalidChannelList extends RadioException {
        private final String reason;

        public static final int $stable = 8;

        public InvalidChannelList(String reason) {
            super(null);
            this.reason = reason;
        }

        @Override
        @NotNull
        public String getMessage() {
            return "reason=" + this.reason;
        }

        @NotNull
        public final String getReason() {
            return this.reason;
        }

    }

    public static final class InvalidEmergency extends RadioException {
        private final String reason;

        public static final int $stable = 8;

        public InvalidEmergency(String reason) {
            super(null);
            this.reason = reason;
        }

        @Override
        @NotNull
        public String getMessage() {
            return "reason=" + this.reason;
        }

        @NotNull
        public final String getReason() {
            return this.reason;
        }

    }

    /**
     * Same pattern; the reason is stored without any validation or trimming.
     */
    public static final class InvalidClip extends RadioException {
        private final String reason;

        public static final int $stable = 8;

        public InvalidClip(String reason) {
            super(null);
            this.reason = reason;
        }

        @Override
        @NotNull
        public String getMessage() {
            return "reason=" + this.reason;
        }

        @NotNull
        public final String getReason() {
            return this.reason;
        }

    }

    /**
     * Last variant, built and formatted exactly like the others, so adding a new one means copying
     * this shape and teaching the converter about it.
     */
    public static final class History extends RadioException {
        private final String reason;

        public static final int $stable = 8;

        public History(String reason) {
            super(null);
            this.reason = reason;
        }

        @Override
        @NotNull
        public String getMessage() {
            return "reason=" + this.reason;
        }

        @NotNull
        public final String getReason() {
            return this.reason;
        }

    }
}
