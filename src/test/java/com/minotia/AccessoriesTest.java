package com.minotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.BluetoothScoRouter;

/** Bluetooth accessories and the RSM battery, SCO and wired headsets. */
@RunWith(RobolectricTestRunner.class)
public class AccessoriesTest {
    private static final String PTT_DOWN = "method_radiocore_ptt_down";
    private static final String PTT_UP = "method_radiocore_ptt_up";
    private static final String SET_ACCESSORIES = "method_radiocore_set_accessories";
    private static final String RSM = "00:11:22:33:44:55";
    private static final String BUTTON = "00:11:22:33:44:66";
    private static final String TAG = "00:11:22:33:44:77";
    /** The MSI key service of speaker-microphones, its PTT characteristic; the battery service. */
    private static final UUID MSI = UUID.fromString("0000fd8e-0000-1000-8000-00805f9b34fb");
    private static final UUID MSI_PTT = UUID.fromString("fd8e0001-0000-1000-8000-00805f9b34fb");
    private static final UUID BATTERY = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    private static final UUID BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    /** An AINA button's key service and its PTT key. */
    private static final UUID AINA = UUID.fromString("127face1-cb21-11e5-93d0-0002a5d5c51b");
    private static final UUID AINA_PTT = UUID.fromString("127fbeef-cb21-11e5-93d0-0002a5d5c51b");

    private final long logStart = Device.callLog().length();
    private final SharedPreferences accessories = RuntimeEnvironment.getApplication().getSharedPreferences("accessories", 0);
    private Device device;

    @After
    public void end() {
        device.close();
    }

    private Device start() throws IOException {
        device = new Device().imei("356938035643809").storageFile("minotia.cfg", Device.LOOPBACK_CFG).bluetooth();
        return device;
    }

    /**
     * A speaker-microphone connects; its LE key service is linked, its PTT key talks like the
     * device's own, the core hears of it with its battery, and the battery shows on the main screen.
     */
    @Test
    public void speakerMicKeysTalkAndItsBatteryShows() throws IOException {
        start().launch().idle(1500);
        device.gattServer(RSM, service(MSI, MSI_PTT), service(BATTERY, BATTERY_LEVEL)).headset(RSM, "RSM 700", true).idle(300);
        assertEquals(list(entry(2, "RSM 700", 60, true)), last(SET_ACCESSORIES));
        RsmBatteryView battery = ((MainActivity) device.screen()).rsmBattery;
        assertEquals(View.VISIBLE, battery.getVisibility());
        assertEquals(60, battery.getPercent());
        device.gattNotify(RSM, BATTERY_LEVEL, 41).idle(300);
        assertEquals(list(entry(2, "RSM 700", 41, true)), last(SET_ACCESSORIES));

        device.gattNotify(RSM, MSI_PTT, 1).idle(300);
        assertTrue(device.describe(), device.visibleTexts().contains("TRANSMITTING"));
        assertEquals(1, lines(PTT_DOWN).size());
        device.gattNotify(RSM, MSI_PTT, 0).idle(300);
        assertFalse(device.visibleTexts().contains("TRANSMITTING"));
        assertEquals(1, lines(PTT_UP).size());
    }

    /**
     * A headset's vendor PTT events talk and mark it as a key headset (kept in the prefs);
     * its battery broadcast shows; when it goes mid-press the talk ends and the battery goes.
     */
    @Test
    public void headsetVendorKeysTalkUntilItGoes() throws IOException {
        start().launch().idle(1500);
        device.headset(RSM, "Headset", true).broadcast(xevent("PTT", 1)).idle(300);
        assertTrue(device.describe(), device.visibleTexts().contains("TRANSMITTING"));
        assertEquals(Set.of(RSM), accessories.getStringSet("xevent_devices", null));
        device.broadcast(new Intent(BluetoothDevice.ACTION_BATTERY_LEVEL_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, Device.bluetoothDevice(RSM))
                .putExtra("android.bluetooth.device.extra.BATTERY_LEVEL", 40)).idle(300);
        assertEquals(list(entry(4, "Headset", 40, true)), last(SET_ACCESSORIES));
        assertEquals(40, ((MainActivity) device.screen()).rsmBattery.getPercent());

        device.headset(RSM, "Headset", false).idle(300);
        assertFalse(device.visibleTexts().contains("TRANSMITTING"));
        assertEquals(1, lines(PTT_UP).size());
        assertEquals(list(), last(SET_ACCESSORIES));
        assertEquals(View.GONE, ((MainActivity) device.screen()).rsmBattery.getVisibility());
    }

