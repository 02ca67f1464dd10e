package unnamed;

import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

/**
 * Process-wide uncaught-exception handler: writes the crash to the device log, gives the log
 * writer a moment to store it, then hands over to the handler it replaced.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /** Guards the one-time install in MinotiaApp. */
    public static final Object lock = new Object();
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            String message = RadioActions.formatUncaught(thread.getName(), throwable);
            Log.e("Crash", message);
            LogUploader.log('E', "Crash", message);
            // The writer thread drains the queue to files/logs; up to 500 ms are allowed so the
            // crash line reaches the disk before the process dies.
            long deadline = SystemClock.elapsedRealtime() + 500L;
            while (LogUploader.queueSize.get() > 0 && SystemClock.elapsedRealtime() < deadline) {
                SystemClock.sleep(20L);
            }
        } catch (Throwable ignored) {
            // Logging must never hide the original crash.
        }
        Thread.UncaughtExceptionHandler next = this.previous;
        if (next != null) {
            next.uncaughtException(thread, throwable);
        } else {
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }
}
