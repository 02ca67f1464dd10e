package com.minotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import uniffi.minotia_client_sdk.EmergencyTriggerUi;
import unnamed.EmergencyController;
import unnamed.HybridMenus;
import unnamed.Menu;
import unnamed.MenuItem;
import unnamed.MenuKey;
import unnamed.NumberEntryResult;
import unnamed.RadioActions;

/** Settings, its toggles, audio tuning, endpoints, device and key info, key reset, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final List<String> TOGGLES = List.of("rx_start_beep", "rx_end_beep", "out_of_range_tone",
            "sat_tones", "trunking_tone", "show_stats", "link_split");
    private final long logStart = Device.callLog().length();
    private Device device;

    @After
    public void close() {
        if (device != null) {
            device.close();
        }
    }

    private Device start() throws IOException {
        return start(new Device());
    }

    /** Launches the app with the servers pointed at 127.0.0.1. */
    private Device start(Device fresh) throws IOException {
        device = fresh.imei("356938035643809").storageFile("minotia.cfg", Device.LOOPBACK_CFG);
        device.launch().idle(1500);
        return device;
    }

    @Test
    public void menuOpensSettingsWhoseTogglesAreSavedAndReachTheCore() throws IOException {
        start().key(KeyEvent.KEYCODE_MENU);
        assertEquals(device.describe(), SettingsActivity.class, device.screen().getClass());
        long before = calls().split("fn_method_radiocore_report_settings ", -1).length;
        for (String toggle : TOGGLES) {
            boolean was = ((CheckBox) view(toggle)).isChecked();
            device.tap(toggle).idle(100);
            assertEquals(toggle, !was, prefs().getBoolean(toggle, was));
        }
        // Every toggle but the satellite tones is an operator setting the core is told of.
        assertEquals(calls(), before + 6, calls().split("fn_method_radiocore_report_settings ", -1).length);
        // Link split, on by default, turned on again asks the network anew whether a split works.
        device.tap("link_split");
        assertEquals("UNKNOWN", prefs().getString("link_split_capability", null));
        device.key(KeyEvent.KEYCODE_BACK).key(KeyEvent.KEYCODE_DPAD_CENTER, true);
        assertEquals(device.describe(), SettingsActivity.class, device.screen().getClass());
    }

    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "device.keypad")
    public void hybridMenuItemFiveOpensSettings() throws IOException {
        start().key(294);
        assertEquals(device.describe(), HybridMenuActivity.class, device.screen().getClass());
        device.key(KeyEvent.KEYCODE_5);
        assertEquals(device.describe(), SettingsActivity.class, device.screen().getClass());
    }

    @Test
    @Config(instrumentedPackages = "device.inhibited") // a process of its own: the inhibit stays with it
    public void settingsCloseAtOnceWhenTheServerInhibits() throws IOException {
        start().key(KeyEvent.KEYCODE_MENU);
        device.serverEvent("device_command", "inhibit").idle(200);
        assertEquals(device.describe(), MainActivity.class, device.screen().getClass());
        assertTrue(prefs().getBoolean("inhibited", false));
    }

    @Test
    public void siyataSettingsMenuHasTheSameToggles() throws IOException {
        start();
        Context app = RuntimeEnvironment.getApplication();
        // The menu the Siyata display is handed, and a pick of one of its toggles.
        MenuItem settings = HybridMenus.buildMenu(app, null, 4).find(MenuKey.SETTINGS);
        for (String toggle : TOGGLES) {
            assertNotNull(toggle, Menu.findByName(settings.children, "settings:" + toggle));
        }
        MenuItem showStats = Menu.findByName(settings.children, "settings:show_stats");
        assertEquals("Show statistics", showStats.label);
        assertEquals(Boolean.FALSE, showStats.checked);
        assertEquals(NumberEntryResult.DONE, HybridMenus.performAction(app, showStats.action, null));
        assertTrue(prefs().getBoolean("show_stats", false));
        assertEquals(Boolean.TRUE, Menu.findByName(HybridMenus.buildMenu(app, null, 4).find(MenuKey.SETTINGS).children,
                "settings:show_stats").checked);
    }

    @Test
    @Config(instrumentedPackages = "device.ps35") // the wide-frame audio needs the model from the start
    public void audioTuningIsSavedAndReachesTheCore() throws IOException {
        start(new Device().model("Sonim", "PS35"));
        device.key(KeyEvent.KEYCODE_MENU);
        choose("audio_mode", "Media audio");
        choose("voice_boost", "Boost 14");
        choose("playout_leveling", "Full");
        device.tap("announce_beep").idle(200);
        assertFalse(prefs().getBoolean("call_mode", true));
        assertEquals(14, prefs().getInt("voice_boost_v3", 0));
        assertEquals(2, prefs().getInt("playout_leveling", 0));
        assertEquals("BEEP", prefs().getString("channel_announce", null));
        String calls = calls();
        assertTrue(calls, calls.matches("(?s).*fn_method_radiocore_set_playout_leveling \\w{16} 00000003\n.*")); // FULL
        assertTrue(calls, calls.contains("fn_method_radiocore_set_playout_boost "));
        assertTrue(calls, calls.contains("fn_method_radiocore_network_changed "));
    }

    @Test
    public void endpointsShownByTheServerAreSavedAndTheRadioReloads() throws IOException {
        start().serverEvent("device_command", "endpoints shown");
        device.key(KeyEvent.KEYCODE_MENU);
        assertTrue(view("endpoints").isShown());
        int signIns = calls().split("fn_constructor_radiocore_new ", -1).length;
        String pin = "ab".repeat(32);
        type("server", "127.0.0.1:443");
        type("server_b", "127.0.0.2:443");
        type("server_b_pin", pin.toUpperCase());
        type("tenant", "42");
        device.tap("save").idle(1000);
        assertEquals("127.0.0.1:443", prefs().getString("server", null));
        assertEquals("127.0.0.2:443", prefs().getString("server_b", null));
        assertEquals(pin, prefs().getString("cert_pin_b", null));
        assertEquals("42", prefs().getString("tenant", null));
        assertEquals(device.describe(), MainActivity.class, device.screen().getClass());
        assertEquals(calls(), signIns + 1, calls().split("fn_constructor_radiocore_new ", -1).length);
        // The new sign-in's settings: the server (minotia.cfg's 127.0.0.1 wins), its pin, tenant 42.
        assertTrue(calls(), calls().matches("(?s).*constructor_radiocore_new 00000009" + hex("127.0.0.1")
                + "00000040\\w{128}000000000000002a.*"));
    }

    @Test
    public void endpointsWithABadPinOrTenantAreNotSaved() throws IOException {
        start().serverEvent("device_command", "endpoints shown");
        device.key(KeyEvent.KEYCODE_MENU);
        type("server", "127.0.0.1:443");
        type("server_b", "127.0.0.2:443");
        type("server_b_pin", "ab".repeat(31));
        device.tap("save");
        assertEquals("Backup pin must be 64 hex digits", ShadowToast.getTextOfLatestToast());
        type("server_b_pin", "ab".repeat(32));
        type("tenant", "x");
        device.tap("save");
        assertEquals("Tenant must be a number", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("server_b"));
        assertEquals(device.describe(), SettingsActivity.class, device.screen().getClass());
    }

    @Test
    @Config(instrumentedPackages = "device.ps35") // a model with programmable side keys
    public void deviceKeyAndStorageInfoAreShown() throws Exception {
        start(new Device().model("Sonim", "PS35"));
        device.key(KeyEvent.KEYCODE_MENU).idle(500);
        String texts = String.join("\n", device.visibleTexts());
        assertTrue(texts, texts.contains("IMEI …3809"));
        assertTrue(texts, texts.matches("(?s).*UE id \\d+\nRTT 300 ms.*")); // the stand-in's round trip
        assertTrue(texts, texts.contains("Device key: software, not attested\nSHA-256 " + keyFingerprint()));
        assertTrue(texts, texts.matches("(?s).*Storage: [0-9.]+ [KMG]?B free, .*"));
        assertTrue(texts, texts.contains("F2 (short): Battery"));
        assertTrue(texts, texts.contains("Version 27.0.116"));
    }

    @Test
    public void resetKeyMakesANewKeyAndRestartsTheRadio() throws Exception {
        start().key(KeyEvent.KEYCODE_MENU).idle(500);
        String before = keyFingerprint();
        int signIns = calls().split("fn_constructor_radiocore_new ", -1).length;
        device.tap("reset_key").idle(1500);
        assertEquals("Key reset", ShadowToast.getTextOfLatestToast());
        assertEquals(calls(), signIns + 1, calls().split("fn_constructor_radiocore_new ", -1).length);
        // The key is read again at once: the old one is gone, and the restarted sign-in makes a new one.
        assertTrue(device.describe(), device.visibleTexts().contains("Device key missing"));
        String after = keyFingerprint();
        assertFalse(before.equals(after));
        device.key(KeyEvent.KEYCODE_BACK).key(KeyEvent.KEYCODE_MENU).idle(500);
        assertTrue(device.describe(), String.join("\n", device.visibleTexts()).contains("SHA-256 " + after));
    }

    @Test
    public void remoteWipeSignsOut() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        prefs().edit().putString("account_user", "unit7").putBoolean("key_linked", true).putString("server", "127.0.0.1:443").commit();
        app.getSharedPreferences("accessories", 0).edit().putString("known", "AA:BB").commit();
        File pictures = new File(app.getCacheDir(), "pictures");
        pictures.mkdirs();
        Files.writeString(new File(pictures, "1001.jpg").toPath(), "jpeg");
        start();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty()); // the keepalive
        device.serverEvent("wipe", "").idle(500);
        assertTrue(device.describe(), device.visibleTexts().contains("STOPPED"));
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertEquals(null, shadowOf(notifications).getNotification(RadioService.NOTIFICATION_ID));
        String calls = calls();
        assertTrue(calls, calls.contains("fn_method_radiocore_wipe_messages "));
        assertTrue(calls, calls.matches("(?s).*_stop_history .*_wipe_history .*"));
        assertEquals(null, device.service(RadioService.class));
        assertFalse(prefs().contains("account_user"));
        assertFalse(prefs().contains("key_linked"));
        assertEquals("127.0.0.1:443", prefs().getString("server", null));
        assertTrue(app.getSharedPreferences("accessories", 0).getAll().isEmpty());
        assertFalse(pictures.exists());
    }

    @Test
    public void signOutIsRefusedDuringAnEmergencyAndLeavesTheMessagesToTheCoreOtherwise() throws IOException {
        start();
        Context app = RuntimeEnvironment.getApplication();
        prefs().edit().putString("account_user", "unit7").commit();
        EmergencyController.declareEmergency(EmergencyTriggerUi.BUTTON);
        device.idle(300);
        assertFalse(RadioActions.signOut(app, false));
        assertTrue(calls(), calls().contains("fn_method_radiocore_emergency_blocks_sign_out "));
        assertEquals("unit7", prefs().getString("account_user", null));
        assertNotNull(device.service(RadioService.class));
        EmergencyController.clearEmergency(false);
        device.idle(300);
        assertTrue(RadioActions.signOut(app, false));
        device.idle(300);
        // Unforced, the core decides on the messages (the stand-in keeps them); history goes anyway.
        assertTrue(calls(), calls().contains("fn_method_radiocore_messaging_signed_out "));
        assertFalse(calls(), calls().contains("fn_method_radiocore_wipe_messages "));
        assertTrue(calls(), calls().contains("fn_method_radiocore_wipe_history "));
        assertFalse(prefs().contains("account_user"));
        assertEquals(null, device.service(RadioService.class));
    }

    /** The first four bytes of the SHA-256 of the device key's public key, as the screen shows them. */
    private static String keyFingerprint() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(keyStore.getCertificate("minotia-device").getPublicKey().getEncoded());
        return String.format("%02x%02x%02x%02x", digest[0], digest[1], digest[2], digest[3]);
    }

    private static String hex(String text) {
        return HexFormat.of().formatHex(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Taps the choice with this label in a group of generated buttons. */
    private void choose(String group, String label) {
        ViewGroup choices = (ViewGroup) view(group);
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (((TextView) choices.getChildAt(i)).getText().toString().equals(label)) {
                choices.getChildAt(i).performClick();
                device.idle(200);
                return;
            }
        }
        throw new AssertionError("no " + label + " in " + group);
    }

    private void type(String field, String text) {
        ((EditText) view(field)).setText(text);
    }

    private View view(String idName) {
        Context app = RuntimeEnvironment.getApplication();
        return device.screen().findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("radio", Context.MODE_PRIVATE);
    }


    /** What the stand-in received since this test began, one call a line. */
    private String calls() throws IOException {
        return Device.callsSince(logStart);
    }
}
