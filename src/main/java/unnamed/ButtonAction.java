package unnamed;

/**
 * What the side-key gate does with a key broadcast: let it act, drop it silently (the press was
 * refused on its deciding event), or drop it with a log line (a later event of a refused press).
 */
public enum ButtonAction {
    ACT,
    IGNORED,
    SWALLOW
}
