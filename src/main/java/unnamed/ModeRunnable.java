package unnamed;

/**
 * The Siyata screen controller's timers, one class for both; kind picks the timer. 0 is the 1 s
 * display tick: it clears the pending mark and redraws, which posts the next tick. 1 is the end of
 * the clear-emergency prompt's window: the redraw drops the prompt.
 */
public final class ModeRunnable implements Runnable {
    public final SiyataScreenController controller;
    public final byte kind;

    public ModeRunnable(SiyataScreenController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SiyataScreenController controller = this.controller;
        switch (this.kind) {
            case 0:
                // Cleared before the redraw, so the redraw may post the next tick.
                controller.refreshScheduled = false;
                controller.refreshDialogs();
                return;
            default:
                controller.refreshDialogs();
                return;
        }
    }
}