    /**
     * Paired LE devices are probed one at a time: one with AINA keys is kept as a button
     * (its key talks), one without as not a button; unpairing forgets the button.
     */
    @Test
    public void pairedAinaButtonIsFoundKeptAndForgotten() throws IOException {
        start().launch().idle(1500);
        device.gattServer(BUTTON, service(AINA, AINA_PTT)).gattServer(TAG, service(BATTERY, BATTERY_LEVEL))
                .paired(BUTTON, "AINA PTT", true).paired(TAG, "Tag", true).idle(300);
        assertEquals(Set.of(BUTTON), accessories.getStringSet("aina_buttons", null));
        assertEquals(Set.of(TAG), accessories.getStringSet("not_aina", null));
        assertEquals(list(entry(1, "AINA PTT", -1, true)), last(SET_ACCESSORIES));

        device.gattNotify(BUTTON, AINA_PTT, 1).idle(300);
        assertTrue(device.describe(), device.visibleTexts().contains("TRANSMITTING"));
        device.gattNotify(BUTTON, AINA_PTT, 0).idle(300);
        assertEquals(1, lines(PTT_UP).size());

        device.paired(BUTTON, "AINA PTT", false).idle(300);
        assertEquals(Set.of(), accessories.getStringSet("aina_buttons", null));
        assertEquals(list(), last(SET_ACCESSORIES));
    }

    /**
     * With "Keys on any headset" on, a plugged wired headset (HEADSET_PLUG) makes
     * its media button (MediaButtonReceiver) a PTT; once pulled, the button does nothing.
     */
    @Test
    public void wiredHeadsetMediaButtonTalks() throws IOException {
        RuntimeEnvironment.getApplication().getSharedPreferences("radio", 0).edit().putBoolean("any_headset", true).commit();
        start().launch().idle(1500);
        device.wiredHeadset(true).broadcast(mediaButton(KeyEvent.ACTION_DOWN)).idle(300);
        assertTrue(device.describe(), device.visibleTexts().contains("TRANSMITTING"));
        device.broadcast(mediaButton(KeyEvent.ACTION_UP)).idle(300);
        assertEquals(1, lines(PTT_UP).size());
        // With the app in front the button reaches the screen as a key.
        device.keyDown(KeyEvent.KEYCODE_HEADSETHOOK).idle(300).keyUp(KeyEvent.KEYCODE_HEADSETHOOK).idle(300);
        assertEquals(2, lines(PTT_UP).size());

        device.wiredHeadset(false).broadcast(mediaButton(KeyEvent.ACTION_DOWN)).idle(300);
        assertFalse(device.visibleTexts().contains("TRANSMITTING"));
        assertEquals(2, lines(PTT_DOWN).size());
    }

    /**
     * The speaker-microphone's LE keys drop while it stays connected: the keys-lost notice;
     * 45 s on Bluetooth is restarted, twice, then the app gives up; when the keys come back in
     * range they are relinked.
     */
    @Test
    public void lostKeysRestartBluetoothThenRelink() throws IOException {
        start().gattServer(RSM, service(MSI, MSI_PTT)).headset(RSM, "RSM 700", true).launch().idle(1500);
        device.gattServer(RSM).idle(300);
        assertEquals("Accessory keys lost", ShadowToast.getTextOfLatestToast());
        int shown = ShadowToast.shownToastCount();
        device.elapse(46000);
        assertEquals("Restarting Bluetooth", ShadowToast.getTextOfLatestToast());
        assertTrue(android.bluetooth.BluetoothAdapter.getDefaultAdapter().isEnabled());
        device.elapse(46000);
        assertEquals(shown + 2, ShadowToast.shownToastCount());
        device.elapse(46000);
        assertEquals("Accessory keys not linked", ShadowToast.getTextOfLatestToast());
        assertEquals(shown + 3, ShadowToast.shownToastCount());

        device.gattServer(RSM, service(MSI, MSI_PTT)).elapse(31000);
        assertEquals("Accessory keys back", ShadowToast.getTextOfLatestToast());
        assertFalse(accessories.contains("bt_restart_at"));
        device.gattNotify(RSM, MSI_PTT, 1).idle(300);
        assertTrue(device.describe(), device.visibleTexts().contains("TRANSMITTING"));
    }

    /**
     * The keys drop mid-press: the talk ends; the speaker-microphone's LE side is looked for
     * on its advertisement and linked at once.
     */
    @Test
    public void lostKeysFoundOnTheirAdvert() throws IOException {
        start().gattServer(RSM, service(MSI, MSI_PTT)).headset(RSM, "RSM 700", true).launch().idle(1500);
        device.gattNotify(RSM, MSI_PTT, 1).idle(300).gattServer(RSM).idle(300);
        assertEquals("Accessory keys lost", ShadowToast.getTextOfLatestToast());
        assertFalse(device.visibleTexts().contains("TRANSMITTING"));
        assertEquals(1, lines(PTT_UP).size());
        device.gattServer(RSM, service(MSI, MSI_PTT)).advertise(RSM, 0xFD8E).idle(300);
        assertEquals("Accessory keys back", ShadowToast.getTextOfLatestToast());
        device.elapse(60000);
        assertEquals("no restart once back", "Accessory keys back", ShadowToast.getTextOfLatestToast());
    }

