package unnamed;

/**
 * A signal the radio service sounds (RadioCallback 3): RING plays the low triple beep, every other
 * kind the short chime, and ALERT also vibrates for 400 ms.
 */
public enum VibrationKind {
    ALERT,
    RING
}
