package unnamed;

import android.util.Log;

/**
 * Runs a supplier on an executor. Only kind 1 is built: a no-data recovery step
 * (NetworkRecoveryMonitor.submit), whose failure is logged and dropped, so it neither reaches the
 * executor's thread nor stops later steps.
 */
public final class DisposeTask implements Runnable {
    public final Supplier task;
    public final byte kind;

    public DisposeTask(Supplier task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            this.task.get();
        } catch (RuntimeException e) {
            String message = "step failed: " + e.getClass().getSimpleName();
            Log.w("NoDataRecovery", message);
            LogUploader.log('W', "NoDataRecovery", message);
        }
    }
}
