package unnamed;

import android.os.Handler;
import android.os.SystemClock;

/** Holds the SOS hold/clear state and posts the clear task at its deadline. */
public final class PromptScheduler implements StateListener {
    public static final StateHolder stateHolder = new StateHolder();

    static {
        stateHolder.state = SosIdle.INSTANCE;
    }

    public static final LazyValue handlerLazy = new LazyValue(new LazyInitializer((byte) 16));

    public static final ActionTask clearTask = new ActionTask((byte) 8);

    public static RadioCallback callback;

    public static Long deadline;

    /** Whether an emergency was active at the last refresh. */
    public static boolean wasActive;

    public static void notifyClear(ClearReason reason) {
        // REFUSED is always forwarded. Other reasons are forwarded only with a profile that is
        // not mark-only. With no callback the reason is dropped.
        if (reason == ClearReason.REFUSED || !Objects2.isEmptyProfile(EmergencyController.profile)) {
            RadioCallback cb = callback;
            if (cb != null) cb.apply2(reason);
        }
    }

    @Override
    public final void refresh() {
        boolean nowActive = EmergencyController.activeEmergency() != null;
        // Fires only on the change from active to inactive, and only while sending, not on every
        // inactive refresh.
        if (wasActive && !nowActive && EmergencyController.sending) {
            notifyClear(ClearReason.CLEARED);
        }
        if (!nowActive) {
            StateHolder stateHolder = PromptScheduler.stateHolder;
            SosStateThree state = (SosStateThree) stateHolder.state;
            SosIdle idle = SosIdle.INSTANCE;
            // Already idle: nothing to cancel, so the handler is left alone.
            if (!state.equals(idle)) {
                stateHolder.state = idle;
                ((Handler) handlerLazy.get()).removeCallbacks(clearTask);
            }
        }
        wasActive = nowActive;
    }

    /** Reposts the clear task at the deadline of the current state. */
    public static void scheduleClear() {
        ((Handler) handlerLazy.get()).removeCallbacks(clearTask);
        SosStateThree next = (SosStateThree) stateHolder.state;
        Long deadline;
        if (next.equals(SosIdle.INSTANCE)) { deadline = null; }
        else if (next instanceof Holding) { Holding s = (Holding) next; deadline = s.sinceMs + s.holdMs; }
        else if (next instanceof SosCleared) { deadline = ((SosCleared) next).deadlineMs; }
        else { Assertions.noWhenBranchMatched(); return; }
        if (deadline == null) return;
        long dm = deadline;
        Handler handler = (Handler) handlerLazy.get();
        long wait = dm - SystemClock.elapsedRealtime();
        // A past deadline runs at once. Example: Holding(10000, 3000) gives 13000; at elapsed
        // 14000 the wait becomes 0.
        if (wait < 0) wait = 0;
        handler.postDelayed(clearTask, wait);
    }

    public static final PromptScheduler INSTANCE = new PromptScheduler();
}
