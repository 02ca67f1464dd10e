package unnamed;

/**
 * An empty abstract type that declares no members and cannot be instantiated.
 */
public abstract class DeviceEnumSwitchMaps {
}
