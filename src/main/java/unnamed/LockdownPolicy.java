package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.minotia.AdminReceiver;

import java.util.Arrays;
import java.util.List;

/** Device-owner lockdown of the special handsets: user restrictions and lock-task mode. */
public final class LockdownPolicy {
    /** Restrictions a locked-down radio applies as device owner. */
    public static final List userRestrictions = Arrays.asList(
            "no_factory_reset", "no_safe_boot", "no_add_user", "no_install_unknown_sources", "no_debugging_features");

    /** Lockdown is part of the special handsets' build; other devices never lock down. */
    public static boolean isLockdownEnabled() {
        return DeviceKeys.isSpecialModel;
    }

    /** Applies the restrictions and allows this app in lock-task mode, when it is device owner. */
    public static void applyLockdown(Context context) {
        if (!isLockdownEnabled()) {
            return;
        }
        DevicePolicyManager dpm = context.getSystemService(DevicePolicyManager.class);
        if (dpm == null || !dpm.isDeviceOwnerApp(context.getPackageName())) {
            return;
        }
        ComponentName admin = new ComponentName(context, AdminReceiver.class);
        try {
            for (Object restriction : userRestrictions) {
                dpm.addUserRestriction(admin, (String) restriction);
            }
            dpm.setLockTaskPackages(admin, new String[]{context.getPackageName()});
            Log.i("Lockdown", "lockdown applied");
            LogUploader.log('I', "Lockdown", "lockdown applied");
        } catch (SecurityException e) {
            String message = "lockdown refused: " + e.getClass().getSimpleName();
            Log.w("Lockdown", message);
            LogUploader.log('W', "Lockdown", message);
        }
    }
}
