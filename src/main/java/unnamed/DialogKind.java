package unnamed;

/**
 * The dialogs the Siyata display can show, in priority order. Dialog.getMinotiaName builds the
 * dialog's display id from the lowercased name, so the names are part of that protocol.
 */
public enum DialogKind {
    COUNTDOWN,
    CLEAR,
    CALL,
    ALERT,
    REPLAY
}
