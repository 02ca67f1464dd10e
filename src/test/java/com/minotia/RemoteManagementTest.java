package com.minotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.GZIPInputStream;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageInstaller;

/**
 * Remote management: device commands the server sends (log upload, app update,
 * settings, endpoints, inhibit), the terminal lock, the remote wipe and monitoring, each ending in
 * what the app reports back to the core (commandResult) or shows. The https servers the commands
 * name are a server of the test's own on 127.0.0.1 with a certificate the run trusts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RemoteManagementTest.PackageArchives.class, RemoteManagementTest.InstallSession.class})
public class RemoteManagementTest {
    private static final String COMMAND_RESULT = "uniffi_minotia_client_sdk_fn_method_radiocore_command_result ";
    private final long logStart = Device.callLog().length();
    private Device device;
    private HttpsServer server;
    /** What the local server received: "METHOD path" with its headers and body. */
    private final List<Request> requests = new ArrayList<>();

    record Request(String line, Map<String, String> headers, byte[] body) {
    }

    @After
    public void close() {
        if (device != null) {
            device.close();
        }
        if (server != null) {
            server.stop(0);
        }
    }

    // ===== log upload =====

    @Test
    @Config(instrumentedPackages = "device.logs") // the device log is the process's: a sandbox of its own
    public void logUploadPostsTheGzippedLogWithTheTokenAndMovesTheCursor() throws Exception {
        serve("/logs", exchange -> answer(exchange, 204, new byte[0]));
        start(Device.LOOPBACK_CFG);
        device.serverEvent("device_command", "id=57 log_upload " + url("/logs") + " tok-57");
        String result = awaitResult(57, "0 ");
        assertTrue(result, result.startsWith("0 uploaded: http 204, "));
        assertTrue(results().toString(), results().contains("57 1 uploading"));
        Request upload = requests.get(0);
        assertEquals("POST /logs", upload.line());
        assertEquals("Bearer tok-57", upload.headers().get("Authorization"));
        assertEquals("application/gzip", upload.headers().get("Content-type"));
        String log = new String(new GZIPInputStream(new ByteArrayInputStream(upload.body())).readAllBytes(),
                StandardCharsets.UTF_8);
        assertTrue(log, log.startsWith("# minotia device log\n# app 27.0.116 (2027000116)"));
        assertTrue(log, log.contains("# imei …8035643809\n"));
        // The cursor moved to the last line sent, so the next upload starts after it.
        long cursor = prefs("device_log").getLong("upload_cursor", 0);
        assertTrue(result, cursor > 0 && result.endsWith("-" + cursor));
    }

    @Test
    @Config(instrumentedPackages = "device.logs2")
    public void logUploadIsRefusedWithoutATokenOrOffTheServerAndARejectedTokenKeepsTheCursor() throws Exception {
        serve("/logs", exchange -> answer(exchange, 401, new byte[0]));
        start(Device.LOOPBACK_CFG);
        device.serverEvent("device_command", "id=1 log_upload " + url("/logs"));
        device.serverEvent("device_command", "id=2 log_upload " + url("/logs").replace("127.0.0.1", "localhost") + " tok");
        device.serverEvent("device_command", "id=3 log_upload " + url("/logs").replace("https", "http") + " tok");
        assertEquals("3 refused: no upload token", awaitResult(1, "3 "));
        assertEquals("2 refused: not https on the server host", awaitResult(2, "2 "));
        assertEquals("2 refused: not https on the server host", awaitResult(3, "2 "));
        assertTrue(requests.isEmpty());
        device.serverEvent("device_command", "id=4 log_upload " + url("/logs") + " used-token full");
        assertTrue(awaitResult(4, "2 ").startsWith("2 token rejected (bad, used or expired): http 401, "));
        assertEquals(0, prefs("device_log").getLong("upload_cursor", 0));
    }

    // ===== app update =====

    @Test
    public void appUpdateIsDownloadedCheckedCommittedAndFinishedByTheInstaller() throws Exception {
        byte[] apk = apk("com.minotia.radio", 2027000117, "release");
        serve("/app.apk", exchange -> answer(exchange, 200, apk));
        start(Device.LOOPBACK_CFG);
        installedSignedBy("release");
        device.serverEvent("device_command", "id=58 app_update " + url("/app.apk") + " " + sha256(apk) + " 2027000117");
        assertEquals("1 installing", awaitResult(58, "1 "));
        assertEquals("58", prefs("radio").getString("pending_update_id", null));
        assertEquals(2027000116, prefs("radio").getLong("pending_update_from", 0));
        installerAnswers(PackageInstaller.STATUS_SUCCESS, null);
        assertEquals("0 installed", awaitResult(58, "0 "));
        assertFalse(prefs("radio").contains("pending_update_id"));
    }

    @Test
    public void anUpdateThatDoesNotMatchTheInstalledAppIsRefused() throws Exception {
        byte[] good = apk("com.minotia.radio", 2027000117, "release");
        Map<String, byte[]> apks = Map.of("/signer.apk", apk("com.minotia.radio", 2027000117, "other"),
                "/package.apk", apk("com.example.other", 2027000117, "release"),
                "/older.apk", apk("com.minotia.radio", 2027000115, "release"), "/good.apk", good);
        for (Map.Entry<String, byte[]> served : apks.entrySet()) {
            serve(served.getKey(), exchange -> answer(exchange, 200, served.getValue()));
        }
        start(Device.LOOPBACK_CFG);
        installedSignedBy("release");
        String[][] cases = {
            {"/signer.apk", "", "3 refused: different signer"},
            {"/package.apk", "", "3 refused: different package"},
            {"/older.apk", "", "3 not newer"},
            {"/good.apk", sha256(apks.get("/older.apk")), "2 sha256 mismatch"},
            {"/good.apk", "abc", "3 refused: sha256 is not 64 hex digits"},
        };
        for (int i = 0; i < cases.length; i++) {
            String sha = cases[i][1].isEmpty() ? sha256(apks.get(cases[i][0])) : cases[i][1];
            device.serverEvent("device_command", "id=" + (i + 1) + " app_update " + url(cases[i][0]) + " " + sha);
            assertEquals(cases[i][0], cases[i][2], awaitResult(i + 1, cases[i][2].substring(0, 2)));
        }
        // Refused before anything is downloaded: not https, or announced as no newer.
        int downloads = requests.size();
        device.serverEvent("device_command", "id=6 app_update " + url("/good.apk").replace("https", "http") + " " + sha256(good));
        device.serverEvent("device_command", "id=7 app_update " + url("/good.apk") + " " + sha256(good) + " 2027000116");
        assertEquals("3 refused: not https on the server or OTA host", awaitResult(6, "3 "));
        assertEquals("3 not newer", awaitResult(7, "3 "));
        assertEquals(downloads, requests.size());
        assertTrue(installer().getMySessions().isEmpty());
    }

    @Test
    public void aBrokenDownloadResumesFromWhereItStopped() throws Exception {
        byte[] apk = apk("com.minotia.radio", 2027000117, "release");
        int half = apk.length / 2;
        serve("/app.apk", exchange -> {
            exchange.getResponseHeaders().set("ETag", "\"v1\"");
            if (exchange.getRequestHeaders().getFirst("Range") == null) {
                // The connection breaks half way through.
                exchange.sendResponseHeaders(200, apk.length);
                exchange.getResponseBody().write(apk, 0, half);
                exchange.getResponseBody().flush();
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + half + "-" + (apk.length - 1) + "/" + apk.length);
            exchange.sendResponseHeaders(206, apk.length - half);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk, half, apk.length - half);
            }
        });
        start(Device.LOOPBACK_CFG);
        installedSignedBy("release");
        device.serverEvent("device_command", "id=5 app_update " + url("/app.apk") + " " + sha256(apk));
        assertEquals("1 installing", awaitResult(5, "1 "));
        assertEquals(2, requests.size());
        assertEquals("bytes=" + half + "-", requests.get(1).headers().get("Range"));
        assertEquals("\"v1\"", requests.get(1).headers().get("If-range"));
        installerAnswers(PackageInstaller.STATUS_SUCCESS, null);
        assertEquals("0 installed", awaitResult(5, "0 "));
    }

    @Test
    public void anInstallWithNoAnswerIsAbandonedAfterThreeMinutes() throws Exception {
        byte[] apk = apk("com.minotia.radio", 2027000117, "release");
        serve("/app.apk", exchange -> answer(exchange, 200, apk));
        start(Device.LOOPBACK_CFG);
        installedSignedBy("release");
        device.serverEvent("device_command", "id=9 app_update " + url("/app.apk") + " " + sha256(apk));
        assertEquals("1 installing", awaitResult(9, "1 "));
        assertEquals(1, installer().getMySessions().size());
        device.elapse(179000);
        assertEquals(List.of("9 1 installing"), results());
        device.elapse(1000);
        assertEquals("2 install did not answer in 3 minutes", awaitResult(9, "2 "));
        assertTrue(installer().getMySessions().isEmpty());
    }

    // ===== update check and install from Settings =====

    @Test
    public void settingsChecksForAnUpdateAndInstallsItOnceTheUserConfirms() throws Exception {
        byte[] apk = apk("com.minotia.radio", 2027000117, "release");
        String sha = sha256(apk);
        CountDownLatch answered = new CountDownLatch(1);
        serve("/app.apk", exchange -> answer(exchange, 200, apk));
        serve("/app/update", exchange -> {
            try {
                answered.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            answer(exchange, 200, release(2027000117, url("/app.apk"), sha));
        });
        // The server is the one minotia.cfg names, as sign-in reads it.
        start("MinotiaServer=127.0.0.1:" + server.getAddress().getPort() + "\nMinotiaServerB=\n");
        installedSignedBy("release");
        device.key(KeyEvent.KEYCODE_MENU).tap("update");
        assertEquals("Checking for update…", updateStatus());
        answered.countDown();
        awaitStatus("Version 27.0.117");
        assertEquals("GET /app/update", requests.get(0).line());
        device.tap("update");
        assertEquals("Installing update…", updateStatus());
        awaitCommitted();
        installerAnswers(PackageInstaller.STATUS_PENDING_USER_ACTION, new Intent("android.content.pm.action.CONFIRM_INSTALL"));
        awaitStatus("Confirm the install on screen");
        assertTrue(view("update").isEnabled());
    }

    @Test
    public void aFailedUpdateCheckOrInstallSaysWhyAndOffersTheCheckAgain() throws Exception {
        AtomicReference<byte[]> answer = new AtomicReference<>();
        serve("/app/update", exchange -> answer(exchange, answer.get() == null ? 404 : 200, answer.get() == null ? new byte[0] : answer.get()));
        startWithServerSetting();
        device.key(KeyEvent.KEYCODE_MENU).tap("update");
        awaitStatus("Update failed: http 404");
        assertEquals("Check for update", ((Button) view("update")).getText().toString());
        assertTrue(view("update").isEnabled());
        answer.set(release(2027000116, url("/app.apk"), "00".repeat(32)));
        device.tap("update");
        awaitStatus("Version 27.0.116");
        // A newer release whose download is not there fails when it is installed.
        answer.set(release(2027000117, url("/missing.apk"), "00".repeat(32)));
        device.tap("update");
        awaitStatus("Version 27.0.117");
        device.tap("update");
        awaitStatus("Update failed: download failed: http 404 after 1 attempt, 0.0 MB");
        assertEquals("Check for update", ((Button) view("update")).getText().toString());
    }

    /** Starts the app with the server setting (pref "server") pointing at the local server. */
    private void startWithServerSetting() throws IOException {
        prefs("radio").edit().putString("server", "127.0.0.1:" + server.getAddress().getPort()).commit();
        start("MinotiaServerB=\n");
    }

    private static byte[] release(long version, String url, String sha) {
        return ("{\"version_code\":" + version + ",\"version_name\":\"27.0." + (version % 1000) + "\",\"url\":\"" + url
                + "\",\"sha256\":\"" + sha + "\"}").getBytes(StandardCharsets.UTF_8);
    }

    private String updateStatus() {
        return ((TextView) view("update_status")).getText().toString();
    }

    private void awaitStatus(String status) {
        for (int i = 0; i < 100 && !updateStatus().equals(status); i++) {
            device.idle(100);
        }
        assertEquals(status, updateStatus());
    }

    private void awaitCommitted() {
        for (int i = 0; i < 100 && (installer().getMySessions().isEmpty() || !committed()); i++) {
            device.idle(100);
        }
        assertTrue(committed());
    }

    private boolean committed() {
        List<PackageInstaller.SessionInfo> sessions = installer().getMySessions();
        try {
            return !sessions.isEmpty() && ((InstallSession) Shadow.extract(
                    installer().openSession(sessions.get(sessions.size() - 1).getSessionId()))).statusReceiver != null;
        } catch (IOException e) {
            return false;
        }
    }

    private View view(String idName) {
        Context app = RuntimeEnvironment.getApplication();
        return device.screen().findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
    }

    // ===== settings push; endpoints =====

    @Test
    public void pushedSettingsAreStoredOnceThenScanIsRefreshedAndTheRadioReconnects() throws Exception {
        start(Device.LOOPBACK_CFG);
        int before = calls().split("method_radiocore_set_playout_boost ", -1).length;
        device.serverEvent("device_command", "id=60 settings rx_start_beep=0 scan_enabled=1 show_stats=1 call_mode=0");
        awaitResult(60, "0 ");
        assertFalse(prefs("radio").getBoolean("rx_start_beep", true));
        assertTrue(prefs("radio").getBoolean("scan_enabled", false));
        assertTrue(prefs("radio").getBoolean("show_stats", false));
        // Not a PS35: the call mode is not stored, but it still reconnects the audio.
        assertFalse(prefs("radio").contains("call_mode"));
        assertEquals(calls(), before + 1, calls().split("method_radiocore_set_playout_boost ", -1).length);
        assertTrue(device.describe(), device.visibleTexts().contains("SCAN"));
        // The same command again is answered as before and not applied again.
        device.serverEvent("device_command", "id=60 settings rx_start_beep=1");
        device.serverEvent("device_command", "id=61 settings");
        assertEquals("3 refused: no settings", awaitResult(61, "3 "));
        assertEquals(List.of("60 0 ", "60 0 ", "61 3 refused: no settings"), results());
        assertFalse(prefs("radio").getBoolean("rx_start_beep", true));
    }

    @Test
    public void endpointsCommandShowsAndHidesTheEndpointsInSettings() throws Exception {
        start(Device.LOOPBACK_CFG);
        device.serverEvent("device_command", "id=1 endpoints shown");
        assertEquals("0 endpoints shown", awaitResult(1, "0 "));
        device.key(KeyEvent.KEYCODE_MENU);
        assertTrue(view("endpoints").isShown());
        device.key(KeyEvent.KEYCODE_BACK).serverEvent("device_command", "id=2 endpoints hidden");
        assertEquals("0 endpoints hidden", awaitResult(2, "0 "));
        device.key(KeyEvent.KEYCODE_MENU);
        assertFalse(view("endpoints").isShown());
        assertFalse(prefs("radio").getBoolean("endpoints_visible", true));
    }

    // ===== inhibit; terminal lock; wipe =====

    @Test
    @Config(instrumentedPackages = "device.inhibit") // a sandbox of its own: the inhibit stays in the app's state
    public void inhibitShowsTheOverlayAndIgnoresPttUntilUninhibited() throws Exception {
        start(Device.LOOPBACK_CFG);
        device.serverEvent("device_command", "id=1 inhibit");
        assertEquals("0 inhibited", awaitResult(1, "0 "));
        assertTrue(device.describe(), device.visibleTexts().contains("RADIO INHIBITED"));
        assertTrue(prefs("radio").getBoolean("inhibited", false));
        device.keyDown(229).idle(300).keyUp(229);
        assertFalse(calls(), calls().contains("method_radiocore_ptt_down "));
        device.serverEvent("device_command", "id=2 uninhibit");
        assertEquals("0 uninhibited", awaitResult(2, "0 "));
        assertFalse(device.describe(), device.visibleTexts().contains("RADIO INHIBITED"));
        device.keyDown(229).idle(300).keyUp(229);
        assertTrue(calls(), calls().contains("method_radiocore_ptt_down "));
    }

    @Test
    @Config(instrumentedPackages = "device.ic35") // the terminal settings need the model from the start,
    @LazyApplication(LazyApplication.LazyLoad.ON) // before the Application is made
    public void terminalLockShowsTheLockScreenAndSwallowsKeysUntilUnlocked() throws Exception {
        ShadowBuild.setModel("IC35");
        start(Device.LOOPBACK_CFG);
        device.serverEvent("device_command", "id=1 settings terminal.locked=true terminal.reason=Stolen").idle(300);
        awaitResult(1, "0 ");
        assertEquals(device.describe(), TerminalLockActivity.class, device.screen().getClass());
        assertEquals(List.of("This terminal is locked.\n\nStolen"), device.visibleTexts());
        device.key(KeyEvent.KEYCODE_BACK).keyDown(229).idle(300).keyUp(229);
        assertEquals(device.describe(), TerminalLockActivity.class, device.screen().getClass());
        assertFalse(calls(), calls().contains("method_radiocore_ptt_down "));
        device.serverEvent("device_command", "id=2 settings terminal.locked=false").idle(300);
        assertEquals(device.describe(), MainActivity.class, device.screen().getClass());
    }

    @Test
    @Config(instrumentedPackages = "device.locked") // a sandbox of its own: the lock inhibits the app's state
    public void aTerminalLockStoredBeforeTheStartShowsTheLockScreenAgain() throws Exception {
        prefs("terminal").edit().putBoolean("locked", true).putString("reason", "Stolen").commit();
        start(Device.LOOPBACK_CFG);
        assertEquals(device.describe(), TerminalLockActivity.class, device.screen().getClass());
        assertEquals(List.of("This terminal is locked.\n\nStolen"), device.visibleTexts());
        device.keyDown(229).idle(300).keyUp(229);
        assertFalse(calls(), calls().contains("method_radiocore_ptt_down "));
    }

    @Test
    @Config(instrumentedPackages = "device.wipe") // a sandbox of its own: the wipe clears the app's state
    public void remoteWipeClearsSlowModeAndTheScreenAndSignsOut() throws Exception {
        prefs("radio").edit().putBoolean("slow_active", true).putString("slow_policy", "AUTO").putBoolean("slow_auto_on", true)
                .putBoolean("slow_from_admin", true).commit();
        start(Device.LOOPBACK_CFG);
        device.serverEvent("wipe", "").idle(500);
        for (String key : prefs("radio").getAll().keySet()) {
            assertFalse(key, key.startsWith("slow_"));
        }
        // Signed out by force (SettingsTest follows the sign-out itself).
        assertTrue(device.describe(), device.visibleTexts().contains("STOPPED"));
    }

    // ===== remote monitoring =====

    @Test
    @Config(instrumentedPackages = "device.monitor") // a sandbox of its own: the monitor session is the app's state
    public void monitoringTellsTheUserAndSendsTheMicrophoneUntilStopped() throws Exception {
        start(Device.LOOPBACK_CFG);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        device.microphone(new short[] {1000, -1000, 2000, -2000});
        device.serverEvent("monitor", "start audio").idle(500);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification notice = shadowOf(notifications).getNotification(42);
        assertNotNull(notice);
        assertEquals("This radio is being monitored remotely", notice.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(device.describe(), device.visibleTexts().contains("This radio is being monitored remotely"));
        String calls = calls();
        assertTrue(calls, calls.contains("method_radiocore_confirm_monitor "));
        assertTrue(calls, calls.matches("(?s).*method_radiocore_push_monitor_audio \\w{16} \\w*e803.*"));
        device.serverEvent("monitor", "stop ended by dispatch").idle(200);
        // The notice and the status line end with the monitor.
        assertEquals(null, shadowOf(notifications).getNotification(42));
        assertFalse(device.describe(), device.visibleTexts().contains("This radio is being monitored remotely"));
        int pushed = calls().split("push_monitor_audio ", -1).length;
        device.idle(300);
        assertEquals(pushed, calls().split("push_monitor_audio ", -1).length);
    }

    @Test
    @Config(instrumentedPackages = "device.monitor2")
    public void aMonitorThatCannotBeHadIsRefusedWithItsCause() throws Exception {
        start(Device.LOOPBACK_CFG);
        // Covert, and no camera on this phone: refused as camera unavailable, without a notice.
        device.serverEvent("monitor", "start covert rear qvga 320 240 15").idle(500);
        assertTrue(calls(), calls().matches("(?s).*method_radiocore_refuse_monitor \\w{16} 00000003\n.*"));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(null, shadowOf(notifications).getNotification(42));
        // Neither the microphone nor a camera asked for: refused as not supported.
        device.serverEvent("monitor", "start covert").idle(500);
        assertTrue(calls(), calls().matches("(?s).*method_radiocore_refuse_monitor \\w{16} 00000001\n.*"));
        assertFalse(calls(), calls().contains("method_radiocore_confirm_monitor "));
    }

    /** An APK of this package and version, signed (v1) by this key of Keys, as a build makes one. */
    private static byte[] apk(String pkg, long version, String signer) throws Exception {
        File dir = Files.createTempDirectory("apk").toFile();
        File manifest = new File(dir, "AndroidManifest.xml");
        Files.writeString(manifest.toPath(), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                + pkg + "\" android:versionCode=\"" + version + "\"><uses-sdk android:minSdkVersion=\"26\" /><application /></manifest>");
        File apk = new File(dir, "app.apk");
        run("aapt", "package", "-M", manifest.getPath(), "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath());
        Keys.store();
        run(Keys.tool("jarsigner"), "-keystore", Keys.file.getPath(), "-storepass", "secret", apk.getPath(), signer);
        return Files.readAllBytes(apk.toPath());
    }

    private static String sha256(byte[] bytes) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
    }

    /** The installed app was signed with this key of Keys. */
    private static void installedSignedBy(String signer) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(Keys.store().getCertificate(signer).getEncoded())};
    }

    private static PackageInstaller installer() {
        return RuntimeEnvironment.getApplication().getPackageManager().getPackageInstaller();
    }

    /** The package installer answers the app's committed session with this status (and extra intent). */
    private void installerAnswers(int status, Intent extra) throws Exception {
        List<PackageInstaller.SessionInfo> sessions = installer().getMySessions();
        int id = sessions.get(sessions.size() - 1).getSessionId();
        IntentSender receiver = ((InstallSession) Shadow.extract(
                installer().openSession(id))).statusReceiver;
        Intent answer = new Intent().putExtra(PackageInstaller.EXTRA_SESSION_ID, id).putExtra(PackageInstaller.EXTRA_STATUS, status);
        if (extra != null) {
            answer.putExtra(Intent.EXTRA_INTENT, extra);
        }
        receiver.sendIntent(RuntimeEnvironment.getApplication(), 0, answer, null, null);
        device.idle(300);
    }

    /**
     * The device's package parser for a downloaded package: Robolectric's reads its manifest, and
     * its v1 signature is verified here as Android verifies it (Robolectric's can't read it). A
     * package that is unsigned, or whose entries don't all carry the same signer, can't be read.
     */
    /** Android's installer answers a committed session when it is done; a test answers it here (installerAnswers). */
    @Implements(PackageInstaller.Session.class)
    public static class InstallSession extends ShadowPackageInstaller.ShadowSession {
        IntentSender statusReceiver;

        @Implementation
        @Override
        protected void commit(IntentSender statusReceiver) {
            this.statusReceiver = statusReceiver;
        }
    }

    @Implements(className = "android.app.ApplicationPackageManager")
    public static class PackageArchives extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected PackageInfo getPackageArchiveInfo(String path, int flags) {
            int signatures = PackageManager.GET_SIGNATURES | PackageManager.GET_SIGNING_CERTIFICATES;
            // Read from a copy of its own: Robolectric keeps what it read from a path, and the app
            // downloads each update to the same one.
            PackageInfo info;
            try {
                File copy = Files.createTempFile("archive", ".apk").toFile();
                Files.copy(new File(path).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                info = super.getPackageArchiveInfo(copy.getPath(), flags & ~signatures);
                copy.delete();
            } catch (IOException e) {
                return null;
            }
            if (info != null && (flags & signatures) != 0) {
                info.signatures = signers(path);
            }
            return info == null || ((flags & signatures) != 0 && info.signatures == null) ? null : info;
        }

        private static Signature[] signers(String path) {
            try (JarFile jar = new JarFile(new File(path), true)) {
                Certificate[] signers = null;
                for (JarEntry entry : Collections.list(jar.entries())) {
                    if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                        continue;
                    }
                    try (InputStream in = jar.getInputStream(entry)) {
                        in.readAllBytes(); // reading to the end verifies the entry
                    }
                    Certificate[] certificates = entry.getCertificates();
                    if (certificates == null || (signers != null && !Arrays.equals(signers, certificates))) {
                        return null;
                    }
                    signers = certificates;
                }
                if (signers == null) {
                    return null;
                }
                Signature[] result = new Signature[signers.length];
                for (int i = 0; i < signers.length; i++) {
                    result[i] = new Signature(signers[i].getEncoded());
                }
                return result;
            } catch (IOException | SecurityException | CertificateEncodingException e) {
                return null;
            }
        }
    }

    // ===== Local https server, results, the stand-in's call log =====

    private void start(String cfg) throws IOException {
        device = (device != null ? device : new Device()).imei("356938035643809").storageFile("minotia.cfg", cfg);
        device.launch().idle(1500);
    }

    /** Serves this path on the local https server (started on first use). */
    private void serve(String path, HttpHandler handler) throws Exception {
        if (server == null) {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(Keys.serverContext()));
            server.start();
            // The device trusts the server's certificate.
            HttpsURLConnection.setDefaultSSLSocketFactory(Keys.clientContext().getSocketFactory());
        }
        server.createContext(path, exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, String> headers = new ConcurrentHashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, values.get(0)));
            synchronized (requests) {
                requests.add(new Request(exchange.getRequestMethod() + " " + exchange.getRequestURI(), headers, body));
            }
            handler.handle(exchange);
        });
    }

    private String url(String path) {
        return "https://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The results the app reported to the core since this test began, as "ID STATUS DETAIL". */
    private List<String> results() throws IOException {
        List<String> results = new ArrayList<>();
        for (String line : calls().split("\n")) {
            if (line.startsWith(COMMAND_RESULT)) {
                String[] f = line.substring(COMMAND_RESULT.length()).split(" ");
                String detail = f[3].equals("-") ? "" : new String(HexFormat.of().parseHex(f[3]), StandardCharsets.UTF_8);
                results.add(Long.parseUnsignedLong(f[1], 16) + " " + Long.parseLong(f[2], 16) + " " + detail);
            }
        }
        return results;
    }

    /** Waits up to 10 s for the result of command id that starts with this status, and gives it without the id. */
    private String awaitResult(long id, String status) throws IOException {
        for (int i = 0; i < 100; i++) {
            for (String result : results()) {
                if (result.startsWith(id + " " + status)) {
                    return result.substring((id + " ").length());
                }
            }
            device.idle(100);
        }
        throw new AssertionError("no result " + id + " " + status + " in " + results());
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }


    private String calls() throws IOException {
        return Device.callsSince(logStart);
    }

    /**
     * The run's keys, made once with the JDK's keytool: the local server's certificate (for
     * 127.0.0.1) and two package signers, the app's own ("release") and another ("other").
     */
    static final class Keys {
        private static KeyStore store;
        static final char[] PASSWORD = "secret".toCharArray();
        static File file;

        static synchronized KeyStore store() throws Exception {
            if (store == null) {
                file = Files.createTempDirectory("keys").resolve("keys.p12").toFile();
                for (String alias : new String[] {"server", "release", "other"}) {
                    run(tool("keytool"), "-genkeypair", "-keystore", file.getPath(), "-storetype", "PKCS12",
                            "-storepass", "secret", "-alias", alias, "-keyalg", "EC", "-groupname", "secp256r1",
                            "-dname", "CN=" + alias, "-validity", "2", "-ext", "san=ip:127.0.0.1");
                }
                store = KeyStore.getInstance("PKCS12");
                try (InputStream in = Files.newInputStream(file.toPath())) {
                    store.load(in, PASSWORD);
                }
            }
            return store;
        }

        static SSLContext serverContext() throws Exception {
            KeyStore only = KeyStore.getInstance("PKCS12");
            only.load(null, null);
            only.setKeyEntry("server", store().getKey("server", PASSWORD), PASSWORD, store().getCertificateChain("server"));
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(only, PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        }

        static SSLContext clientContext() throws Exception {
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("server", store().getCertificate("server"));
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(trusted);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trust.getTrustManagers(), null);
            return context;
        }

        static String tool(String name) {
            return new File(System.getProperty("java.home"), "bin/" + name).getPath();
        }
    }

    static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException(String.join(" ", command) + ": " + output);
        }
    }
}
