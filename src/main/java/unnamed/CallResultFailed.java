package unnamed;

import java.util.Objects;

/** The core refused; message says why. */
public final class CallResultFailed implements CallResult {
    public final String message;

    public CallResultFailed(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof CallResultFailed && Objects.equals(this.message, ((CallResultFailed) other).message);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.message);
    }

    @Override
    public String toString() {
        return "Failed(message=" + this.message + ")";
    }
}
