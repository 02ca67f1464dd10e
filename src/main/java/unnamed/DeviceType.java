package unnamed;

/** Source of a push-to-talk press: hardware key, key broadcast or the LMR relay's carrier. */
public enum DeviceType {
    KEY,
    BROADCAST,
    RELAY
}
