/*
 * Runs one of several unrelated actions chosen by the kind byte, casting payload to the type that
 * kind expects. get covers kinds 0 and 2 to 8 plus a fallback, apply covers kind 10 plus a
 * fallback, and onFileReady always treats payload as a list to fill. Most get branches change
 * shared static state in CallSession or EmergencyController by building new lists, sets and maps
 * and assigning them, then run the refresh callback where there is one and tell each
 * StateListener. EmergencyNotifier creates kinds 7 and 6 for emergency alerts and positions and
 * posts them through its main-looper Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.minotia.RadioService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import uniffi.minotia_client_sdk.CallAlertUi;
import uniffi.minotia_client_sdk.ContactsUi;
import uniffi.minotia_client_sdk.DirectoryResultUi;
import uniffi.minotia_client_sdk.EmergencyAlertUi;
import uniffi.minotia_client_sdk.EmergencyFixUi;
import uniffi.minotia_client_sdk.EmergencyPositionUi;
import uniffi.minotia_client_sdk.EmergencyStateUi;
import uniffi.minotia_client_sdk.PartyKindUi;
import uniffi.minotia_client_sdk.PresenceUi;
import uniffi.minotia_client_sdk.PrivateCallUi;

public final class TaskRunner implements Supplier, FileReadyListener, FileConsumer {

    public final byte kind;
    public final Object payload;

    public TaskRunner(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Always kind 5, so get passes the call to CallSession.handlePrivateCall.
     */
    public TaskRunner(PrivateCallUi call, CallListenerAdapter listener) {
        this.kind = (byte) 5;
        this.payload = call;
    }

    @Override
    public final Object get() {
        // Every branch returns UnitValue.INSTANCE; the work is done through side effects.
        UnitValue unitValue = UnitValue.INSTANCE;
        Object obj = this.payload;
        switch (this.kind) {
            case 0:
                ClientSession clientSession = (ClientSession) obj;
                // Requests connection priority 0, which the log calls balanced; whether it was
                // accepted and the msi flag choose the wording logged to both logcat and
                // LogUploader.
                boolean accepted = clientSession.gatt.requestConnectionPriority(0);
                String str = clientSession.msi ? "MSI" : "AINA";
                String str2 = str + " link balanced " + (accepted ? "requested" : "refused");
                Log.i("Accessories", str2);
                LogUploader.INSTANCE.log('I', "Accessories", str2);
                return unitValue;
            case 2:
                DirectoryResultUi directoryResultUi = (DirectoryResultUi) obj;
                ContactsUi contacts = CallSession.contacts;
                if (UnsignedLong.valueEquals(directoryResultUi.getQueryId_s_VKNKU(), null)) {
                    RadioActions2 refreshCallback = CallSession.refreshCallback;
                    if (refreshCallback != null) {
                        refreshCallback.get();
                    }
                    // Listeners run after the refresh callback, over ListUtils.toList of the
                    // list rather than the list itself.
                    Iterator it = ListUtils.toList(CallSession.listeners).iterator();
                    while (it.hasNext()) {
                        ((StateListener) it.next()).onStateChanged();
                    }
                }
                return unitValue;
            case 3:
                PresenceUi presenceUi = (PresenceUi) obj;
                ContactsUi presenceContacts = CallSession.contacts;
                // Presence replies count only if their query id matches
                // CallSession.pendingQueryId, so an answer to an earlier query changes nothing and
                // notifies no one.
                if (UnsignedLong.valueEquals(presenceUi.getQueryId_s_VKNKU(), CallSession.pendingQueryId)) {
                    // Replaces, not merges, the online list and records the reply's timestamp
                    // before refreshing.
                    CallSession.online = ListUtils.toList(presenceUi.getOnline());
                    CallSession.presenceAtMs = presenceUi.getAtMs_s_VKNKU();
                    RadioActions2 presenceRefresh = CallSession.refreshCallback;
                    if (presenceRefresh != null) {
                        presenceRefresh.get();
                    }
                    Iterator presenceIt = ListUtils.toList(CallSession.listeners).iterator();
                    while (presenceIt.hasNext()) {
                        ((StateListener) presenceIt.next()).onStateChanged();
                    }
                }
                return unitValue;
            case 4:
                CallAlertUi callAlertUi = (CallAlertUi) obj;
                List alerts = CallSession.alerts;
                // alertTime is wall-clock milliseconds kept in the alert record, while
                // suppressUntil below uses elapsedRealtime; the two clocks are not comparable.
                long alertTime = System.currentTimeMillis();
                boolean alreadyKnown = false;
                // Deduplicates by alert id: a repeat of an alert already held leaves alerts
                // untouched and skips every step below, including the notifications.
                if (!alerts.isEmpty()) {
                    Iterator alertIt = alerts.iterator();
                    while (alertIt.hasNext()) {
                        if (Objects2.areEqual(((ReceivedAlert) alertIt.next()).alert.getAlertId(), callAlertUi.getAlertId())) {
                            alreadyKnown = true;
                            break;
                        }
                    }
                }
                // New alerts go to the front: alerts [A] plus new B gives [B, A].
                ArrayList updatedAlerts = alreadyKnown
                        ? null
                        : ListUtils.plus(ArrayUtils2.singletonList(new ReceivedAlert(callAlertUi, alertTime, false)), alerts);
                if (updatedAlerts != null) {
                    CallSession.alerts = updatedAlerts;
                    // 60000 ms puts suppressUntil 60 s ahead on the elapsedRealtime clock, which
                    // keeps counting through sleep and ignores wall-clock changes.
                    CallSession.suppressUntil = SystemClock.elapsedRealtime() + 60000L;
                    RadioActions2 alertRefresh = CallSession.refreshCallback;
                    if (alertRefresh != null) {
                        alertRefresh.get();
                    }
                    Iterator alertListenerIt = ListUtils.toList(CallSession.listeners).iterator();
                    while (alertListenerIt.hasNext()) {
                        ((StateListener) alertListenerIt.next()).onStateChanged();
                    }
                    // Cancels any pending run of clearRunnable, then refreshes alerts; the call
                    // screen opens only when alertSink is set.
                    CallSession.handler().removeCallbacks(CallSession.clearRunnable);
                    CallSession.refreshAlerts();
                    if (CallSession.alertSink != null) {
                        ArrayList serviceItems = RadioService.sosActions;
                        RadioActions.showCallScreen();
                    }
                }
                return unitValue;
            case 5:
                PrivateCallUi privateCallUi = (PrivateCallUi) obj;
                ContactsUi callContacts = CallSession.contacts;
                ArrayList callServiceItems = RadioService.sosActions;
                CallSession.handlePrivateCall(privateCallUi);
                return unitValue;
            case 6:
                EmergencyPositionUi emergencyPositionUi = (EmergencyPositionUi) obj;
                EmergencyStateUi emergencyStateUi = EmergencyController.state;
                String emergencyId = emergencyPositionUi.getEmergencyId();
                // Positions for emergencies not in ignoredIds are dropped, but listeners below are
                // still notified.
                if (EmergencyController.ignoredIds.contains(emergencyId)) {
                    if (emergencyPositionUi.getEnded()) {
                        Map currentFixes = EmergencyController.fixesByEmergency;
                        // Copy, remove, then reassign: the current map is never mutated in place.
                        LinkedHashMap withoutEnded = new LinkedHashMap(currentFixes);
                        withoutEnded.remove(emergencyId);
                        EmergencyController.fixesByEmergency = MapHelpers.optimizeReadOnly(withoutEnded);
                        // An ended position also drops the emergency's id from ignoredIds, so any
                        // later positions for it fall outside this branch.
                        EmergencyController.ignoredIds = SetUtils.dropFirstEqual(emergencyId, EmergencyController.ignoredIds);
                        EmergencyController.collectFixes();
                    } else {
                        EmergencyFixUi fix = emergencyPositionUi.getFix();
                        // A position without a fix changes no state, though listeners are still
                        // told.
                        if (fix != null) {
                            Map knownFixes = EmergencyController.fixesByEmergency;
                            Map knownDeviceFixes = (Map) knownFixes.get(emergencyId);
                            if (knownDeviceFixes == null) {
                                knownDeviceFixes = EmptyMap.INSTANCE;
                            }
                            String deviceId = emergencyPositionUi.getDeviceId();
                            Map deviceFixes;
                            // Builds fresh maps instead of putting into the current ones, which
                            // may be immutable singletonMap results; e.g. empty state plus E1/D1
                            // gives {E1={D1=fix}}, and a later E1/D2 copies into {E1={D1, D2}}.
                            if (knownDeviceFixes.isEmpty()) {
                                deviceFixes = Collections.singletonMap(deviceId, fix);
                            } else {
                                deviceFixes = new LinkedHashMap(knownDeviceFixes);
                                deviceFixes.put(deviceId, fix);
                            }
                            Map updatedFixes;
                            if (knownFixes.isEmpty()) {
                                updatedFixes = Collections.singletonMap(emergencyId, deviceFixes);
                            } else {
                                updatedFixes = new LinkedHashMap(knownFixes);
                                updatedFixes.put(emergencyId, deviceFixes);
                            }
                            EmergencyController.fixesByEmergency = updatedFixes;
                            EmergencyController.collectFixes();
                        }
                    }
                }
                Iterator positionIt = ListUtils.toList(EmergencyController.listeners).iterator();
                while (positionIt.hasNext()) {
                    ((StateListener) positionIt.next()).onStateChanged();
                }
                return unitValue;
            case 7:
                EmergencyAlertUi emergencyAlertUi = (EmergencyAlertUi) obj;
                ActionTask actionTask = EmergencyController.alertRunnable;
                List activeAlerts = EmergencyController.alerts;
                boolean wasActive = false;
                if (!activeAlerts.isEmpty()) {
                    Iterator activeIt = activeAlerts.iterator();
                    while (activeIt.hasNext()) {
                        // wasActive records whether this emergency was in alerts before this
                        // update; it later decides whether the alarm starts and whether clearing
                        // is scheduled.
                        if (Objects2.areEqual(((EmergencyAlertUi) activeIt.next()).getEmergencyId(), emergencyAlertUi.getEmergencyId())) {
                            wasActive = true;
                            break;
                        }
                    }
                }
                Iterable alertSource = EmergencyController.alerts;
                // Filtering builds a new list rather than removing in place, so the old alerts
                // list object is left as it was.
                ArrayList remaining = new ArrayList();
                for (Object item : alertSource) {
                    if (!Objects2.areEqual(((EmergencyAlertUi) item).getEmergencyId(), emergencyAlertUi.getEmergencyId())) {
                        remaining.add(item);
                    }
                }
                // The emergency's old entry is always removed; an active alert is re-added and the
                // list re-sorted with SortComparator kind 1, an inactive one stays removed.
                EmergencyController.alerts = emergencyAlertUi.getActive() ? ListUtils.sortedWith(ListUtils.plus(remaining, emergencyAlertUi), new SortComparator((byte) 1)) : remaining;
                List history = EmergencyController.history;
                // One wall-clock reading serves as clearedAt for any record stamped in this
                // update.
                long clearedAt = System.currentTimeMillis();
                Iterator historyIt = history.iterator();
                Object found;
                while (true) {
                    if (!historyIt.hasNext()) {
                        found = null;
                        break;
                    }
                    found = historyIt.next();
                    // Linear search for the first history record with this emergency id; found
                    // stays null when none matches.
                    if (Objects2.areEqual(((EmergencyRecord) found).id, emergencyAlertUi.getEmergencyId())) {
                        break;
                    }
                }
                EmergencyRecord emergencyRecord = (EmergencyRecord) found;
                // An unseen emergency enters history only if active, prepended and capped by take
                // at 50; e.g. with 50 records held, the new one makes 51 and the oldest, last one
                // is dropped.
                if (emergencyRecord == null) {
                    if (emergencyAlertUi.getActive()) {
                        String recordId = emergencyAlertUi.getEmergencyId();
                        String userId = emergencyAlertUi.getUserId();
                        PartyKindUi partyKindUi = PartyKindUi.CALLSIGN;
                        String alias = emergencyAlertUi.getAlias();
                        // Blank aliases are stored as null.
                        String shownAlias = alias != null && !StringUtils.isBlank(alias) ? alias : null;
                        OptionalUInt unitNumber = emergencyAlertUi.getUnitNumber_0hXNFcg();
                        OptionalUInt unitAgency = emergencyAlertUi.getUnitAgency_0hXNFcg();
                        // The record's party is built from the alert with kind CALLSIGN, alias,
                        // unit number and unit agency.
                        Party party = new Party(userId, partyKindUi, shownAlias, unitNumber, unitAgency);
                        UnsignedLong openMicTalkgroupId = emergencyAlertUi.getOpenMicTalkgroupId_6VbMDqA();
                        long startedAtMs = emergencyAlertUi.getStartedAtMs_s_VKNKU();
                        history = ListUtils.take(ListUtils.plus(ArrayUtils2.singletonList(new EmergencyRecord(recordId, party, false, openMicTalkgroupId, startedAtMs, null)), history), 50);
                    }
                } else if (!emergencyAlertUi.getActive() && emergencyRecord.clearedAtMs == null) {
                    ArrayList updatedHistory = new ArrayList(CollectionCapacity.collectionSizeOrDefault(history));
                    for (Object item : history) {
                        EmergencyRecord record = (EmergencyRecord) item;
                        if (Objects2.areEqual(record.id, emergencyAlertUi.getEmergencyId())) {
                            record = EmergencyRecord.copy(record, null, null, clearedAt, 31);
                        }
                        updatedHistory.add(record);
                    }
                    history = updatedHistory;
                }
                EmergencyController.history = history;
                // An ended emergency is removed from silencedIds, fixesByEmergency and ignoredIds
                // before fixes are collected again.
                if (!emergencyAlertUi.getActive()) {
                    Set silenced = EmergencyController.silencedIds;
                    EmergencyController.silencedIds = SetUtils.dropFirstEqual(emergencyAlertUi.getEmergencyId(), silenced);
                    Objects2.areEqual(null, emergencyAlertUi.getEmergencyId());
                    Map fixes = EmergencyController.fixesByEmergency;
                    String endedId = emergencyAlertUi.getEmergencyId();
                    LinkedHashMap withoutEndedFixes = new LinkedHashMap(fixes);
                    withoutEndedFixes.remove(endedId);
                    EmergencyController.fixesByEmergency = MapHelpers.optimizeReadOnly(withoutEndedFixes);
                    Set tracked = EmergencyController.ignoredIds;
                    EmergencyController.ignoredIds = SetUtils.dropFirstEqual(emergencyAlertUi.getEmergencyId(), tracked);
                    // If it had been active, its pendingAlerts entry is replaced by this inactive
                    // alert at the end; e.g. pending [E1, E2] with E1 ending gives [E2, E1].
                    if (wasActive) {
                        Iterable pending = EmergencyController.pendingAlerts;
                        ArrayList keptPending = new ArrayList();
                        for (Object item : pending) {
                            if (!Objects2.areEqual(((EmergencyAlertUi) item).getEmergencyId(), emergencyAlertUi.getEmergencyId())) {
                                keptPending.add(item);
                            }
                        }
                        EmergencyController.pendingAlerts = ListUtils.plus(keptPending, emergencyAlertUi);
                    }
                    EmergencyController.collectFixes();
                }
                // Listeners are told only after all state above is replaced, so they read the
                // updated alerts, history and fixes.
                Iterator emergencyIt = ListUtils.toList(EmergencyController.listeners).iterator();
                while (emergencyIt.hasNext()) {
                    ((StateListener) emergencyIt.next()).onStateChanged();
                }
                if (!emergencyAlertUi.getActive()) {
                    if (EmergencyController.stateObserver != null) {
                        emergencyAlertUi.getEmergencyId().getClass();
                    }
                    if (wasActive) {
                        // Removing before postDelayed keeps a single clearRunnable pending, run 8
                        // s after the latest ending of an active emergency.
                        Handler handler = EmergencyController.handler();
                        ActionTask clearRunnable = EmergencyController.clearRunnable;
                        handler.removeCallbacks(clearRunnable);
                        EmergencyController.handler().postDelayed(clearRunnable, 8000L);
                    }
                    // Scans the already updated alerts, which no longer hold this emergency.
                    List stillActive = EmergencyController.alerts;
                    if (!stillActive.isEmpty()) {
                        Iterator stillIt = stillActive.iterator();
                        while (stillIt.hasNext()) {
                            EmergencyAlertUi other = (EmergencyAlertUi) stillIt.next();
                            if (!other.getSilent() && !EmergencyController.silencedIds.contains(other.getEmergencyId())) {
                                // another audible alert keeps the alarm running
                                return unitValue;
                            }
                        }
                    }
                    // No audible, unsilenced alert remains, so pending runs of actionTask are
                    // cancelled.
                    EmergencyController.handler().removeCallbacks(actionTask);
                } else if (!wasActive && !EmergencyController.silencedIds.contains(emergencyAlertUi.getEmergencyId())) {
                    String message = "alert " + emergencyAlertUi.getEmergencyId() + " active";
                    Log.i("Emergency", message);
                    LogUploader.INSTANCE.log('I', "Emergency", message);
                    if (InhibitOverlay.overlayCount != 0) {
                        emergencyAlertUi.getSilent();
                    }
                    // A silent alert stops after logging. Otherwise, with enabled false the
                    // listener receives AlertType.ALERT; with enabled true, suppressUntil moves
                    // 120 s ahead, any pending actionTask is cancelled and runAlertCheck runs at
                    // once.
                    if (!emergencyAlertUi.getSilent()) {
                        if (!EmergencyController.enabled) {
                            RadioCallback radioCallback = EmergencyController.listener;
                            if (radioCallback != null) {
                                radioCallback.apply2(AlertType.ALERT);
                            }
                        } else {
                            EmergencyController.suppressUntil = SystemClock.elapsedRealtime() + 120000L;
                            EmergencyController.handler().removeCallbacks(actionTask);
                            EmergencyController.runAlertCheck();
                        }
                    }
                }
                return unitValue;
            case 8:
                LmrBridge lmrBridge = (LmrBridge) obj;
                // Hands the work to the bridge's own handler as an LmrBridgeTask of kind 4 instead
                // of running it here.
                lmrBridge.handler.post(new LmrBridgeTask(lmrBridge, (byte) 4));
                return unitValue;
            // Kind 1 and any other kind without a case land here, so payload must then be a
            // BaseRadioActivity.
            default:
                ((BaseRadioActivity) obj).refresh();
                return unitValue;
        }
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Kind 10 relays an id and text to a settings screen; every other kind treats payload as a
        // char array to search.
        switch (this.kind) {
            case 10:
                WeakReference weakReference = (WeakReference) this.payload;
                long longValue = ((Long) first).longValue();
                String str = (String) second;
                str.getClass();
                // The screen is held weakly; once it has been collected, the call does nothing and
                // still returns UnitValue.
                SettingsScreen settingsScreen = (SettingsScreen) weakReference.get();
                if (settingsScreen != null) {
                    // Moves the id and text onto the activity's UI thread through DispatchTask.
                    settingsScreen.activity.runOnUiThread(new DispatchTask(settingsScreen, longValue, str));
                }
                return UnitValue.INSTANCE;
            default:
                char[] chars = (char[]) this.payload;
                CharSequence charSequence = (CharSequence) first;
                int startIndex = ((Integer) second).intValue();
                charSequence.getClass();
                // Searches for any payload character from startIndex. A hit yields a Pair of the
                // index and 1, a miss yields null.
                int index = StringUtils.indexOfAny(charSequence, chars, startIndex, false);
                Pair match = null;
                if (index >= 0) {
                    match = new Pair(Integer.valueOf(index), 1);
                }
                return match;
        }
    }

    @Override
    public final void onFileReady(File file, String nodeName, Long extra) {
        ArrayList arrayList = (ArrayList) this.payload;
        // A null kind means the file is skipped and nothing is added.
        StorageKind storageKind = CacheFileClassifier.classify(nodeName, extra);
        if (storageKind == null) {
            return;
        }
        String name = file.getName();
        // For ordinal 1 the sequence comes from the segment number in the name, and for ordinal 2
        // from ClipStore.parseTimestamp.
        int ordinal = storageKind.ordinal();
        boolean queued = true;
        // sequence stays 0 for other kinds and for names the parsers cannot read.
        long sequence = 0L;
        if (ordinal == 1) {
            name.getClass();
            Long segment = CacheFileClassifier.parseSegmentNumber(name);
            if (segment != null) {
                sequence = segment;
            }
        } else if (ordinal == 2) {
            FileNameParserCompanion companion = ClipStore.companion;
            name.getClass();
            Long seq = ClipStore.parseTimestamp(name);
            if (seq != null) {
                sequence = seq;
            }
        }
        String path = file.getPath();
        path.getClass();
        long length = file.length();
        long lastModified = file.lastModified();
        // Only OUTBOX files whose extracted key is in pendingIds are marked queued.
        if (storageKind == StorageKind.OUTBOX) {
            FileNameParserCompanion companion = ClipStore.companion;
            name.getClass();
            String key = ClipStore.parseKind(name);
            if (key == null || !ClipStore.pendingIds.contains(key)) {
                queued = false;
            }
        } else {
            queued = false;
        }
        // The list is the payload itself, so each accepted file adds one SortableItem that builds
        // up across calls.
        arrayList.add(new SortableItem(path, length, lastModified, storageKind, sequence, queued));
    }
}
