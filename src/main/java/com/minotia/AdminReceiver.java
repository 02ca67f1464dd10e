package com.minotia;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.LockdownPolicy;
import unnamed.RuntimePermissions;

public final class AdminReceiver extends DeviceAdminReceiver {
    @Override // android.app.admin.DeviceAdminReceiver
    public final void onEnabled(Context context, Intent intent) {
        RuntimePermissions.getGrantablePermissions(context);
        LockdownPolicy.applyLockdown(context);
    }
}
