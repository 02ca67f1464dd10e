package com.minotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import com.siyata.pttExtensions.LedDisplay;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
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
 * Stepping through the channels, picking one from the list or by number, the
 * announcement of a change, scan and its members and policy, and the server's channel list.
 *
 * <p>The app reads the device's make, model and keyboard once per class loader (DeviceFlags,
 * DeviceKeys, DeviceQuirks), some of them as its Application starts. So each kind of handset runs
 * in a Robolectric sandbox of its own, which a distinct instrumentedPackages entry naming no class
 * keys, and the Application is made only once the test has set the model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.Speaker.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChannelsTest {
    private static final String IMEI = "356938035643809";
    private static final String SET_TALKGROUP = "method_radiocore_set_talkgroup ";
    private final long logStart = Device.callLog().length();
    private Device device;

    @After
    public void close() {
        if (device != null) {
            device.close();
        }
    }

    /** The app started on this handset and signed in, its main screen showing the first channel. */
    private Device start(String manufacturer, String model) throws IOException {
        if (manufacturer != null) {
            // before new Device() makes the Application
            ShadowBuild.setManufacturer(manufacturer);
            ShadowBuild.setModel(model);
        }
        device = new Device().imei(IMEI).storageFile("minotia.cfg", Device.LOOPBACK_CFG);
        device.launch().idle(1500);
        assertTrue(device.describe(), device.visibleTexts().contains("Dispatch"));
        return device;
    }

    // ---- step channel ----

    @Test
    public void dpadStepsChannelAndWraps() throws IOException {
        start(null, null);
        device.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("Patrol", "2/3")));
        assertEquals("1002", prefs().getString("active_talkgroup", null));
        assertTrue(calls(), calls().matches("(?s).*" + SET_TALKGROUP + "\\S+ 00000000000003ea\n.*"));
        // Up from the first channel comes round to the last.
        device.key(KeyEvent.KEYCODE_DPAD_UP).key(KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("Events", "3/3")));
        assertEquals("1003", prefs().getString("active_talkgroup", null));
    }

    @Test
    @Config(instrumentedPackages = "device.siyata")
    public void siyataKnobStepsChannelAndDropsItsEcho() throws IOException {
        start("Siyata", "SD7");
        device.broadcast(knob(KeyEvent.KEYCODE_F5));
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("Patrol", "2/3")));
        device.broadcast(new Intent("android.intent.action.CHANNEL.prev"));
        assertEquals("1001", prefs().getString("active_talkgroup", null));
        // One turn of the knob sends its step twice, with and without the key event: one step.
        device.broadcast(knob(KeyEvent.KEYCODE_F9)).broadcast(new Intent("android.intent.action.CHANNEL.next"));
        assertTrue(device.describe(), device.visibleTexts().contains("Patrol"));
        assertEquals("1002", prefs().getString("active_talkgroup", null));
    }

    @Test
    @Config(instrumentedPackages = "device.siyata")
    public void knobLeavesChannelWhileDialogIsOpen() throws IOException {
        start("Siyata", "SD7");
        // A call rings: its Accept / Decline dialog on the LED display takes the knob.
        device.serverEvent("call", "from 000000000000000000000000000007d1 Alice Hart");
        long before = Device.callLog().length();
        device.broadcast(new Intent("android.intent.action.CHANNEL.next"));
        assertEquals("1001", prefs().getString("active_talkgroup", null));
        assertFalse(calls(before), calls(before).contains(SET_TALKGROUP));
    }

    @Test
    @Config(instrumentedPackages = "device.tm7plus")
    public void knobLeftRightStepsChannel() throws IOException {
        start("Generic", "TM7PLUS");
        device.broadcast(new Intent("android.intent.action.knob.right"));
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("Patrol", "2/3")));
        device.broadcast(new Intent("android.intent.action.knob.left"));
        assertEquals("1001", prefs().getString("active_talkgroup", null));
    }

    @Test
    @Config(instrumentedPackages = "device.xp5900")
    public void sonimKnobPositionSelectsChannel() throws IOException {
        start("Sonimtech", "XP5900");
        device.broadcast(new Intent("com.kodiak.intent.action.ROTARY_KNOB").putExtra("Intent.EXTRA_KNOB_POSITION", 3));
        assertTrue(device.describe(), device.visibleTexts().contains("Events"));
        assertEquals("1003", prefs().getString("active_talkgroup", null));
        // A position past the last channel selects nothing.
        long before = Device.callLog().length();
        device.broadcast(new Intent("com.kodiak.intent.action.ROTARY_KNOB").putExtra("Intent.EXTRA_KNOB_POSITION", 5));
        assertEquals("1003", prefs().getString("active_talkgroup", null));
        assertFalse(calls(before), calls(before).contains(SET_TALKGROUP));
    }

    // ---- pick a channel from the list ----

    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "device.keypad")
    public void pickChannelFromList() throws IOException {
        start(null, null);
        device.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(device.describe(), List.of("Channels", "✓", "Dispatch", "SCAN", "Patrol", "SCAN", "Events", "SCAN"),
                device.visibleTexts());
        device.key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(device.describe(), device.screen() instanceof MainActivity);
        assertTrue(device.describe(), device.visibleTexts().contains("Patrol"));
        assertEquals("1002", prefs().getString("active_talkgroup", null));
        assertTrue(calls(), calls().matches("(?s).*" + SET_TALKGROUP + "\\S+ 00000000000003ea\n.*"));
    }

    // ---- channel by number ----

    @Test
    @Config(instrumentedPackages = "device.siyata")
    public void channelByNumber() throws IOException {
        start("Siyata", "SD7");
        LedDisplay display = LedDisplay.current();
        // A number on none of the channels leaves the channel as it is.
        typeChannelNumber(display, "7");
        assertTrue(calls(), calls().matches("(?s).*method_radiocore_lookup_channel \\S+ 37\n.*"));
        assertEquals("1001", prefs().getString("active_talkgroup", null));
        typeChannelNumber(display, "2");
        assertTrue(device.describe(), device.visibleTexts().contains("Patrol"));
        assertEquals("1002", prefs().getString("active_talkgroup", null));
        assertTrue(calls(), calls().matches("(?s).*lookup_channel \\S+ 32\n.*" + SET_TALKGROUP + "\\S+ 00000000000003ea\n.*"));
    }

    /** Settings, then "Enter channel number" on the LED display's menu, and the number typed. */
    private void typeChannelNumber(LedDisplay display, String number) {
        String menuOperation = display.packageName + "_SETTINGS_MENU_OPERATION";
        device.broadcast(new Intent(menuOperation).putExtra("msi.intent.extra.option.id", display.optionId("Settings"))
                .putExtra("msi.intent.extra.key", "SELECT"));
        device.broadcast(new Intent(menuOperation)
                .putExtra("msi.intent.extra.option.id", display.optionId("Enter channel number"))
                .putExtra("msi.intent.extra.key", "SELECT"));
        String input = display.inputs.get(display.inputs.size() - 1).optString("id");
        device.broadcast(new Intent(display.packageName + "_KEYBOARD_INPUT")
                .putExtra("msi.intent.extra.input.id", input).putExtra("result", number));
    }

    // ---- channel announcement ----

    @Test
    public void announcesChannelNameAndServerText() throws IOException {
        start(null, null);
        device.key(KeyEvent.KEYCODE_DPAD_DOWN).idle(300);
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("Patrol", engine.getLastSynthesizeToFileText());
        File wav = engine.getLastSynthesizeToFile();
        assertEquals(RuntimeEnvironment.getApplication().getCacheDir(), wav.getParentFile());
        assertTrue(wav.getName(), wav.getName().matches("announce-\\d+\\.wav"));
        device.serverEvent("announce", "Shift change at six");
        assertEquals("Shift change at six", engine.getLastSynthesizeToFileText());
    }

    @Test
    public void beepsInsteadWhenAnnounceIsBeep() throws IOException {
        prefs().edit().putString("channel_announce", "BEEP").commit();
        start(null, null);
        int played = device.speakerPlayed().length;
        device.key(KeyEvent.KEYCODE_DPAD_DOWN).idle(300);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertTrue(tts == null || shadowOf(tts).getLastSynthesizeToFileText() == null);
        short[] sound = device.speakerPlayed();
        boolean heard = false;
        for (int i = played; i < sound.length && !heard; i++) {
            heard = Math.abs(sound[i]) > 1000;
        }
        assertTrue("no beep", heard);
    }

    // ---- scan on/off and its members ----

    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "device.keypad")
    public void menuKeyTogglesScan() throws IOException {
        start(null, null);
        device.key(KeyEvent.KEYCODE_MENU);
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("Scan on", "SCAN")));
        assertTrue(prefs().getBoolean("scan_enabled", false));
        assertTrue(calls(), calls().matches("(?s).*method_radiocore_set_scan \\S+ 01 .*"));
        device.key(KeyEvent.KEYCODE_MENU);
        assertTrue(device.describe(), device.visibleTexts().contains("Scan off"));
        assertFalse(device.describe(), device.visibleTexts().contains("SCAN"));
    }

    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "device.keypad")
    public void scanScreenSwitchesScanAndMembers() throws IOException {
        start(null, null);
        device.key(KeyEvent.KEYCODE_DPAD_CENTER).key(KeyEvent.KEYCODE_2);
        assertEquals(device.describe(), List.of("Scan", "Scan off", "Dispatch", "On", "Patrol", "On", "Events", "On"),
                device.visibleTexts());
        device.key(KeyEvent.KEYCODE_DPAD_CENTER);
        device.key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(device.describe(), List.of("Scan", "Scan on", "Dispatch", "Off", "Patrol", "On", "Events", "On"),
                device.visibleTexts());
        assertEquals(Set.of("1002", "1003"), prefs().getStringSet("scan_members", null));
        // Each change goes to the running core at once: scan on with Patrol and Events.
        assertTrue(calls(), calls().matches(
                "(?s).*method_radiocore_set_scan \\S+ 01 00000002(00000000000003e[ab]){2} .*"));
        device.key(KeyEvent.KEYCODE_ENDCALL).key(KeyEvent.KEYCODE_ENDCALL);
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("Dispatch", "SCAN")));
    }

    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "device.keypad")
    public void longPressInChannelListTogglesScanMember() throws IOException {
        start(null, null);
        device.key(KeyEvent.KEYCODE_DPAD_DOWN).key(295);
        assertEquals(device.describe(), List.of("Channels", "✓", "Dispatch", "Patrol", "SCAN", "Events", "SCAN"),
                device.visibleTexts());
        assertEquals(Set.of("1002", "1003"), prefs().getStringSet("scan_members", null));
        // The change goes to the running core at once.
        assertTrue(calls(), calls().matches(
                "(?s).*method_radiocore_set_scan \\S+ 00 00000002(00000000000003e[ab]){2} .*"));
    }

    @Test
    public void settingsSwitchScanAndMembers() throws IOException {
        start(null, null);
        device.key(KeyEvent.KEYCODE_MENU);
        assertTrue(device.describe(), device.screen() instanceof SettingsActivity);
        device.tap("scan");
        assertTrue(prefs().getBoolean("scan_enabled", false));
        tapText("scan_members", "Patrol");
        assertEquals(Set.of("1001", "1003"), prefs().getStringSet("scan_members", null));
        assertTrue(calls(), calls().matches(
                "(?s).*method_radiocore_set_scan \\S+ 01 00000002(00000000000003e[9b]){2} .*"));
        device.key(KeyEvent.KEYCODE_BACK);
        assertTrue(device.describe(), device.visibleTexts().contains("SCAN"));
    }

    // ---- scan policy ----

    @Test
    public void settingsScanPolicy() throws IOException {
        start(null, null);
        device.key(KeyEvent.KEYCODE_MENU);
        long before = Device.callLog().length();
        device.tap("talkback_priority");
        tapText("scan_priority", "Patrol");
        tapText("scan_hold", "Until changed");
        device.tap("overlap_queue");
        assertEquals("PRIORITY1", prefs().getString("scan_talkback", null));
        assertEquals("1002", prefs().getString("scan_priority_tg", null));
        assertEquals(0, prefs().getInt("scan_hold_s", -1));
        assertEquals("QUEUE", prefs().getString("scan_overlap", null));
        String calls = calls(before);
        // talkback PRIORITY1 is 2, overlap QUEUE 2 (tags from 1), hold 0 s; the priority
        // talkgroup goes with the device settings
        assertTrue(calls, calls.matches("(?s).*method_radiocore_set_scan \\S+ 00 \\S+ 0000000000000000 00000002\n.*"));
        assertTrue(calls, calls.matches("(?s).*method_radiocore_set_scan_overlap \\S+ 00000002\n.*"));
        assertTrue(calls, calls.matches("(?s).*method_radiocore_set_scan_hold \\S+ 00000000\n.*"));
        assertTrue(calls, calls.matches("(?s).*method_radiocore_report_settings \\S+ \\S*00000000000003ea.*"));
    }

    // ---- channel list sync ----

    @Test
    public void channelListWithoutCurrentChannelSwitchesAway() throws IOException {
        start(null, null);
        File list = File.createTempFile("channels", ".txt");
        list.deleteOnExit();
        Files.writeString(list.toPath(), "1002 | Patrol | Patrol | 2\n1003 | Events | Events | 3\n");
        long before = Device.callLog().length();
        device.serverEvent("channels", list.getPath());
        // The vanished channel stays for two seconds, then the first one takes its place.
        assertTrue(device.describe(), device.visibleTexts().contains("Dispatch"));
        device.idle(2000);
        assertTrue(device.describe(), device.visibleTexts().contains("Patrol"));
        assertEquals("Channel removed", ShadowToast.getTextOfLatestToast());
        assertEquals("1002", prefs().getString("active_talkgroup", null));
        String calls = calls(before);
        assertTrue(calls, calls.contains("method_radiocore_emergency_profile"));
        assertTrue(calls, calls.matches("(?s).*method_radiocore_set_scan \\S+ 00 00000002(00000000000003e[ab]){2} .*"));
        assertTrue(calls, calls.matches("(?s).*" + SET_TALKGROUP + "\\S+ 00000000000003ea\n.*"));
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "channel_list.bin");
        assertTrue(saved.exists());
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1").contains("Events"));
        assertFalse(new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1").contains("Dispatch"));
    }

    // ---- helpers ----

    /** A turn of the Siyata knob: its broadcast with the key event of one step. */
    private static Intent knob(int keyCode) {
        return new Intent("com.siyata.intent.action.ROTARY_KNOB")
                .putExtra("android.intent.extra.KEY_EVENT", new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    /** Taps the row with this text among the views of a group on the current screen. */
    private void tapText(String group, String text) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(group, "id", RuntimeEnvironment.getApplication().getPackageName());
        ViewGroup rows = device.screen().findViewById(id);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(text)) {
                rows.getChildAt(i).performClick();
                device.settle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + group);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("radio", Context.MODE_PRIVATE);
    }


    /** What the stand-in received since this test began, one call a line. */
    private String calls() throws IOException {
        return calls(logStart);
    }

    private static String calls(long from) throws IOException {
        return Device.callsSince(from);
    }
}
