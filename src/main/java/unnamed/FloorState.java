/*
 * Five floor states, READY through REFUSED, with no fields or behaviour.
 */
package unnamed;

public enum FloorState {
    READY,
    RX,
    TX,
    WAIT,
    REFUSED;

    private FloorState() {
    }
}
