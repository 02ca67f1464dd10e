/*
 * After the app is updated in place, logs the update, tries to start the radio service, and opens
 * the home screen in a new task. A refused service start is logged as a warning and does not stop
 * the home screen from opening.
 */
package com.minotia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

import unnamed.HomeLauncher;
import unnamed.LogUploader;
import unnamed.Objects2;
import unnamed.RadioActions;

/**
 * Dopo un aggiornamento dell'app riavvia il servizio radio e riapre la schermata principale.
 */
public final class PackageReplacedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (Objects2.areEqual(intent.getAction(), Intent.ACTION_MY_PACKAGE_REPLACED)) {
            Log.i("AppUpdater", "updated to 27.0.116");
            LogUploader logger = LogUploader.INSTANCE;
            LogUploader.log('I', "AppUpdater", "updated to 27.0.116");
            // Il sistema può rifiutare l'avvio del servizio da background.
            try {
                ArrayList sosActions = RadioService.sosActions;
                RadioActions.startRadioService(2, context);
            } catch (IllegalStateException e) {
                // Only IllegalStateException is caught, and the warning records just the
                // exception's class name.
                String message = "service start after update refused: ".concat(e.getClass().getSimpleName());
                Log.w("AppUpdater", message);
                LogUploader warnLogger = LogUploader.INSTANCE;
                LogUploader.log('W', "AppUpdater", message);
            }
            Intent home = HomeLauncher.homeIntent(context);
            // Falls back to the package's launcher intent when HomeLauncher gives none; with
            // neither, nothing opens.
            if (home == null) home = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // NEW_TASK is required because a receiver's context has no activity task to start in.
            if (home != null)
            context.startActivity(home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
