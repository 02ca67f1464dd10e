package unnamed;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import com.minotia.RadioService;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import uniffi.minotia_client_sdk.AccessoryKind;
import uniffi.minotia_client_sdk.AccessoryStatus;

/**
 * The radio's Bluetooth accessories: the headset profile and the vendor key events headsets send
 * over it, the MSI speaker-microphones and PTT pods whose keys arrive as GATT notifications of the
 * FD8E service, the AINA LE buttons, media buttons, battery levels, and the recovery when the MSI
 * keys stay unlinked (relink retries, an LE hunt for the headset's advertisement, a Bluetooth
 * restart). Keys reach the service as accessory key operations; the accessory list goes to the
 * core through RadioTask kind 8. Everything runs on the main thread; the Bluetooth callbacks are
 * posted there through runOnMainThread.
 */
public final class AccessoryManager {
    public static final String KEY_PTT = "PTT";
    public static final String KEY_PTT2 = "PTT2";
    public static final String KEY_SOS = "SOS";

    /** Read before static uses of the manager; the list itself is never consulted. */
    public static final List excludedNames = new ArrayList();

    /** The MSI key service; the PTT characteristic in it notifies 1 on press and 0 on release. */
    public static final UUID msiServiceUuid = uuid16(0xFD8E);
    public static final UUID msiSecondaryUuid = UUID.fromString("fd8e0001-0000-1000-8000-00805f9b34fb");
    /** The other key characteristics of the MSI service, by key. */
    public static final Map<UUID, String> buttonNames = new LinkedHashMap<>();
    /** The AINA button service and its key characteristics, by key; each notifies 1 or 0. */
    public static final Set<UUID> ainaServiceUuids = Collections.singleton(UUID.fromString("127face1-cb21-11e5-93d0-0002a5d5c51b"));
    public static final Map<UUID, String> ainaKeyNames = new LinkedHashMap<>();
    public static final Set<UUID> ainaKeyUuids = ainaKeyNames.keySet();
    public static final UUID BATTERY_SERVICE = uuid16(0x180F);
    public static final UUID BATTERY_LEVEL = uuid16(0x2A19);
    public static final UUID CLIENT_CONFIG = uuid16(0x2902);

    static {
        buttonNames.put(UUID.fromString("fd8e0002-0000-1000-8000-00805f9b34fb"), KEY_PTT2);
        buttonNames.put(UUID.fromString("fd8e0003-0000-1000-8000-00805f9b34fb"), KEY_SOS);
        ainaKeyNames.put(UUID.fromString("127fbeef-cb21-11e5-93d0-0002a5d5c51b"), KEY_PTT);
        ainaKeyNames.put(UUID.fromString("127fc0de-cb21-11e5-93d0-0002a5d5c51b"), KEY_PTT2);
        ainaKeyNames.put(UUID.fromString("127fdead-cb21-11e5-93d0-0002a5d5c51b"), KEY_SOS);
    }

    /** Bluetooth restarts made for the current keys outage; a restored link resets it. */
    public static int retryCount;
    /** Bluetooth restarts made since the process started. */
    public static int restartAttempt;
    /** elapsedRealtime of the last restart request. */
    public static long restartRequestedAt;
    /** Logs every GATT link change while the keys are being recovered. */
    public static boolean debugEnabled;

    public final RadioService radioService;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Posts the keys notices and the key operations to the service. */
    public final RadioServiceBridge radioHost;
    /** The adapter, or null without Bluetooth. */
    public final BluetoothAdapter bluetoothAdapter;
    public BluetoothProfile headsetProfile;
    /** Bumped for each headset proxy request, so a late proxy of an earlier one is closed. */
    public int connectionEpoch;
    public boolean enabled;
    public boolean receiversRegistered;
    /** The adapter is on, so bonded devices can be probed and scans run. */
    public boolean scanReady;
    public boolean restarting;

    public final HashMap<String, ClientSession> gattByAddress = new HashMap<>();
    /** Headsets connected on the headset profile: address to name. */
    public final HashMap<String, String> connectedAddresses = new HashMap<>();
    public final HashMap retryTasks = new HashMap();
    public final HashMap retryCounts = new HashMap();
    /** AINA buttons found (pref aina_buttons), bonded LE devices found not to be (not_aina). */
    public final HashSet<String> ainaButtonAddresses = new HashSet<>();
    public final HashSet<String> notAinaAddresses = new HashSet<>();
    /** Headsets that sent key vendor events (pref xevent_devices). */
    public final HashSet<String> ainaAddresses = new HashSet<>();
    /** Headsets without the MSI PTT characteristic; not probed again. */
    public final HashSet<String> skippedAddresses = new HashSet<>();
    /** Addresses whose connecting link got one relink tick of grace. */
    public final HashSet<String> refusedAddresses = new HashSet<>();
    public final HashMap<String, Integer> batteryLevels = new HashMap<>();

