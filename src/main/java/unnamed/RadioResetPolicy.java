package unnamed;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The no-data recovery state machine behind NetworkRecoveryMonitor, which feeds it the connection
 * inputs and carries out the actions it returns.
 *
 * Recovery applies while the core tries to reach a link that is down, the phone is registered with
 * signal on cellular, no Wi-Fi is up, and neither an emergency nor a missing session holds it off.
 * Once that has lasted 180 s a round runs the steps in order, each given 20 s to bring the link
 * back. A round ends when the link returns, when recovery stops applying, or after its last step;
 * every end releases the cellular request (ResetDone) and keeps the next round 300 s away. A round
 * that ran out of steps leaves the policy exhausted until recovery stops applying, the link's
 * return included.
 */
public final class RadioResetPolicy {
    /** How long an outage lasts before the first round. */
    public static final long OUTAGE_WAIT_MS = 180000L;
    /** How long each step has to bring the link back. */
    public static final long STEP_MS = 20000L;
    /** The least time from the end of one round to the start of the next. */
    public static final long ROUND_GAP_MS = 300000L;

    /** The step running now; null between rounds. */
    public Step step;
    public long stepStartMs;
    /** When the current outage began; null while recovery does not apply. */
    public Long downSince;
    /** No round starts before this time. */
    public long nextAllowedMs;
    public boolean exhausted;
    /** Mobile bytes received at the first reading in this outage; -1 before that. */
    public long rxAtDown = -1L;

    /** Moves the machine to nowMs with these inputs and returns the actions, in the order to run. */
    public final ArrayList evaluate(ConnectionInputs inputs, long nowMs) {
        ArrayList actions = new ArrayList();
        boolean applies = inputs.session && inputs.homesTrying && !inputs.loggedIn
                && inputs.signal && !inputs.wifi && !inputs.emergency && !inputs.busy;
        if (!applies) {
            if (step != null) {
                actions.add(new LogEvent(ArrayUtils2.event("no_data_round_end",
                        new Pair("step", name(step)),
                        new Pair("outcome", inputs.loggedIn ? "link_back" : "not_applicable"))));
                endRound(actions, nowMs);
            }
            downSince = null;
            rxAtDown = -1L;
            exhausted = false;
            return actions;
        }

        if (downSince == null) {
            downSince = nowMs;
        }
        // Readings exist only while the cellular network is validated; the first one in the
        // outage is the reference.
        if (rxAtDown < 0L) {
            rxAtDown = inputs.rxBytes;
        }

        if (step != null) {
            if (nowMs - stepStartMs < STEP_MS) {
                return actions;
            }
            Step next = nextStep(step.ordinal() + 1, inputs);
            if (next == null) {
                actions.add(new LogEvent(ArrayUtils2.event("no_data_round_end",
                        new Pair("step", name(step)),
                        new Pair("outcome", "exhausted"))));
                endRound(actions, nowMs);
                exhausted = true;
                return actions;
            }
            startStep(next, inputs, nowMs, actions);
            return actions;
        }

        if (nowMs < Math.max(downSince + OUTAGE_WAIT_MS, nextAllowedMs)) {
            return actions;
        }
        // The core steps always apply, so a round always has a first step.
        startStep(nextStep(0, inputs), inputs, nowMs, actions);
        return actions;
    }

    /**
     * The first step from the given ordinal on that can help. The cellular steps are skipped when
     * the cellular network has received data since the outage began: it carries data, so only the
     * core's own connection needs a push. Reporting no connectivity also needs a validated
     * cellular network to report.
     */
    public final Step nextStep(int fromOrdinal, ConnectionInputs inputs) {
        boolean dataFlowing = inputs.rxBytes >= 0L && rxAtDown >= 0L && inputs.rxBytes > rxAtDown;
        Step[] steps = Step.values();
        for (int i = fromOrdinal; i < steps.length; i++) {
            Step candidate = steps[i];
            switch (candidate) {
                case REPORT_NO_DATA:
                    if (inputs.network && inputs.validated && !dataFlowing) return candidate;
                    break;
                case REQUEST_CELLULAR:
                    if (!dataFlowing) return candidate;
                    break;
                default:
                    return candidate;
            }
        }
        return null;
    }

    private void startStep(Step next, ConnectionInputs inputs, long nowMs, ArrayList actions) {
        step = next;
        stepStartMs = nowMs;
        String cellular = !inputs.network ? "none" : inputs.validated ? "validated" : "unvalidated";
        actions.add(new LogEvent(ArrayUtils2.event("no_data_step",
                new Pair("step", name(next)),
                new Pair("down_s", (nowMs - downSince) / 1000L),
                new Pair("cellular", cellular))));
        actions.add(new RunStep(next));
    }

    private void endRound(ArrayList actions, long nowMs) {
        step = null;
        nextAllowedMs = nowMs + ROUND_GAP_MS;
        actions.add(ResetDone.INSTANCE);
    }

    private static String name(Step step) {
        return step.name().toLowerCase(Locale.ROOT);
    }
}
