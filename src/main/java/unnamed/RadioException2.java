/*
 * Unchecked exception with the three usual constructors: none, a message, or a cause.
 */
package unnamed;

public final class RadioException2 extends RuntimeException {

    public RadioException2() {
    }

    public RadioException2(String message) {
        super(message);
    }

    public RadioException2(Throwable cause) {
        super(cause);
    }
}
