package unnamed;

import android.os.Handler;

/**
 * The camera a ScanWorker decodes from: each request for the next preview frame (PreviewRequest)
 * is posted on its handler, so requests are taken one at a time in the order they were made.
 */
public final class DisplayOwner {
    public final Handler handler;

    public DisplayOwner(Handler handler) {
        this.handler = handler;
    }
}
