/*
 * Process-wide gate for writing files under a byte quota, backed by a shared DiskCache held in a
 * static field. reserveSpace first checks device free space against a margin that depends on the
 * category. It then refreshes the cache's byte total, evicts when over the cap, and counts the
 * reservation. It reports each outcome to the cache's listener. With no cache set, every request
 * is allowed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StorageQuota {
   
	public static final StorageQuota INSTANCE = new StorageQuota();

  /**
   * Null until a cache is installed; while it is null, reserveSpace allows everything.
   */
  public static volatile DiskCache quota;
  public static volatile Context appContext;
  public static volatile Boolean storageEnabled;
  public static volatile Triple pendingRequest;

  public static final ExecutorService backgroundExecutor;
  public static final Handler mainHandler;

  static {
    // A single-threaded executor, so background work queued here runs one task at a time in order.
    backgroundExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 4));
    mainHandler = new Handler(Looper.getMainLooper());
  }
  
  /**
   * Absolute paths that eviction must not delete, such as a file being written right now.
   */
  public static final Set pinnedPaths = ConcurrentHashMap.newKeySet();

  /** The pinned paths, as the quota's protected-path supplier reads them. */
  public static Set pinned() {
    return pinnedPaths;
  }

  public static void disable()
  {
    DiskCache cache = quota;
    if (cache != null) {
      // Setting the evicting flag makes the next reservation rescan entries instead of trusting
      // the running total.
      cache.evicting.set(true);
    }
  }
  
  public static boolean reserveSpace(long bytes, LogCategory category)
  {
    DiskCache cache = quota;
    if (cache != null) {
      // Locked on the cache, so checks and updates to its totals are not interleaved between
      // callers.
      synchronized (cache) {
        long availableBytes = new StatFs(((Context) cache.app.context).getFilesDir().getPath()).getAvailableBytes();
        long totalBytes = new StatFs(((Context) cache.app.context).getFilesDir().getPath()).getTotalBytes();
        int ordinal = category.ordinal();
        // Each category must leave its own margin of free space on the device
        rejected: {
          // Ordinals 0 and 1 need only the bytes to be free. Ordinals 2 and 3 must leave the
          // margin after writing, where the margin is the greater of 50 MiB and 5% of total space.
          // Ordinal 4 needs the margin plus twice the bytes, and any other ordinal throws. On a 64
          // GB volume the margin is 3.2 GB.
          if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2 && ordinal != 3) {
              if (ordinal != 4) {
                throw new RadioException2();
              }
              if (availableBytes < Math.max(52428800L, totalBytes / 100L * 5L) + 2L * bytes) {
                break rejected;
              }
            } else if (availableBytes - bytes < Math.max(52428800L, totalBytes / 100L * 5L)) {
              break rejected;
            }
          } else if (availableBytes < bytes) {
            break rejected;
          }

          // UPDATE passes on device space alone and is never counted against the quota.
          if (category == LogCategory.UPDATE) {
            return true;
          }

          long now = ((Number) ElapsedRealtimeCall.INSTANCE.get()).longValue();
          Long lastCheck = cache.lastCheck;
          // Within 60 s of the last check, and while not evicting, the total is adjusted by
          // draining pendingBytes and clamping at 0. Otherwise the entries are rescanned.
          if (!cache.evicting.get() && lastCheck != null && now - lastCheck < 60000L) {
            long total = cache.totalBytes - cache.pendingBytes.getAndSet(0L);
            cache.totalBytes = total >= 0L ? total : 0L;
          } else {
            cache.scanEntries();
          }

          // The cap is the smaller of mapBytes and 50 MiB, plus 8 MiB. With mapBytes 20 MiB the
          // cap is 28 MiB, so holding 27 MiB and asking for 2 MiB triggers eviction.
          if (cache.totalBytes + bytes > Math.min(cache.mapBytes, 52428800L) + 8388608L) {
            cache.evict(bytes, category);
          }
          // EMERGENCY and PREFS are accepted even if eviction could not bring the total under the
          // cap.
          boolean exempt = category == LogCategory.EMERGENCY || category == LogCategory.PREFS;
          if (cache.totalBytes + bytes > Math.min(cache.mapBytes, 52428800L) + 8388608L && !exempt) {
            cache.countersByType.incrementAndGet(category.ordinal());
            cache.listener.apply(new StorageSnapshot(availableBytes, cache.totalBytes, availableBytes < Math.max(52428800L, totalBytes / 100L * 5L)));
            return false;
          }

          // The accepted bytes are added immediately, so later calls see this reservation.
          long reserved = cache.totalBytes += bytes;
          cache.listener.apply(new StorageSnapshot(availableBytes, reserved, availableBytes < Math.max(52428800L, totalBytes / 100L * 5L)));
          return true;
        }

        // Reached only when device free space is too low. The category's rejection counter is
        // bumped just as for a quota rejection.
        cache.countersByType.incrementAndGet(category.ordinal());
        cache.listener.apply(new StorageSnapshot(availableBytes, cache.totalBytes, availableBytes < Math.max(52428800L, totalBytes / 100L * 5L)));
        return false;
      }
    }
    return true;
  }
}
