package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Work for RadioPrefs.executor. Kind 4 (the only one): the core deleted a clip, so its sealed
 * file leaves the outbox and its bytes are given back to the storage quota.
 */
public final class BackgroundTask implements Runnable {
    public final byte kind;
    public final Context context;
    public final String clipId;

    public BackgroundTask(Context context, String clipId, byte kind) {
        this.kind = kind;
        this.context = context;
        this.clipId = clipId;
    }

    @Override
    public final void run() {
        String id = this.clipId;
        File[] files = ClipStore.dirFor(this.context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (!id.equals(ClipStore.parseKind(file.getName()))) {
                    continue;
                }
                long length = file.length();
                if (file.delete()) {
                    DiskCache stats = StorageQuota.quota;
                    if (stats != null) {
                        stats.pendingBytes.addAndGet(length);
                    }
                }
            }
        }
        ClipStore.pendingIds.remove(id);
    }
}
