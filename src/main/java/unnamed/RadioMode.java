package unnamed;

/**
 * Mode of the LMR bridge. APX keeps the LMR radio in front and MINOTIA calls take the audio over;
 * MINOTIA keeps MINOTIA in front; REPEATER passes traffic between the two. The order matters: the
 * mode cue (ContextAction kind 0) picks its tone by ordinal.
 */
public enum RadioMode {
    APX,
    MINOTIA,
    REPEATER
}
