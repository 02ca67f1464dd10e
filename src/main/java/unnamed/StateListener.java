package unnamed;

/**
 * Told that shared state changed (AppState, CallSession, EmergencyController and the other
 * listener sets). One no-argument notification known under several names: callers use onCleared,
 * perform, invoke, onChange, onChanged or onStateChanged, and each implementer defines one of onChanged,
 * onStateChanged, refresh, refreshDialogs, onEnd or onBackRequested. Each name forwards to the
 * next in that order, so the name an implementer defines receives a call made under any earlier
 * name. The caller names all come first, so every implementer hears every call.
 */
public interface StateListener extends ChangeListener, StateObserver, CallClearedObserver, Action {
    @Override
    default void onCleared() {
        perform();
    }

    @Override
    default void perform() {
        invoke();
    }

    @Override
    default void invoke() {
        onChange();
    }

    default void onChange() {
        onChanged();
    }

    @Override
    default void onChanged() {
        onStateChanged();
    }

    default void onStateChanged() {
        refresh();
    }

    default void refresh() {
        refreshDialogs();
    }

    default void refreshDialogs() {
        onEnd();
    }

    default void onEnd() {
        onBackRequested();
    }

    /** End of the chain: a listener that defines none of the names above is told nothing. */
    default void onBackRequested() {
    }
}