    public final HashMap<String, KeyState> keys = new HashMap<>();
    public String pressedKey;
    public boolean primaryPressed;
    public boolean secondaryPressed;
    public boolean emergencyPressed;
    public boolean repeatScheduled;
    /** Media buttons work as PTT: "Keys on any headset" is on and a headset is there. */
    public boolean headsetKeys;

    /** The MSI headset whose keys went down while it stayed connected, since msiLinkTime. */
    public String msiLinkAddress;
    public boolean msiLinkLost;
    public long msiLinkTime;
    /** The headset looked for on its LE advertisement, and the scan doing it. */
    public String huntAddress;
    public AdvertScanCallback huntScan;
    public String restartTarget;

    /** Releases a media-button key whose release never came. */
    public final Runnable repeatTask = this::onRepeatTimeout;
    public final Runnable batteryPollTask = this::pollBattery;
    /** Restarts Bluetooth when the MSI keys stay unlinked. */
    public final Runnable pendingTask = this::onKeysStillLost;
    public final Runnable restartTimeout = () -> runGuarded("restart check", new BluetoothRestartTask2(this, (byte) 0));
    public final Runnable huntRetryTask = this::startHunt;
    public final AccessoryReceiver bluetoothStateReceiver;
    public final AccessoryReceiver mediaButtonReceiver;

    /** Bonded LE devices waiting to be probed for AINA keys, one at a time. */
    public final ArrayDeque<String> probeQueue = new ArrayDeque<>();
    public String probing;
    public List published = Collections.emptyList();

    public AccessoryManager(RadioService service) {
        this.radioService = service;
        this.radioHost = new RadioServiceBridge(service);
        BluetoothManager manager = service.getSystemService(BluetoothManager.class);
        BluetoothAdapter found = manager != null ? manager.getAdapter() : null;
        this.bluetoothAdapter = found;
        this.bluetoothStateReceiver = new AccessoryReceiver(this);
        this.mediaButtonReceiver = new AccessoryReceiver(this);
        Accessories.appContext = service.getApplicationContext();
        if (found == null) {
            Log.i("Accessories", "no Bluetooth adapter; accessories off");
            LogUploader.log('I', "Accessories", "no Bluetooth adapter; accessories off");
            return;
        }
        this.enabled = true;
        runGuarded("accessories start", new BluetoothRestartTask2(this, (byte) 1));
    }

    public static UUID uuid16(int shortUuid) {
        return new UUID(((long) shortUuid << 32) | 0x1000L, 0x800000805F9B34FBL);
    }

    // ===== Threads and guards =====

    /** Runs a Bluetooth step; a refused permission or an adapter gone off is logged, not thrown. */
    public final void runGuarded(String what, Supplier task) {
        try {
            task.get();
        } catch (SecurityException | IllegalStateException | IllegalArgumentException e) {
            String message = what + " refused: " + e.getClass().getSimpleName();
            Log.w("Accessories", message);
            LogUploader.log('W', "Accessories", message);
        }
    }

    public final void runGuarded(String what, Runnable step) {
        runGuarded(what, () -> {
            step.run();
            return UnitValue.INSTANCE;
        });
    }

    /** Posts a GATT callback's work to the main thread; dropped once the manager is stopped. */
    public final void runOnMainThread(Supplier task) {
        this.handler.post(() -> {
            if (this.enabled) {
                runGuarded("gatt callback", task);
            }
        });
    }

    public final boolean hasConnectPermission() {
        return Build.VERSION.SDK_INT < 31
                || this.radioService.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    public final SharedPreferences getPrefs() {
        return this.radioService.getSharedPreferences("accessories", 0);
    }

    public final void persistSet(String key, Set set) {
        getPrefs().edit().putStringSet(key, new HashSet<String>(set)).apply();
    }

    /** Stops everything: receivers, proxy, links, scans and timers. The service calls it on destroy. */
    public final void stop() {
        if (!this.enabled) {
            return;
        }
        releaseKeys();
        endHunt();
        this.enabled = false;
        if (this.receiversRegistered) {
            this.receiversRegistered = false;
            try {
                this.radioService.unregisterReceiver(this.bluetoothStateReceiver);
                this.radioService.unregisterReceiver(this.mediaButtonReceiver);
            } catch (IllegalArgumentException e) {
                // Already gone with the service.
            }
        }
        runGuarded("accessories stop", new BluetoothRestartTask2(this, (byte) 2));
        this.headsetProfile = null;
        this.gattByAddress.clear();
        this.connectedAddresses.clear();
        this.handler.removeCallbacksAndMessages(null);
        BluetoothScoRouter router = this.radioService.scoRouter;
        if (router != null) {
            router.setConnected(false);
        }
    }

    // ===== Keys =====

    public static boolean isPttKeyCode(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE;
    }

    /** A media button (MediaButtonReceiver or the screen): PTT while headset keys are on. */
    public final void onKeyEvent(KeyEvent event) {
        if (!this.enabled || !this.headsetKeys || !isPttKeyCode(event.getKeyCode())) {
            return;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getRepeatCount() == 0) {
                setKey(KEY_PTT, true);
            }
            // Each down or repeat re-arms the guard; a release lost on the way (the headset went
            // out of range mid-press) would otherwise hold the talk on.
            this.handler.removeCallbacks(this.repeatTask);
            this.handler.postDelayed(this.repeatTask, 60000L);
            this.repeatScheduled = true;
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            cancelTimers();
            setKey(KEY_PTT, false);
        }
    }

