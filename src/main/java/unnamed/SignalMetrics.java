package unnamed;

import java.util.Objects;

/**
 * The signal values of the serving network, each null when unknown or out of range: RSRP, RSRQ
 * and SINR for LTE and NR, RSSI (dBm) for Wi-Fi, WCDMA and GSM.
 */
public final class SignalMetrics {
    public final Integer rsrp;
    public final Integer rsrq;
    public final Integer sinr;
    public final Integer rssi;

    /**
     * Each bit of defaults leaves one value unknown whatever is passed: 1 rsrp, 2 rsrq, 4 sinr,
     * 8 rssi. For example, 7 keeps only rssi and 15 keeps nothing.
     */
    public SignalMetrics(Integer rsrp, Integer rsrq, Integer sinr, Integer rssi, int defaults) {
        this.rsrp = (defaults & 1) != 0 ? null : rsrp;
        this.rsrq = (defaults & 2) != 0 ? null : rsrq;
        this.sinr = (defaults & 4) != 0 ? null : sinr;
        this.rssi = (defaults & 8) != 0 ? null : rssi;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignalMetrics)) return false;
        SignalMetrics that = (SignalMetrics) other;
        return Objects.equals(rsrp, that.rsrp) && Objects.equals(rsrq, that.rsrq)
                && Objects.equals(sinr, that.sinr) && Objects.equals(rssi, that.rssi);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rsrp, rsrq, sinr, rssi);
    }

    @Override
    public String toString() {
        return "SignalMetrics(rsrp=" + rsrp + ", rsrq=" + rsrq + ", sinr=" + sinr + ", rssi=" + rssi + ")";
    }
}
