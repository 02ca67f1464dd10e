/*
 * Process start-up. It installs CrashHandler as the default uncaught exception handler, and
 * initialises StorageQuota's DiskCache and LogUploader's device log under their own locks. Each
 * init block tests a static field it sets itself, so later calls leave the first setup in place.
 * Finally it records an app_start event with the version and updates the home entry.
 */
package com.minotia;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.Objects;

import unnamed.AppFiles;
import unnamed.ArrayUtils2;
import unnamed.CrashHandler;
import unnamed.DiskCache;
import unnamed.DispatchTask2;
import unnamed.AudioSettings;
import unnamed.HomeLauncher;
import unnamed.IdleTimeout;
import unnamed.KeyDispatchHandler;
import unnamed.Pair;
import unnamed.LogUploader;
import unnamed.StorageQuota;

/** Application del processo: installa il gestore dei crash, prepara lo storage e il log
 * del dispositivo e registra l'avvio. */
public final class MinotiaApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Il gestore dei crash si installa una sola volta, sopra quello già presente.
        synchronized (CrashHandler.lock) {
            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            // The instanceof check keeps the handler from being wrapped twice; the previous
            // handler is handed to the new one.
            if (!(defaultUncaughtExceptionHandler instanceof CrashHandler)) {
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultUncaughtExceptionHandler));
            }
        }
        StorageQuota storage = StorageQuota.INSTANCE;
        synchronized (storage) {
            // Only the first run sets appContext and quota. The DiskCache gets the AppFiles and
            // two objects referring to StorageQuota's "pinned" and "onSnapshot" members. A
            // DispatchTask2 holding the same files and cache is then queued on backgroundExecutor.
            if (StorageQuota.quota == null) {
                Context context = StorageQuota.appContext = getApplicationContext();
                AppFiles power = new AppFiles(Objects.requireNonNull(context));
                DiskCache store = StorageQuota.quota = new DiskCache(power,
                        new AudioSettings(storage, StorageQuota.class, "pinned", "pinned()Ljava/util/Set;", 0, (byte) 11),
                        new KeyDispatchHandler(storage, StorageQuota.class, "onSnapshot", "onSnapshot(Lcom/minotia/StorageSnapshot;)V", 0, (byte) 10));
                StorageQuota.backgroundExecutor.execute(new DispatchTask2(power, store, (byte) 19));
            }
        }
        synchronized (LogUploader.INSTANCE) {
            if (LogUploader.context == null) {
                Context applicationContext = getApplicationContext();
                LogUploader.context = applicationContext;
                // Mode 0 is Context.MODE_PRIVATE.
                LogUploader.prefs = applicationContext.getSharedPreferences("device_log", 0);
                File file = new File(applicationContext.getFilesDir(), "logs");
                // Runs on the "logs" folder under the files directory. As a daemon thread at
                // priority 1, the lowest Java priority, it never keeps the process alive.
                Thread thread = new Thread(new IdleTimeout(file, (byte) 3), "minotia-devlog");
                thread.setDaemon(true);
                thread.setPriority(1);
                thread.start();
            }
        }
        Pair[] fields = new Pair[1];
        Integer versionCode = 2027000116;
        fields[0] = new Pair("version", versionCode);
        // Records one event named app_start with a single version field.
        ArrayUtils2.record(ArrayUtils2.event("app_start", fields));
        HomeLauncher.updateHomeEntry(this);
    }
}
