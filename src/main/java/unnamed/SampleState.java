/*
 * Mutable holder for request and fix times, a fix flag and a nullable timeout.
 */
package unnamed;

public final class SampleState {
    public long lastRequestTime;

    public long lastFixTime;

    public boolean hasFix;

    public Long timeout;
}
