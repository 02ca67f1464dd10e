package unnamed;

import uniffi.minotia_client_sdk.EmergencyProfileUi;
import uniffi.minotia_client_sdk.EmergencyTriggerUi;

/**
 * Holds the current state of one key-driven state machine; its owner reads and sets state
 * directly. Two machines advance through the methods here, each on the elapsedRealtime clock:
 * the SOS declaration (EmergencyController.sosTracker: NoEmergency, HoldingState, CountingWindow)
 * and the clear prompt of an own emergency (PromptScheduler.stateHolder: SosIdle, Holding,
 * SosCleared). Both take their hold time and pre-alarm from the emergency profile. Other owners
 * (the knob debounce) keep a plain value in state and use none of the methods.
 */
public final class StateHolder {
    /** Hold time of the SOS key when the core gave no emergency profile. */
    public static final long DEFAULT_HOLD_MS = 3000L;
    /** Countdown before the declaration when the core gave no emergency profile. */
    public static final int DEFAULT_PRE_ALARM_S = 5;
    /** How long the clear prompt stays up once the key was held long enough. */
    public static final long CLEAR_PROMPT_MS = 10000L;

    public Object state;

    public static long holdMs() {
        EmergencyProfileUi profile = EmergencyController.profile;
        return profile == null ? DEFAULT_HOLD_MS : Short.toUnsignedInt(profile.getSosHoldMs_Mh2AYeg());
    }

    public static int preAlarmSeconds() {
        EmergencyProfileUi profile = EmergencyController.profile;
        return profile == null ? DEFAULT_PRE_ALARM_S : Byte.toUnsignedInt(profile.getPreAlarmS_w2LRezQ());
    }

    /**
     * The SOS key went down at pressedAt. Idle SOS starts a hold, unless an own emergency is
     * already showing; then it is the clear prompt's idle state that starts its hold. Pressed
     * again during the countdown, it cancels the SOS. A hold or open prompt is left to the ticks. For the clear prompt this also advances an
     * elapsed hold or prompt, as isExpired does, so the key's release can see where it stands.
     */
    public final void update(long pressedAt) {
        Object current = this.state;
        boolean ownShowing = EmergencyController.activeEmergency() != null;
        if (Objects2.areEqual(current, NoEmergency.INSTANCE)) {
            if (!ownShowing) {
                this.state = new HoldingState(pressedAt, holdMs());
            }
        } else if (current instanceof CountingWindow) {
            EmergencyController.abortPendingSos();
        } else if (current instanceof SosIdle) {
            if (ownShowing) {
                this.state = new Holding(pressedAt, holdMs());
            }
        } else {
            isExpired(pressedAt);
        }
    }

    /**
     * Advances the clear prompt to now: a hold that is over opens the prompt until
     * now + CLEAR_PROMPT_MS, and a prompt past its deadline goes back to SosIdle. True only when
     * the prompt has just opened.
     */
    public final boolean isExpired(long now) {
        Object current = this.state;
        if (current instanceof Holding) {
            Holding holding = (Holding) current;
            if (now >= holding.sinceMs + holding.holdMs) {
                this.state = new SosCleared(now + CLEAR_PROMPT_MS);
                return true;
            }
        } else if (current instanceof SosCleared) {
            if (now >= ((SosCleared) current).deadlineMs) {
                this.state = SosIdle.INSTANCE;
            }
        }
        return false;
    }

    /**
     * Advances the SOS declaration to now and returns the trigger once it is due; the tracker is
     * then back at NoEmergency. A hold that is over starts the countdown of the profile's
     * pre-alarm, or is due at once without one. A covert profile declares under duress, so no
     * tone gives it away.
     */
    public final EmergencyTriggerUi triggerAt(long now) {
        Object current = this.state;
        if (current instanceof HoldingState) {
            HoldingState holding = (HoldingState) current;
            long holdEnd = holding.sinceMs + holding.holdMs;
            if (now < holdEnd) {
                return null;
            }
            EmergencyProfileUi profile = EmergencyController.profile;
            EmergencyTriggerUi trigger = profile != null && profile.getCovert()
                    ? EmergencyTriggerUi.DURESS : EmergencyTriggerUi.BUTTON;
            int preAlarm = preAlarmSeconds();
            if (preAlarm <= 0) {
                this.state = NoEmergency.INSTANCE;
                return trigger;
            }
            this.state = new CountingWindow(now, now + preAlarm * 1000L, trigger);
            return null;
        }
        if (current instanceof CountingWindow) {
            CountingWindow window = (CountingWindow) current;
            if (now >= window.untilMs) {
                this.state = NoEmergency.INSTANCE;
                return window.trigger;
            }
        }
        return null;
    }

    /**
     * Whole seconds left of the countdown, rounded up (2 500 ms left shows 3); null unless
     * counting.
     */
    public final Integer countAt(long now) {
        Object current = this.state;
        if (!(current instanceof CountingWindow)) {
            return null;
        }
        long left = ((CountingWindow) current).untilMs - now;
        return left <= 0L ? 0 : (int) ((left + 999L) / 1000L);
    }
}
