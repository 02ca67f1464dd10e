/*
 * Activity that can show above the lock screen. In one onResume it logs that it was shown, clears
 * two notifications, starts the radio service and closes itself.
 */
package com.minotia;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

import unnamed.LogUploader;
import unnamed.RadioActions;

/**
 * Schermata mostrata anche sul blocco per ripristinare il microfono.
 * Chiude da sola: ripristinare il microfono non richiede interazione.
 */
public final class MicRestoreActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets it appear over the lock screen without unlocking.
        setShowWhenLocked(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("AppUpdater", "screen shown to restore the microphone");
        LogUploader logger = LogUploader.INSTANCE;
        LogUploader.log('I', "AppUpdater", "screen shown to restore the microphone");
        // Notifications are cancelled by id. A missing NotificationManager skips this step, but
        // the service still starts.
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm != null) {
            nm.cancel(43);
            nm.cancel(41);
        }
        ArrayList sosActions = RadioService.sosActions;
        RadioActions.startRadioService(6, this);
        // Finishes on the first resume, so the screen never waits for input.
        finish();
    }
}
