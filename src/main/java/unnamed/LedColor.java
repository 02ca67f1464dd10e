package unnamed;

/** On and off broadcast actions of a device LED. */
public enum LedColor {
    RED("com.intent.redled.on", "com.intent.redled.off"),
    GREEN("com.intent.greenled.on", "com.intent.greenled.off");

    /**
     * Both actions are fixed per constant and never change.
     */
    public final String onAction;

    LedColor(String onAction, String offAction) {
        this.onAction = onAction;
        this.offAction = offAction;
    }

    public final String offAction;
}
