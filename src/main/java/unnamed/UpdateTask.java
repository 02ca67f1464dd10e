package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * One app update, run on the "minotia-update" thread. A committed install session leaves the
 * callback stored in UpdateManager for the install result and only reports that it is
 * installing; every other outcome, including a failure thrown from the download, is final and
 * goes through UpdateManager.reportResult.
 */
public final class UpdateTask implements Runnable {
    public final Context context;
    public final long updateId;
    public final String server;
    public final String sha256;
    public final Long version;
    public final String otaHost;
    public final FileConsumer callback;

    public UpdateTask(Context context, long updateId, String server, String sha256, Long version,
                      String otaHost, FileConsumer callback) {
        this.context = context;
        this.updateId = updateId;
        this.server = server;
        this.sha256 = sha256;
        this.version = version;
        this.otaHost = otaHost;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Pair result;
        try {
            result = UpdateManager.performUpdate(this.context, this.updateId, this.server, this.sha256,
                    this.version, this.otaHost, this.callback);
        } catch (Throwable t) {
            // The download's own failures carry a readable message; anything else is named by
            // its class only.
            String cause = t instanceof UpdateException || t instanceof InsufficientStorageException
                    ? t.getMessage() : t.getClass().getSimpleName();
            String log = "update failed: " + cause;
            Log.w("AppUpdater", log);
            LogUploader.log('W', "AppUpdater", log);
            UpdateManager.reportResult(this.context, 2L, "download failed: " + cause, this.callback);
            return;
        }
        long code = ((Number) result.first).longValue();
        String cause = (String) result.second;
        if (code == 1L) {
            // Committed: UpdateReceiver or the three-minute timeout finishes it. An install result
            // that already arrived is not followed by this older "installing".
            if (UpdateManager.running.get() && UpdateManager.callback == this.callback) {
                this.callback.accept(code, cause);
            }
            return;
        }
        UpdateManager.reportResult(this.context, code, cause, this.callback);
    }
}
