/*
 * Reloads the radio settings through get() whenever a tracked preference key changes.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final RadioActions2 settings;

    public PreferenceChangeListener(RadioActions2 radioActions2) {
        this.settings = radioActions2;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Android passes a null key when preferences are cleared, so that case also triggers a
        // reload.
        if (str == null || RadioPrefs.settingKeys.contains(str)) {
            this.settings.get();
        }
    }
}
