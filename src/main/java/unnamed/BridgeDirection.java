package unnamed;

/** Which way the LMR repeater passes traffic. */
public enum BridgeDirection {
    BOTH,
    MINOTIA_TO_LMR,
    LMR_TO_MINOTIA
}
