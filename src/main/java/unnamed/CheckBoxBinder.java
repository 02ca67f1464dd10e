/*
 * Keeps one settings check box in step with a stored value: bind reads the value by passing the
 * owner's activity to setting.apply2, then attaches a change listener built from this binder.
 */
package unnamed;

import android.widget.CheckBox;

import com.minotia.SettingsActivity;

public final class CheckBoxBinder {
    public final SettingsScreen owner;
    public final CheckBox checkBox;
    public final Transform setting;
    public final Transform fallback;

    public CheckBoxBinder(SettingsScreen settingsScreen, CheckBox checkBox, Transform setting, Transform fallback) {
        this.owner = settingsScreen;
        this.checkBox = checkBox;
        this.setting = setting;
        this.fallback = fallback;
    }

    public void bind() {
        CheckBox checkBox = this.checkBox;
        // The listener is cleared first so that setChecked below cannot fire an old listener while
        // the stored value is being loaded.
        checkBox.setOnCheckedChangeListener(null);
        SettingsActivity activity = this.owner.activity;
        // The result of apply2 is cast to Boolean and unboxed, so a null value would throw here.
        checkBox.setChecked((Boolean) this.setting.apply2(activity));
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, (byte) 1));
    }

}
