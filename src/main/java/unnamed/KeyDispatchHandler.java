/*
 * Implements one apply entry point whose behavior is chosen by the id byte fixed at construction;
 * the receiver inherited from NativeCall supplies the object each branch works on. Branch 0 drives
 * list navigation in SatListActivity from a NavigationCommand. Branches 1 to 9 take a Context and
 * return a boolean radio setting. Every other id treats the argument as a StorageSnapshot: it
 * updates the shared StorageQuota state, logs transitions across the free-space floor, and posts
 * UI work to the main handler only when the reported status changes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.minotia.SatListActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KeyDispatchHandler extends NativeCall implements Transform {
    /**
     * Picks the branch in apply. Values 0 to 9 have their own cases; any other value falls through
     * to the storage-snapshot branch.
     */
    public final byte id;

    public KeyDispatchHandler(Object obj, Class cls, String str, String str2, int i, byte b) {
        super(obj, cls, str, str2, i);
        this.id = b;
    }

    @Override // unnamed.Transform
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0: {
                NavigationCommand command = (NavigationCommand) obj;
                command.getClass();
                SatListActivity satListActivity = (SatListActivity) this.receiver;
                int startIndex = SatListActivity.START_INDEX;
                satListActivity.getClass();
                // CLOSE is honored in every state, including while a missed item is playing.
                if (command == NavigationCommand.CLOSE) {
                    satListActivity.dismissPlaying();
                    satListActivity.finish();
                } else if (satListActivity.playingMissed == null) {
                    satListActivity.scheduleRefresh();
                    // index of the selected entry, -1 if it is not in the list
                    Iterator it = satListActivity.items.iterator();
                    // Linear search for the selected entry. If selectedId matches the third entry,
                    // i is 2; if nothing matches, i is -1.
                    int i = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i = -1;
                            break;
                        }
                        if (Objects2.areEqual(((ListEntry) it.next()).id, satListActivity.selectedId)) {
                            break;
                        }
                        i++;
                    }
                    switch (command.ordinal()) {
                        case 0:
                        case 1:
                            // The empty check keeps the upper bound size - 1 from becoming -1.
                            if (!satListActivity.items.isEmpty()) {
                                // NEXT steps forward and the other command in this case steps
                                // back.
                                int i2 = command == NavigationCommand.NEXT ? 1 : -1;
                                List list = satListActivity.items;
                                // With 5 items, NEXT from index 4 gives 5, which is kept at 4, so
                                // the selection stays on the last entry. With no selection (i =
                                // -1), NEXT gives 0, the first entry, and the backward step gives
                                // -2, which is also kept at 0.
                                satListActivity.selectedId = ((ListEntry) list.get(MathUtils.coerceIn(i + i2, 0, list.size() - 1))).id;
                                satListActivity.refresh();
                            }
                            break;
                        case 2: {
                            // When nothing is selected, i is -1; only a non-null entry is
                            // activated.
                            ListEntry listEntry = (ListEntry) ListUtils.getOrNull(satListActivity.items, i);
                            if (listEntry != null) {
                                satListActivity.activateEntry(listEntry);
                            }
                            break;
                        }
                        case 3: {
                            ListEntry listEntry2 = (ListEntry) ListUtils.getOrNull(satListActivity.items, i);
                            if (listEntry2 != null) {
                                SatListActivity.dismissEntry(listEntry2);
                            }
                            break;
                        }
                        case 4:
                            break;
                        default:
                            // This is the only navigation path that returns null instead of
                            // UnitValue.INSTANCE.
                            Assertions.noWhenBranchMatched();
                            return null;
                    }
                } else if (command == NavigationCommand.SELECT || command == NavigationCommand.DISMISS) {
                    satListActivity.dismissPlaying();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                Context context = (Context) obj;
                context.getClass();
                ((RadioPrefs) this.receiver).getClass();
                // In cases 1 to 9 the RadioPrefs receiver is only cast; each setting is read from
                // the Context that was passed in.
                return RadioPrefs.isShowStats(context);
            }
            case 2: {
                Context context = (Context) obj;
                context.getClass();
                ((RadioPrefs) this.receiver).getClass();
                // Mode 0 is Context.MODE_PRIVATE. Both keys read directly in cases 2 and 3 default
                // to false when they are absent.
                SharedPreferences sharedPreferences2 = context.getSharedPreferences("radio", 0);
                sharedPreferences2.getClass();
                return sharedPreferences2.getBoolean("any_headset", false);
            }
            case 3: {
                Context context = (Context) obj;
                context.getClass();
                ((RadioPrefs) this.receiver).getClass();
                SharedPreferences sharedPreferences3 = context.getSharedPreferences("radio", 0);
                sharedPreferences3.getClass();
                return sharedPreferences3.getBoolean("other_app_keys", false);
            }
            case 4: {
                Context context = (Context) obj;
                context.getClass();
                ((RadioPrefs) this.receiver).getClass();
                return RadioPrefs.isRxStartBeep(context);
            }
            case 5: {
                Context context = (Context) obj;
                context.getClass();
                ((RadioPrefs) this.receiver).getClass();
                return RadioPrefs.isLinkSplit(context);
            }
            case 6: {
                Context context = (Context) obj;
                context.getClass();
                ((RadioPrefs) this.receiver).getClass();
                return RadioPrefs.isRxEndBeep(context);
            }
            case 7: {
                Context context = (Context) obj;
                context.getClass();
                ((RadioPrefs) this.receiver).getClass();
                return RadioPrefs.isOutOfRangeTone(context);
            }
            case 8: {
                Context context = (Context) obj;
                context.getClass();
                ((RadioPrefs) this.receiver).getClass();
                return RadioPrefs.isSatTones(context);
            }
            case 9: {
                Context context = (Context) obj;
                context.getClass();
                ((RadioPrefs) this.receiver).getClass();
                return RadioPrefs.isTrunkingTone(context);
            }
            default: {
                StorageSnapshot snapshot = (StorageSnapshot) obj;
                snapshot.getClass();
                ((StorageQuota) this.receiver).getClass();
                // The previous flag is kept in bool before the static flag is overwritten. It is
                // null if no snapshot has been applied yet.
                boolean z = snapshot.underFloor;
                Boolean bool = StorageQuota.storageEnabled;
                StorageQuota.storageEnabled = z;
                StorageQuota defaults = StorageQuota.INSTANCE;
                // Posts the ActionTask only on entering the below-floor state, from either null or
                // false. No task is posted if appContext has not been set.
                if (z && !Objects2.areEqual(bool, Boolean.TRUE)) {
                    Context appContext = StorageQuota.appContext;
                    if (appContext != null) {
                        StorageQuota.mainHandler.post(new ActionTask(appContext, (byte) 9));
                    }
                }
                // Logs only on a real change. Example: null to true logs, true to false logs, but
                // the first snapshot going from null to false does not.
                if (!Objects2.areEqual(bool, z) && (bool != null || z)) {
                    DiskCache diskCache = StorageQuota.quota;
                    Map map;
                    if (diskCache != null) {
                        EnumEntries iterable = LogCategory.entries;
                        int capacity;
                        // The map is sized for the number of LogCategory entries, but never below
                        // 16.
                        map = new LinkedHashMap((capacity = MapHelpers.mapCapacity(CollectionCapacity.collectionSizeOrDefault(iterable))) < 16 ? 16 : capacity);
                        Iterator it4 = iterable.iterator();
                        while (true) {
                            ElementIterator entryIterator = (ElementIterator) it4;
                            if (!entryIterator.hasNext()) {
                                break;
                            }
                            Object next = entryIterator.next();
                            // Each category's counter is read from countersByType using the
                            // category's ordinal as the index.
                            map.put(next, diskCache.countersByType.get(((LogCategory) next).ordinal()));
                        }
                    } else {
                        map = null;
                    }
                    if (map == null) {
                        // Without a DiskCache there are no counters, so the shed summary ends up
                        // empty.
                        map = EmptyMap.INSTANCE;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        // Only categories with a positive count appear in the summary.
                        if (((Number) entry.getValue()).longValue() > 0) {
                            linkedHashMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    String shed = ListUtils.joinToString(linkedHashMap.entrySet(), null, new ValueMapper((byte) 14), 31);
                    long j = snapshot.freeBytes;
                    if (z) {
                        // Integer division gives whole MiB; 3,500,000 free bytes is logged as 3
                        // MB.
                        String message = "below the free-space floor: " + (j / 1048576L) + " MB free; only settings and emergency items are saved";
                        Log.w("StorageBudget", message);
                        LogUploader recorder = LogUploader.INSTANCE;
                        LogUploader.log('W', "StorageBudget", message);
                    } else {
                        StringBuilder sb = new StringBuilder("above the free-space floor again: ");
                        sb.append(j / 1048576L);
                        sb.append(" MB free; shed so far: ");
                        if (shed.length() == 0) {
                            // An empty summary is printed as "none" rather than left blank.
                            shed = "none";
                        }
                        sb.append((Object) shed);
                        String message = sb.toString();
                        Log.i("StorageBudget", message);
                        LogUploader recorder = LogUploader.INSTANCE;
                        LogUploader.log('I', "StorageBudget", message);
                    }
                }
                // The status holds free space in MiB, used space in 64 KiB units, and the flag.
                // For example, usedBytes of 200,000 becomes 3. Byte changes that stay within the
                // same units produce an equal triple, so nothing is reposted.
                Triple status = new Triple(snapshot.freeBytes / 1048576L, snapshot.usedBytes / 65536L, z);
                if (!status.equals(StorageQuota.pendingRequest)) {
                    StorageQuota.pendingRequest = status;
                    StorageQuota.mainHandler.post(new IdleTimeout(snapshot, (byte) 15));
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