    /** The screen's key events; true when the key was taken as an accessory key. */
    public final boolean handleKey(KeyEvent event) {
        if (!this.enabled || !this.headsetKeys || !isPttKeyCode(event.getKeyCode())) {
            return false;
        }
        onKeyEvent(event);
        return true;
    }

    public final void cancelTimers() {
        this.handler.removeCallbacks(this.repeatTask);
        this.repeatScheduled = false;
    }

    public final void onRepeatTimeout() {
        this.repeatScheduled = false;
        String key = this.pressedKey;
        if (key != null) {
            Log.w("Accessories", "accessory key release lost; released");
            LogUploader.log('W', "Accessories", "accessory key release lost; released");
            setKey(key, false);
        }
    }

    /**
     * A key went down or up. Repeats of the same state are dropped. The PTT keys become accessory
     * key operations of the service (0/1 first PTT, 2/3 second); SOS is the SOS key.
     */
    public final void setKey(String key, boolean down) {
        KeyState state = this.keys.get(key);
        if (state == null) {
            state = new KeyState();
            this.keys.put(key, state);
        }
        if (down) {
            if (state.pressed) {
                return;
            }
            state.pressed = true;
            state.releasePending = false;
            this.pressedKey = key;
        } else {
            if (!state.pressed) {
                // The release of a press the floor already took back.
                state.releasePending = false;
                return;
            }
            state.pressed = false;
            if (key.equals(this.pressedKey)) {
                this.pressedKey = null;
            }
        }
        String message = "accessory " + key + (down ? " down" : " up");
        Log.i("Accessories", message);
        LogUploader.log('I', "Accessories", message);
        switch (key) {
            case KEY_PTT:
                this.primaryPressed = down;
                this.radioHost.postInt(down ? 0 : 1);
                return;
            case KEY_PTT2:
                this.secondaryPressed = down;
                this.radioHost.postInt(down ? 2 : 3);
                return;
            default:
                this.emergencyPressed = down;
                // Both edges go the way of the SOS key's broadcasts, as the OEM keys' do, so a
                // release before the hold time is over cancels the SOS.
                new RadioEventReceiver(this.radioService, (byte) 1).onReceive(this.radioService,
                        new Intent("android.intent.action.SOS." + (down ? "down" : "up")));
        }
    }

    /** Lets go of every key still down, as when its accessory is gone. */
    public final void releaseKeys() {
        cancelTimers();
        for (Map.Entry<String, KeyState> entry : new ArrayList<>(this.keys.entrySet())) {
            if (entry.getValue().pressed) {
                setKey(entry.getKey(), false);
            }
        }
    }

    /** A key characteristic notified, or a read answered; battery levels update the list. */
    public final void onCharacteristicChanged(String address, UUID characteristic, byte[] value) {
        ClientSession session = this.gattByAddress.get(address);
        if (session == null) {
            return;
        }
        session.pendingRequests.remove(characteristic);
        if (BATTERY_LEVEL.equals(characteristic)) {
            if (value != null && value.length > 0 && (value[0] & 0xFF) <= 100) {
                Integer level = Integer.valueOf(value[0] & 0xFF);
                if (!level.equals(this.batteryLevels.put(address, level))) {
                    publishAccessories();
                }
            }
            return;
        }
        String key;
        if (session.msi) {
            key = msiSecondaryUuid.equals(characteristic) ? KEY_PTT : buttonNames.get(characteristic);
        } else {
            key = ainaKeyNames.get(characteristic);
        }
        if (key == null) {
            return;
        }
        setKey(key, value != null && value.length > 0 && value[0] != 0);
    }

    // ===== Headset profile and broadcasts =====

    /** A headset vendor event; "+XEVENT" carries a key name and its state (1 down, 0 up). */
    public final void onVendorEvent(Intent intent, BluetoothDevice device) {
        String command = intent.getStringExtra("android.bluetooth.headset.extra.VENDOR_SPECIFIC_HEADSET_EVENT_CMD");
        Object[] args = (Object[]) intent.getSerializableExtra("android.bluetooth.headset.extra.VENDOR_SPECIFIC_HEADSET_EVENT_ARGS");
        if (device == null || !"+XEVENT".equals(command) || args == null || args.length < 2) {
            return;
        }
        String key;
        switch (String.valueOf(args[0]).trim().toUpperCase()) {
            case "TALK":
            case "PTT":
            case "PTT1":
                key = KEY_PTT;
                break;
            case "PTT2":
            case "TALK2":
                key = KEY_PTT2;
                break;
            case "SOS":
            case "EMERGENCY":
                key = KEY_SOS;
                break;
            default:
                return;
        }
        boolean down = "1".equals(String.valueOf(args[1]).trim());
        String address = device.getAddress();
        // A headset that sends keys is a key headset from now on: its audio goes over SCO.
        if (this.ainaAddresses.add(address)) {
            persistSet("xevent_devices", this.ainaAddresses);
            publishAccessories();
        }
        setKey(key, down);
    }

