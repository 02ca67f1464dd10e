package com.minotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.view.KeyEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Push-to-talk, receiving group audio, volume and speaker. */
// The device is an IRC380, whose model the app reads once, when its classes load. Robolectric
// shares loaded classes between test classes of one configuration, so this one asks for a sandbox
// of its own: one more package to instrument (none has that name) makes its configuration differ.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.Speaker.class, instrumentedPackages = "com.minotia.irc380")
public class PushToTalkTest {
    private static final String PTT_DOWN = "method_radiocore_ptt_down";
    private static final String PTT_UP = "method_radiocore_ptt_up";
    private static final String PUSH = "method_radiocore_push_capture";
    /** A 1 kHz square wave at 16 kHz: what the microphone hears while someone speaks. */
    private static final short[] VOICE = {8000, 8000, 8000, 8000, 8000, 8000, 8000, 8000,
            -8000, -8000, -8000, -8000, -8000, -8000, -8000, -8000};
    /** One period of VOICE as pushCapture's bytes show it in the call log (little-endian). */
    private static final String VOICE_HEX = "401f".repeat(8) + "c0e0".repeat(8);

    private final Application app = RuntimeEnvironment.getApplication();
    private Device device;
    private long logStart;

    @Before
    public void start() throws IOException {
        logStart = logLength();
        // An IRC380, the handset with a speaker button (see above).
        device = new Device().model(Build.MANUFACTURER, "IRC380").imei("356938035643809")
                .storageFile("minotia.cfg", Device.LOOPBACK_CFG);
    }

    @After
    public void end() {
        device.close();
    }

    /** Holding the PTT key talks: tone, TX, the microphone's frames to the core; release ends it. */
    @Test
    public void holdingPttKeyTalks() throws IOException {
        device.launch().idle(1500);
        device.microphone(VOICE).keyDown(229).idle(800);
        assertTrue(device.describe(), device.visibleTexts().contains("TRANSMITTING"));
        assertTrue("talk-permit tone", peak(device.speakerPlayed()) > 1000);
        assertTrue(broadcastSent("com.intent.redled.on"));
        List<String> calls = calls();
        assertEquals(1, count(calls, PTT_DOWN));
        List<String> frames = lines(calls, PUSH);
        assertTrue("frames " + frames.size(), frames.size() >= 10);
        assertTrue(frames.stream().allMatch(f -> f.contains(" 00000280")));
        assertTrue("the microphone's samples", frames.stream().anyMatch(f -> f.contains(VOICE_HEX)));

        device.keyUp(229).idle(500);
        assertFalse(device.visibleTexts().contains("TRANSMITTING"));
        int pushed = count(calls(), PUSH);
        assertEquals(1, count(calls(), PTT_UP));
        device.idle(300);
        assertEquals("capture ended", pushed, count(calls(), PUSH));
    }

    /** Two holders (the key and the PTT broadcast) keep one talk; the OEM intents talk too. */
    @Test
    public void talkEndsWhenTheLastHolderLetsGo() throws IOException {
        device.launch().idle(1500);
        device.keyDown(229).broadcast(new Intent("android.intent.action.PTT.down")).idle(300);
        device.keyUp(229).idle(300);
        assertTrue(device.describe(), device.visibleTexts().contains("TRANSMITTING"));
        assertEquals(0, count(calls(), PTT_UP));
        device.broadcast(new Intent("android.intent.action.PTT.up")).idle(300);
        assertEquals(1, count(calls(), PTT_UP));

        device.broadcast(new Intent("com.motorolasolutions.intent.action.ACTION_PTT_BUTTON_DOWN")).idle(300);
        assertTrue(device.visibleTexts().contains("TRANSMITTING"));
        device.broadcast(new Intent("com.motorolasolutions.intent.action.ACTION_PTT_BUTTON_UP")).idle(300);
        assertEquals(2, count(calls(), PTT_DOWN));
        assertEquals(2, count(calls(), PTT_UP));
        assertFalse(device.visibleTexts().contains("TRANSMITTING"));
    }

    /** An inhibited radio (stored from an earlier inhibit) ignores every PTT. */
    @Test
    public void pttIgnoredWhileInhibited() throws IOException {
        app.getSharedPreferences("radio", 0).edit().putBoolean("inhibited", true).commit();
        device.launch().idle(1500);
        device.keyDown(229).broadcast(new Intent("android.intent.action.PTT.down")).idle(300);
        assertFalse(device.visibleTexts().contains("TRANSMITTING"));
        device.keyUp(229).broadcast(new Intent("android.intent.action.PTT.up")).idle(300);
        assertEquals(0, count(calls(), PTT_DOWN));
        assertEquals(0, count(calls(), PUSH));
    }

