package com.minotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioRecord;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import com.minotia.radio.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * The microphone restored from its notice, the keepalive alarm,
 * connectivity upkeep, runtime permissions, local stores and pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class UpkeepTest {
    private final long logStart = Device.callLog().length();
    private final Context app = RuntimeEnvironment.getApplication();
    private Device device;

    @After
    public void close() {
        ShadowAudioRecord.clearSource();
        if (device != null) {
            device.close();
        }
    }

    private Device start() throws IOException {
        device = new Device().imei("356938035643809").storageFile("minotia.cfg", Device.LOOPBACK_CFG);
        device.launch().idle(1500);
        return device;
    }

    /** Started at boot without a screen, the radio offers notice 41; its tap restores it. */
    @Test
    public void microphoneNoticeRestartsFromTheForeground() throws Exception {
        device = new Device().imei("356938035643809").storageFile("minotia.cfg", Device.LOOPBACK_CFG);
        device.broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        NotificationManager notices = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(notices).getNotification(41));
        device.tapNotification(41);
        assertNull(shadowOf(notices).getNotification(41));
        // MicRestoreActivity closed itself, and the start it made from the foreground spares the
        // boot its screen.
        device.idle(3500);
        assertNull(device.describe(), device.screen());
    }

    /** The other notice: a microphone that refuses to record ends the talk and offers 43. */
    @Test
    public void refusedMicrophoneOffersNotice43() throws Exception {
        start();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                return AudioRecord.ERROR_INVALID_OPERATION;
            }
        });
        // PTT held
        device.screen().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 229));
        device.idle(1000);
        assertTrue(device.describe(), device.visibleTexts().contains("MICROPHONE BLOCKED"));
        NotificationManager notices = app.getSystemService(NotificationManager.class);
        device.tapNotification(43);
        assertNull(shadowOf(notices).getNotification(43));
    }

    /** The alarm holds the device awake, sends the keepalive and arms the next one. */
    @Test
    public void keepaliveAlarmSendsAndRearms() throws Exception {
        start();
        long mark = Device.callLog().length();
        device.fireNextAlarm();
        assertTrue(calls(mark), calls(mark).contains("radiocore_keepalive_now "));
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertEquals("minotia:keepalive", shadowOf(lock).getTag());
        assertTrue(lock.isHeld());
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertNotNull(next);
        assertTrue(next.triggerAtTime > SystemClock.elapsedRealtime() + 50000);
        device.idle(2100);
        assertFalse(lock.isHeld());
    }

    /**
     * At sign-in the core gets the socket binder, the bearer and the radio context; a new
     * network brings the bearer and a network change, the screen coming on a link hint and a
     * reconnect.
     */
    @Test
    public void connectivityKeepsTheCoreInformed() throws Exception {
        start();
        assertTrue(calls(), calls().contains("radiocore_set_socket_binder "));
        assertTrue(calls(), calls().contains("radiocore_set_radio_context "));
        // the device moves from cellular to Wi-Fi
        device.network(NetworkCapabilities.TRANSPORT_CELLULAR);
        long mark = Device.callLog().length();
        device.network(NetworkCapabilities.TRANSPORT_WIFI).idle(700);
        // operator "", technology "wifi"
        assertTrue(calls(mark), calls(mark).matches("(?s).*radiocore_set_bearer \\w+ - 77696669\n.*"));
        assertTrue(calls(mark), calls(mark).contains("radiocore_network_changed "));
        mark = Device.callLog().length();
        device.broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(calls(mark), calls(mark).contains("radiocore_link_hint "));
        assertTrue(calls(mark), calls(mark).contains("radiocore_resume "));
    }

    /**
     * No-data recovery: registered with signal on cellular and no Wi-Fi, a link that stays
     * down 180 s gets a round of steps, 20 s each; the link's return ends it and releases the
     * cellular request.
     */
    @Test
    public void noDataRecoveryRunsItsRound() throws Exception {
        start();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        device.network(NetworkCapabilities.TRANSPORT_CELLULAR).lteCell(-90);
        Network cellular = connectivity.getActiveNetwork();
        device.serverEvent("link", "connecting");
        int callbacks = shadowOf(connectivity).getNetworkCallbacks().size();
        device.elapse(170000).idle(200);
        assertTrue(shadowOf(connectivity).getReportedNetworkConnectivity().isEmpty());
        device.elapse(11000).idle(200);
        assertEquals(Boolean.FALSE, shadowOf(connectivity).getReportedNetworkConnectivity().get(cellular));
        device.elapse(20000);
        assertEquals(callbacks + 1, shadowOf(connectivity).getNetworkCallbacks().size());
        long mark = Device.callLog().length();
        device.elapse(20000).idle(200);
        assertTrue(calls(mark), calls(mark).contains("radiocore_network_changed "));
        device.elapse(20000).idle(200);
        assertTrue(calls(mark), calls(mark).contains("radiocore_resume "));
        device.serverEvent("link", "online");
        assertEquals(callbacks, shadowOf(connectivity).getNetworkCallbacks().size());
    }

    /** No-data recovery that runs out of steps shows the range bar, which blinks on each new attempt of the core. */
    @Test
    public void exhaustedRecoveryShowsTheRangeBarBlinkingOnEachAttempt() throws Exception {
        start();
        device.network(NetworkCapabilities.TRANSPORT_CELLULAR).lteCell(-90);
        device.serverEvent("link", "connecting");
        // 180 s down, then the round's four steps of 20 s each
        device.elapse(181000).idle(200).elapse(80000).idle(200);
        View bar = device.screen().findViewById(R.id.range_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(shadowOf(bar).getAnimations().isEmpty());
        device.serverEvent("link", "connecting");
        assertEquals(1, shadowOf(bar).getAnimations().size());
    }

    /** The main screen asks for what it lacks, and the answer restarts the radio. */
    @Test
    public void permissionsAskedAndAnswerRestartsTheRadio() throws Exception {
        start();
        List<String> asked = Arrays.asList(shadowOf(device.screen()).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.toString(), asked.containsAll(List.of(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)));
        // background location is only ever granted by a device owner
        assertFalse(asked.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION));
        long starts = visibleStarts();
        device.answerPermissions(true);
        assertEquals(starts + 1, visibleStarts());
    }

    /** As device owner: enabling the admin grants the permissions, so none is asked. */
    @Test
    public void deviceOwnerGrantsThePermissionsItself() throws Exception {
        ComponentName admin = new ComponentName(app, AdminReceiver.class);
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setDeviceOwner(admin);
        device = new Device().imei("356938035643809").storageFile("minotia.cfg", Device.LOOPBACK_CFG);
        device.broadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
        assertEquals(PackageManager.PERMISSION_GRANTED, app.checkSelfPermission(Manifest.permission.RECORD_AUDIO));
        assertEquals(PackageManager.PERMISSION_GRANTED, app.checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION));
        device.launch().idle(500);
        assertNull(shadowOf(device.screen()).getLastRequestedPermission());
    }

    /**
     * The core hears the free space; the channel list, the contacts the server sends and an
     * own emergency are kept (contacts and emergency sealed) and given back to the core when the app
     * starts again.
     */
    @Test
    public void storesKeptAndRestoredAtTheNextStart() throws Exception {
        start();
        // 20 GiB free, above the floor
        assertTrue(calls(), calls().matches("(?s).*radiocore_set_storage \\w+ 0000000500000000 \\w+ 00\n.*"));
        Matcher sent = Pattern.compile("calllistener_on_contacts \\w+ \\w+ (\\w+)\n").matcher(calls());
        assertTrue(calls(), sent.find());
        byte[] contacts = Files.readAllBytes(new File(app.getFilesDir(), "contacts.bin").toPath());
        assertFalse(new String(contacts, StandardCharsets.ISO_8859_1).contains("Alice Hart"));
        byte[] channels = Files.readAllBytes(new File(app.getFilesDir(), "channel_list.bin").toPath());
        // an own emergency, declared with the SOS key, is kept too
        device.serverEvent("emergency_profile", "p1 100 0");
        device.broadcast(new Intent("android.intent.action.SOS.down")).idle(300);
        device.broadcast(new Intent("android.intent.action.SOS.up")).idle(500);
        Matcher saved = Pattern.compile("emergencylistener_on_emergency_saved \\w+ (\\w+)\n").matcher(calls());
        assertTrue(calls(), saved.find());
        assertTrue(new File(app.getFilesDir(), "emergency.bin").isFile());
        device.close();
        long mark = Device.callLog().length();
        start();
        assertTrue(calls(mark), calls(mark).matches("(?s).*radiocore_restore_channel_list \\w+ \\w{8}" + hex(channels) + "\n.*"));
        assertTrue(calls(mark), calls(mark).matches("(?s).*radiocore_restore_contacts \\w+ " + sent.group(1) + "\n.*"));
        assertTrue(calls(mark), calls(mark).matches("(?s).*radiocore_restore_emergency \\w+ " + saved.group(1) + "\n.*"));
    }

    /**
     * Pictures: on a keypad handset the core fetches the channel's picture, the main screen
     * shows it when it arrives, and shows it again from the cache without asking the core.
     */
    @Test
    @Config(qualifiers = "12key", instrumentedPackages = "upkeep.pictures")
    public void channelPictureFetchedCachedAndShown() throws Exception {
        start();
        File picture = new File(app.getCacheDir(), "dispatch.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File channels = new File(app.getCacheDir(), "channels.txt");
        Files.writeString(channels.toPath(), "1001 | Dispatch | Dispatch | 1 | file://" + picture + "\n"
                + "1002 | Patrol | Patrol | 2\n");
        device.serverEvent("channels", channels.getPath()).idle(500);
        ImageView shown = device.screen().findViewById(R.id.channel_picture);
        assertNotNull(device.describe(), shown.getDrawable());
        long mark = Device.callLog().length();
        device.key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_UP);
        assertNotNull(shown.getDrawable());
        assertFalse(calls(mark), calls(mark).contains("radiocore_picture "));
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    /** The service's starts made from the foreground, from its log. */
    private static long visibleStarts() {
        return ShadowLog.getLogsForTag("RadioService").stream().filter(l -> l.msg.endsWith(", visible")).count();
    }


    /** What the stand-in received since this test began, one call a line. */
    private String calls() throws IOException {
        return calls(logStart);
    }

    private String calls(long from) throws IOException {
        return Device.callsSince(from);
    }
}
