/*
 * Four states, IDLE, TX, RX and EMERGENCY, whose declaration order fixes their ordinal() values.
 */
package unnamed;

public enum PttState {
    IDLE,
    TX,
    RX,
    EMERGENCY;
}
