/*
 * Handles an uncaught exception on a camera thread. It logs the exception's class name, then posts
 * a CameraFailureReporter to the monitor engine's handler, so the report runs on that handler's
 * thread rather than the dying one. Each step sits in its own catch-all, so a failure while
 * logging still lets the report be posted, and no exception escapes the handler.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import uniffi.minotia_client_sdk.RadioCore;

/** Logs a crash of the camera thread and reports it to the monitor engine. */
public final class CameraCrashHandler implements Thread.UncaughtExceptionHandler {
    public final MonitorVideoEngine monitor;

    public CameraCrashHandler(HandlerThread sensitiveThread, MonitorVideoEngine trackedThread) {
        this.monitor = trackedThread;
    }

    @Override public void uncaughtException(Thread crashed, Throwable error) {
        MonitorVideoEngine video = monitor;
        try {
            String message = "monitor: camera thread died ".concat(error.getClass().getSimpleName());
            Log.w("MonitorEngine", message);
            LogUploader.log('W', "MonitorEngine", message);
        } catch (Throwable ignored) {
        }
        try {
            CameraHealth health = video.health;
            String msg = "camera thread ".concat(error.getClass().getSimpleName());
            // health.engine and health.core are cast to MonitorEngine and RadioCore; a wrong type
            // throws ClassCastException, which the catch below swallows.
            MonitorEngine engine = (MonitorEngine) health.engine;
            Handler handler = engine.handler;
            RadioCore core = (RadioCore) health.core;
            handler.post(new CameraFailureReporter(engine, msg, core, true));
        } catch (Throwable ignored) {
        }
    }
}
