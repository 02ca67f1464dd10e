/*
 * Callback whose kind picks the action. Kinds 0 to 6, kind 8 and any value above 8 write the
 * Boolean argument under one key of the "radio" shared preferences, and kind 7 shows a
 * StorageSnapshot on the settings screen. Writes use apply, so they are stored asynchronously.
 * Kinds 4 and 6 also take effect at once: kind 4 re-checks the headset on the running service, and
 * kind 6 sets the probe flag. Every branch returns the UnitValue singleton.
 */
package unnamed;

import com.minotia.RadioService;

/** Persists a settings toggle in the "radio" preferences, or shows a storage snapshot, by kind. */
public final class PreferenceSetter implements Transform {
    public final byte kind;
    public final SettingsScreen settings;

    public PreferenceSetter(SettingsScreen settings, byte kind) {
        this.kind = kind;
        this.settings = settings;
    }

    /**
     * arg must be a Boolean for every kind except 7, which needs a StorageSnapshot; a null Boolean
     * throws when unboxed.
     */
    @Override public Object apply2(Object arg) {
        UnitValue unit = UnitValue.INSTANCE;
        SettingsScreen settings = this.settings;
        switch (kind) {
            case 0:
        boolean it4 = (Boolean) arg;
        // Mode 0 is Context.MODE_PRIVATE.
        RadioPrefs.editPrefs(settings.activity.getSharedPreferences("radio", 0)).putBoolean("out_of_range_tone", it4).apply();
        return unit;

            case 1:
        boolean it6 = (Boolean) arg;
        RadioPrefs.editPrefs(settings.activity.getSharedPreferences("radio", 0)).putBoolean("sat_tones", it6).apply();
        return unit;

            case 2:
        boolean it7 = (Boolean) arg;
        RadioPrefs.editPrefs(settings.activity.getSharedPreferences("radio", 0)).putBoolean("trunking_tone", it7).apply();
        return unit;

            case 3:
        boolean it2 = (Boolean) arg;
        RadioPrefs.editPrefs(settings.activity.getSharedPreferences("radio", 0)).putBoolean("show_stats", it2).apply();
        return unit;

            case 4:
        boolean it = (Boolean) arg;
        RadioPrefs.editPrefs(settings.activity.getSharedPreferences("radio", 0)).putBoolean("any_headset", it).apply();
        // Apply to the running service right away.
        RadioService service = RadioService.instance;
        // The new value reaches the accessories only while the service is running and its
        // accessory manager exists and is enabled.
        if (service != null) {
            AccessoryManager accessoryService = service.accessories;
            if (accessoryService != null && accessoryService.enabled) {
                accessoryService.updateHeadsetConnected();
            }
        }
        return unit;

            case 5:
        boolean it5 = (Boolean) arg;
        RadioPrefs.editPrefs(settings.activity.getSharedPreferences("radio", 0)).putBoolean("other_app_keys", it5).apply();
        return unit;

            case 6:
        boolean it8 = (Boolean) arg;
        RadioPrefs.editPrefs(settings.activity.getSharedPreferences("radio", 0)).putBoolean("link_split", it8).apply();
        // The probe flag is set right after the preference is stored.
        RadioActions.setProbeEnabled(it8);
        return unit;

            case 7:
        StorageSnapshot state = (StorageSnapshot) arg;
        // getClass() throws NullPointerException for a null snapshot before anything is shown.
        state.getClass();
        // A destroyed activity is skipped, so no view is updated after teardown.
        if (!settings.activity.isDestroyed()) {
            settings.showStorageInfo(state);
        }
        return unit;

            case 8:
        boolean it9 = (Boolean) arg;
        RadioPrefs.editPrefs(settings.activity.getSharedPreferences("radio", 0)).putBoolean("rx_start_beep", it9).apply();
        return unit;

            default:
        // Any kind above 8 also lands here and writes rx_end_beep.
        boolean it10 = (Boolean) arg;
        RadioPrefs.editPrefs(settings.activity.getSharedPreferences("radio", 0)).putBoolean("rx_end_beep", it10).apply();
        return unit;
        }
    }
}
