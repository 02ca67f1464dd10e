package unnamed;

/**
 * The values RadioContextMonitor accepts from the modem, as CellSignalStrengthLte documents them;
 * anything outside, such as CellInfo.UNAVAILABLE, is reported as unknown. RSRP and RSRQ serve NR
 * too.
 */
public final class SignalRanges {
    /** RSRP in dBm. */
    public static final IntRange RSRP = new IntRange(-140, -43, 1);
    /** RSRQ in dB. */
    public static final IntRange RSRQ = new IntRange(-34, 3, 1);
    /** LTE RSSNR in dB. */
    public static final IntRange SINR = new IntRange(-20, 30, 1);

    private SignalRanges() {
    }
}
