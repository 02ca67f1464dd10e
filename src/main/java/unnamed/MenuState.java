package unnamed;

import java.lang.reflect.Method;

/**
 * The Siyata LED display as found by reflection: the library's instance and the methods this app
 * calls on it. inputMethod (the device keyboard) and exitMethod are optional and may be null.
 */
public final class MenuState {
    public final Object instance;
    /** Draws a message payload on the display. */
    public final Method drawMethod;
    /**
     * Pushes an options menu: setSettingsMenu on the package-prefixed display, setDeviceOptions on
     * the fallback one.
     */
    public final Method optionsMethod;
    public final Method inputMethod;
    public final Method exitMethod;
    /**
     * True for the package-prefixed display, the one that carries this app's own settings menu and
     * dialogs; false for the shared fallback display, which only takes the group list.
     */
    public final boolean prefixed;

    public MenuState(Object instance, Method drawMethod, Method optionsMethod, Method inputMethod, Method exitMethod, boolean prefixed) {
        this.instance = instance;
        this.drawMethod = drawMethod;
        this.optionsMethod = optionsMethod;
        this.inputMethod = inputMethod;
        this.exitMethod = exitMethod;
        this.prefixed = prefixed;
    }
}
