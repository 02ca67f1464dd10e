/*
 * Immutable value object holding one snapshot of ten connection inputs, nine flags and a
 * received-byte count. Two snapshots are equal only when every field matches, and hashCode folds
 * in the same ten fields, so a snapshot can serve as a map key or be compared to tell whether
 * anything changed.
 */
package unnamed;

public final class ConnectionInputs {
    public final boolean signal;
    public final boolean wifi;
    public final boolean network;
    public final boolean validated;
    public final long rxBytes;
    public final boolean loggedIn;
    public final boolean session;
    public final boolean homesTrying;
    public final boolean emergency;
    public final boolean busy;

    /**
     * The last two parameters are stored under the shorter names emergency and busy.
     */
    public ConnectionInputs(boolean signal, boolean wifi, boolean network, boolean validated, long rxBytes, boolean loggedIn, boolean session, boolean homesTrying, boolean emergencyInProgress, boolean busyIndicator) {
        this.signal = signal;
        this.wifi = wifi;
        this.network = network;
        this.validated = validated;
        this.rxBytes = rxBytes;
        this.loggedIn = loggedIn;
        this.session = session;
        this.homesTrying = homesTrying;
        this.emergency = emergencyInProgress;
        this.busy = busyIndicator;
    }

    /**
     * rxBytes is compared exactly, so any change in the byte count makes two snapshots unequal.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConnectionInputs)) return false;
        ConnectionInputs that = (ConnectionInputs) other;
        if (signal != that.signal) return false;
        if (wifi != that.wifi) return false;
        if (network != that.network) return false;
        if (validated != that.validated) return false;
        if (rxBytes != that.rxBytes) return false;
        if (loggedIn != that.loggedIn) return false;
        if (session != that.session) return false;
        if (homesTrying != that.homesTrying) return false;
        if (emergency != that.emergency) return false;
        return busy == that.busy;
    }

    /**
     * The fields are combined in the same order that equals checks them, with 31 as the
     * multiplier. A field added to equals must also be folded in here, or equal objects could hash
     * differently.
     */
    public final int hashCode() {
        int h = Boolean.hashCode(signal);
        h = MiscUtils.hashBoolCombine(h * 31, 31, wifi);
        h = MiscUtils.hashBoolCombine(h, 31, network);
        h = MiscUtils.hashBoolCombine(h, 31, validated);
        // Note the argument order: the long value comes first here, while the boolean helper takes
        // h first.
        h = MiscUtils.hashLongCombine(rxBytes, h, 31);
        h = MiscUtils.hashBoolCombine(h, 31, loggedIn);
        h = MiscUtils.hashBoolCombine(h, 31, session);
        h = MiscUtils.hashBoolCombine(h, 31, homesTrying);
        h = MiscUtils.hashBoolCombine(h, 31, emergency);
        return h + Boolean.hashCode(busy);
    }

    /**
     * The output begins with "Inputs(" and lists the fields in declaration order.
     */
    public final String toString() {
        return "Inputs(signal=" + signal + ", wifi=" + wifi + ", network=" + network + ", validated=" + validated + ", rxBytes=" + rxBytes + ", loggedIn=" + loggedIn + ", session=" + session + ", homesTrying=" + homesTrying + ", emergency=" + emergency + ", busy=" + busy + ")";
    }
}
