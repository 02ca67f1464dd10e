package com.minotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import com.siyata.pttExtensions.LedDisplay;
import java.io.IOException;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/**
 * Side buttons, number keys, the hybrid menu and list screens, the
 * battery announcement, OEM key intents, the knob's long press and the Siyata LED display.
 *
 * <p>The app reads the handset's make, model and keypad into static finals once per class loader,
 * some as its Application starts; so each kind of handset runs in a sandbox of its own (a distinct
 * instrumentedPackages entry naming no class), and the Application is made once the model is set.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class KeysTest {
    private static final String IMEI = "356938035643809";
    private final long logStart = Device.callLog().length();
    private Device device;

    @After
    public void close() {
        if (device != null) {
            device.close();
        }
    }

    /** The handset is this make and model; before anything makes the Application. */
    private static void handset(String manufacturer, String model) {
        ShadowBuild.setManufacturer(manufacturer);
        ShadowBuild.setModel(model);
    }

    /** The app started and signed in, its main screen showing the first channel. */
    private Device start() throws IOException {
        device = new Device().imei(IMEI).storageFile("minotia.cfg", Device.LOOPBACK_CFG);
        device.launch().idle(1500);
        assertTrue(device.describe(), device.visibleTexts().contains("Dispatch"));
        return device;
    }

    // ---- programmable side buttons ----

    /**
     * The TM7PLUS's P keys act on their down: P1 and P3 as the server's button map rebound them
     * (nothing, scan), P2 by default (slow mode), refused until the core's policy lets the user
     * switch it.
     */
    @Test
    @Config(instrumentedPackages = "keys.tm7plus")
    public void tm7plusKeysRunTheirMappedActions() throws IOException {
        handset("Generic", "TM7PLUS");
        prefs().edit().putString("button_map", "P1:SHORT:NONE\nP3:SHORT:SCAN").commit();
        start();
        device.broadcast(new Intent("android.intent.action.P1.down"));
        assertFalse(prefs().getBoolean("scan_enabled", false));
        device.broadcast(new Intent("android.intent.action.P3.down"));
        assertTrue(device.describe(), device.visibleTexts().contains("SCAN"));
        assertTrue(calls(), calls().contains("method_radiocore_set_scan 01 "));

        device.broadcast(new Intent("android.intent.action.P2.down"));
        assertEquals("Satellite mode unavailable", ShadowToast.getTextOfLatestToast());
        device.serverEvent("sat", "auto allow off");
        device.broadcast(new Intent("android.intent.action.P2.down")).idle(300);
        assertTrue(calls(), calls().contains("method_radiocore_set_sat_mode 01\n"));
        assertTrue(device.describe(), device.visibleTexts().contains("SCAN · SAT"));
    }

    /**
     * PS35 side keys: a press that woke the screen does nothing, nor does one while another app
     * is in front; the same press with the app in front runs its action (F3: scan).
     */
    @Test
    @Config(instrumentedPackages = "keys.ps35")
    public void sideKeyThatWakesTheScreenOrMeetsAnotherAppDoesNothing() throws IOException {
        handset("Sonim", "PS35");
        start();
        device.screenOn(false);
        device.broadcast(new Intent("com.android.extKey.three.down")).screenOn(true);
        release("three");
        // (a press within 500 ms of the screen coming on would count as waking it too)
        device.idle(600).otherAppInFront(true);
        press("three");
        assertFalse(prefs().getBoolean("scan_enabled", false));
        assertFalse(calls(), calls().contains("method_radiocore_set_scan 01 "));

        device.otherAppInFront(false);
        press("three");
        assertTrue(prefs().getBoolean("scan_enabled", false));
        assertTrue(device.describe(), device.visibleTexts().contains("SCAN"));
    }

    /**
     * Siyata keys: a camera key acts on its release (here bound to scan), the scan key toggles
     * scan back off.
     */
    @Test
    @Config(instrumentedPackages = "keys.siyata")
    public void siyataCameraAndScanKeys() throws IOException {
        handset("Siyata", "SD7");
        prefs().edit().putString("button_map", "CAM1:SHORT:SCAN").commit();
        start();
        long down = SystemClock.uptimeMillis();
        Intent camera = new Intent("com.siyata.intent.action.camera.key1");
        device.broadcast(new Intent(camera).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CAMERA, 0)));
        assertFalse(prefs().getBoolean("scan_enabled", false));
        // held 600 ms: a long press, which nothing is bound to
        device.broadcast(new Intent(camera).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(down, down + 600, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CAMERA, 0)));
        assertFalse(prefs().getBoolean("scan_enabled", false));
        device.broadcast(new Intent(camera).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(down, down + 100, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CAMERA, 0)));
        assertTrue(prefs().getBoolean("scan_enabled", false));
        assertTrue(device.describe(), device.visibleTexts().contains("SCAN"));
        device.broadcast(new Intent("com.siyata.intent.action.ptt.scan"));
        assertFalse(prefs().getBoolean("scan_enabled", false));
        List<String> scans = lines("method_radiocore_set_scan ");
        assertEquals(List.of("01", "00"), scans.subList(scans.size() - 2, scans.size()).stream()
                .map(line -> line.split(" ")[1]).toList());
    }

    // ---- number keys ----

    /**
     * Settings' Number keys button opens the editor: key 1 is bound to a channel, key 2 to the
     * contact the typed letters (2 3: "Be") find.
     */
    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "keys.keypad")
    public void numberKeysEditorBindsChannelAndContact() throws IOException {
        start();
        device.key(294).key(KeyEvent.KEYCODE_5);
        assertScreen(SettingsActivity.class);
        device.tap("number_keys");
        assertScreen(HybridNumberKeysActivity.class);
        device.key(KeyEvent.KEYCODE_1);
        assertEquals(List.of("Key 1", "✓", "Not set", "Channel", "Contact"), device.visibleTexts());
        device.key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(List.of("Key 1: channel", "Dispatch", "Patrol", "Events"), device.visibleTexts());
        device.key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(List.of("Number keys", "1: Patrol", "channel", "2: Not set"), device.visibleTexts().subList(0, 4));

        device.key(KeyEvent.KEYCODE_2).key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_DOWN)
                .key(KeyEvent.KEYCODE_DPAD_CENTER).key(KeyEvent.KEYCODE_2).key(KeyEvent.KEYCODE_3);
        assertEquals(List.of("Key 2: contact 23", "Ben Ortiz"), device.visibleTexts());
        // BACK takes back the last digit: "2" finds all three
        device.key(KeyEvent.KEYCODE_BACK);
        assertEquals(List.of("Key 2: contact 2", "Alice Hart", "Ben Ortiz", "Cara Lund"), device.visibleTexts());
        device.key(KeyEvent.KEYCODE_3).key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(List.of("2: Ben Ortiz", "contact"), device.visibleTexts().subList(3, 5));
        assertEquals("c:1002", prefs().getString("number_key_1", null));
        assertEquals("u:000000000000000000000000000007d2", prefs().getString("number_key_2", null));
    }

    /**
     * A short press of a bound digit selects its channel; one bound to a channel no longer listed
     * changes nothing; an unbound one opens the editor for that key, which BACK closes.
     */
    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "keys.keypad")
    public void numberKeySelectsItsChannelOrOpensTheEditor() throws IOException {
        prefs().edit().putString("number_key_3", "c:1003").putString("number_key_4", "c:1009").commit();
        start();
        device.key(KeyEvent.KEYCODE_3).idle(100);
        assertTrue(device.describe(), device.visibleTexts().contains("Events"));
        assertEquals("1003", prefs().getString("active_talkgroup", null));
        device.key(KeyEvent.KEYCODE_4).idle(100);
        assertEquals("1003", prefs().getString("active_talkgroup", null));
        assertEquals(List.of("method_radiocore_set_talkgroup 00000000000003e9", "method_radiocore_set_talkgroup 00000000000003eb"),
                lines("method_radiocore_set_talkgroup"));

        device.key(KeyEvent.KEYCODE_5);
        assertScreen(HybridNumberKeysActivity.class);
        assertEquals(List.of("Key 5", "✓", "Not set", "Channel", "Contact"), device.visibleTexts());
        device.key(KeyEvent.KEYCODE_BACK);
        assertScreen(MainActivity.class);
    }

    // ---- battery announcement ----

    /**
     * The BATTERY button (PS35 F2) speaks the level with the core's estimate from the levels so
     * far: the first press only beeps while the speech engine starts; a lower level then gives
     * the time left, a higher one says charging.
     */
    @Test
    @Config(instrumentedPackages = "keys.ps35")
    public void batteryButtonSpeaksLevelAndEstimate() throws IOException {
        handset("Sonim", "PS35");
        Device.realTimeClock();
        start();
        device.battery(40);
        press("two");
        assertNull(spoken());
        device.idle(500).battery(39);
        press("two");
        assertEquals("39 percent. Less than 15 minutes remain.", spoken());
        device.idle(500).battery(45);
        press("two");
        assertEquals("45 percent, charging.", spoken());
        assertEquals(List.of("method_radiocore_battery_estimate 0128", "method_radiocore_battery_estimate 0127",
                "method_radiocore_battery_estimate 012d"), lines("method_radiocore_battery_estimate"));
    }

    // ---- hybrid menu and list screens ----

    /**
     * Key 294 opens the menu, whose soft keys are broadcast; select opens a row's screen, MENU
     * comes back to the menu, a digit opens its row, ENDCALL leaves a list, and 30 s untouched
     * closes it.
     */
    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "keys.keypad")
    public void hybridMenuAndListKeys() throws IOException {
        start();
        device.key(294);
        assertEquals(List.of("Menu", "1", "Channels", "2", "Scan", "3", "Calls", "4", "Replay", "5", "Settings"),
                device.visibleTexts());
        Intent softKeys = lastBroadcast("android.intent.action.CHANGE_NAV_BAR");
        assertEquals(List.of("BACK", "SELECT", ""), List.of(softKeys.getStringExtra("left"),
                softKeys.getStringExtra("center"), softKeys.getStringExtra("right")));
        device.key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertScreen(HybridScanActivity.class);
        assertEquals("TURN ON", lastBroadcast("android.intent.action.CHANGE_NAV_BAR").getStringExtra("center"));
        device.key(KeyEvent.KEYCODE_MENU);
        assertScreen(HybridMenuActivity.class);
        device.key(KeyEvent.KEYCODE_1);
        assertScreen(HybridChannelsActivity.class);
        device.key(KeyEvent.KEYCODE_ENDCALL);
        assertScreen(HybridMenuActivity.class);
        device.elapse(29000);
        assertScreen(HybridMenuActivity.class);
        device.elapse(1000);
        assertScreen(MainActivity.class);
    }

    /**
     * A list screen closes when the server inhibits the radio, and keys open none until it is
     * uninhibited. (A sandbox of its own: the inhibited state outlives the test in the app's statics.)
     */
    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "keys.inhibit")
    public void listScreenClosesAndKeysAreSwallowedWhileInhibited() throws IOException {
        start();
        device.key(294).serverEvent("device_command", "inhibit").idle(300);
        assertScreen(MainActivity.class);
        assertTrue(device.describe(), device.visibleTexts().contains("RADIO INHIBITED"));
        device.key(294).key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertScreen(MainActivity.class);
        device.serverEvent("device_command", "uninhibit").idle(300);
        device.key(294);
        assertScreen(HybridMenuActivity.class);
    }

    // ---- OEM PTT and SOS intents ----

    /**
     * The rugged phones' PTT broadcasts talk, a repeated key down is no press, and their SOS key
     * held starts the emergency countdown.
     */
    @Test
    public void oemKeyBroadcastsReachPttAndSos() throws IOException {
        start();
        device.broadcast(new Intent("com.motorolasolutions.intent.action.ACTION_PTT_BUTTON_DOWN")).idle(300);
        assertTrue(device.describe(), device.visibleTexts().contains("TRANSMITTING"));
        device.broadcast(new Intent("com.motorolasolutions.intent.action.ACTION_PTT_BUTTON_UP")).idle(300);
        assertFalse(device.describe(), device.visibleTexts().contains("TRANSMITTING"));
        device.broadcast(oemKey("com.kodiak.intent.action.PTT_BUTTON", KeyEvent.ACTION_DOWN, 1)).idle(300);
        assertEquals(1, count("method_radiocore_ptt_down"));
        device.broadcast(oemKey("com.kodiak.intent.action.PTT_BUTTON", KeyEvent.ACTION_DOWN, 0)).idle(300);
        device.broadcast(oemKey("com.kodiak.intent.action.PTT_BUTTON", KeyEvent.ACTION_UP, 0)).idle(300);
        assertEquals(2, count("method_radiocore_ptt_down"));
        assertEquals(2, count("method_radiocore_ptt_up"));

        device.serverEvent("emergency_profile", "p1 1000 2");
        device.broadcast(oemKey("com.mcx.intent.action.CRITICAL_COMMUNICATION_SOS_KEY", KeyEvent.ACTION_DOWN, 0)).idle(1200);
        device.broadcast(oemKey("com.mcx.intent.action.CRITICAL_COMMUNICATION_SOS_KEY", KeyEvent.ACTION_UP, 0));
        assertTrue(device.describe(), device.visibleTexts().contains("SOS IN 2"));
    }

    // ---- knob long press ----

    /**
     * On a Siyata handset the knob held (keycode 138) announces the channel while the display
     * shows its idle lines, and not while a dialog is up.
     */
    @Test
    @Config(instrumentedPackages = "keys.siyata")
    public void knobLongPressAnnouncesChannelOnIdleDisplay() throws IOException {
        handset("Siyata", "SD7");
        start();
        device.serverEvent("call", "from 000000000000000000000000000007d2");
        device.broadcast(knobHeld()).idle(300);
        assertNull(spoken());
        // Once the call is declined, the idle lines come back when the console's 15 s are over.
        choose("DECLINE");
        device.elapse(15000);
        assertEquals("Online", lastMessage().optString("line2"));
        device.broadcast(knobHeld()).idle(300);
        assertEquals("Dispatch", spoken());
    }

    // ---- the Siyata LED display and console ----

    /**
     * The display shows the channel and status lines, the LED follows the floor (red talking,
     * green listening, no colour idle), and "PTT App Options" offers the menus; its Scan switch
     * turns scan on.
     */
    @Test
    @Config(instrumentedPackages = "keys.siyata")
    public void siyataDisplayLinesLedAndOptions() throws IOException {
        handset("Siyata", "SD7");
        start();
        assertEquals(List.of("Dispatch", "Online", "#FFFFFF"), lines(lastMessage()));
        device.broadcast(new Intent("android.intent.action.PTT.down")).idle(300);
        assertEquals(List.of("Dispatch", "Talking", "#FF0000"), lines(lastMessage()));
        assertEquals(0xFFFF0000, lastBroadcast("siyata.led").getIntExtra("color", 0));
        device.broadcast(new Intent("android.intent.action.PTT.up")).idle(300);
        device.serverEvent("talker", "1001 2001 1000 Alice");
        assertEquals(List.of("Dispatch", "Alice", "#00FF00"), lines(lastMessage()));
        assertEquals(0xFF00FF00, lastBroadcast("siyata.led").getIntExtra("color", 0));
        device.idle(1500);
        assertEquals(List.of("Dispatch", "Online", "#FFFFFF"), lines(lastMessage()));
        assertFalse(lastBroadcast("siyata.led").hasExtra("color"));

        JSONObject options = LedDisplay.current().menus.get(0);
        assertEquals("PTT App Options", options.optString("name"));
        assertEquals(List.of("Channels", "Scan", "Calls", "Replay", "Alerts", "Settings"), names(options));
        pick("Scan");
        assertEquals(List.of("Scan off", "Dispatch", "Patrol", "Events"), names(lastMenu()));
        pick("Scan off");
        assertTrue(calls(), calls().contains("method_radiocore_set_scan 01 "));
        assertEquals("Scan", lastMenu().optString("name"));
        JSONObject scan = lastMenu().optJSONArray("values").optJSONObject(0);
        assertEquals("Scan on", scan.optString("name"));
        assertTrue(scan.optBoolean("checked"));
    }

    /**
     * The dialogs come in their order: an SOS countdown before an incoming call, a call before a
     * call alert; each answered one gives way to the next, the last to the idle lines.
     */
    @Test
    @Config(instrumentedPackages = "keys.siyata")
    public void siyataDialogsInPriorityOrder() throws IOException {
        handset("Siyata", "SD7");
        start();
        device.serverEvent("emergency_profile", "p1 1000 2");
        device.serverEvent("call_alert", "a1 000000000000000000000000000007d1 Need help");
        assertEquals("Alert from Alice Hart", lastMessage().optString("line1"));
        device.serverEvent("call", "from 000000000000000000000000000007d2");
        assertEquals("INCOMING CALL", lastMessage().optString("line1"));
        device.broadcast(new Intent("android.intent.action.SOS.down")).idle(1200);
        device.broadcast(new Intent("android.intent.action.SOS.up"));
        assertTrue(lastMessage().toString(), lastMessage().optString("line1").startsWith("SOS in "));
        choose("Cancel");
        assertEquals("INCOMING CALL", lastMessage().optString("line1"));
        choose("DECLINE");
        assertEquals("Alert from Alice Hart", lastMessage().optString("line1"));
        choose("Acknowledge");
        device.elapse(15000);
        assertEquals("Dispatch", lastMessage().optString("line1"));
    }

    /** The console's answers count only from the console app, the system or the app itself. */
    @Test
    @Config(instrumentedPackages = "keys.siyata")
    public void siyataConsoleAnswersOnlyFromAllowedSenders() throws IOException {
        handset("Siyata", "SD7");
        start();
        device.serverEvent("call", "from 000000000000000000000000000007d2");
        Intent accept = optionPick(optionId(lastMessage(), "Accept"));
        device.broadcastFrom(accept, "com.example.other", 10123).idle(100);
        assertEquals(0, count("method_radiocore_answer_private_call"));
        device.broadcastFrom(accept, "com.siyata.console", 10124).idle(100);
        assertEquals(List.of("method_radiocore_answer_private_call 01"), lines("method_radiocore_answer_private_call"));
    }

    // ---- helpers ----

    /** A PS35 side key's short press as the phone reports it: down, up, then short press. */
    private void press(String key) {
        device.broadcast(new Intent("com.android.extKey." + key + ".down"));
        release(key);
    }

    private void release(String key) {
        device.broadcast(new Intent("com.android.extKey." + key + ".up"))
                .broadcast(new Intent("com.android.extKey." + key + ".shortpress")).idle(300);
    }

    private static Intent oemKey(String action, int keyAction, int repeat) {
        return new Intent(action).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(0, 0, keyAction, KeyEvent.KEYCODE_HEADSETHOOK, repeat));
    }

    /** The Siyata knob held: its key event 138 with the long-press behaviour 0. */
    private static Intent knobHeld() {
        return new Intent("com.br.intent.action.ROTARY_KNOB").putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(KeyEvent.ACTION_DOWN, 138)).putExtra("Intent.EXTRA_LONG_PRESS_BEHAVIOR", 0);
    }

    /** What the speech engine was last asked to say, or null. */
    private static String spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return tts == null ? null : shadowOf(tts).getLastSynthesizeToFileText();
    }

    private void assertScreen(Class<?> screen) {
        assertEquals(device.describe(), screen, device.screen().getClass());
    }

    private static Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        throw new AssertionError("no broadcast " + action);
    }

    /** The menu the Siyata display was offered last. */
    private static JSONObject lastMenu() {
        List<JSONObject> menus = LedDisplay.current().menus;
        return menus.get(menus.size() - 1);
    }

    /** What the Siyata display was last asked to show. */
    private static JSONObject lastMessage() {
        List<JSONObject> messages = LedDisplay.current().messages;
        return messages.get(messages.size() - 1);
    }

    /** A display message's two lines and the second one's colour. */
    private static List<String> lines(JSONObject message) {
        return List.of(message.optString("line1"), message.optString("line2"), message.optString("line2color"));
    }

    /** The labels of a display menu's options. */
    private static List<String> names(JSONObject menu) {
        JSONArray values = menu.optJSONArray("values");
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; values != null && i < values.length(); i++) {
            names.add(values.optJSONObject(i).optString("name"));
        }
        return names;
    }

    private static String optionId(JSONObject dialog, String label) {
        JSONArray options = dialog.optJSONArray("optionlist");
        for (int i = 0; options != null && i < options.length(); i++) {
            if (label.equals(options.optJSONObject(i).optString("name"))) {
                return options.optJSONObject(i).optString("id");
            }
        }
        throw new AssertionError(label + " not in " + dialog);
    }

    /** The console's report of a pick on the display (an option id, SELECT). */
    private static Intent optionPick(String id) {
        return new Intent(RuntimeEnvironment.getApplication().getPackageName() + "_SETTINGS_MENU_OPERATION")
                .putExtra("msi.intent.extra.option.id", id).putExtra("msi.intent.extra.key", "SELECT");
    }

    /** Chooses an option of the dialog the display shows. */
    private void choose(String label) {
        device.broadcast(optionPick(optionId(lastMessage(), label))).idle(100);
    }

    /** Picks the option with this label in the menu the display offered last. */
    private void pick(String label) {
        String id = LedDisplay.current().optionId(label);
        assertTrue(label + " in " + LedDisplay.current().menus, id != null);
        device.broadcast(optionPick(id)).idle(100);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("radio", Context.MODE_PRIVATE);
    }


    /** What the stand-in received since this test began, one call a line, the core's handle dropped. */
    private String calls() throws IOException {
        return Device.callsSince(logStart)
                .replaceAll("(?m)^uniffi_minotia_client_sdk_fn_", "").replaceAll("(?m)^(\\S+) [0-9a-f]{16}( |$)", "$1$2");
    }

    /** The calls since this test began that start with this text. */
    private List<String> lines(String start) throws IOException {
        return calls().lines().filter(line -> line.startsWith(start)).toList();
    }

    /** How many calls since this test began match this pattern (from the line's start). */
    private int count(String pattern) throws IOException {
        return (int) calls().lines().filter(line -> line.matches(pattern + ".*")).count();
    }
}