    /**
     * What the accessory prefs keep is used at the next start: Bluetooth left off by an
     * interrupted restart is turned on, the saved AINA button linked without a probe, and a
     * headset that sent keys before is reported as a PTT accessory from the start.
     */
    @Test
    public void keptAccessoriesAreUsedAtStart() throws IOException {
        accessories.edit().putStringSet("aina_buttons", Set.of(BUTTON)).putStringSet("xevent_devices", Set.of(RSM))
                .putLong("bt_restart_at", System.currentTimeMillis() - 60000).commit();
        start().gattServer(BUTTON, service(AINA, AINA_PTT)).paired(BUTTON, "AINA PTT", true);
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        device.launch().idle(1500);
        assertTrue(android.bluetooth.BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertFalse(accessories.contains("bt_restart_at"));
        device.gattNotify(BUTTON, AINA_PTT, 1).idle(300);
        assertTrue(device.describe(), device.visibleTexts().contains("TRANSMITTING"));
        device.gattNotify(BUTTON, AINA_PTT, 0).headset(RSM, "Headset", true).idle(300);
        assertEquals(list(entry(4, "Headset", -1, true), entry(1, "AINA PTT", -1, true)), last(SET_ACCESSORIES));
    }

    /**
     * Capture with a key headset waits for SCO and asks for it again, 2 s apart five times,
     * then every 30 s, until SCO takes the call audio.
     */
    @Test
    public void scoIsAskedForUntilItComesUp() throws IOException {
        start().launch().idle(1500);
        // The headset's SCO is listed, but refused until it is unlocked.
        AudioManager audio = device.service(RadioService.class).audioManager;
        shadowOf(audio).lockCommunicationDevice(true);
        device.scoDevice(true).headset(RSM, "Headset", true).broadcast(xevent("PTT", 1));
        // The press asks for SCO from the talk thread; its first retry is refused.
        BluetoothScoRouter router = device.service(RadioService.class).scoRouter;
        for (int i = 0; i < 500 && router.scoRetries == 0; i++) {
            device.idle(20);
        }
        device.idle(300).broadcast(xevent("PTT", 0));
        device.elapse(15000);
        shadowOf(audio).lockCommunicationDevice(false);
        device.elapse(20000);
        assertNull(audio.getCommunicationDevice());
        device.elapse(10000);
        assertEquals(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, audio.getCommunicationDevice().getType());
    }

    /** A key headset takes the call audio over SCO, but a plugged wired headset takes it back. */
    @Test
    public void wiredHeadsetTakesTheAudioFromSco() throws IOException {
        start().launch().idle(1500);
        device.scoDevice(true).headset(RSM, "Headset", true).broadcast(xevent("PTT", 0)).idle(500);
        AudioManager audio = device.service(RadioService.class).audioManager;
        assertEquals(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, audio.getCommunicationDevice().getType());
        device.wiredHeadset(true).idle(500);
        assertNull(audio.getCommunicationDevice());
        device.wiredHeadset(false).idle(500);
        assertEquals(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, audio.getCommunicationDevice().getType());
    }

    /** A headset's key event (+XEVENT key, 1 down or 0 up). */
    private static Intent xevent(String key, int down) {
        return new Intent("android.bluetooth.headset.action.VENDOR_SPECIFIC_HEADSET_EVENT")
                .putExtra(BluetoothDevice.EXTRA_DEVICE, Device.bluetoothDevice(RSM))
                .putExtra("android.bluetooth.headset.extra.VENDOR_SPECIFIC_HEADSET_EVENT_CMD", "+XEVENT")
                .putExtra("android.bluetooth.headset.extra.VENDOR_SPECIFIC_HEADSET_EVENT_ARGS", new Object[] {key, down});
    }

    private static Intent mediaButton(int action) {
        return new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK));
    }

    /** A GATT service with these characteristics, each readable and notifying, with its client configuration. */
    private static BluetoothGattService service(UUID uuid, UUID... characteristics) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID id : characteristics) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(id,
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ);
            characteristic.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            characteristic.setValue(new byte[] {(byte) (id.equals(BATTERY_LEVEL) ? 60 : 0)});
            service.addCharacteristic(characteristic);
        }
        return service;
    }

    /** The accessory list as setAccessories carries it: a count, then each entry (see {@link #entry}). */
    private static String list(String... entries) {
        return String.format("%08x", entries.length) + String.join("", entries);
    }

    /** One accessory: kind (1 BLE PTT, 2 BLE RSM, 4 headset), name, battery (-1: none), PTT. */
    private static String entry(int kind, String name, int battery, boolean ptt) {
        byte[] model = name.getBytes(StandardCharsets.UTF_8);
        return String.format("%08x%08x%s%s%02x", kind, model.length, HexFormat.of().formatHex(model),
                battery < 0 ? "00" : String.format("01%02x", battery), ptt ? 1 : 0);
    }

    private String last(String function) throws IOException {
        List<String> found = lines(function);
        return found.isEmpty() ? null : found.get(found.size() - 1);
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
