package com.minotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import com.minotia.radio.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.CrashHandler;
import unnamed.LogUploader;
import unnamed.RadioActions;

/**
 * The app starts (init, boot, update), the radio service starts, reloads and stops, the
 * radio signs in on the core's stand-in, and the main screen shows the link, the channel and the
 * floor.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String IMEI = "356938035643809";

    private final Application app = RuntimeEnvironment.getApplication();
    private Device device;
    private long callLogStart;

    @Before
    public void setUp() throws Exception {
        callLogStart = callLogFile().length();
        device = new Device().storageFile("minotia.cfg", Device.LOOPBACK_CFG);
    }

    @After
    public void tearDown() {
        device.close();
    }

    // ---- app init ----

    @Test
    public void appInitInstallsCrashHandlerWritesDeviceLogAndSetsHomeEntry() throws Exception {
        device.imei(IMEI).launch();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // The writer thread is the process's: it writes under the context the first start gave it.
        File logs = new File(LogUploader.context.getFilesDir(), "logs");
        waitFor(() -> deviceLog(logs).contains("event=app_start version=2027000116"), 3000);
        // A plain phone is no SJ1 or special model: the Home entry is turned off.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, "com.minotia.Home")));
    }

    @Test
    public void deviceLogWritesOnInItsNewestSegment() throws Exception {
        startOnline();
        File logs = new File(LogUploader.context.getFilesDir(), "logs");
        File old = new File(logs, "seg-0000000004.log");
        File full = new File(logs, "seg-0000000009.log");
        // A small old segment and a full recent one; the writer then opens its segment afresh.
        logs.mkdirs();
        Files.writeString(old.toPath(), "old\n");
        Files.write(full.toPath(), new byte[70000]);
        LogUploader.enabled = true;
        device.serverEvent("link", "offline");
        waitFor(() -> new File(logs, "seg-0000000010.log").exists(), 3000);
        assertEquals(4, old.length());
        assertEquals(70000, full.length());
    }

    // ---- start on boot, resume after an update ----

    @Test
    public void bootStartsTheRadioAndThenTheScreen() {
        device.imei(IMEI).broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(device.service(RadioService.class));
        assertNull(device.screen());
        device.idle(3500);
        assertTrue(device.screen() instanceof MainActivity);
        assertTrue(calls().contains("constructor_radiocore_new"));
        waitFor(this::loggedIn, 5000);
    }

    @Test
    public void aScreenShownBeforeTheBootDelayIsKept() {
        device.imei(IMEI).broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        device.launch();
        MainActivity shown = (MainActivity) device.screen();
        device.idle(3500);
        assertSame(shown, device.screen());
    }

    @Test
    public void updateRestartsTheRadioAndOpensTheScreen() {
        device.imei(IMEI).broadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertNotNull(device.service(RadioService.class));
        assertTrue(device.screen() instanceof MainActivity);
        waitFor(this::loggedIn, 5000);
    }

    // ---- the service: foreground notice and reload ----

    @Test
    public void serviceRunsInForegroundAndReloads() {
        startOnline();
        RadioService service = device.service(RadioService.class);
        assertEquals(3, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Online · Dispatch", notificationText());

        RadioActions.startRadioService(4, app);
        device.settle();
        assertFalse(loggedIn());
        waitFor(this::loggedIn, 5000);
        assertEquals(2, count(calls(), "constructor_radiocore_new"));
    }

    /** Bit 2 clear asks for RELOAD, bit 4 clear for BOOT (which wins); only a screen's start is visible. */
    @Test
    public void startFlagsChooseActionAndVisibility() {
        String[] actions = new String[7];
        boolean[] visible = new boolean[7];
        for (int flags : new int[] {0, 2, 4, 6}) {
            RadioActions.startRadioService(flags, app);
            Intent intent = shadowOf(app).getNextStartedService();
            actions[flags] = intent.getAction();
            visible[flags] = intent.getBooleanExtra("com.minotia.VISIBLE", true);
        }
        assertEquals("com.minotia.BOOT", actions[0]);
        assertEquals("com.minotia.BOOT", actions[2]);
        assertEquals("com.minotia.RELOAD", actions[4]);
        assertNull(actions[6]);
        assertFalse(visible[0] || visible[4] || visible[6]);

        device.imei(IMEI).launch();
        while (shadowOf(app).getNextStartedService() != null) {
            // drained
        }
        RadioActions.startRadioService(6, device.screen());
        assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("com.minotia.VISIBLE", false));
    }

    // ---- provisioning and sign-in ----

    @Test
    public void signInShowsConnectingThenOnline() throws Exception {
        device.imei(IMEI).launch();
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 250 && !loggedIn(); i++) {
            seen.add(callText());
            device.idle(20);
        }
        assertTrue(seen.contains("CONNECTING"));
        assertTrue(loggedIn());
        KeyStore keys = KeyStore.getInstance("AndroidKeyStore");
        keys.load(null);
        assertTrue(keys.containsAlias("minotia-device"));
        // The servers come from minotia.cfg; the built-in ones are not used.
        String settings = line(calls(), "constructor_radiocore_new");
        assertTrue(settings.contains(hex("127.0.0.1")));
        assertTrue(settings.contains(hex(IMEI)));
        assertFalse(settings.contains(hex("203.0.113.")));
    }

    @Test
    public void withoutCredentialsTheScreenSaysWhatIsMissing() {
        device.launch();
        waitFor(() -> device.visibleTexts().contains("NO DEVICE ID"), 5000);
        assertTrue(device.visibleTexts().contains("GRANT PHONE PERMISSION"));
        // Granted, the phone permission makes the service look for an identity again.
        device.answerPermissions(true);
        waitFor(() -> device.visibleTexts().contains("NOT SET UP"), 5000);
        assertTrue(device.visibleTexts().contains(app.getString(R.string.panel_setup_hint)));
        assertFalse(calls().contains("constructor_radiocore_new"));
    }

    @Test
    public void aLinkedKeySignsInWithoutAnImei() {
        app.getSharedPreferences("radio", 0).edit().putBoolean("key_linked", true).commit();
        device.launch();
        waitFor(this::loggedIn, 5000);
        assertFalse(line(calls(), "constructor_radiocore_new").contains(hex(IMEI)));
    }

    @Test
    public void aChangedConfigSignsInAgainOnTheNextStart() throws Exception {
        startOnline();
        device.storageFile("minotia.cfg", Device.LOOPBACK_CFG + "MinotiaTenant=7\n");
        RadioActions.startRadioService(6, device.screen());
        device.settle();
        waitFor(() -> count(calls(), "constructor_radiocore_new") == 2 && loggedIn(), 5000);
    }

    @Test
    public void aRefusedSignInIsShown() {
        startOnline();
        device.serverEvent("link", "refused 1");
        assertFalse(loggedIn());
        assertTrue(device.visibleTexts().contains("UNKNOWN DEVICE"));
        assertTrue(device.visibleTexts().contains(app.getString(R.string.ask_admin).toUpperCase()));
        device.serverEvent("link", "refused 3 60000");
        assertTrue(device.visibleTexts().contains("LOCKED"));
    }

    // ---- the main radio screen ----

    @Test
    public void mainScreenShowsChannelLinkAndFloor() {
        startOnline();
        MainActivity screen = (MainActivity) device.screen();
        assertEquals("Dispatch", text(R.id.channel_name));
        assertTrue(loggedIn());
        assertEquals(View.GONE, screen.findViewById(R.id.rsm_battery).getVisibility());
        device.serverEvent("floor", "talking");
        assertEquals(app.getString(R.string.panel_tx), text(R.id.call_text));
        device.serverEvent("floor", "idle");
        assertFalse(device.visibleTexts().contains(app.getString(R.string.panel_tx)));
    }

    @Test
    public void aLostLinkTurnsOutOfRangeAfterFifteenSecondsAndBack() {
        startOnline();
        device.serverEvent("link", "offline");
        assertTrue(device.visibleTexts().contains("OFFLINE"));
        // The range check is due 15 s after the link went down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        device.settle();
        assertTrue(device.visibleTexts().contains(app.getString(R.string.out_of_range).toUpperCase()));
        device.serverEvent("link", "online");
        assertTrue(loggedIn());
        assertEquals(List.of("Dispatch"), device.visibleTexts());
    }

    @Test
    public void siteNameAndTrunkingMarkFollowTheCoresHomes() {
        app.getSharedPreferences("radio", 0).edit().putBoolean("show_stats", true).commit();
        startOnline();
        device.serverEvent("homes", "trunking North Quay");
        device.serverEvent("link", "online 7 42 Unit 7");
        assertEquals("North Quay", text(R.id.site_text));
        assertEquals(app.getString(R.string.site_trunking_mark), text(R.id.bottom_text));
    }

    // ---- helpers ----

    /** Launches the app with an IMEI and waits until it is Online on the stand-in's first channel. */
    private void startOnline() {
        device.imei(IMEI).launch();
        waitFor(() -> loggedIn() && "Dispatch".equals(text(R.id.channel_name)), 5000);
    }

    private boolean loggedIn() {
        return device.screen() != null
                && ((StatusBarView) device.screen().findViewById(R.id.status_bar)).getLoggedIn();
    }

    private String text(int id) {
        return ((android.widget.TextView) device.screen().findViewById(id)).getText().toString();
    }

    private String callText() {
        return device.screen() == null ? "" : text(R.id.call_text);
    }

    private String notificationText() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(3)
                .extras.getCharSequence("android.text").toString();
    }

    private void waitFor(BooleanSupplier condition, long ms) {
        for (long waited = 0; !condition.getAsBoolean(); waited += 100) {
            assertTrue("timed out", waited < ms);
            device.idle(100);
        }
    }

    private static String deviceLog(File dir) {
        StringBuilder all = new StringBuilder();
        File[] files = dir.listFiles((d, name) -> name.startsWith("seg-") && name.endsWith(".log"));
        for (File file : files == null ? new File[0] : files) {
            try {
                all.append(Files.readString(file.toPath()));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return all.toString();
    }

    private static File callLogFile() {
        return new File(System.getenv("MINOTIA_STAND_IN_LOG"));
    }

    /** The stand-in's calls since this test began. */
    private String calls() {
        try {
            byte[] all = Files.readAllBytes(callLogFile().toPath());
            return new String(all, (int) callLogStart, all.length - (int) callLogStart, StandardCharsets.ISO_8859_1);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String line(String calls, String call) {
        for (String line : calls.split("\n")) {
            if (line.contains(call)) {
                return line;
            }
        }
        throw new AssertionError("no call " + call);
    }

    private static int count(String calls, String call) {
        int n = 0;
        for (String line : calls.split("\n")) {
            if (line.contains(call)) {
                n++;
            }
        }
        return n;
    }

    private static String hex(String text) {
        StringBuilder out = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
