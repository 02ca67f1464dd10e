/*
 * A Supplier whose get() runs one deferred task, chosen by kind. target and argument are cast to
 * different types for each kind, so the creator must pair kind with matching objects. The tasks
 * stop BLE scans, record connected Bluetooth devices, update the state of a sent alert, report a
 * network as not working, tear down a core session, wait for a Bluetooth SCO link, show key-link
 * notices and publish the accessory list. Any Throwable, including the checked
 * InterruptedException from Thread.join, is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.SystemClock;
import android.util.Log;

import com.minotia.RadioService;
import com.minotia.radio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uniffi.minotia_client_sdk.CallAlertStateUi;
import uniffi.minotia_client_sdk.RadioCore;

public final class RadioTask implements Supplier {
    /**
     * Values 0 to 7 select their own cases, and any other value runs the accessory list update in
     * the default branch.
     */
    public final byte kind;
    public final Object target;
    public final Object argument;

    public RadioTask(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        try {
            switch (this.kind) {
                case 0:
                    ((BluetoothLeScanner) this.target).stopScan((ScanCallback) this.argument);
                    return UnitValue.INSTANCE;
                case 1:
                    AccessoryManager accessoryManager = (AccessoryManager) this.target;
                    ScanCallback scanCallback = (ScanCallback) this.argument;
                    BluetoothAdapter bluetoothAdapter = accessoryManager.bluetoothAdapter;
                    // Either the adapter or its LE scanner may be null, and in that case nothing
                    // is stopped.
                    if (bluetoothAdapter != null) {
                        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                        if (bluetoothLeScanner != null) {
                            bluetoothLeScanner.stopScan(scanCallback);
                        }
                    }
                    return UnitValue.INSTANCE;
                case 2:
                    BluetoothProfile bluetoothProfile = (BluetoothProfile) this.target;
                    AccessoryManager accessoryManager2 = (AccessoryManager) this.argument;
                    // Maps each connected device's address to its name, using an empty string when
                    // the name is null. A repeated address overwrites the earlier entry.
                    // updateHeadsetConnected runs once, after every device has been processed.
                    for (BluetoothDevice device : bluetoothProfile.getConnectedDevices()) {
                        HashMap<String, String> hashMap = accessoryManager2.connectedAddresses;
                        String address = device.getAddress();
                        String name = device.getName();
                        if (name == null) {
                            name = "";
                        }
                        hashMap.put(address, name);
                        accessoryManager2.readBatteryLevel(device);
                        accessoryManager2.onMsiDeviceFound(device);
                    }
                    accessoryManager2.updateHeadsetConnected();
                    return UnitValue.INSTANCE;
                case 3:
                    String id = (String) this.target;
                    CallAlertStateUi state = (CallAlertStateUi) this.argument;
                    List list = null;
                    // Only an Acked state removes the id from the pending acknowledgements.
                    if (state instanceof CallAlertStateUi.Acked) {
                        list = ArrayUtils2.without(CallSession.pendingAcks, id);
                    }
                    Iterable iterable = CallSession.sentAlerts;
                    // Builds a new list in the same order, and replaces every entry whose id
                    // matches with a copy that carries the new state. If no id matches, the
                    // contents are unchanged.
                    ArrayList arrayList = new ArrayList(CollectionCapacity.collectionSizeOrDefault(iterable));
                    for (Object next : iterable) {
                        if (((SentAlert) next).id.equals(id)) {
                            String alertId = ((SentAlert) next).id;
                            Party party = ((SentAlert) next).to;
                            long atMs = ((SentAlert) next).atMs;
                            Object sentAlert = new SentAlert(alertId, party, atMs, state);
                            next = sentAlert;
                        }
                        arrayList.add(next);
                    }
                    // The list is replaced as a whole rather than changed in place.
                    CallSession.sentAlerts = arrayList;
                    if (list != null) {
                        CallSession.pendingAcks = list;
                    }
                    RadioActions2 radioActions2 = CallSession.refreshCallback;
                    if (radioActions2 != null) {
                        radioActions2.get();
                    }
                    for (Object stateListener : ListUtils.toList(CallSession.listeners)) {
                        ((StateListener) stateListener).onStateChanged();
                    }
                    // The reminder is cancelled only when this update removed an acknowledgement
                    // and none are left pending.
                    if (list != null && CallSession.pendingCount() == 0) {
                        CallSession.handler().removeCallbacks(CallSession.reminder);
                    }
                    return UnitValue.INSTANCE;
                case 4:
                    ((ConnectivityManager) this.target).reportNetworkConnectivity((Network) this.argument, false);
                    return UnitValue.INSTANCE;
                case 5:
                    CoreSession playoutRequest = (CoreSession) this.target;
                    RadioService radioService = (RadioService) this.argument;
                    ArrayList list2 = RadioService.sosActions;
                    CaptureSession captureSession = (CaptureSession) playoutRequest.capture;
                    Thread captureThread;
                    // Each thread reference is read under its owner's lock, and the join happens
                    // outside the lock, so the lock is not held while waiting. Each join waits at
                    // most 250 ms, and the code continues whether or not the thread has ended.
                    synchronized (captureSession.lock) {
                        captureThread = captureSession.thread;
                    }
                    if (captureThread != null) {
                        captureThread.join(250L);
                    }
                    AudioPipeline audioPipeline = (AudioPipeline) playoutRequest.pipeline;
                    Thread playoutThread;
                    synchronized (audioPipeline.lock) {
                        // lastThread is joined because stopThread has already cleared
                        // activeThread.
                        playoutThread = audioPipeline.lastThread;
                    }
                    if (playoutThread != null) {
                        playoutThread.join(250L);
                    }
                    RadioCore radioCore = (RadioCore) playoutRequest.core;
                    MonitorEngine monitorEngine = (MonitorEngine) radioService.lazyProbe.getValue();
                    // Posts a MonitorRunnable to the monitor handler first, then shuts the core
                    // down and closes it, in that order.
                    monitorEngine.handler.post(new MonitorRunnable(monitorEngine, (byte) 1));
                    radioCore.shutdown();
                    radioCore.close();
                    return UnitValue.INSTANCE;
                case 6:
                    RadioService radioService2 = (RadioService) this.target;
                    BluetoothScoRouter bluetoothScoRouter = (BluetoothScoRouter) this.argument;
                    ArrayList list3 = RadioService.sosActions;
                    MonitorGate monitorGate = ((MonitorEngine) radioService2.lazyProbe.getValue()).gate;
                    if (monitorGate != null) {
                        // Waits for the microphone to be released before routing over SCO.
                        monitorGate.waitForMicRelease(true);
                    }
                    // Does anything only if the router is active and SCO is not yet up. It then
                    // schedules a retry and polls every 20 ms until SCO comes up or the router
                    // stops being active.
                    if (bluetoothScoRouter != null && bluetoothScoRouter.isActive() && !bluetoothScoRouter.isScoActive()) {
                        bluetoothScoRouter.scheduleRetry();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        while (true) {
                            if (!bluetoothScoRouter.isActive() || bluetoothScoRouter.isScoActive()) {
                                String m = "SCO up after " + (SystemClock.elapsedRealtime() - elapsedRealtime) + " ms";
                                Log.i("ScoRoute", m);
                                LogUploader.log('I', "ScoRoute", m);
                                break;
                            } else {
                                long elapsedRealtime2 = SystemClock.elapsedRealtime() - elapsedRealtime;
                                // Polling stops once 1800 ms have passed, which is about 90 polls,
                                // and logs that audio stays on the phone.
                                if (elapsedRealtime2 < 1800) {
                                    SystemClock.sleep(20);
                                } else {
                                    String m2 = "SCO not up after " + elapsedRealtime2 + " ms; audio goes to the phone";
                                    Log.w("ScoRoute", m2);
                                    LogUploader.log('W', "ScoRoute", m2);
                                    break;
                                }
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                case 7:
                    RadioService radioService3 = (RadioService) this.target;
                    LinkState2 linkState2 = (LinkState2) this.argument;
                    // Ordinals 0 to 3 map to the notices for lost, restarting, restored and not
                    // linked. Any other ordinal returns null.
                    int ordinal = linkState2.ordinal();
                    int noticeRes;
                    if (ordinal == 0) {
                        noticeRes = R.string.keys_lost_notice;
                    } else if (ordinal == 1) {
                        noticeRes = R.string.keys_restarting_notice;
                    } else if (ordinal == 2) {
                        noticeRes = R.string.keys_restored_notice;
                    } else if (ordinal == 3) {
                        noticeRes = R.string.keys_not_linked_notice;
                    } else {
                        Assertions.noWhenBranchMatched();
                        return null;
                    }
                    String string = radioService3.getString(noticeRes);
                    RadioService.showKeyNotice(radioService3, string);
                    // After the notice, ordinals 0 and 3 post ValueMapper 6, ordinal 2 posts
                    // ValueMapper 7, and ordinal 1 posts nothing.
                    int ordinal2 = linkState2.ordinal();
                    if (ordinal2 != 0) {
                        if (ordinal2 == 1) {
                            return UnitValue.INSTANCE;
                        }
                        if (ordinal2 == 2) {
                            RadioService.postEvent(radioService3, new ValueMapper((byte) 7));
                            return UnitValue.INSTANCE;
                        }
                        if (ordinal2 != 3) {
                            Assertions.noWhenBranchMatched();
                            return null;
                        }
                    }
                    RadioService.postEvent(radioService3, new ValueMapper((byte) 6));
                    return UnitValue.INSTANCE;
                default:
                    RadioService radioService4 = (RadioService) this.target;
                    List list4 = (List) this.argument;
                    // The list is always stored on the service. AppState and its listeners are
                    // updated only when the list differs by equals. The battery refresh and the
                    // push to the core happen either way.
                    radioService4.accessoryList = list4;
                    if (!list4.equals(AppState.accessories)) {
                        AppState.accessories = list4;
                        for (Object stateListener2 : ListUtils.toList(AppState.listeners)) {
                            ((StateListener) stateListener2).onStateChanged();
                        }
                    }
                    radioService4.refreshBattery();
                    CoreSession playoutRequest2 = radioService4.session;
                    if (playoutRequest2 != null) {
                        RadioCore core = (RadioCore) playoutRequest2.core;
                        if (core != null) {
                            core.setAccessories(radioService4.buildAccessories());
                        }
                    }
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows checked exceptions (such as from Thread.join) without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as it is.
        // Declaring a RuntimeException return lets callers write throw.
        throw (T) thrown;
    }
}
