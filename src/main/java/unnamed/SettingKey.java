package unnamed;

/**
 * The on/off settings the hybrid menu offers. HybridMenus maps the ordinals to labels, readers and
 * preference writes, so the order here is part of that code; key is the preference name.
 */
public enum SettingKey {
    RX_START_BEEP("rx_start_beep"),
    RX_END_BEEP("rx_end_beep"),
    OUT_OF_RANGE_TONE("out_of_range_tone"),
    SAT_TONES("sat_tones"),
    TRUNKING_TONE("trunking_tone"),
    SHOW_STATS("show_stats"),
    LINK_SPLIT("link_split");

    /** The preference the setting is stored under; also the tail of its menu item id. */
    public final String key;

    /** Every setting, in declaration order. */
    public static final EnumEntries ALL = ArrayUtils2.enumEntries(values());

    SettingKey(String key) {
        this.key = key;
    }
}
