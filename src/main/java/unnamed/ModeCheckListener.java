package unnamed;

import android.widget.CompoundButton;

/** A scan member row of the settings: the talkgroup joins or leaves the scan list. */
public final class ModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsScreen screen;
    public final Talkgroup talkgroup;

    public ModeCheckListener(SettingsScreen screen, Talkgroup talkgroup) {
        this.screen = screen;
        this.talkgroup = talkgroup;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        RadioPrefs.setScanMember(this.screen.activity, AppState.recordStore, this.talkgroup.id, isChecked);
        RadioActions.refreshScan();
    }
}
