/*
 * Tracks how much disk the app's files use and frees space by deleting some of them. scanEntries
 * walks the files, recomputes totalBytes and mapBytes and stamps lastCheck. evict and
 * getStorageInfo both start with a scan, so their figures are fresh. evict deletes temp files
 * first, then logs, then unpinned outbox files (only for outbox or emergency requests), until
 * enough bytes are freed. getStorageInfo reports free and used bytes with a low-space flag and
 * passes that snapshot to the listener.
 */
package unnamed;

import android.content.Context;
import android.os.StatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class DiskCache {
    public final AppFiles app;
    public final Supplier protectedKeys;
    public final Transform listener;
    /**
     * Elapsed-realtime value of the last scan, and null until scanEntries first runs.
     */
    public Long lastCheck;
    /**
     * Bytes held in MAP entries as of the last scan. evict does not lower this value after it
     * deletes files.
     */
    public long mapBytes;
    /**
     * Sum of all scanned sizes. evict subtracts the size of each file it manages to delete.
     */
    public long totalBytes;
    /**
     * Starts true and is cleared at the start of every scan.
     */
    public final AtomicBoolean evicting = new AtomicBoolean(true);
    public final AtomicLong pendingBytes = new AtomicLong();
    /**
     * Holds one counter slot per LogCategory constant.
     */
    public final AtomicLongArray countersByType = new AtomicLongArray(LogCategory.entries.size());
    /**
     * Counts successful deletions over the object's life and is never reset here.
     */
    public final AtomicLong deletedCount = new AtomicLong();

    public DiskCache(AppFiles files, AudioSettings audioSettings, KeyDispatchHandler keyDispatchHandler) {
        ElapsedRealtimeCall clock = ElapsedRealtimeCall.INSTANCE;
        app = files;
        protectedKeys = audioSettings;
        listener = keyDispatchHandler;
    }

    /**
     * Frees enough space to fit bytesNeeded on top of totalBytes while leaving room for map data.
     * Example: 200 MiB total, 10 MiB needed and 30 MiB of maps give 210 - 38 = 172 MiB to free.
     * With 300 MiB of maps the cap applies, giving 210 - 58 = 152 MiB. A target of zero or less
     * deletes nothing.
     */
    public final void evict(long bytesNeeded, LogCategory category) {
        ArrayList<SortableItem> files = scanEntries();
        List allowlist = CacheFileClassifier.OFFLINE_DB_FILES;
        // Room kept for map data (capped at 50 MiB) plus an 8 MiB reserve.
        long targetBytes = totalBytes + bytesNeeded - (Math.min(mapBytes, 52428800L) + 8388608L);
        Set protectedSet = (Set) protectedKeys.get();
        // Throws NullPointerException if the supplier returns null.
        protectedSet.getClass();
        List toDelete;
        if (targetBytes > 0) {
            ArrayList<SortableItem> evictable = new ArrayList<>();
            for (SortableItem f : files) {
                // Protected paths are left out of every group.
                if (!protectedSet.contains(f.path)) {
                    evictable.add(f);
                }
            }
            // Outbox files become candidates only when the request itself is for outbox or
            // emergency data.
            boolean allowOutbox = category == LogCategory.OUTBOX || category == LogCategory.EMERGENCY;
            ArrayList<SortableItem> temps = new ArrayList<>();
            for (SortableItem f : evictable) {
                if (f.kind == StorageKind.TEMP) {
                    temps.add(f);
                }
            }
            List sortedTemps = ListUtils.sortedWith(temps, new SortComparator((byte) 8));
            ArrayList<SortableItem> logs = new ArrayList<>();
            for (SortableItem f : evictable) {
                if (f.kind == StorageKind.LOG) {
                    logs.add(f);
                }
            }
            // Temp files come first, then logs, and each group is sorted with its own comparator
            // mode.
            List ordered = ListUtils.plus(sortedTemps, ListUtils.sortedWith(logs, new SortComparator((byte) 9)));
            ArrayList<SortableItem> outbox = new ArrayList<>();
            for (SortableItem f : evictable) {
                if (allowOutbox && f.kind == StorageKind.OUTBOX && !f.pinned) {
                    outbox.add(f);
                }
            }
            List<SortableItem> ordered2 = ListUtils.plus(ordered, ListUtils.sortedWith(outbox, new SortComparator((byte) 10)));
            ArrayList<SortableItem> deleteList = new ArrayList<>();
            long freed = 0;
            for (SortableItem f : ordered2) {
                // The check runs before a file is added, so the last file taken can overshoot the
                // target. If the candidates run out first, less than the target is freed.
                if (freed >= targetBytes) break;
                deleteList.add(f);
                freed += f.size;
            }
            toDelete = deleteList;
        } else {
            toDelete = EmptyList.INSTANCE;
        }

        for (SortableItem item : (List<SortableItem>) toDelete) {
            item.getClass();
            // A failed delete leaves totalBytes and deletedCount unchanged.
            if (new File(item.path).delete()) {
                totalBytes -= item.size;
                deletedCount.incrementAndGet();
            }
        }
    }

    /**
     * Synchronized on this object. scanEntries runs first so that the used figure reflects the
     * current files.
     */
    public final synchronized StorageSnapshot getStorageInfo() {
        scanEntries();
        String path = ((Context) app.context).getFilesDir().getPath();
        long available = new StatFs(path).getAvailableBytes();
        long used = totalBytes;
        List allowlist = CacheFileClassifier.OFFLINE_DB_FILES;
        String filesPath = ((Context) app.context).getFilesDir().getPath();
        // total / 100 * 5 divides first. On a 512 MiB volume this comes to about 25 MiB, so the 50
        // MiB floor decides.
        long total = new StatFs(filesPath).getTotalBytes();
        // Low when below 5% of the volume or 50 MiB, whichever is larger.
        boolean isLow = available < Math.max(52428800L, total / 100 * 5);
        StorageSnapshot storage = new StorageSnapshot(available, used, isLow);
        // The listener sees every snapshot before the caller receives it.
        listener.apply2(storage);
        return storage;
    }

    public final ArrayList scanEntries() {
        evicting.set(false);
        pendingBytes.set(0L);
        ArrayList<SortableItem> entries = new ArrayList<>();
        // The walk fills entries with items, and their sizes are summed below.
        app.walk(new TaskRunner(entries, (byte) 1));
        long sum = 0;
        for (SortableItem i : entries) {
            sum += i.size;
        }
        totalBytes = sum;
        List<SortableItem> maps = new ArrayList<>();
        for (SortableItem m : entries) {
            if (m.kind == StorageKind.MAP) {
                maps.add(m);
            }
        }
        long mapSum = 0;
        for (SortableItem it : maps) {
            mapSum += it.size;
        }
        mapBytes = mapSum;
        lastCheck = (Long) ElapsedRealtimeCall.INSTANCE.get();
        return entries;
    }
}
