package com.minotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import com.siyata.pttExtensions.LedDisplay;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Replay, the missed and unsent list, the clip outbox and slow (sat) mode, from the
 * app's start. The app reads the device (model, keypad) into static finals once per class loader,
 * so each test names a package of its own to instrument: that gives it a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {
    private final long logStart = Device.callLog().length();
    private Device device;

    @After
    public void close() {
        if (device != null) {
            device.close();
        }
    }

    private Device start(String manufacturer, String model) throws Exception {
        device = new Device();
        if (model != null) {
            device.model(manufacturer, model);
        }
        return device.imei("356938035643809").storageFile("minotia.cfg", Device.LOOPBACK_CFG).launch().idle(1000);
    }


    /** The calls the stand-in received since this test began. */
    private String calls() throws Exception {
        return Device.callsSince(logStart);
    }

    private static String hex(String text) {
        return HexFormat.of().formatHex(text.getBytes(StandardCharsets.UTF_8));
    }

    /** How many times the app called this method of the core with these arguments (hex) since this test began. */
    private int called(String method, String args) throws Exception {
        String line = "uniffi_minotia_client_sdk_fn_method_radiocore_" + method + " [0-9a-f]{16}" + (args.isEmpty() ? "" : " " + args);
        return (int) calls().lines().filter(l -> l.matches(line)).count();
    }

    private void assertSees(String... texts) {
        List<String> seen = device.visibleTexts();
        for (String text : texts) {
            assertTrue(text + " not in " + device.describe(), seen.contains(text));
        }
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("radio", Context.MODE_PRIVATE);
    }

    private static String[] outbox() {
        String[] names = new File(RuntimeEnvironment.getApplication().getFilesDir(), "outbox").list();
        Arrays.sort(names);
        return names;
    }

    // ----- 34. Replay

    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "sandbox.replay")
    public void replayScreenPlaysSeeksAndStops() throws Exception {
        start(null, null);
        device.serverEvent("heard", "1001 42 30000 Alice").serverEvent("missed", "1002 43 8000 Bob");
        device.key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(HybridReplayActivity.class, device.screen().getClass());
        assertSees("Replay last", "Bob", "missed", "Alice", "0:30");

        device.key(KeyEvent.KEYCODE_DPAD_CENTER).idle(600);
        assertSees("0:00 / 0:30");
        device.key(KeyEvent.KEYCODE_DPAD_RIGHT).idle(600);
        assertSees("0:05 / 0:30");
        device.key(KeyEvent.KEYCODE_DPAD_LEFT).key(KeyEvent.KEYCODE_DPAD_LEFT).idle(600);
        assertSees("0:00 / 0:30");
        int stops = called("stop_history", "");
        device.key(KeyEvent.KEYCODE_DPAD_CENTER).idle(600);
        assertFalse(device.visibleTexts().contains("0:00 / 0:30"));
        assertEquals(stops + 1, called("stop_history", ""));
        assertEquals(1, called("play_history", hex("h1")));
        assertEquals(1, called("seek_history", "0000000000001388"));
        // from 0:05 back to 0:00, then no further than the start
        assertEquals(2, called("seek_history", "0000000000000000"));
    }

    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "sandbox.replay2")
    public void replayLastOnlyFromTheChannelAndLeavingStopsAMissedOne() throws Exception {
        start(null, null);
        device.serverEvent("heard", "1002 42 30000 Alice").serverEvent("missed", "1002 43 8000 Bob");
        device.key(KeyEvent.KEYCODE_DPAD_LEFT);
        // heard on Patrol only: nothing to replay on the selected Dispatch
        assertSees("Replay last", "Nothing on Dispatch");
        device.key(KeyEvent.KEYCODE_DPAD_CENTER).idle(600);
        assertEquals(0, called("play_history", "[0-9a-f]+"));

        device.key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_CENTER).idle(600);
        assertEquals(1, called("play_missed", hex("m2")));
        assertSees("Playing");
        device.key(KeyEvent.KEYCODE_BACK);
        assertEquals(MainActivity.class, device.screen().getClass());
        assertEquals(1, called("stop_missed", hex("m2")));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.replay3")
    public void replayLastButtonAndTheSiyataReplayMenu() throws Exception {
        start("Siyata", "SD7");
        device.broadcast(new Intent("android.intent.action.fn.short")).idle(300);
        assertEquals(0, called("play_history", "[0-9a-f]+"));
        device.serverEvent("heard", "1001 42 20000 Alice").serverEvent("heard", "1001 44 20000 Carol")
                .serverEvent("heard", "1002 43 20000 Bob");
        // the last heard on the selected Dispatch, not the newest of all
        device.broadcast(new Intent("android.intent.action.fn.short")).idle(300);
        assertEquals(1, called("play_history", "[0-9a-f]+"));
        assertEquals(1, called("play_history", hex("h2")));

        // the display offers to stop it
        LedDisplay display = LedDisplay.current();
        JSONObject dialog = display.messages.get(display.messages.size() - 1);
        assertTrue(dialog.toString(), dialog.toString().contains("Carol"));
        JSONArray options = dialog.getJSONArray("optionlist");
        assertEquals("STOP", options.getJSONObject(0).getString("name"));
        int stops = called("stop_history", "");
        menuOperation(options.getJSONObject(0).getString("id"));
        assertEquals(stops + 1, called("stop_history", ""));

        menuOperation(display.optionId("Replay"));
        menuOperation(display.optionId("Replay last"));
        assertEquals(2, called("play_history", hex("h2")));
    }

    /** The Siyata console reports a pick on the LED display (its option id, SELECT). */
    private void menuOperation(String optionId) {
        device.broadcast(new Intent(RuntimeEnvironment.getApplication().getPackageName() + "_SETTINGS_MENU_OPERATION")
                .putExtra("msi.intent.extra.option.id", optionId).putExtra("msi.intent.extra.key", "SELECT")).idle(300);
    }

    // ----- 35. Missed and unsent list

    @Test
    @Config(instrumentedPackages = "sandbox.missed")
    public void missedListResendsPlaysAndDismisses() throws Exception {
        start("Sonim", "PS35");
        device.serverEvent("missed", "1002 43 8000 Bob").serverEvent("clip", "1001 2000 unsent");
        device.broadcast(new Intent("com.android.extKey.two.longpress"));
        assertEquals(SatListActivity.class, device.screen().getClass());
        assertSees("Missed (1)", "Resend to Dispatch", "Patrol");

        device.key(KeyEvent.KEYCODE_DPAD_CENTER).idle(300);
        assertEquals(1, called("resend_clip", hex("c2")));
        assertFalse(device.visibleTexts().contains("Resend to Dispatch"));

        device.key(KeyEvent.KEYCODE_DPAD_CENTER).idle(300);
        assertEquals(1, called("play_missed", hex("m1")));
        assertSees("Playing", "Patrol");
        device.tap("sat_playing").idle(300);
        assertEquals(1, called("stop_missed", hex("m1")));
        assertSees("Missed (1)");

        device.key(KeyEvent.KEYCODE_DPAD_CENTER, true).idle(300);
        assertEquals(2, called("stop_missed", hex("m1")));
        assertEquals(1, called("dismiss_missed", hex("m1")));
        assertSees("Nothing missed");
    }

    @Test
    @Config(instrumentedPackages = "sandbox.missed2")
    public void missedWaitsForTheLinkAndForLiveTraffic() throws Exception {
        start("Sonim", "PS35");
        device.serverEvent("clip", "1001 2000 unsent").serverEvent("missed", "1002 43 8000 Bob")
                .serverEvent("missed", "1003 44 8000 Carol");
        device.broadcast(new Intent("com.android.extKey.two.longpress"));
        device.serverEvent("link", "connecting");
        device.key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_CENTER).idle(300);
        assertEquals(1, called("play_missed", hex("m2")));
        assertSees("Waiting for the link", "Patrol");
        device.serverEvent("link", "online").idle(300);
        assertSees("Playing", "Patrol");

        device.tap("sat_playing").idle(300);
        device.serverEvent("talker", "1001 45 3000 Dave");
        device.key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_CENTER).idle(300);
        assertEquals(1, called("play_missed", hex("m3")));
        assertSees("Waiting for live traffic to end", "Events");
        // once the talker's 3 s are played out
        for (int waited = 0; waited < 10000 && !device.visibleTexts().contains("Playing"); waited += 250) {
            device.idle(250);
        }
        assertSees("Playing", "Events");
    }

    // ----- 36. Clip outbox

    @Test
    @Config(instrumentedPackages = "sandbox.outbox")
    public void storedClipIsSealedAndRestoredAtTheNextSignIn() throws Exception {
        start("Sonim", "PS35");
        device.serverEvent("clip", "1001 2000 unsent").idle(300);
        assertTrue(device.describe(), device.visibleTexts().stream().anyMatch(t -> t.startsWith("Clip not sent: ")));
        String[] names = outbox();
        assertEquals(1, names.length);
        assertTrue(names[0], names[0].matches("clip-\\d+-c1-32\\d\\d\\d\\.bin"));
        byte[] sealed = Files.readAllBytes(new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "outbox"), names[0]).toPath());
        assertFalse("the WAV is kept sealed", new String(sealed, StandardCharsets.ISO_8859_1).contains("RIFF"));

        device.close();
        device.launch().idle(1000);
        assertEquals(1, called("restore_clip", "[0-9a-f]+"));
        // a clip stored now comes after the restored one, oldest first as the core lists them
        device.serverEvent("clip", "1002 2000 unsent");
        device.broadcast(new Intent("com.android.extKey.two.longpress"));
        List<String> texts = device.visibleTexts();
        assertTrue(device.describe(), texts.indexOf("Resend to Dispatch") >= 0
                && texts.indexOf("Resend to Dispatch") < texts.indexOf("Resend to Patrol"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.outbox2")
    public void outboxKeepsTenClipsAndOneMegabyteButAlwaysTheUploadFirstOnes() throws Exception {
        start("Sonim", "PS35");
        device.serverEvent("clip", "1001 1000 upload_first");
        for (int i = 0; i < 10; i++) {
            device.serverEvent("clip", "1001 1000");
        }
        device.idle(300);
        String[] names = outbox();
        assertEquals(10, names.length);
        assertTrue(names[0].contains("-c1-"));
        assertFalse(String.join(" ", names).contains("-c2-"));

        // two clips of 40 s are more than 1 MB with the rest: all but the upload-first one make room
        device.serverEvent("clip", "1001 40000").serverEvent("clip", "1001 40000").idle(300);
        names = outbox();
        assertEquals(2, names.length);
        assertTrue(names[0].contains("-c1-"));
        assertTrue(names[1].contains("-c13-"));
        // an upload-first clip still goes in, a plain one no longer fits
        device.serverEvent("clip", "1001 40000 upload_first").serverEvent("clip", "1001 40000").idle(300);
        names = outbox();
        assertEquals(2, names.length);
        assertTrue(names[0].contains("-c1-"));
        assertTrue(names[1].contains("-c14-"));
    }

    // ----- 37. Slow (sat) mode

    @Test
    @Config(instrumentedPackages = "sandbox.sat")
    public void satButtonTurnsSlowModeOnAndItComesBackAtSignIn() throws Exception {
        start("Sonim", "PS35");
        device.serverEvent("sat", "auto allow");
        device.broadcast(new Intent("com.android.extKey.three.longpress")).idle(300);
        assertEquals(1, called("set_sat_mode", "01"));
        assertSees("SAT");
        assertTrue(prefs().getBoolean("slow_active", false));
        assertEquals("true", prefs().getString("slow_user_choice", null));

        device.close();
        device.launch().idle(1000);
        assertEquals(1, called("restore_sat_mode", "[0-9a-f]+"));
        assertSees("SAT");
        device.broadcast(new Intent("com.android.extKey.three.longpress")).idle(300);
        assertEquals(1, called("set_sat_mode", "00"));
        assertFalse(device.visibleTexts().toString().contains("SAT"));
        assertFalse(prefs().getBoolean("slow_active", true));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.sat2")
    public void satRefusalsAndTheNoticesOfAnAutomaticSwitch() throws Exception {
        start("Sonim", "PS35");
        device.broadcast(new Intent("com.android.extKey.three.longpress"));
        assertEquals("Satellite mode unavailable", ShadowToast.getTextOfLatestToast());
        device.serverEvent("sat", "auto locked");
        device.broadcast(new Intent("com.android.extKey.three.longpress"));
        assertEquals("Satellite mode not changed (automatic)", ShadowToast.getTextOfLatestToast());
        assertEquals(0, called("set_sat_mode", "0[01]"));

        device.serverEvent("sat", "auto locked on slow_link");
        assertSees("Satellite mode on");
        assertEquals("Satellite mode on", ShadowToast.getTextOfLatestToast());
        device.serverEvent("sat", "auto locked off recovered").serverEvent("sat", "auto locked on weak_signal");
        assertSees("Weak link: satellite mode suggested");
    }
}
