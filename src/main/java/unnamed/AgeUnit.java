package unnamed;

/** Unit of an age text; StatusText.formatAge relies on this order. */
public enum AgeUnit {
    SECONDS,
    MINUTES,
    HOURS
}
