package unnamed;

/**
 * What one look at the link-split probe (IdleTimeout 5) found: a cellular network beside Wi-Fi
 * (CAPABLE), or none after 10 s with the SIM ready and data on (FAILED).
 */
public enum ProbeOutcome {
    CAPABLE,
    FAILED
}
