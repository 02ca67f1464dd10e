/*
 * Optional start, end and duration in milliseconds; each stays null until set.
 */
package unnamed;

public final class TimingSnapshot {
    public Long startMs;
    public Long endMs;
    public Long durationMs;
}
