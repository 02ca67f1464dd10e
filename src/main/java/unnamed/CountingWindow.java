/*
 * Holds an emergency state as a window of two millisecond times plus a trigger, with value
 * equality over all three.
 */
package unnamed;

import uniffi.minotia_client_sdk.EmergencyTriggerUi;

public final class CountingWindow implements EmergencyState {
  public final long sinceMs;
  public final long untilMs;
  public final EmergencyTriggerUi trigger;

  public CountingWindow(long sinceMs, long untilMs, EmergencyTriggerUi trigger) {
    this.sinceMs = sinceMs;
    this.untilMs = untilMs;
    this.trigger = trigger;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof CountingWindow) {
        CountingWindow o = (CountingWindow)other;
        // The trigger is compared by reference; the two times are compared by value.
        return this.sinceMs == o.sinceMs && this.untilMs == o.untilMs && this.trigger == o.trigger;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    int result = Long.hashCode(this.sinceMs);
    result = result * 31 + Long.hashCode(this.untilMs);
    // Mixes the three fields with factor 31. A null trigger makes this throw NullPointerException.
    result = result * 31 + this.trigger.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "Counting(sinceMs=" + this.sinceMs + ", untilMs=" + this.untilMs + ", trigger=" + this.trigger + ")";
  }
}
