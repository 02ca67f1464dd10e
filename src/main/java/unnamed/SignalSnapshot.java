package unnamed;

import java.util.Objects;

/**
 * What RadioContextMonitor compares to decide whether the signal changed enough to report and
 * log: carrier label, network type, level and RSRP.
 */
public final class SignalSnapshot {
    public final String operator;
    public final String networkType;
    public final Integer signalLevel;
    public final Integer rsrp;

    public SignalSnapshot(String operator, String networkType, Integer signalLevel, Integer rsrp) {
        this.operator = operator;
        this.networkType = networkType;
        this.signalLevel = signalLevel;
        this.rsrp = rsrp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignalSnapshot)) return false;
        SignalSnapshot that = (SignalSnapshot) other;
        return Objects.equals(operator, that.operator) && Objects.equals(networkType, that.networkType)
                && Objects.equals(signalLevel, that.signalLevel) && Objects.equals(rsrp, that.rsrp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(operator, networkType, signalLevel, rsrp);
    }

    @Override
    public String toString() {
        return "SignalSnapshot(operator=" + operator + ", networkType=" + networkType + ", signalLevel=" + signalLevel
                + ", rsrp=" + rsrp + ")";
    }
}
