package unnamed;

import android.content.Context;

/** Clears the stored enroll token of the given request, committed or not depending on kind. */
public final class SyncTask implements Runnable {
    public final byte kind;
    public final Context context;
    public final CoreSession host;

    public SyncTask(Context context, CoreSession host, byte kind) {
        this.kind = kind;
        this.context = context;
        this.host = host;
    }

    @Override
    public void run() {
        Context context = this.context;
        CoreSession host = this.host;
        switch (kind) {
            case 0:
        RadioPrefs.clearEnrollToken(context, host.message, true);
        return;

            default:
        RadioPrefs.clearEnrollToken(context, host.message, false);
        return;
        }
    }
}