    /**
     * After release the members the core reports as not reached are named; one reported
     * without a reach state is left out, so the single-member text shows.
     */
    @Test
    public void notReachedNoticeAfterRelease() throws IOException {
        device.launch().idle(1500);
        device.serverEvent("not_reached", "00ab12 offline Unit 7").serverEvent("not_reached", "00ab13 not_reported Unit 9");
        device.keyDown(229).idle(300).keyUp(229).idle(500);
        assertTrue(device.describe(), device.visibleTexts().contains("Unit 7 not reached (unreachable)"));
    }

    /** A talker on the channel is shown, beeps sound (prefs on) and their audio is played. */
    @Test
    public void talkerOnTheChannelIsHeard() {
        app.getSharedPreferences("radio", 0).edit().putBoolean("rx_start_beep", true).putBoolean("rx_end_beep", true).commit();
        device.launch().idle(1500);
        device.serverEvent("talker", "1001 42 1000 Unit 7");
        assertTrue(device.describe(), device.visibleTexts().contains("Unit 7"));
        assertTrue(broadcastSent("com.intent.greenled.on"));
        device.idle(2000);
        assertFalse(device.describe(), device.visibleTexts().contains("Unit 7"));
        short[] played = device.speakerPlayed();
        assertTrue("talker's audio " + samples(played, true), samples(played, true) >= 40 * 320);
        assertTrue("beeps", samples(played, false) > 0);
    }

    /** With the RX beeps off (the default) only the talker's audio is played. */
    @Test
    public void rxBeepsOffPlayOnlyTheTalker() {
        device.launch().idle(1500);
        device.serverEvent("talker", "1001 42 400 Unit 7").idle(1000);
        short[] played = device.speakerPlayed();
        assertTrue(samples(played, true) >= 15 * 320);
        assertEquals(0, samples(played, false));
    }

    /**
     * On a compact screen (Robolectric's default 320 dp) the volume keys step the music
     * volume without the system panel; the system's VOLUME_CHANGED then shows "Volume N".
     */
    @Test
    public void volumeKeysStepTheVolume() {
        device.launch().idle(1500);
        // Robolectric keeps volumes per AudioManager, so the screen's own one is asked.
        AudioManager audio = device.screen().getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        device.key(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        device.broadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC));
        assertTrue(device.describe(), device.visibleTexts().contains("Volume 6"));
    }

    /** The speaker button's press (not its release) flips the earpiece setting and says so. */
    @Test
    public void speakerButtonFlipsTheEarpieceSetting() {
        device.launch().idle(1500);
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            device.broadcast(new Intent("com.kodiak.intent.action.SPEAKER_BUTTON")
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_UNKNOWN)));
        }
        assertTrue(app.getSharedPreferences("radio", 0).getBoolean("earpiece", false));
        assertEquals("Earpiece", ShadowToast.getTextOfLatestToast());
    }

    /** Samples of the stand-in talker's triangle wave (multiples of 800 within ±8000), or others that are not silence. */
    private static int samples(short[] played, boolean talker) {
        int n = 0;
        for (short sample : played) {
            boolean triangle = sample % 800 == 0 && Math.abs(sample) <= 8000;
            n += sample != 0 && triangle == talker ? 1 : 0;
        }
        return n;
    }

    private static int peak(short[] samples) {
        int peak = 0;
        for (short sample : samples) {
            peak = Math.max(peak, Math.abs(sample));
        }
        return peak;
    }

    private boolean broadcastSent(String action) {
        return shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()));
    }

    private static int count(List<String> calls, String function) {
        return lines(calls, function).size();
    }

    private static List<String> lines(List<String> calls, String function) {
        List<String> found = new ArrayList<>();
        for (String call : calls) {
            if (call.startsWith("uniffi_minotia_client_sdk_fn_" + function + " ")) {
                found.add(call);
            }
        }
        return found;
    }

    /** The stand-in's call log written since this test began. */
    private List<String> calls() throws IOException {
        return List.of(Device.callsSince(logStart).split("\n"));
    }

    private static long logLength() {
        return Device.callLog().length();
    }
}