    public final void onHeadsetState(Intent intent, BluetoothDevice device) {
        if (device == null) {
            return;
        }
        String address = device.getAddress();
        int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
        if (state == BluetoothProfile.STATE_CONNECTED) {
            String name = device.getName();
            this.connectedAddresses.put(address, name != null ? name : "");
            readBatteryLevel(device);
            onMsiDeviceFound(device);
            updateHeadsetConnected();
        } else if (state == BluetoothProfile.STATE_DISCONNECTED && this.connectedAddresses.remove(address) != null) {
            String message = "headset " + address + " gone";
            Log.i("Accessories", message);
            LogUploader.log('I', "Accessories", message);
            // The headset itself left, so its keys going with it is no outage.
            if (address.equals(this.msiLinkAddress)) {
                clearMsiLink();
                if (address.equals(this.huntAddress)) {
                    endHunt();
                }
            }
            forgetAddress(address);
            disconnectGatt(address);
            this.batteryLevels.remove(address);
            releaseKeys();
            updateHeadsetConnected();
        }
    }

    public final void onAdapterState(Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            this.scanReady = true;
            if (this.restarting) {
                onBluetoothRestored();
            } else {
                scanBondedDevices();
            }
        } else if (state == BluetoothAdapter.STATE_OFF) {
            this.scanReady = false;
            prepareForRestart();
            this.connectedAddresses.clear();
            releaseKeys();
            updateHeadsetConnected();
            // A restart turns the adapter back on as soon as it is off; Bluetooth turned off by
            // the user ends any keys outage instead.
            if (this.restarting && this.bluetoothAdapter != null) {
                this.bluetoothAdapter.enable();
            } else if (!this.restarting) {
                clearMsiLink();
                endHunt();
            }
        }
    }

    public final void onBondState(Intent intent, BluetoothDevice device) {
        if (device == null) {
            return;
        }
        String address = device.getAddress();
        int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
        ClientSession session = this.gattByAddress.get(address);
        if (session != null) {
            session.bonded = state == BluetoothDevice.BOND_BONDING;
        }
        if (state == BluetoothDevice.BOND_NONE) {
            // Unpaired: everything learnt about the device goes.
            boolean changed = this.ainaButtonAddresses.remove(address);
            if (changed) {
                persistSet("aina_buttons", this.ainaButtonAddresses);
            }
            if (this.notAinaAddresses.remove(address)) {
                persistSet("not_aina", this.notAinaAddresses);
            }
            if (this.ainaAddresses.remove(address)) {
                persistSet("xevent_devices", this.ainaAddresses);
            }
            this.skippedAddresses.remove(address);
            forgetAddress(address);
            disconnectGatt(address);
            publishAccessories();
        } else if (state == BluetoothDevice.BOND_BONDED && this.scanReady) {
            scanBondedDevices();
        }
    }

    public final void onBatteryLevel(Intent intent, BluetoothDevice device) {
        if (device == null) {
            return;
        }
        storeBattery(device.getAddress(), intent.getIntExtra("android.bluetooth.device.extra.BATTERY_LEVEL", -1));
    }

    /** The headset proxy went away (Bluetooth off or the stack restarting). */
    public final void onHfpDisconnected() {
        this.connectedAddresses.clear();
        releaseKeys();
        updateHeadsetConnected();
    }

    /** The battery a headset reports on the headset profile (a hidden getter, read by reflection). */
    public final void readBatteryLevel(BluetoothDevice device) {
        int level = -1;
        try {
            Method getter = BluetoothDevice.class.getMethod("getBatteryLevel");
            level = ((Integer) getter.invoke(device)).intValue();
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Not offered here: the level comes with the battery broadcast instead.
        }
        storeBattery(device.getAddress(), level);
    }

    public final void storeBattery(String address, int level) {
        Integer before = level >= 0 && level <= 100 ? this.batteryLevels.put(address, Integer.valueOf(level)) : this.batteryLevels.remove(address);
        Integer after = this.batteryLevels.get(address);
        if (!Objects.equals(before, after)) {
            publishAccessories();
        }
    }

    // ===== Audio route and the accessory list =====

    /** The headset side changed (profile, wired plug, the any_headset setting). */
    public final void updateHeadsetConnected() {
        publishAccessories();
    }

    public final boolean isKeyHeadset(String address) {
        ClientSession session = this.gattByAddress.get(address);
        return this.ainaAddresses.contains(address) || (session != null && session.ready);
    }

    /**
     * Routes the call audio to a connected headset over SCO when it has keys (or any headset when
     * "Keys on any headset" is on, or an AINA button gives the keys), unless a wired headset takes
     * it; then publishes the accessory list to the service and the core.
     */
    public final void publishAccessories() {
        boolean anyHeadset = this.radioService.getSharedPreferences("radio", 0).getBoolean("any_headset", false);
        AudioManager audio = this.radioService.audioManager;
        boolean wired = audio != null && audio.isWiredHeadsetOn();
        boolean keyAudio = false;
        for (String address : this.connectedAddresses.keySet()) {
            if (anyHeadset || !this.ainaButtonAddresses.isEmpty() || isKeyHeadset(address)) {
                keyAudio = true;
                break;
            }
        }
        boolean keys = anyHeadset && (wired || !this.connectedAddresses.isEmpty());
        if (keys != this.headsetKeys) {
            this.headsetKeys = keys;
            String message = keys ? "headset keys on" : "headset keys off";
            Log.i("Accessories", message);
            LogUploader.log('I', "Accessories", message);
        }
        BluetoothScoRouter router = this.radioService.scoRouter;
        if (router != null) {
            router.setConnected(this.enabled && keyAudio && !wired);
        }
        ArrayList list = new ArrayList();
        for (Map.Entry<String, String> entry : this.connectedAddresses.entrySet()) {
            String address = entry.getKey();
            ClientSession session = this.gattByAddress.get(address);
            boolean msiKeys = session != null && session.msi && session.ready;
            boolean ptt = msiKeys || this.ainaAddresses.contains(address) || keys;
            list.add(new AccessoryStatus(msiKeys ? AccessoryKind.BLE_RSM : AccessoryKind.HEADSET, entry.getValue(), battery(address), ptt));
        }
        for (Map.Entry<String, ClientSession> entry : this.gattByAddress.entrySet()) {
            String address = entry.getKey();
            ClientSession session = entry.getValue();
            if (session.ready && !this.connectedAddresses.containsKey(address)) {
                list.add(new AccessoryStatus(AccessoryKind.BLE_PTT, deviceName(session), battery(address), true));
            }
        }
        // Links have their battery read every 10 minutes.
        if (this.enabled && !this.gattByAddress.isEmpty() && !this.handler.hasCallbacks(this.batteryPollTask)) {
            this.handler.postDelayed(this.batteryPollTask, 600000L);
        }
        // The service and the core hear of changes only; a sign-in pushes the list as it is.
        if (!list.equals(this.published)) {
            this.published = list;
            String message = "accessories: " + (list.isEmpty() ? "none" : ListUtils.joinToString(list, ", ", new ValueConverter((byte) 0), 0));
            Log.i("Accessories", message);
            LogUploader.log('I', "Accessories", message);
            this.radioService.runOnMainThread(new RadioTask(this.radioService, list, (byte) 8));
        }
    }

    public final UnsignedByte battery(String address) {
        Integer level = this.batteryLevels.get(address);
        return level != null ? new UnsignedByte((byte) level.intValue()) : null;
    }

    public final String deviceName(ClientSession session) {
        String name = null;
        try {
            name = session.gatt.getDevice().getName();
        } catch (SecurityException e) {
            // Without the connect permission the list shows no name.
        }
        return name != null ? name : "";
    }

    public final void pollBattery() {
        this.handler.removeCallbacks(this.batteryPollTask);
        for (ClientSession session : this.gattByAddress.values()) {
            if (!session.ready) {
                continue;
            }
            // A read that never got its answer does not block the next poll.
            if (!session.readPending) {
                session.pendingRequests.remove(BATTERY_LEVEL);
            }
            queueBatteryNotifications(session);
            final ClientSession polled = session;
            runGuarded("battery poll", () -> drainGattQueue(polled));
        }
        for (String address : new ArrayList<>(this.connectedAddresses.keySet())) {
            BluetoothDevice device = remoteDevice(address);
            if (device != null) {
                readBatteryLevel(device);
            }
        }
        publishAccessories();
    }

    // ===== GATT links =====

    public final BluetoothDevice remoteDevice(String address) {
        BluetoothAdapter adapter = this.bluetoothAdapter;
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        return adapter.getRemoteDevice(address);
    }

    /** Queues the notification enable of one characteristic; drainGattQueue sends it. */
    public static void enableNotifications(ClientSession session, BluetoothGattCharacteristic characteristic) {
        session.queue.addEnable(characteristic);
    }

    /** Queues the battery level: notifications when offered, and one read. */
    public static void queueBatteryNotifications(ClientSession session) {
        BluetoothGattService service = session.gatt.getService(BATTERY_SERVICE);
        BluetoothGattCharacteristic level = service != null ? service.getCharacteristic(BATTERY_LEVEL) : null;
        if (level == null) {
            return;
        }
        if ((level.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0 && !session.ready) {
            enableNotifications(session, level);
        }
        if ((level.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0 && session.pendingRequests.add(BATTERY_LEVEL)) {
            session.queue.addRead(level);
        }
    }

    /** Sends the next queued request unless one is outstanding; requests refused are skipped. */
    public final void drainGattQueue(ClientSession session) {
        BluetoothGatt gatt = session.gatt;
        while (!session.readPending && !session.enableRequested) {
            Pair request = session.queue.poll();
            if (request == null) {
                // All set up: the link may go back to balanced intervals (TaskRunner kind 0).
                if (session.ready && !session.balanced) {
                    session.balanced = true;
                    this.handler.postDelayed(() -> {
                        if (this.gattByAddress.containsValue(session)) {
                            runGuarded("link balanced", new TaskRunner(session, (byte) 0));
                        }
                    }, 2000L);
                }
                return;
            }
            BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) request.second;
            boolean sent;
            if (((Boolean) request.first).booleanValue()) {
                sent = gatt.readCharacteristic(characteristic);
                session.readPending = sent;
                if (!sent) {
                    session.pendingRequests.remove(characteristic.getUuid());
                }
            } else {
                sent = writeEnable(gatt, characteristic);
                session.enableRequested = sent;
            }
            if (!sent) {
                String message = "gatt request refused for " + characteristic.getUuid();
                Log.w("Accessories", message);
                LogUploader.log('W', "Accessories", message);
            }
        }
    }

    public static boolean writeEnable(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (!gatt.setCharacteristicNotification(characteristic, true)) {
            return false;
        }
        BluetoothGattDescriptor config = characteristic.getDescriptor(CLIENT_CONFIG);
        if (config == null) {
            return false;
        }
        byte[] value = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
        if (Build.VERSION.SDK_INT >= 33) {
            return gatt.writeDescriptor(config, value) == 0;
        }
        config.setValue(value);
        return gatt.writeDescriptor(config);
    }

    /**
     * Opens a GATT link. A connected headset or a hunted advertiser is probed for MSI keys, any
     * other device for AINA keys; saved AINA buttons reconnect by themselves (autoConnect).
     */
    public final void connectGatt(String address, BluetoothDevice device) {
        boolean msi = !this.ainaButtonAddresses.contains(address)
                && (this.connectedAddresses.containsKey(address) || this.huntAddress != null && this.huntScan != null);
        boolean retried = msi && this.connectedAddresses.containsKey(address);
        boolean autoConnect = this.ainaButtonAddresses.contains(address);
        BluetoothGatt gatt = device.connectGatt(this.radioService, autoConnect, new DeviceGattCallback(this, address), BluetoothDevice.TRANSPORT_LE);
        if (gatt == null) {
            String message = "gatt link to " + address + " refused";
            Log.w("Accessories", message);
            LogUploader.log('W', "Accessories", message);
            return;
        }
        this.gattByAddress.put(address, new ClientSession(gatt, msi, retried));
    }

    /** Closes the link to address, if any; its late callbacks find no session. */
    public final void disconnectGatt(String address) {
        ClientSession session = this.gattByAddress.remove(address);
        if (session == null) {
            return;
        }
        session.skip = true;
        boolean hadKeys = session.ready;
        try {
            session.gatt.disconnect();
        } finally {
            session.gatt.close();
        }
        if (hadKeys) {
            publishAccessories();
        }
    }

    /** A link went down (ConnectionStateTask): closed, and the keys-lost handling starts. */
    public final void onLinkDown(String address, ClientSession session) {
        this.gattByAddress.remove(address);
        session.gatt.close();
        boolean hadKeys = session.ready;
        if (hadKeys) {
            releaseKeys();
        }
        onProbeFinished(address);
        if (hadKeys && session.msi && this.connectedAddresses.containsKey(address)) {
            onMsiLinkLost(address);
        } else if (hadKeys && !session.msi) {
            String message = "AINA button " + address + " gone";
            Log.i("Accessories", message);
            LogUploader.log('I', "Accessories", message);
        }
        if (this.connectedAddresses.containsKey(address) && !this.retryTasks.containsKey(address) && !session.skip) {
            scheduleConnectRetry(address);
        } else if (this.ainaButtonAddresses.contains(address) && this.scanReady && !session.skip) {
            // A saved button links again by itself when it comes back in range.
            BluetoothDevice device = remoteDevice(address);
            if (device != null) {
                connectGatt(address, device);
            }
        }
        publishAccessories();
    }

    /** The probe of address is over, whatever its outcome; the next bonded device is probed. */
    public final void onProbeFinished(String address) {
        if (address.equals(this.probing)) {
            this.probing = null;
        }
        probeNext();
    }

    /** Forgets the relink retries of address. */
    public final void forgetAddress(String address) {
        Runnable task = (Runnable) this.retryTasks.remove(address);
        if (task != null) {
            this.handler.removeCallbacks(task);
        }
        this.retryCounts.remove(address);
        this.refusedAddresses.remove(address);
    }

    /**
     * Arms the next relink tick of address (TaskRunner2 mode 0): 5 s apart for the first five, then
     * 30 s.
     */
    public final void scheduleConnectRetry(String address) {
        Runnable old = (Runnable) this.retryTasks.remove(address);
        if (old != null) {
            this.handler.removeCallbacks(old);
        }
        Integer count = (Integer) this.retryCounts.get(address);
        int attempt = count != null ? count.intValue() : 0;
        TaskRunner2 task = new TaskRunner2(this, address, attempt, (byte) 0);
        this.retryTasks.put(address, task);
        this.handler.postDelayed(task, attempt < 5 ? 5000L : 30000L);
    }

    /** A headset on the headset profile: its LE side is probed for MSI keys. */
    public final void onMsiDeviceFound(BluetoothDevice device) {
        String address = device.getAddress();
        if (!this.enabled || this.skippedAddresses.contains(address) || this.gattByAddress.containsKey(address)
                || !hasConnectPermission()) {
            return;
        }
        connectGatt(address, device);
        scheduleConnectRetry(address);
    }

    /** Bonded devices: saved AINA buttons are linked, unknown LE devices probed one at a time. */
    public final void scanBondedDevices() {
        BluetoothAdapter adapter = this.bluetoothAdapter;
        if (adapter == null || !this.enabled || !hasConnectPermission()) {
            return;
        }
        Set<BluetoothDevice> bonded = adapter.getBondedDevices();
        if (bonded == null) {
            return;
        }
        for (BluetoothDevice device : bonded) {
            String address = device.getAddress();
            if (this.gattByAddress.containsKey(address)) {
                continue;
            }
            if (this.ainaButtonAddresses.contains(address)) {
                connectGatt(address, device);
            } else if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE && !this.notAinaAddresses.contains(address)
                    && !this.probeQueue.contains(address) && !address.equals(this.probing)) {
                this.probeQueue.add(address);
            }
        }
        probeNext();
    }

    public final void probeNext() {
        while (this.probing == null && this.enabled && this.scanReady) {
            String address = this.probeQueue.poll();
            if (address == null) {
                return;
            }
            BluetoothDevice device = remoteDevice(address);
            if (device == null || this.gattByAddress.containsKey(address)) {
                continue;
            }
            this.probing = address;
            connectGatt(address, device);
            if (!this.gattByAddress.containsKey(address)) {
                this.probing = null;
            }
        }
    }

    public final void onAinaButtonsChanged() {
        String message = "AINA buttons: " + this.ainaButtonAddresses.size();
        Log.i("Accessories", message);
        LogUploader.log('I', "Accessories", message);
        // A headset connected without keys of its own now carries the audio for the button.
        updateHeadsetConnected();
    }

    // ===== MSI keys outage =====

    /** The MSI keys of a headset still connected went down: relink, hunt, and later restart. */
    public final void onMsiLinkLost(String address) {
        if (!this.msiLinkLost) {
            this.msiLinkLost = true;
            this.msiLinkAddress = address;
            this.msiLinkTime = SystemClock.elapsedRealtime();
            debugEnabled = true;
            Log.w("Accessories", "MSI keys lost");
            LogUploader.log('W', "Accessories", "MSI keys lost");
            this.radioHost.postCommand(LinkState2.LOST);
        }
        this.huntAddress = address;
        startHunt();
        this.handler.removeCallbacks(this.pendingTask);
        this.handler.postDelayed(this.pendingTask, 45000L);
    }

    public final void clearMsiLink() {
        this.msiLinkAddress = null;
        this.msiLinkLost = false;
        this.msiLinkTime = 0L;
        this.handler.removeCallbacks(this.pendingTask);
    }

    /** The keys are still down 45 s on: Bluetooth is restarted, twice at most per outage. */
    public final void onKeysStillLost() {
        String address = this.msiLinkAddress;
        if (!this.msiLinkLost || address == null || this.restarting) {
            return;
        }
        if (retryCount >= 2) {
            Log.w("Accessories", "MSI keys not linked; giving up");
            LogUploader.log('W', "Accessories", "MSI keys not linked; giving up");
            this.radioHost.postCommand(LinkState2.NOT_LINKED);
            endHunt();
            return;
        }
        runGuarded("bluetooth restart", new BluetoothRestartTask(this, address, SystemClock.elapsedRealtime()));
    }

    /** Bluetooth is about to go off: links, scans and relinks end; the outage state stays. */
    public final void prepareForRestart() {
        for (Object address : new ArrayList(this.retryTasks.keySet())) {
            forgetAddress((String) address);
        }
        if (this.huntScan != null) {
            this.huntScan = null;
        }
        this.handler.removeCallbacks(this.huntRetryTask);
        for (ClientSession session : this.gattByAddress.values()) {
            session.skip = true;
            session.gatt.close();
        }
        this.gattByAddress.clear();
        this.probing = null;
        this.probeQueue.clear();
    }

    /** Bluetooth came back from a restart: bonded devices are linked again and the headset hunted. */
    public final void onBluetoothRestored() {
        if (!this.restarting) {
            return;
        }
        this.restarting = false;
        retryCount++;
        this.handler.removeCallbacks(this.restartTimeout);
        getPrefs().edit().remove("bt_restart_at").apply();
        String message = "Bluetooth back after restart, " + (SystemClock.elapsedRealtime() - restartRequestedAt) / 1000L + " s";
        Log.i("Accessories", message);
        LogUploader.log('I', "Accessories", message);
        this.scanReady = true;
        // The proxy of the stack that went away is dropped and asked for again.
        this.connectionEpoch++;
        BluetoothAdapter adapter = this.bluetoothAdapter;
        if (adapter != null) {
            adapter.getProfileProxy(this.radioService, new HeadsetProfileListener(this, this.connectionEpoch), BluetoothProfile.HEADSET);
        }
        scanBondedDevices();
        String target = this.restartTarget;
        this.restartTarget = null;
        if (target != null && this.msiLinkLost) {
            // The headset may not come back by itself; it is asked to, and hunted meanwhile.
            Flag accepted = new Flag();
            this.handler.postDelayed(() -> {
                if (!this.connectedAddresses.containsKey(target)) {
                    runGuarded("headset reconnect", new BluetoothTask(this, target, accepted, "connect"));
                    String line = "headset reconnect " + (accepted.value ? "requested" : "refused");
                    Log.i("Accessories", line);
                    LogUploader.log('I', "Accessories", line);
                }
            }, 3000L);
            this.huntAddress = target;
            startHunt();
            this.handler.removeCallbacks(this.pendingTask);
            this.handler.postDelayed(this.pendingTask, 45000L);
        }
    }

    // ===== LE hunt =====

    /** Scans for the MSI key service advertisement of huntAddress. */
    public final void startHunt() {
        String target = this.huntAddress;
        BluetoothAdapter adapter = this.bluetoothAdapter;
        if (target == null || adapter == null || !this.enabled || !this.scanReady || this.restarting) {
            return;
        }
        if (this.huntScan != null) {
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            scheduleHuntRetry("no scanner");
            return;
        }
        AdvertScanCallback callback = new AdvertScanCallback(this, target);
        this.huntScan = callback;
        ArrayList filters = new ArrayList();
        filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(msiServiceUuid)).build());
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        String message = "MSI LE hunt for " + target;
        Log.i("Accessories", message);
        LogUploader.log('I', "Accessories", message);
        runGuarded("msi hunt", new BluetoothTask(scanner, filters, settings, callback));
        // A scan finds the advertiser within seconds or not at all; it is renewed every 30 s.
        this.handler.removeCallbacks(this.huntRetryTask);
        this.handler.postDelayed(() -> {
            if (this.huntScan == callback) {
                scheduleHuntRetry("no advert");
            }
        }, 30000L);
    }

    /** The current scan failed or found nothing: it is stopped and a new one starts in 5 s. */
    public final void scheduleHuntRetry(String reason) {
        String message = "MSI LE hunt: " + reason + "; retrying";
        Log.i("Accessories", message);
        LogUploader.log('I', "Accessories", message);
        AdvertScanCallback scan = this.huntScan;
        this.huntScan = null;
        if (scan != null) {
            runGuarded("msi hunt stop", new RadioTask(this, scan, (byte) 1));
        }
        this.handler.removeCallbacks(this.huntRetryTask);
        if (this.huntAddress != null) {
            this.handler.postDelayed(this.huntRetryTask, 5000L);
        }
    }

    public final void endHunt() {
        AdvertScanCallback scan = this.huntScan;
        this.huntScan = null;
        this.huntAddress = null;
        this.handler.removeCallbacks(this.huntRetryTask);
        if (scan != null) {
            runGuarded("msi hunt stop", new RadioTask(this, scan, (byte) 1));
        }
    }

    /** The device met on the advertisement has no MSI keys; its link is dropped. */
    public final void rejectAdvertiser(String reason, boolean endHunt) {
        for (Map.Entry<String, ClientSession> entry : new ArrayList<>(this.gattByAddress.entrySet())) {
            if (entry.getValue().fromAdvertiser) {
                String address = entry.getKey();
                disconnectGatt(address);
                onProbeFinished(address);
            }
        }
        if (endHunt) {
            String message = "MSI LE hunt ended: " + reason;
            Log.i("Accessories", message);
            LogUploader.log('I', "Accessories", message);
            endHunt();
        } else {
            scheduleHuntRetry("advertiser rejected, " + reason);
        }
    }

    /** The hunted headset advertised: its LE side is linked (AccessoryTask). */
    public final void onAdvertFound(String target, BluetoothDevice device) {
        if (!Objects.equals(this.huntAddress, target) || this.huntScan == null) {
            return;
        }
        AdvertScanCallback scan = this.huntScan;
        runGuarded("msi hunt stop", new RadioTask(this, scan, (byte) 1));
        String address = device.getAddress();
        String message = "MSI LE hunt: advert from " + address;
        Log.i("Accessories", message);
        LogUploader.log('I', "Accessories", message);
        disconnectGatt(address);
        connectGatt(address, device);
        // The scan stays marked until the link is set up, so connectGatt probes it for MSI keys.
        this.huntScan = null;
        ClientSession session = this.gattByAddress.get(address);
        if (session != null) {
            session.fromAdvertiser = true;
        } else {
            scheduleHuntRetry("link refused");
        }
    }
}
