package unnamed;

import android.os.SystemClock;

import com.minotia.RadioService;

import uniffi.minotia_client_sdk.LinkState;

/**
 * Link history for log lines: the current link state, how long it has held, how many link changes
 * the service has seen and the bearer it last reported. Main thread only.
 */
public final class LinkStats {
    public final RadioService service;
    /** Simple class name of the current link state, "none" before the first one. */
    public String state = "none";
    /** elapsedRealtime of the last state change. */
    public long since = SystemClock.elapsedRealtime();
    public int changes;
    public int drops;

    public LinkStats(RadioService service) {
        this.service = service;
    }

    /** Records a link state; an update within the same state keeps its start time. */
    public final void onLinkState(LinkState link) {
        String name = link != null ? link.getClass().getSimpleName() : "none";
        if (name.equals(this.state)) {
            return;
        }
        // Leaving Online counts as a drop, whatever comes next.
        if (this.state.equals("Online")) {
            this.drops++;
        }
        this.state = name;
        this.since = SystemClock.elapsedRealtime();
        this.changes++;
    }

    /** One line such as "link Online 42 s, 3 changes, 1 drop, bearer LTE". */
    public final String describe() {
        long seconds = (SystemClock.elapsedRealtime() - this.since) / 1000L;
        Pair bearer = this.service.statusReport;
        String tech = bearer != null ? (String) bearer.second : null;
        return "link " + this.state + " " + seconds + " s, " + this.changes + " changes, " + this.drops
                + (this.drops == 1 ? " drop" : " drops") + ", bearer "
                + (tech == null || tech.length() == 0 ? "unknown" : tech);
    }
}
