package unnamed;

/** How the call lists name a party. */
public abstract class Helpers {
    /**
     * The party's unit (agency-number, or the number alone) and its trimmed name, space-separated;
     * fallback when it has neither.
     */
    public static String displayNameOr(Party party, String fallback) {
        String unit = null;
        OptionalUInt unitNumber = party.unitNumber;
        if (unitNumber != null) {
            OptionalUInt agency = party.unitAgency;
            unit = agency != null ? OptionalUInt.format(agency.value) + "-" + OptionalUInt.format(unitNumber.value)
                    : Integer.toUnsignedString(unitNumber.value);
        }
        String name = party.name != null ? StringUtils.trim(party.name).toString() : null;
        if (name != null && name.length() == 0) {
            name = null;
        }
        if (unit == null && name == null) {
            return fallback;
        }
        return unit == null ? name : name == null ? unit : unit + " " + name;
    }
}
