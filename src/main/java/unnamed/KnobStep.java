package unnamed;

/**
 * The last knob step RadioEventReceiver took on a Siyata device, kept in
 * RadioService.knobDebounce: its direction (1 up, -1 down), its uptime in milliseconds and whether
 * it came with a key event. The same step may arrive a second time from the other source; that
 * echo is dropped.
 */
public final class KnobStep {
    public final int direction;
    public final long time;
    public final boolean fromKeyEvent;

    public KnobStep(int direction, long time, boolean fromKeyEvent) {
        this.direction = direction;
        this.time = time;
        this.fromKeyEvent = fromKeyEvent;
    }
}
