/*
 * Immutable record of eleven status values, most of them nullable boxed numbers and flags, with a
 * cell value wrapped in UnsignedLong. Equality compares every field, and hashing folds every field
 * into a 31-multiplier chain in declaration order, treating null reference fields as 0.
 */
package unnamed;

public final class NetworkStatusBucket {
    public final String bearer;
    public final String mccMnc;
    public final UnsignedLong cell;
    public final Integer earfcn;
    public final Integer band;
    public final Integer level;
    public final Integer battery;
    public final Boolean charging;
    public final String carrier;
    public final Boolean wifiOn;
    public final Boolean bluetoothOn;

    public NetworkStatusBucket(String bearer, String mccMnc, UnsignedLong cell, Integer earfcn, Integer band, Integer level, Integer battery, Boolean charging, String carrier, Boolean wifiOn, Boolean bluetoothOn) {
        // Only mccMnc is rejected when null; bearer and carrier are not checked here but must be
        // non-null, because equals and hashCode call them directly.
        mccMnc.getClass();
        this.bearer = bearer;
        this.mccMnc = mccMnc;
        this.cell = cell;
        this.earfcn = earfcn;
        this.band = band;
        this.level = level;
        this.battery = battery;
        this.charging = charging;
        this.carrier = carrier;
        this.wifiOn = wifiOn;
        this.bluetoothOn = bluetoothOn;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NetworkStatusBucket)) return false;
        NetworkStatusBucket that = (NetworkStatusBucket) other;
        if (!this.bearer.equals(that.bearer)) return false;
        if (!Objects2.areEqual(this.mccMnc, that.mccMnc)) return false;
        if (!Objects2.areEqual(this.cell, that.cell)) return false;
        if (!Objects2.areEqual(this.earfcn, that.earfcn)) return false;
        if (!Objects2.areEqual(this.band, that.band)) return false;
        if (!Objects2.areEqual(this.level, that.level)) return false;
        if (!Objects2.areEqual(this.battery, that.battery)) return false;
        if (!Objects2.areEqual(this.charging, that.charging)) return false;
        if (!this.carrier.equals(that.carrier)) return false;
        if (!Objects2.areEqual(this.wifiOn, that.wifiOn)) return false;
        if (!Objects2.areEqual(this.bluetoothOn, that.bluetoothOn)) return false;
        return true;
    }

    public final int hashCode() {
        int result = this.bearer.hashCode();
        result = MiscUtils.hashStringCombine(result * 31, 31, this.mccMnc);
        // A null cell hashes as 0; otherwise only its long value is hashed.
        int cell = this.cell != null ? Long.hashCode(this.cell.value) : 0;

        result = (result + cell) * 31;
        // A null boxed field adds 0, so a null value and an Integer of 0 add the same term here.
        int earfcn = this.earfcn != null ? this.earfcn.hashCode() : 0;

        result = (result + earfcn) * 31;
        int band = this.band != null ? this.band.hashCode() : 0;

        result = (result + band) * 31;
        int level = this.level != null ? this.level.hashCode() : 0;

        result = (result + level) * 31;
        int battery = this.battery != null ? this.battery.hashCode() : 0;

        result = (result + battery) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so null, false and true each
        // add a different term.
        int charging = this.charging != null ? this.charging.hashCode() : 0;

        result = MiscUtils.hashStringCombine((result + charging) * 31, 31, this.carrier);
        int wifiOn = this.wifiOn != null ? this.wifiOn.hashCode() : 0;

        result = (result + wifiOn) * 31;
        int bluetoothOn = this.bluetoothOn != null ? this.bluetoothOn.hashCode() : 0;

        // The last field is added without a further multiply by 31.
        return result + bluetoothOn;
    }

    public final String toString() {
        // The label reads Bucket rather than the class name, and null fields print as the text
        // null.
        return MiscUtils.concatFive("Bucket(bearer=", this.bearer, ", mccMnc=", this.mccMnc, ", cell=").append(this.cell).append(", earfcn=").append(this.earfcn).append(", band=").append(this.band).append(", level=").append(this.level).append(", battery=").append(this.battery).append(", charging=").append(this.charging).append(", carrier=").append(this.carrier).append(", wifiOn=").append(this.wifiOn).append(", bluetoothOn=").append(this.bluetoothOn).append(')').toString();
    }
}
