/*
 * Runs one deferred GATT result for an accessory as a Supplier whose get() always returns
 * UnitValue.INSTANCE. Kinds 0 and 1 carry a characteristic UUID and value, and both forward them
 * with the status to DeviceGattCallback.handleRead. Kind 2 handles a service-discovery result for
 * a ClientSession. On failure it may disconnect the device. On success it looks for notifiable key
 * characteristics of an MSI headset or an AINA button, and when it finds some it ends the probe,
 * queues the notification enables and battery notifications, marks the session ready, drains the
 * GATT queue and publishes the accessories.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public final class MsiDiscoveryTask implements Supplier {
    /**
     * Holds the characteristic UUID for kinds 0 and 1, or the ClientSession for kind 2; get()
     * casts it according to kind.
     */
    public final Object target;
    /**
     * Holds the characteristic value bytes for kinds 0 and 1, or the AccessoryManager for kind 2.
     */
    public final Object payload;
    public final DeviceGattCallback listener;
    public final BluetoothGatt gatt;
    /**
     * GATT status; in kind 2 any nonzero value is treated as failed discovery.
     */
    public final int status;
    public final byte kind;

    /**
     * Takes the kind from the caller; get() casts target to UUID and payload to byte[] for kinds 0
     * and 1, so this constructor's argument types match those kinds.
     */
    public MsiDiscoveryTask(DeviceGattCallback deviceGattCallback, BluetoothGatt bluetoothGatt, UUID uuid, byte[] value, int status, byte kind) {
        this.kind = kind;
        this.listener = deviceGattCallback;
        this.gatt = bluetoothGatt;
        this.target = uuid;
        this.payload = value;
        this.status = status;
    }

    /**
     * Always builds kind 2, the service-discovery case, storing the session as target and the
     * manager as payload.
     */
    public MsiDiscoveryTask(int status, ClientSession clientSession, AccessoryManager accessoryManager, DeviceGattCallback deviceGattCallback, BluetoothGatt bluetoothGatt) {
        this.kind = 2;
        this.status = status;
        this.target = clientSession;
        this.payload = accessoryManager;
        this.listener = deviceGattCallback;
        this.gatt = bluetoothGatt;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        UnitValue suffixUnits = UnitValue.INSTANCE;
        BluetoothGatt bluetoothGatt = this.gatt;
        DeviceGattCallback deviceGattCallback = this.listener;
        Object payload = this.payload;
        Object target = this.target;
        int status = this.status;
        switch (kind) {
            case 0:
                UUID uuid = (UUID) target;
                byte[] value = (byte[]) payload;
                // getClass() acts as a null check: a null UUID throws NullPointerException before
                // handleRead is reached.
                uuid.getClass();
                deviceGattCallback.handleRead(bluetoothGatt, uuid, value, status);
                return suffixUnits;
            case 1:
                UUID characteristicUuid = (UUID) target;
                byte[] characteristicValue = (byte[]) payload;
                characteristicUuid.getClass();
                deviceGattCallback.handleRead(bluetoothGatt, characteristicUuid, characteristicValue, status);
                return suffixUnits;
            default:
                ClientSession clientSession = (ClientSession) target;
                AccessoryManager accessoryManager = (AccessoryManager) payload;
                // ainaButtons is the manager's set of known AINA button addresses, updated and
                // persisted in the AINA branch below.
                HashSet<String> ainaButtons = accessoryManager.ainaButtonAddresses;
                String address = deviceGattCallback.address;
                boolean isMsi = clientSession.msi;
                // On failed discovery the warning is logged only for MSI sessions, and a session
                // flagged retryOnFailure keeps its connection and probe state untouched.
                if (status != 0) {
                    if (isMsi) {
                        String message = "MSI service discovery failed, status " + status;
                        Log.w("Accessories", message);
                        LogUploader logUploader = LogUploader.INSTANCE;
                        LogUploader.log('W', "Accessories", message);
                    }
                    // Without retry, the GATT link is closed and the probe for this address is
                    // reported finished.
                    if (!clientSession.retryOnFailure) {
                        List excluded = AccessoryManager.excludedNames;
                        accessoryManager.disconnectGatt(address);
                        accessoryManager.onProbeFinished(address);
                    }
                } else {
                    DeviceQueue queue = clientSession.queue;
                    if (isMsi) {
                        List excluded = AccessoryManager.excludedNames;
                        // Dumps every discovered service, and each characteristic's UUID and
                        // property bits, to the log for MSI sessions only.
                        for (BluetoothGattService bluetoothGattService : bluetoothGatt.getServices()) {
                            String message = "MSI service " + bluetoothGattService.getUuid();
                            Log.i("Accessories", message);
                            LogUploader logUploader = LogUploader.INSTANCE;
                            LogUploader.log('I', "Accessories", message);
                            for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattService.getCharacteristics()) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("MSI char ");
                                sb.append(bluetoothGattCharacteristic.getUuid());
                                sb.append(" props ");
                                sb.append(bluetoothGattCharacteristic.getProperties());
                                String line = sb.toString();
                                Log.i("Accessories", line);
                                LogUploader charLogUploader = LogUploader.INSTANCE;
                                LogUploader.log('I', "Accessories", line);
                            }
                        }
                        UUID serviceUuid = AccessoryManager.msiServiceUuid;
                        BluetoothGattService service = bluetoothGatt.getService(serviceUuid);
                        // A missing MSI service yields a null characteristic rather than an
                        // exception, so it is handled below exactly like a missing characteristic.
                        BluetoothGattCharacteristic characteristic = service != null ? service.getCharacteristic(AccessoryManager.msiSecondaryUuid) : null;
                        // only characteristics that can notify or indicate are usable
                        if (characteristic != null && (characteristic.getProperties() & 48) == 0) {
                            characteristic = null;
                        }
                        boolean fromAdvertiser = clientSession.fromAdvertiser;
                        if (characteristic == null) {
                            // A session reached through the LE advertiser is rejected through
                            // rejectAdvertiser; any other session has its address forgotten, added
                            // to skippedAddresses, disconnected and its probe ended.
                            if (fromAdvertiser) {
                                accessoryManager.rejectAdvertiser("no FD8E", false);
                            } else {
                                Log.i("Accessories", "MSI headset has no PTT characteristic");
                                LogUploader logUploader = LogUploader.INSTANCE;
                                LogUploader.log('I', "Accessories", "MSI headset has no PTT characteristic");
                                accessoryManager.forgetAddress(address);
                                accessoryManager.skippedAddresses.add(address);
                                accessoryManager.disconnectGatt(address);
                                accessoryManager.onProbeFinished(address);
                            }
                        } else {
                            // With the characteristic confirmed, an advertiser-origin session has
                            // batteryPollTask removed from the manager's handler and loses its
                            // fromAdvertiser flag, so a later discovery on it skips this branch
                            // unless the flag is set again.
                            if (fromAdvertiser) {
                                String message = "MSI headset found on its LE advertiser, bond " + bluetoothGatt.getDevice().getBondState();
                                Log.i("Accessories", message);
                                LogUploader logUploader = LogUploader.INSTANCE;
                                LogUploader.log('I', "Accessories", message);
                                accessoryManager.handler.removeCallbacks(accessoryManager.batteryPollTask);
                                clientSession.fromAdvertiser = false;
                            }
                            // sameLink holds when this address equals msiLinkAddress; linkWasLost
                            // is read here, before clearMsiLink is called further down.
                            boolean sameLink = Objects2.areEqual(accessoryManager.msiLinkAddress, address);
                            boolean linkWasLost = sameLink && accessoryManager.msiLinkLost;
                            // downMs is the elapsed realtime since msiLinkTime and is used only
                            // when sameLink holds.
                            long downMs = SystemClock.elapsedRealtime() - accessoryManager.msiLinkTime;
                            if (sameLink) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("MSI PTT ready, ");
                                // Rounds down to tenths of a second: downMs 12345 gives 12345 /
                                // 100 = 123, then 123 / 10.0 = 12.3 s.
                                sb.append((downMs / 100) / 10.0d);
                                sb.append(" s into the outage");
                                String message = sb.toString();
                                Log.i("Accessories", message);
                                LogUploader logUploader = LogUploader.INSTANCE;
                                LogUploader.log('I', "Accessories", message);
                            } else {
                                String message = "MSI PTT ready";
                                Log.i("Accessories", message);
                                LogUploader logUploader = LogUploader.INSTANCE;
                                LogUploader.log('I', "Accessories", message);
                            }
                            if (sameLink) {
                                // The down_ms event is recorded only for the address stored in
                                // msiLinkAddress.
                                ArrayUtils2.record(ArrayUtils2.event("msi_keys_ready", new Pair[]{new Pair("down_ms", Long.valueOf(downMs))}));
                            }
                            accessoryManager.forgetAddress(address);
                            if (sameLink) {
                                accessoryManager.clearMsiLink();
                            }
                            // A lost link on this address, or a positive retryCount, resets
                            // retryCount and debugEnabled and posts LinkState2.RESTORED to
                            // radioHost.
                            if (linkWasLost || AccessoryManager.retryCount > 0) {
                                AccessoryManager.retryCount = 0;
                                AccessoryManager.debugEnabled = false;
                                accessoryManager.radioHost.postCommand(LinkState2.RESTORED);
                            }
                            // An LE hunt aimed at this address is ended now that the key
                            // characteristic is usable.
                            if (Objects2.areEqual(accessoryManager.huntAddress, address)) {
                                Log.i("Accessories", "MSI LE hunt stopped: PTT ready");
                                LogUploader.log('I', "Accessories", "MSI LE hunt stopped: PTT ready");
                                accessoryManager.endHunt();
                            }
                            // The probe is finished before any notification setup is queued; the
                            // session is marked ready only once the battery's is, as its notifications
                            // are enabled only while not ready. drainGattQueue runs only after every
                            // enable and the battery notifications are queued.
                            accessoryManager.onProbeFinished(address);
                            // Earlier queued entries are dropped here, so drainGattQueue later
                            // processes only what this branch queues.
                            queue.clear();
                            AccessoryManager.enableNotifications(clientSession, characteristic);
                            clientSession.pendingRequests.clear();
                            // Extra button characteristics are looked up in the same MSI service
                            // for each UUID key of buttonNames. Absent ones are skipped, and only
                            // those with notify or indicate bits (mask 48) get notifications
                            // enabled.
                            BluetoothGattService buttonService = bluetoothGatt.getService(serviceUuid);
                            Iterable<UUID> keySet = AccessoryManager.buttonNames.keySet();
                            ArrayList buttonCharacteristics = new ArrayList();
                            for (UUID buttonUuid : keySet) {
                                BluetoothGattCharacteristic buttonCharacteristic = buttonService != null ? buttonService.getCharacteristic(buttonUuid) : null;
                                if (buttonCharacteristic != null) {
                                    buttonCharacteristics.add(buttonCharacteristic);
                                }
                            }
                            ArrayList notifiable = new ArrayList();
                            for (Object element : buttonCharacteristics) {
                                if ((((BluetoothGattCharacteristic) element).getProperties() & 48) != 0) {
                                    notifiable.add(element);
                                }
                            }
                            for (Object element : notifiable) {
                                AccessoryManager.enableNotifications(clientSession, (BluetoothGattCharacteristic) element);
                            }
                            AccessoryManager.queueBatteryNotifications(clientSession);
                            clientSession.ready = true;
                            accessoryManager.drainGattQueue(clientSession);
                            accessoryManager.publishAccessories();
                        }
                    } else {
                        // AINA path: keeps characteristics that sit in a service listed in
                        // ainaServiceUuids, have a UUID in ainaKeyUuids and can notify or
                        // indicate.
                        List<BluetoothGattService> services = bluetoothGatt.getServices();
                        services.getClass();
                        ArrayList ainaServices = new ArrayList();
                        for (BluetoothGattService ainaService : services) {
                            if (AccessoryManager.ainaServiceUuids.contains(ainaService.getUuid())) {
                                ainaServices.add(ainaService);
                            }
                        }
                        ArrayList ainaCharacteristics = new ArrayList();
                        for (Object ainaService : ainaServices) {
                            List<BluetoothGattCharacteristic> characteristics = ((BluetoothGattService) ainaService).getCharacteristics();
                            characteristics.getClass();
                            ListUtils.addAll(ainaCharacteristics, characteristics);
                        }
                        ArrayList keyCharacteristics = new ArrayList();
                        for (Object element : ainaCharacteristics) {
                            if (AccessoryManager.ainaKeyUuids.contains(((BluetoothGattCharacteristic) element).getUuid())) {
                                keyCharacteristics.add(element);
                            }
                        }
                        ArrayList notifiableKeys = new ArrayList();
                        for (Object element : keyCharacteristics) {
                            if ((((BluetoothGattCharacteristic) element).getProperties() & 48) != 0) {
                                notifiableKeys.add(element);
                            }
                        }
                        // With no usable key, the address leaves the aina_buttons set and joins
                        // not_aina. Each set is persisted only when it actually changed, and then
                        // the device is disconnected and its probe ended.
                        if (notifiableKeys.isEmpty()) {
                            HashSet<String> notAina = accessoryManager.notAinaAddresses;
                            if (ainaButtons.remove(address)) {
                                accessoryManager.persistSet("aina_buttons", ainaButtons);
                            }
                            if (notAina.add(address)) {
                                accessoryManager.persistSet("not_aina", notAina);
                            }
                            accessoryManager.disconnectGatt(address);
                            accessoryManager.onProbeFinished(address);
                        } else {
                            // The ready message is logged only on the first successful discovery
                            // for this session; later rediscoveries re-enable notifications
                            // without logging.
                            if (!clientSession.ainaReady) {
                                String message = "AINA button ready, " + notifiableKeys.size() + " keys";
                                Log.i("Accessories", message);
                                LogUploader logUploader = LogUploader.INSTANCE;
                                LogUploader.log('I', "Accessories", message);
                            }
                            clientSession.ainaReady = true;
                            // A newly added address is persisted and onAinaButtonsChanged is
                            // called; an address already in the set triggers neither.
                            if (ainaButtons.add(address)) {
                                accessoryManager.persistSet("aina_buttons", ainaButtons);
                                accessoryManager.onAinaButtonsChanged();
                            }
                            // Same order as the MSI branch: end the probe, clear the queue, queue
                            // every key's enable and the battery notifications, and set ready
                            // before draining.
                            accessoryManager.onProbeFinished(address);
                            queue.clear();
                            for (Object element : notifiableKeys) {
                                BluetoothGattCharacteristic keyCharacteristic = (BluetoothGattCharacteristic) element;
                                keyCharacteristic.getClass();
                                AccessoryManager.enableNotifications(clientSession, keyCharacteristic);
                            }
                            AccessoryManager.queueBatteryNotifications(clientSession);
                            clientSession.ready = true;
                            accessoryManager.drainGattQueue(clientSession);
                            accessoryManager.publishAccessories();
                        }
                    }
                }
                // Every kind-2 path, failure included, returns the same unit value.
                return suffixUnits;
        }
    }
}
