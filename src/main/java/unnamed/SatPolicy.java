package unnamed;

/**
 * The satellite (slow) mode policy as the app names it: off, automatic or forced. The core's
 * SatPolicyMode has no OFF; EnumSwitchMaps builds its table over this enum too.
 */
public enum SatPolicy {
    OFF,
    AUTO,
    FORCED
}
