/*
 * Writes the radio settings chosen in a RadioGroup into the "radio" preferences of the screen's
 * activity, storing each chosen constant by its name. One listener class serves three groups,
 * picked by kind: 0 saves the channel announce style, 1 the scan overlap mode, and any other value
 * the scan talkback mode. The overlap and talkback cases then call RadioActions.refreshScan, and
 * the talkback case also refreshes the screen's cached talkbackMode.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.minotia.RadioService;
import com.minotia.radio.R;

import java.util.ArrayList;

import uniffi.minotia_client_sdk.ChannelAnnounce;
import uniffi.minotia_client_sdk.ScanOverlap;

/** Saves the radio-group choices made on the settings screen. */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Selects which preference this listener writes: 0 announce, 1 overlap, anything else
     * talkback.
     */
    public final byte kind;
    public final SettingsScreen screen;

    public RadioCheckListener(SettingsScreen settingsScreen, byte b10) {
        this.kind = b10;
        this.screen = settingsScreen;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i10) {
        byte kind = this.kind;
        SettingsScreen screen = this.screen;
        switch (kind) {
            case 0: {
                // getClass() here only forces a NullPointerException when the group is null.
                radioGroup.getClass();
                RadioPrefs prefs = RadioPrefs.INSTANCE;
                Context context = screen.activity;
                ChannelAnnounce announce;
                // Any id other than announce_name, including -1 when the group's check is cleared,
                // saves BEEP.
                if (i10 == R.id.announce_name) {
                    announce = ChannelAnnounce.NAME;
                } else {
                    announce = ChannelAnnounce.BEEP;
                }
                announce.getClass();
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
                sharedPreferences.getClass();
                RadioPrefs.editPrefs(sharedPreferences).putString("channel_announce", announce.name()).apply();
                return;
            }
            case 1: {
                radioGroup.getClass();
                ScanOverlap overlap;
                // Ids other than overlap_queue and overlap_mix fall back to PRIORITY.
                if (i10 == R.id.overlap_queue) {
                    overlap = ScanOverlap.QUEUE;
                } else if (i10 == R.id.overlap_mix) {
                    overlap = ScanOverlap.MIX;
                } else {
                    overlap = ScanOverlap.PRIORITY;
                }
                RadioPrefs prefs = RadioPrefs.INSTANCE;
                Context context = screen.activity;
                overlap.getClass();
                SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
                sharedPreferences.getClass();
                RadioPrefs.editPrefs(sharedPreferences).putString("scan_overlap", overlap.name()).apply();
                ArrayList arrayList = RadioService.sosActions;
                // Called only after apply(), so the in-memory preferences already hold the new
                // value when the scan is refreshed.
                RadioActions.refreshScan();
                return;
            }
            default: {
                radioGroup.getClass();
                ScanTalkbackMode talkbackMode = i10 == R.id.talkback_priority ? ScanTalkbackMode.PRIORITY1 : ScanTalkbackMode.LAST_RECEIVED;
                RadioPrefs prefs = RadioPrefs.INSTANCE;
                SharedPreferences sharedPreferences = screen.activity.getSharedPreferences("radio", 0);
                sharedPreferences.getClass();
                RadioPrefs.editPrefs(sharedPreferences).putString("scan_talkback", talkbackMode.name()).apply();
                // Reloads the screen's cached mode after the write, keeping it in step with the
                // stored value.
                screen.talkbackMode = screen.readTalkbackMode();
                ArrayList arrayList = RadioService.sosActions;
                RadioActions.refreshScan();
                return;
            }
        }
    }
}
