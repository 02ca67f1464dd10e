package unnamed;

import android.widget.CompoundButton;

/**
 * Settings checkboxes. Kind 0 is the scan switch of a SettingsScreen: scanning turns on or off
 * and the core gets the scan list. Kind 1 is a CheckBoxBinder's toggle: the value is saved through
 * the binder's callback.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final Object target;

    public CheckChangeListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                SettingsScreen screen = (SettingsScreen) this.target;
                RadioPrefs.setScanEnabled(screen.activity, isChecked);
                RadioActions.refreshScan();
                // The main screen's SCAN mark follows the setting.
                AppState.notifyListeners();
                return;
            }
            default: {
                CheckBoxBinder binder = (CheckBoxBinder) this.target;
                binder.fallback.apply2(Boolean.valueOf(isChecked));
                return;
            }
        }
    }
}
