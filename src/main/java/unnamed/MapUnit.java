/*
 * Immutable snapshot of one unit's reported map position, holding location, accuracy, a timestamp
 * and optional identifiers, compared and hashed by value. The constructor always sets kind to
 * PartyKindUi.CALLSIGN, and hashCode and toString also fold in fixed boolean values that no field
 * holds, so those parts are identical for every instance.
 */
package unnamed;

import uniffi.minotia_client_sdk.PartyKindUi;

public final class MapUnit {
    public final String id;
    public final String deviceId;
    public final String callsign;
    public final OptionalUInt unitNumber;
    public final double lat;
    public final double lon;
    public final float accuracyM;
    public final long atMs;
    public final PartyKindUi kind;
    public final OptionalUInt unitAgency;
    public final String emergencyId;

    public MapUnit(String id, String deviceId, String callsign, OptionalUInt unitNumber, double lat, double lon, float accuracyM, long atMs, OptionalUInt unitAgency, String emergencyId) {
        this.id = id;
        this.deviceId = deviceId;
        this.callsign = callsign;
        this.unitNumber = unitNumber;
        this.lat = lat;
        this.lon = lon;
        this.accuracyM = accuracyM;
        this.atMs = atMs;
        this.kind = PartyKindUi.CALLSIGN;
        this.unitAgency = unitAgency;
        this.emergencyId = emergencyId;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MapUnit)) return false;
        MapUnit that = (MapUnit) other;
        if (!Objects2.areEqual(this.id, that.id)) return false;
        if (!Objects2.areEqual(this.deviceId, that.deviceId)) return false;
        if (!Objects2.areEqual(this.callsign, that.callsign)) return false;
        if (!Objects2.areEqual(this.unitNumber, that.unitNumber)) return false;
        // Double.compare and Float.compare treat NaN as equal to itself and 0.0 as different from
        // -0.0, which matches the Double.hashCode and Float.hashCode used below.
        if (Double.compare(this.lat, that.lat) != 0) return false;
        if (Double.compare(this.lon, that.lon) != 0) return false;
        if (Float.compare(this.accuracyM, that.accuracyM) != 0) return false;
        if (this.atMs != that.atMs) return false;
        if (this.kind != that.kind) return false;
        if (!Objects2.areEqual(this.unitAgency, that.unitAgency)) return false;
        if (!Objects2.areEqual(this.emergencyId, that.emergencyId)) return false;
        return true;
    }

    public final int hashCode() {
        // id is dereferenced without a null check, so hashCode needs a non-null id even though
        // equals tolerates null; the other reference fields hash as 0 when null.
        int result = this.id.hashCode() * 31;
        int deviceId = this.deviceId != null ? this.deviceId.hashCode() : 0;

        result = (result + deviceId) * 31;
        int callsign = this.callsign != null ? this.callsign.hashCode() : 0;

        result = (result + callsign) * 31;
        int unitNumber = this.unitNumber != null ? Integer.hashCode(this.unitNumber.value) : 0;

        result = (result + unitNumber) * 31;
        result = (Double.hashCode(this.lat) + result) * 31;
        result = (Double.hashCode(this.lon) + result) * 31;
        result = (Float.hashCode(this.accuracyM) + result) * 31;
        result = MiscUtils.hashLongCombine(this.atMs, result, 31);
        // The constant true here and the false values at the end add the same amount for every
        // instance, so they never tell two units apart.
        result = MiscUtils.hashBoolCombine(result, 31, true);
        // kind is always CALLSIGN, so this term is also the same for every instance within one
        // run.
        int kind = this.kind.hashCode();

        result = (result + kind) * 31;
        int unitAgency = this.unitAgency != null ? Integer.hashCode(this.unitAgency.value) : 0;

        result = (result + unitAgency) * 31;
        int emergencyId = this.emergencyId != null ? this.emergencyId.hashCode() : 0;

        result = MiscUtils.hashBoolCombine((result + emergencyId) * 31, 31, false);

        return result + Boolean.hashCode(false);
    }

    public final String toString() {
        // emergency=true, own=false and agency=false are literal text, not read from any field.
        return MiscUtils.concatFive("MapUnit(id=", this.id, ", deviceId=", this.deviceId, ", callsign=").append(this.callsign).append(", unitNumber=").append(this.unitNumber).append(", lat=").append(this.lat).append(", lon=").append(this.lon).append(", accuracyM=").append(this.accuracyM).append(", atMs=").append(this.atMs).append(", emergency=true, kind=").append(this.kind).append(", unitAgency=").append(this.unitAgency).append(", emergencyId=").append(this.emergencyId).append(", own=false, agency=false)").toString();
    }
}
