package unnamed;

import android.util.Log;

/**
 * Tasks of the scanner controller by kind; 0, the only one, closes the scanner when the
 * inactivity timer runs out.
 */
public final class ScannerRunnable implements Runnable {
    public final ScannerController controller;
    public final byte kind;

    public ScannerRunnable(ScannerController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The scanner's log lines carry its controller's tag.
        Log.d("x3", "Finishing due to inactivity");
        this.controller.activity.finish();
    }
}
