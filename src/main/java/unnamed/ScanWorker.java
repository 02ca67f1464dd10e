/*
 * Holds the shared state for a scan loop: the owner, a replaceable listener, the caller's main
 * Handler, a lock with a running flag, and two callbacks built around this instance. workerThread,
 * workerHandler and bounds start out null.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;

public final class ScanWorker {
   public final DisplayOwner owner;
   public Broadcaster listener;
   public final Handler mainHandler;
   public HandlerThread workerThread;
   public Rect bounds;
   public Handler workerHandler;
   public boolean running = false;
   public final Object lock = new Object();
   public final DecodeCallback loopRunnable = new DecodeCallback(this, (byte)1);
   public final CipherProvider workerCallback = new CipherProvider(this);

   public ScanWorker(DisplayOwner owner, Broadcaster listener, Handler mainHandler) {
      super();
      Lists.ensureLoaded();
      this.owner = owner;
      this.listener = listener;
      this.mainHandler = mainHandler;
   }
}
