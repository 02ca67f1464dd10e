/*
 * Wraps one alert id as a value key: two instances are equal exactly when their ids match, and the
 * hash and text form come from the id alone.
 */
package unnamed;

public final class AckAlert implements AlertKey {
  public final String alertId;

    public AckAlert(String alertId) {
        // Calling getClass on a null id throws a NullPointerException here, so hashCode can call
        // methods on alertId without a check.
        alertId.getClass();
        this.alertId = alertId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AckAlert)) return false;
        AckAlert other = (AckAlert) obj;
        if (!Objects2.areEqual(this.alertId, other.alertId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.alertId.hashCode();
    }

    @Override
    public String toString() {
        return MiscUtils.concatThree("AckAlert(alertId=", this.alertId, ")");
    }
}
