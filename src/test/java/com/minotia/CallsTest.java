package com.minotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import com.siyata.pttExtensions.LedDisplay;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * Private calls and call alerts. Each test is a process of its own (its
 * own sandbox), as the call state lives in the app's statics. The contacts are the stand-in's
 * (stubs/minotia_client_sdk/contacts.txt): Alice (favourite and pinned, online), Ben (pinned and
 * agency, offline) and Cara (agency, unit 305, online).
 */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    private static final String ALICE = "000000000000000000000000000007d1";
    private static final String BEN = "000000000000000000000000000007d2";
    private static final String START = "method_radiocore_start_private_call ";
    private static final String ANSWER = "method_radiocore_answer_private_call ";
    private static final String END = "method_radiocore_end_private_call ";
    private static final String PRIVATE_CALL = "-> calllistener_on_private_call ";

    private final Application app = RuntimeEnvironment.getApplication();
    private final long logStart = Device.callLog().length();
    private Device device;

    @After
    public void close() {
        if (device != null) {
            device.close();
        }
    }

    /** The calls screen lists favourites and the directory; picking a row calls it. */
    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "calls.screen")
    public void callsScreenStartsCall() throws IOException {
        start();
        device.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertScreen(HybridCallsActivity.class);
        assertTrue(device.describe(), device.visibleTexts().containsAll(
                List.of("Favourites", "Alice Hart", "Directory", "Ben Ortiz", "305 Cara Lund")));
        device.key(KeyEvent.KEYCODE_DPAD_CENTER).idle(100);
        assertScreen(MainActivity.class);
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("CALLING", "Alice Hart")));
        assertEquals(List.of(START + contact(ALICE) + " 00"), lines(START));
        device.idle(500);
        // Calling, then Ringing at the peer once the server's round trip is over
        List<String> reports = lines(PRIVATE_CALL);
        assertEquals(2, reports.size());
        assertTrue(reports.get(0), reports.get(0).contains(str("pc1") + "00000002" + "00000001"));
        assertTrue(reports.get(1), reports.get(1).contains(str("pc1") + "00000003" + "00000001"));
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("CALLING", "Alice Hart")));
    }

    /** Typed digits narrow the calls screen to the contacts they spell. */
    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "calls.search")
    public void t9SearchFindsContact() throws IOException {
        start();
        device.key(KeyEvent.KEYCODE_DPAD_RIGHT).key(KeyEvent.KEYCODE_6).key(KeyEvent.KEYCODE_7);
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("Search: 67", "Ben Ortiz")));
        assertFalse(device.describe(), device.visibleTexts().contains("Alice Hart"));
        device.key(KeyEvent.KEYCODE_DEL).key(KeyEvent.KEYCODE_DEL).key(KeyEvent.KEYCODE_9);
        assertTrue(device.describe(), device.visibleTexts().contains("No match"));
        device.key(KeyEvent.KEYCODE_DEL).key(KeyEvent.KEYCODE_3).key(KeyEvent.KEYCODE_0);
        device.key(KeyEvent.KEYCODE_DPAD_CENTER).idle(100);
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("CALLING", "305 Cara Lund")));
    }

    /**
     * The call key calls the last talker heard, as the contact it is; with nobody to call
     * it only sounds the error cue.
     */
    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "calls.key", shadows = Device.Speaker.class)
    public void callKeyCallsLastTalker() throws IOException {
        start();
        int before = device.speakerPlayed().length;
        device.key(KeyEvent.KEYCODE_CALL).idle(500);
        assertTrue("error cue", peak(Arrays.copyOfRange(device.speakerPlayed(), before, device.speakerPlayed().length)) > 1000);
        assertEquals(List.of(), lines(START));

        device.serverEvent("talker", "1001 2001 200").idle(1000);
        device.key(KeyEvent.KEYCODE_CALL).idle(100);
        assertEquals(List.of(START + contact(ALICE) + " 00"), lines(START));
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("CALLING", "Alice Hart")));
    }

    /** With 50 bursts already heard, the call key calls the newest talker, not an older one. */
    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "calls.fullhistory")
    public void callKeyCallsNewestTalkerOfAFullHistory() throws IOException {
        start();
        for (int i = 0; i < 50; i++) {
            device.serverEvent("talker", "1001 2002 20").idle(100);
        }
        device.serverEvent("talker", "1001 2001 20").idle(500);
        device.key(KeyEvent.KEYCODE_CALL).idle(100);
        assertEquals(List.of(START + contact(ALICE) + " 00"), lines(START));
    }

    /** A number key bound to a contact (long press, then the contact) calls it. */
    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "calls.numberkey")
    public void numberKeyCallsBoundContact() throws IOException {
        start();
        device.key(KeyEvent.KEYCODE_2, true);
        assertScreen(HybridNumberKeysActivity.class);
        device.key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("Alice Hart", "Ben Ortiz")));
        device.key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertScreen(MainActivity.class);
        assertEquals("u:" + BEN, app.getSharedPreferences("radio", 0).getString("number_key_2", null));
        device.key(KeyEvent.KEYCODE_2).idle(100);
        assertEquals(List.of(START + contact(BEN) + " 00"), lines(START));
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("CALLING", "Ben Ortiz")));
    }

    /**
     * On a Siyata handset: the Calls menu calls a directory contact; once that call is over
     * the CALL_BACK button (fn2) calls the same party again.
     */
    @Test
    @Config(instrumentedPackages = "calls.siyata")
    public void siyataCallsMenuAndCallBackButton() throws IOException {
        siyata();
        pick("Calls");
        pick("Directory");
        pick("Ben Ortiz");
        assertEquals(List.of(START + contact(BEN) + " 00"), lines(START));
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("CALLING", "Ben Ortiz")));
        device.idle(500).key(KeyEvent.KEYCODE_BACK).idle(100).key(KeyEvent.KEYCODE_BACK);
        assertFalse(device.describe(), device.visibleTexts().contains("Ben Ortiz"));

        device.broadcast(new Intent("android.intent.action.fn2.short")).idle(100);
        assertEquals(2, lines(START + contact(BEN)).size());
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("CALLING", "Ben Ortiz")));
    }

    /**
     * Siyata's "Call unit number" calls the unit typed; a number the core can't reach is
     * refused and nothing is called.
     */
    @Test
    @Config(instrumentedPackages = "calls.unit")
    public void siyataCallsUnitByNumber() throws IOException {
        siyata();
        pick("Calls");
        pick("Call unit number");
        type("30x");
        assertEquals(List.of(START + "00000003" + str("30x") + " 00"), lines(START));
        assertFalse(device.describe(), device.visibleTexts().contains("CALLING"));
        pick("Calls");
        pick("Call unit number");
        type(" 305 ");
        assertEquals(START + "00000003" + str("305") + " 00", lines(START).get(1));
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("CALLING", "305 Cara Lund")));
    }

    /**
     * An incoming call wakes the screen with Decline and Answer; the call key answers.
     * A second call is declined with BACK.
     */
    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "calls.incoming")
    public void incomingCallIsAnsweredOrDeclined() throws IOException {
        start();
        device.key(294);
        assertScreen(HybridMenuActivity.class);
        device.serverEvent("call", "from " + BEN);
        assertScreen(MainActivity.class);
        assertEquals("minotia:screen", shadowOf(ShadowPowerManager.getLatestWakeLock()).getTag());
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("INCOMING CALL", "Ben Ortiz", "OK: ANSWER")));
        Intent softKeys = lastBroadcast("android.intent.action.CHANGE_NAV_BAR");
        assertEquals("DECLINE", softKeys.getStringExtra("left"));
        assertEquals("ANSWER", softKeys.getStringExtra("center"));
        device.key(KeyEvent.KEYCODE_CALL).idle(100);
        assertEquals(List.of(ANSWER + "01"), lines(ANSWER));
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("PRIVATE CALL", "Ben Ortiz", "BACK: END CALL")));
        device.key(KeyEvent.KEYCODE_BACK).idle(100).key(KeyEvent.KEYCODE_BACK);

        device.serverEvent("call", "from " + ALICE);
        device.key(KeyEvent.KEYCODE_BACK).idle(100);
        assertEquals(2, lines(END).size());
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("DECLINED", "Alice Hart")));

        // the calls screen's recent calls: the declined call missed, the answered one received
        device.key(KeyEvent.KEYCODE_BACK).key(KeyEvent.KEYCODE_DPAD_RIGHT);
        List<String> texts = device.visibleTexts();
        int recent = texts.indexOf("Recent");
        assertTrue(device.describe(), recent > 0 && texts.get(recent + 2).equals("Alice Hart")
                && texts.get(recent + 3).startsWith("Missed ") && texts.get(recent + 5).equals("Ben Ortiz")
                && texts.get(recent + 6).startsWith("In "));
    }

    /** On a Siyata handset: the display's Accept answers, its Decline declines. */
    @Test
    @Config(instrumentedPackages = "calls.siyataanswer")
    public void siyataAcceptAndDeclineDialog() throws IOException {
        siyata();
        device.serverEvent("call", "from " + BEN);
        JSONObject dialog = lastMessage();
        assertEquals("INCOMING CALL", dialog.optString("line1"));
        assertEquals("Ben Ortiz", dialog.optString("line2"));
        choose("Accept");
        assertEquals(List.of(ANSWER + "01"), lines(ANSWER));
        assertTrue(device.describe(), device.visibleTexts().contains("PRIVATE CALL"));
        device.key(KeyEvent.KEYCODE_BACK).idle(100).key(KeyEvent.KEYCODE_BACK);

        device.serverEvent("call", "from " + ALICE);
        choose("DECLINE");
        assertEquals(ANSWER + "00", lines(ANSWER).get(1));
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("DECLINED", "Alice Hart")));
    }

    /**
     * ENDCALL ends the call through the core, BACK then dismisses the ended call at once;
     * left alone an ended call goes after five seconds.
     */
    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "calls.end")
    public void endAndDismissCall() throws IOException {
        start();
        device.key(KeyEvent.KEYCODE_DPAD_RIGHT).key(KeyEvent.KEYCODE_DPAD_CENTER).idle(500);
        device.key(KeyEvent.KEYCODE_ENDCALL).idle(100);
        assertEquals(1, lines(END).size());
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("CALL ENDED", "Alice Hart", "BACK: CLOSE")));
        device.key(KeyEvent.KEYCODE_BACK);
        assertFalse(device.describe(), device.visibleTexts().contains("CALL ENDED"));
        assertEquals(1, lines(END).size());

        device.key(KeyEvent.KEYCODE_DPAD_RIGHT).key(KeyEvent.KEYCODE_DPAD_CENTER).idle(500);
        device.key(KeyEvent.KEYCODE_BACK).idle(100);
        assertTrue(device.describe(), device.visibleTexts().contains("CALL ENDED"));
        later(Duration.ofMillis(5100));
        assertFalse(device.describe(), device.visibleTexts().contains("CALL ENDED"));
        assertEquals(2, lines(END).size());
    }

    /**
     * The calls screen pulls presence and marks favourites and pinned contacts online or
     * offline; key 295 toggles the selected contact's favourite through the core.
     */
    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "calls.favourites")
    public void presenceMarksAndFavouriteToggle() throws IOException {
        start();
        device.key(KeyEvent.KEYCODE_DPAD_RIGHT).idle(100);
        assertEquals(1, lines("method_radiocore_pull_presence ").size());
        assertEquals(List.of("Calls", "Favourites", "●", "Alice Hart", "Directory", "●", "Alice Hart", "○", "Ben Ortiz",
                "305 Cara Lund"), device.visibleTexts());
        device.key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_DOWN);
        device.key(295).idle(100);
        assertEquals(List.of("method_radiocore_set_favourites 00000002" + str(ALICE) + str(BEN)),
                lines("method_radiocore_set_favourites "));
        assertEquals(List.of("Calls", "Favourites", "●", "Alice Hart", "○", "Ben Ortiz", "Directory"),
                device.visibleTexts().subList(0, 7));
        device.key(295).idle(100);
        assertEquals("method_radiocore_set_favourites 00000001" + str(ALICE), lines("method_radiocore_set_favourites ").get(1));
        assertEquals(List.of("Calls", "Favourites", "●", "Alice Hart", "Directory"), device.visibleTexts().subList(0, 5));
    }

    /**
     * A call alert wakes the screen with its sender, text and an Ack soft key; OK
     * acknowledges it through the core. The server's repeat of an alert known already shows
     * nothing; an alert not acknowledged leaves the screen after 60 s.
     */
    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "calls.alert")
    public void callAlertShownAndAcknowledged() throws IOException {
        start();
        device.key(294);
        device.serverEvent("call_alert", "a1 " + BEN + " Need help");
        assertScreen(MainActivity.class);
        assertEquals("minotia:screen", shadowOf(ShadowPowerManager.getLatestWakeLock()).getTag());
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("Alert from Ben Ortiz", "Need help", "OK: ACKNOWLEDGE")));
        assertEquals("ACK", lastBroadcast("android.intent.action.CHANGE_NAV_BAR").getStringExtra("center"));
        device.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(List.of("method_radiocore_ack_call_alert " + text("a1")), lines("method_radiocore_ack_call_alert "));
        assertFalse(device.describe(), device.visibleTexts().contains("Need help"));

        device.serverEvent("call_alert", "a1 " + BEN + " Need help");
        assertFalse(device.describe(), device.visibleTexts().contains("Need help"));
        device.serverEvent("call_alert", "a2 " + ALICE);
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("CALL ALERT", "Alice Hart")));
        later(Duration.ofSeconds(61));
        assertFalse(device.describe(), device.visibleTexts().contains("CALL ALERT"));
        assertEquals(1, lines("method_radiocore_ack_call_alert ").size());
    }

    /**
     * On a Siyata handset: the display's Acknowledge acks a received alert; the
     * Alerts menu lists it acknowledged and sends an alert to the last talker, which the core
     * reports delivered; the ALERT_LAST button (fn2 held) sends one to the same party; a new alert
     * is acknowledged from the Alerts list.
     */
    @Test
    @Config(instrumentedPackages = "calls.siyataalerts")
    public void siyataAlertsAckAndSend() throws IOException {
        siyata();
        device.serverEvent("call_alert", "a1 " + BEN + " Need help");
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("Alert from Ben Ortiz", "Need help")));
        assertEquals("Alert from Ben Ortiz", lastMessage().optString("line1"));
        choose("Acknowledge");
        assertEquals(List.of("method_radiocore_ack_call_alert " + text("a1")), lines("method_radiocore_ack_call_alert "));

        device.serverEvent("talker", "1001 2001 200").idle(1000);
        pick("Alerts");
        JSONArray alerts = lastMenu().optJSONArray("values");
        assertEquals("Ben Ortiz", alerts.optJSONObject(0).optString("name"));
        assertTrue("acknowledged " + alerts, alerts.optJSONObject(0).optBoolean("checked"));
        int exits = LedDisplay.current().exits;
        pick("Alert Alice Hart");
        assertEquals("back to the display's own screen", exits + 1, LedDisplay.current().exits);
        String send = "method_radiocore_send_call_alert ";
        assertEquals(List.of(send + contact(ALICE) + " 00"), lines(send));
        device.idle(500);
        assertEquals(List.of("-> calllistener_on_call_alert_state " + text("sa1") + " 00000002"),
                lines("-> calllistener_on_call_alert_state "));

        device.broadcast(new Intent("android.intent.action.fn2.long")).idle(100);
        assertEquals(2, lines(send + contact(ALICE)).size());

        // an alert not yet acknowledged is acknowledged from the Alerts list too
        device.serverEvent("call_alert", "a2 " + ALICE);
        pick("Alerts");
        pick("Alice Hart");
        assertEquals("method_radiocore_ack_call_alert " + text("a2"), lines("method_radiocore_ack_call_alert ").get(1));
    }

    private void start() throws IOException {
        device = new Device().imei("356938035643809").storageFile("minotia.cfg", Device.LOOPBACK_CFG);
        device.launch().idle(1500);
    }

    private void siyata() throws IOException {
        device = new Device().model("Siyata", "SD7").imei("356938035643809").storageFile("minotia.cfg", Device.LOOPBACK_CFG);
        device.launch().idle(1500);
    }

    private void assertScreen(Class<?> screen) {
        assertEquals(device.describe(), screen, device.screen().getClass());
    }

    /** Picks the option with this label in the Siyata display's menu offered last. */
    private void pick(String label) {
        String id = LedDisplay.current().optionId(label);
        assertTrue(label + " in " + LedDisplay.current().menus, id != null);
        device.broadcast(new Intent(app.getPackageName() + "_SETTINGS_MENU_OPERATION")
                .putExtra("msi.intent.extra.option.id", id).putExtra("msi.intent.extra.key", "SELECT")).idle(100);
    }

    /** Types into the keyboard the Siyata display opened last. */
    private void type(String text) {
        List<JSONObject> inputs = LedDisplay.current().inputs;
        device.broadcast(new Intent(app.getPackageName() + "_KEYBOARD_INPUT")
                .putExtra("msi.intent.extra.input.id", inputs.get(inputs.size() - 1).optString("id"))
                .putExtra("result", text)).idle(100);
    }

    private JSONObject lastMenu() {
        List<JSONObject> menus = LedDisplay.current().menus;
        return menus.get(menus.size() - 1);
    }

    private JSONObject lastMessage() {
        List<JSONObject> messages = LedDisplay.current().messages;
        return messages.get(messages.size() - 1);
    }

    /** Chooses the option with this label of the dialog the Siyata display shows. */
    private void choose(String label) {
        JSONArray options = lastMessage().optJSONArray("optionlist");
        for (int i = 0; options != null && i < options.length(); i++) {
            if (label.equals(options.optJSONObject(i).optString("name"))) {
                device.broadcast(new Intent(app.getPackageName() + "_SETTINGS_MENU_OPERATION")
                        .putExtra("msi.intent.extra.option.id", options.optJSONObject(i).optString("id"))
                        .putExtra("msi.intent.extra.key", "SELECT")).idle(100);
                return;
            }
        }
        throw new AssertionError(label + " not in " + lastMessage());
    }

    private Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        throw new AssertionError("no broadcast " + action);
    }

    /** Lets this much of the app's time pass at once (its timers), then lets the device settle. */
    private void later(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        device.idle(100);
    }

    private static int peak(short[] samples) {
        int peak = 0;
        for (short sample : samples) {
            peak = Math.max(peak, Math.abs(sample));
        }
        return peak;
    }

    /** A string as the core receives it in a buffer of its own: its UTF-8 bytes in hex. */
    private static String text(String value) {
        StringBuilder hex = new StringBuilder();
        for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** A string inside a record: its length (i32), then its bytes. */
    private static String str(String value) {
        return String.format("%08x", value.getBytes(StandardCharsets.UTF_8).length) + text(value);
    }

    /** CallTargetUi.Contact(id, CALLSIGN) */
    private static String contact(String id) {
        return "00000001" + str(id) + "00000001";
    }


    /** The calls the stand-in received since this test began that start with name (after the core's
     * handle, which is dropped), one a line. */
    private List<String> lines(String name) throws IOException {
        return Device.callsSince(logStart).lines()
                .map(line -> line.replaceFirst("^uniffi_minotia_client_sdk_fn_", "").replaceFirst(" [0-9a-f]{16}( |$)", " "))
                .filter(line -> line.startsWith(name)).toList();
    }
}
