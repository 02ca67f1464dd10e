/*
 * Handles the result broadcast of a package install session and reports the outcome through
 * UpdateManager.finishUpdate: code 0 on success, 4 after launching the installer's confirmation
 * screen, and 2 for every failure. Broadcasts with another action, or with a session id that
 * differs from UpdateManager.sessionId, are ignored. Each path logs both to the Android log and to
 * LogUploader.
 */
package com.minotia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.UpdateManager;
import unnamed.StringUtils;
import unnamed.Objects2;
import unnamed.IntentExtras;
import unnamed.LogUploader;

public final class UpdateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!Objects2.areEqual(intent.getAction(), "com.minotia.UPDATE_COMMIT")) return;

        // A missing session id reads as -1 and is processed rather than ignored.
        int sessionId = intent.getIntExtra(android.content.pm.PackageInstaller.EXTRA_SESSION_ID, -1);
        if (sessionId != -1 && sessionId != UpdateManager.sessionId) {
            android.util.Log.i("AppUpdater", "ignoring the status of an earlier install session");
            LogUploader.log('I', "AppUpdater", "ignoring the status of an earlier install session");
            return;
        }

        // A missing status defaults to failure and falls through to the failure report.
        int status = intent.getIntExtra(android.content.pm.PackageInstaller.EXTRA_STATUS, android.content.pm.PackageInstaller.STATUS_FAILURE);

        if (status == android.content.pm.PackageInstaller.STATUS_PENDING_USER_ACTION) {
            // The untyped getParcelableExtra is used only below API 33; newer devices read the
            // extra through IntentExtras.
            Intent confirmIntent = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    ? (Intent) IntentExtras.getExtraIntent(intent)
                    : (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (confirmIntent == null) {
                // The installer sent no confirmation screen.
                UpdateManager.finishUpdate(context, 2L, "install needs confirmation but gave no screen");
                return;
            }
            android.util.Log.i("AppUpdater", "install path: confirmation screen");
            LogUploader.log('I', "AppUpdater", "install path: confirmation screen");
            // Required because the activity is started from a receiver's context rather than from
            // an activity.
            confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(confirmIntent);
            UpdateManager.finishUpdate(context, 4L, "needs user action");
            return;
        }

        if (status == android.content.pm.PackageInstaller.STATUS_SUCCESS) {
            android.util.Log.i("AppUpdater", "install path: silent");
            LogUploader.log('I', "AppUpdater", "install path: silent");
            UpdateManager.finishUpdate(context, 0L, "installed");
            return;
        }

        String systemError = intent.getStringExtra(android.content.pm.PackageInstaller.EXTRA_STATUS_MESSAGE);
        String detail = systemError != null ? StringUtils.truncate(160, systemError) : null;
        // Example: status 1 with no message gives "install failed (1) ", which is then trimmed;
        // any system message first goes through StringUtils.truncate with 160.
        UpdateManager.finishUpdate(context, 2L, StringUtils.trim("install failed (" + status + ") " + (detail != null ? detail : "")).toString());
    }
}
