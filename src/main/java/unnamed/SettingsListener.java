package unnamed;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import java.util.Map;

/**
 * Settings radio groups whose buttons are generated: choices maps each button id to its value.
 * Kind 0 is the scan hold (OptionalUInt seconds, 0 = until changed), 1 the priority talkgroup
 * (UnsignedLong, 0 = the knob's), 2 the audio mode (Boolean call mode), 3 the playout leveling and
 * 4 the voice boost (Integer). Each choice is saved to the "radio" preferences. The scan choices
 * reach the core through that file's listener (the hold goes to the scan at once too); the audio
 * choices through RadioActions.reconnect.
 */
public final class SettingsListener implements RadioGroup.OnCheckedChangeListener {
    public final Map choices;
    public final SettingsScreen screen;
    public final byte kind;

    public SettingsListener(Map choices, SettingsScreen screen, byte kind) {
        this.choices = choices;
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Object value = this.choices.get(Integer.valueOf(checkedId));
        // -1 (the group cleared) and unknown ids save nothing.
        if (value == null) {
            return;
        }
        SettingsScreen screen = this.screen;
        SharedPreferences.Editor editor = RadioPrefs.editPrefs(screen.activity.getSharedPreferences("radio", 0));
        switch (this.kind) {
            case 0: {
                OptionalUInt hold = (OptionalUInt) value;
                editor.putInt("scan_hold_s", hold.value).apply();
                // The shown options already hold this value, so refreshSettings need not rebuild
                // them.
                screen.optionalUInt = hold;
                RadioActions.refreshScan();
                return;
            }
            case 1:
                editor.putString("scan_priority_tg", Long.toUnsignedString(((UnsignedLong) value).value)).apply();
                return;
            case 2:
                editor.putBoolean("call_mode", ((Boolean) value).booleanValue()).apply();
                break;
            case 3:
                editor.putInt("playout_leveling", ((Number) value).intValue()).apply();
                break;
            default:
                editor.putInt("voice_boost_v3", ((Number) value).intValue()).apply();
                break;
        }
        // The audio settings reach the audio path and the core through a reconnect.
        RadioActions.reconnect();
    }
}
