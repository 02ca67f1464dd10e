package com.minotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.UserManager;
import android.view.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;

/**
 * Kiosk and Home, the off-duty display and the messaging store, from the app's start.
 *
 * <p>The app reads the handset's model into static finals as its Application starts, and decides
 * there whether it may be the Home screen; so each test runs in a sandbox of its own (a distinct
 * instrumentedPackages entry naming no class), and the Application is made once the model and the
 * device owner are set.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class KioskTest {
    private static final ComponentName ADMIN = new ComponentName("com.minotia.radio", "com.minotia.AdminReceiver");
    private static final ComponentName HOME = new ComponentName("com.minotia.radio", "com.minotia.Home");
    private final long logStart = Device.callLog().length();
    private Device device;

    @After
    public void close() {
        if (device != null) {
            device.close();
        }
    }

    /**
     * The handset is this model; with owner, the app was made its device owner when the device
     * was provisioned (before the app's process starts, as provisioning does).
     */
    private Application handset(String model, boolean owner) {
        ShadowBuild.setManufacturer("Generic");
        ShadowBuild.setModel(model);
        if (owner) {
            // The device owner is the device's, held by its policy service: any manager shows it.
            shadowOf(Shadow.newInstanceOf(DevicePolicyManager.class)).setDeviceOwner(ADMIN);
        }
        device = new Device();
        return RuntimeEnvironment.getApplication();
    }

    /** Android enables the app's admin receiver: it becomes an active admin and hears of it. */
    private void adminEnabled(Application app) {
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(ADMIN);
        device.broadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(ADMIN));
    }

    private Device start() throws IOException {
        device.imei("356938035643809").storageFile("minotia.cfg", Device.LOOPBACK_CFG).launch().idle(1500);
        assertTrue(device.describe(), device.visibleTexts().contains("Dispatch"));
        return device;
    }

    // ---- kiosk and Home ----

    @Test
    @Config(instrumentedPackages = "kiosk.owner")
    public void deviceOwnerTm7plusLocksDownPinsItsTaskAndIsHome() throws IOException {
        Application app = handset("TM7PLUS", true);
        adminEnabled(app);
        UserManager users = app.getSystemService(UserManager.class);
        assertTrue(users.hasUserRestriction(UserManager.DISALLOW_FACTORY_RESET));
        assertTrue(users.hasUserRestriction(UserManager.DISALLOW_DEBUGGING_FEATURES));
        start();
        Activity main = device.screen();
        assertTrue(shadowOf(main).isLockTask());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, app.getPackageManager().getComponentEnabledSetting(HOME));
        // In kiosk mode up and down keep the channel.
        int selected = calls().split("method_radiocore_set_talkgroup ", -1).length;
        device.key(KeyEvent.KEYCODE_DPAD_DOWN).key(KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(device.describe(), device.visibleTexts().contains("Dispatch"));
        assertEquals(selected, calls().split("method_radiocore_set_talkgroup ", -1).length);
        device.key(KeyEvent.KEYCODE_BACK);
        assertEquals(main, device.screen());
        assertFalse(main.isFinishing());
    }

    @Test
    @Config(instrumentedPackages = "kiosk.notowner")
    public void tm7plusNotOwnerIsNoHomeAndTakesNoLockdown() throws IOException {
        Application app = handset("TM7PLUS", false);
        adminEnabled(app);
        assertFalse(app.getSystemService(UserManager.class).hasUserRestriction(UserManager.DISALLOW_FACTORY_RESET));
        start();
        Activity main = device.screen();
        assertFalse(shadowOf(main).isLockTask());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(HOME));
        device.key(KeyEvent.KEYCODE_BACK);
        assertTrue(main.isFinishing());
    }

    @Test
    @Config(instrumentedPackages = "kiosk.sj1")
    public void sj1IsHomeWithoutOwnerButNeverLocksDown() throws IOException {
        Application app = handset("SJ1", true);
        adminEnabled(app);
        assertFalse(app.getSystemService(UserManager.class).hasUserRestriction(UserManager.DISALLOW_FACTORY_RESET));
        start();
        Activity main = device.screen();
        assertFalse(shadowOf(main).isLockTask());
        device.key(KeyEvent.KEYCODE_BACK);
        assertFalse(main.isFinishing());
    }

    @Test
    @Config(instrumentedPackages = "kiosk.homekey")
    public void homeKeyClosesTheOpenScreen() throws IOException {
        handset("Pixel 8", false);
        start().key(KeyEvent.KEYCODE_MENU);
        Activity settings = device.screen();
        assertEquals(SettingsActivity.class, settings.getClass());
        device.broadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        assertFalse(settings.isFinishing());
        device.broadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        assertTrue(settings.isDestroyed());
    }

    // ---- off duty ----

    @Test
    @Config(instrumentedPackages = "kiosk.offduty")
    public void offDutyShowsOffDutyWithAlertsOn() throws IOException {
        handset("Pixel 8", false);
        start().serverEvent("link", "off_duty");
        assertTrue(device.describe(), device.visibleTexts().containsAll(List.of("OFF DUTY", "EMERGENCY ALERTS ON")));
        device.serverEvent("link", "online");
        assertFalse(device.describe(), device.visibleTexts().contains("OFF DUTY"));
    }

    // ---- the messaging store; the duty prefs ----

    /**
     * The app keeps no messages of its own: the core's saved messaging state and the attachments
     * are files the sign-out of a remote wipe deletes, with the duty prefs.
     */
    @Test
    @Config(instrumentedPackages = "kiosk.wipe")
    public void remoteWipeEmptiesTheMessageStoreAndForgetsDuty() throws IOException {
        Application app = handset("Pixel 8", false);
        SharedPreferences prefs = app.getSharedPreferences("radio", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("duty_off", true).putLong("duty_until", 1L).putBoolean("duty_emergencies", true)
                .putBoolean("duty_on_pending", true).putBoolean("off_duty_alerts", true).commit();
        File saved = new File(app.getFilesDir(), "messaging.bin");
        File attachment = new File(app.getFilesDir(), "attachments/a1");
        attachment.getParentFile().mkdirs();
        Files.writeString(saved.toPath(), "sealed");
        Files.writeString(attachment.toPath(), "jpeg");
        start().serverEvent("wipe", "").idle(500);
        assertTrue(calls(), calls().contains("fn_method_radiocore_wipe_messages "));
        assertFalse(saved.exists());
        assertFalse(attachment.getParentFile().exists());
        for (String key : new String[] {"duty_off", "duty_until", "duty_emergencies", "duty_on_pending", "off_duty_alerts"}) {
            assertFalse(key, prefs.contains(key));
        }
    }


    /** What the stand-in received since this test began, one call a line. */
    private String calls() throws IOException {
        return Device.callsSince(logStart);
    }
}
