package unnamed;

import java.util.Objects;

/**
 * The serving cell's channel as RadioContextMonitor.refreshCellInfo last read it. For NR the
 * earfcn field holds the NR-ARFCN; timing advance, CQI and bandwidth are read for LTE only and
 * are null for NR. Every field may be null when the modem does not report it.
 */
public final class CellChannel {
    public final Integer pci;
    public final Integer earfcn;
    public final Integer band;
    public final Integer timingAdvance;
    public final Integer cqi;
    public final Integer bandwidthKhz;

    public CellChannel(Integer pci, Integer earfcn, Integer band, Integer timingAdvance, Integer cqi, Integer bandwidthKhz) {
        this.pci = pci;
        this.earfcn = earfcn;
        this.band = band;
        this.timingAdvance = timingAdvance;
        this.cqi = cqi;
        this.bandwidthKhz = bandwidthKhz;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CellChannel)) return false;
        CellChannel that = (CellChannel) other;
        return Objects.equals(pci, that.pci) && Objects.equals(earfcn, that.earfcn)
                && Objects.equals(band, that.band) && Objects.equals(timingAdvance, that.timingAdvance)
                && Objects.equals(cqi, that.cqi) && Objects.equals(bandwidthKhz, that.bandwidthKhz);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pci, earfcn, band, timingAdvance, cqi, bandwidthKhz);
    }

    @Override
    public String toString() {
        return "CellChannel(pci=" + pci + ", earfcn=" + earfcn + ", band=" + band + ", timingAdvance=" + timingAdvance
                + ", cqi=" + cqi + ", bandwidthKhz=" + bandwidthKhz + ")";
    }
}
