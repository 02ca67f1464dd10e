/*
 * Handles a tap on the satellite check box by asking the running RadioService to switch satellite
 * mode to the box's new checked state. If there is no service or it refuses, the box is reset to
 * the real state and a long toast explains why.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.minotia.RadioService;
import com.minotia.radio.R;

import java.util.ArrayList;

public final class SatCheckListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final SettingsScreen activity;

    public SatCheckListener(CheckBox checkBox, SettingsScreen settingsScreen) {
        this.checkBox = checkBox;
        this.activity = settingsScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ArrayList arrayList = RadioService.sosActions;
        boolean isChecked = this.checkBox.isChecked();
        RadioService radioService = RadioService.instance;
        // A missing service instance is treated the same as a refusal.
        if (radioService != null ? radioService.setSatMode2(isChecked) : false) {
            return;
        }
        // Reverts the box to the actual satellite state, since the click already toggled it.
        this.checkBox.setChecked(AppState.isSatActive());
        // With no satMode, the generic unavailable text is shown; otherwise the refusal text for
        // that mode is used.
        String satUnavailableText = AppState.satMode == null ? this.activity.activity.getString(R.string.sat_unavailable) : StatusText.satRefusedText(this.checkBox.getContext(), AppState.satMode);
        CheckBox checkBox = this.checkBox;
        Toast.makeText(checkBox.getContext(), satUnavailableText, 1).show();
    }
}
