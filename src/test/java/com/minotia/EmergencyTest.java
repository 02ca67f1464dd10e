package com.minotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.KeyEvent;
import com.siyata.pttExtensions.LedDisplay;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.EmergencyStore;

/** Declaring, cancelling and clearing an SOS, and incoming emergency alerts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.Speaker.class)
public class EmergencyTest {
    private static final String DECLARE = "method_radiocore_declare_emergency";
    private static final String CLEAR = "method_radiocore_clear_emergency";

    private final long logStart = Device.callLog().length();
    private Device device;

    @After
    public void close() {
        if (device != null) {
            device.close();
        }
    }

    private Device start() throws IOException {
        device = new Device().imei("356938035643809").storageFile("minotia.cfg", Device.LOOPBACK_CFG);
        device.launch().idle(1500);
        return device;
    }

    /** Holding SOS counts down with ticks, declares, shows SOS active, then dispatch's ack; kept sealed. */
    @Test
    public void holdingSosCountsDownAndDeclares() throws Exception {
        start().serverEvent("emergency_profile", "p1 1000 3");
        int before = device.speakerPlayed().length;
        device.broadcast(new Intent("android.intent.action.SOS.down")).idle(1200);
        device.broadcast(new Intent("android.intent.action.SOS.up"));
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("SOS IN 3", "PRESS ANY KEY TO CANCEL")));
        assertEquals(0, count(DECLARE));
        waitFor("SOS ACTIVE", 4000);
        assertEquals(List.of("00000001 00000001 00"), lines(DECLARE));
        device.idle(2000);
        assertEquals("three ticks and the declaration's two beeps", 5, bursts(device.speakerPlayed(), before));

        device.serverEvent("emergency", "acked");
        waitFor("SOS ACKNOWLEDGED", 1000);
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "emergency.bin");
        byte[] sealed = Files.readAllBytes(saved.toPath());
        assertFalse(new String(sealed, StandardCharsets.ISO_8859_1).contains("sos1"));
        assertTrue(new String(EmergencyStore.keystoreKey.open(sealed), StandardCharsets.ISO_8859_1).contains("sos1"));
    }

    /** A covert profile declares under duress, silently: no tone and nothing on screen. */
    @Test
    public void covertProfileDeclaresUnderDuressUnheard() throws Exception {
        start().serverEvent("emergency_profile", "p2 1000 0 covert");
        int before = device.speakerPlayed().length;
        device.broadcast(new Intent("com.android.extKey.two.longpress")).idle(800);
        assertEquals(List.of("00000001 00000002 00"), lines(DECLARE));
        assertEquals(0, bursts(device.speakerPlayed(), before));
        assertTrue(device.describe(), device.visibleTexts().stream().noneMatch(t -> t.startsWith("SOS")));
    }

    /** Without an emergency profile the countdown is neither shown nor heard; the screen marks "SOS". */
    @Test
    public void markOnlyShowsJustTheMark() throws Exception {
        start();
        int before = device.speakerPlayed().length;
        device.broadcast(new Intent("com.android.extKey.two.longpress")).idle(1000);
        assertTrue(device.describe(), device.visibleTexts().stream().noneMatch(t -> t.startsWith("SOS")));
        waitFor("SOS", 6000);
        assertEquals(1, count(DECLARE));
        assertEquals(0, bursts(device.speakerPlayed(), before));
    }

    /** The OEM SOS key starts the countdown; the SOS key pressed again cancels it before it declares. */
    @Test
    public void sosPressedAgainCancelsCountdown() throws Exception {
        start().serverEvent("emergency_profile", "p1 1000 3");
        device.broadcast(oemSosKey(KeyEvent.ACTION_DOWN)).idle(1200);
        device.broadcast(oemSosKey(KeyEvent.ACTION_UP));
        assertTrue(device.describe(), device.visibleTexts().contains("SOS IN 3"));
        device.broadcast(new Intent("com.android.extKey.two.shortpress")).idle(3500);
        assertTrue(device.describe(), device.visibleTexts().stream().noneMatch(t -> t.startsWith("SOS")));
        assertEquals(0, count(DECLARE));
    }

    /** Holding SOS with an own emergency opens the clear prompt; pressing it again clears. */
    @Test
    public void holdingSosThenPressingClears() throws Exception {
        start().serverEvent("emergency_profile", "p1 1000 0");
        device.broadcast(new Intent("com.android.extKey.two.longpress"));
        waitFor("SOS ACTIVE", 1000);
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "emergency.bin");
        device.idle(300);
        assertTrue(saved.exists());

        device.broadcast(new Intent("android.intent.action.SOS.down")).idle(1200);
        device.broadcast(new Intent("android.intent.action.SOS.up"));
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("CLEAR SOS?", "OK TO CLEAR")));
        assertEquals(0, count(CLEAR));
        int before = device.speakerPlayed().length;
        device.broadcast(new Intent("android.intent.action.SOS.down"));
        device.broadcast(new Intent("android.intent.action.SOS.up")).idle(500);
        assertEquals(List.of("00"), lines(CLEAR));
        for (int waited = 0; waited < 3000 && bursts(device.speakerPlayed(), before) == 0; waited += 100) {
            device.idle(100);
        }
        assertEquals("the cleared tone", 1, bursts(device.speakerPlayed(), before));
        assertTrue(device.describe(), device.visibleTexts().stream().noneMatch(t -> t.startsWith("SOS") || t.contains("CLEAR")));
        assertFalse(saved.exists());
        assertEquals(1, count(DECLARE));
    }

    /** Another unit's alert shows on the bottom line, is reported seen, and sounds every 3 s. */
    @Test
    public void incomingAlertShowsAndSounds() throws Exception {
        start();
        int before = device.speakerPlayed().length;
        device.serverEvent("emergency_alert", "e7 active 12 Alpha | Ops");
        assertTrue(device.describe(), device.visibleTexts().contains("SOS 12 Alpha \u00b7 Ops"));
        assertEquals(List.of("6537"),
                lines("method_radiocore_emergency_alert_seen"));
        device.idle(3500);
        assertEquals("again after 3 s", 2, bursts(device.speakerPlayed(), before));

        device.serverEvent("emergency_alert", "e7 ended");
        assertTrue(device.describe(), device.visibleTexts().stream().noneMatch(t -> t.startsWith("SOS")));
        int ended = device.idle(1000).speakerPlayed().length;
        device.serverEvent("emergency_alert", "e8 silent 7 Bravo").idle(3500);
        assertTrue(device.describe(), device.visibleTexts().contains("SOS 7 Bravo"));
        assertEquals("a silent alert", 0, bursts(device.speakerPlayed(), ended));
        device.serverEvent("emergency_alert", "e8 ended");
    }

    /** On a Siyata handset: its display's Cancel stops the countdown; False alarm clears. */
    @Test
    @Config(instrumentedPackages = "device.siyata")
    public void siyataDialogsCancelAndClear() throws Exception {
        device = new Device().model("Siyata", "SD7").imei("356938035643809").storageFile("minotia.cfg", Device.LOOPBACK_CFG);
        device.launch().idle(1500).serverEvent("emergency_profile", "p1 1000 2");
        holdSos();
        answer("SOS in 2", "Cancel");
        device.idle(2500);
        assertTrue(device.describe(), device.visibleTexts().stream().noneMatch(t -> t.startsWith("SOS")));
        assertEquals(0, count(DECLARE));

        holdSos();
        waitFor("SOS ACTIVE", 3000);
        holdSos();
        answer("Clear emergency?", "False alarm");
        assertEquals(List.of("01"), lines(CLEAR));
        assertTrue(device.describe(), device.visibleTexts().stream().noneMatch(t -> t.startsWith("SOS")));
    }

    /** A Bluetooth SOS button: a short press does nothing; held past the hold time, it counts down. */
    @Test
    public void bluetoothSosButton() throws Exception {
        start().serverEvent("emergency_profile", "p1 1000 2");
        device.broadcast(sosButton(1)).idle(300);
        device.broadcast(sosButton(0)).idle(1200);
        assertTrue(device.describe(), device.visibleTexts().stream().noneMatch(t -> t.startsWith("SOS")));
        device.broadcast(sosButton(1)).idle(1200);
        device.broadcast(sosButton(0));
        assertTrue(device.describe(), device.visibleTexts().contains("SOS IN 2"));
        waitFor("SOS ACTIVE", 3000);
        assertEquals(1, count(DECLARE));
    }

    /** A headset's SOS key event (+XEVENT SOS, 1 down or 0 up). */
    private static Intent sosButton(int down) {
        return new Intent("android.bluetooth.headset.action.VENDOR_SPECIFIC_HEADSET_EVENT")
                .putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"))
                .putExtra("android.bluetooth.headset.extra.VENDOR_SPECIFIC_HEADSET_EVENT_CMD", "+XEVENT")
                .putExtra("android.bluetooth.headset.extra.VENDOR_SPECIFIC_HEADSET_EVENT_ARGS", new Object[] {"SOS", down});
    }

    private void holdSos() {
        device.broadcast(new Intent("android.intent.action.SOS.down")).idle(1200);
        device.broadcast(new Intent("android.intent.action.SOS.up"));
    }

    /** Picks an option of the dialog the Siyata display shows, as its console reports the pick. */
    private void answer(String line1, String option) throws Exception {
        List<JSONObject> messages = LedDisplay.current().messages;
        JSONObject dialog = messages.get(messages.size() - 1);
        assertEquals(line1, dialog.getString("line1"));
        JSONArray options = dialog.getJSONArray("optionlist");
        for (int i = 0; i < options.length(); i++) {
            if (options.getJSONObject(i).getString("name").equals(option)) {
                device.broadcast(new Intent(RuntimeEnvironment.getApplication().getPackageName() + "_MSG_DISMISSED")
                        .putExtra("msi.intent.extra.msg.id", dialog.getString("id"))
                        .putExtra("msi.intent.extra.key.info", options.getJSONObject(i).getString("id")));
                return;
            }
        }
        throw new AssertionError(option + " not offered: " + dialog);
    }

    private static Intent oemSosKey(int action) {
        return new Intent("com.mcx.intent.action.CRITICAL_COMMUNICATION_SOS_KEY")
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_UNKNOWN));
    }

    private void waitFor(String text, long ms) {
        for (long waited = 0; !device.visibleTexts().contains(text); waited += 100) {
            assertTrue(device.describe(), waited < ms);
            device.idle(100);
        }
    }

    /**
     * Tones the speaker played from sample from on (16 kHz): loud stretches of 10 ms blocks, apart
     * by at least 500 ms of quiet (a tone's own beeps are closer).
     */
    private static int bursts(short[] samples, int from) {
        int bursts = 0;
        int quiet = 50;
        for (int block = from; block + 160 <= samples.length; block += 160) {
            int peak = 0;
            for (int i = block; i < block + 160; i++) {
                peak = Math.max(peak, Math.abs(samples[i]));
            }
            if (peak > 1000) {
                bursts += quiet >= 50 ? 1 : 0;
                quiet = 0;
            } else {
                quiet++;
            }
        }
        return bursts;
    }

    private int count(String function) throws IOException {
        return lines(function).size();
    }

    /** The arguments after the core's handle of each call to this function since the test began. */
    private List<String> lines(String function) throws IOException {
        List<String> found = new ArrayList<>();
        for (String line : Device.callsSince(logStart).split("\n")) {
            if (line.startsWith("uniffi_minotia_client_sdk_fn_" + function + " ")) {
                found.add(line.replaceFirst("^\\S+ \\S+ ?", ""));
            }
        }
        return found;
    }
}
