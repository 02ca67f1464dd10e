package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Home entry control, hardware key action names and a text file writer. */
public abstract class HomeLauncher {
    private static final String HOME_ENTRY = "com.minotia.Home";
    private static final String LOG_TAG = "Irc100";

    /**
     * Exact, case-sensitive match on Build.MODEL, evaluated once at class load.
     */
    public static final boolean isSj1Device = Objects2.areEqual(Build.MODEL, "SJ1");
    // "android.intent.action.<key>.<event>" for every key and key event.
    public static final ArrayList keyActions;

    static {
        Iterable keys = ArrayUtils.asList(new String[]{"left", "right", "ok", "back"});
        ArrayList actions = new ArrayList<>();
        // Key-major order: 4 keys times 4 events gives 16 actions, starting with
        // "android.intent.action.left.down".
        for (String key : (Iterable<String>) keys) {
            Iterable events = ArrayUtils.asList(new String[]{"down", "up", "shortpress", "longpress"});
            ArrayList perKey = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(events));
            Iterator iterator = events.iterator();
            while (iterator.hasNext()) {
                perKey.add("android.intent.action." + key + "." + (String) iterator.next());
            }
            ListUtils.addAll(actions, perKey);
        }
        keyActions = actions;
    }

    /** Enables or disables the Home entry to match {@link #isHomeAllowed}. */
    public static void updateHomeEntry(Context context) {
        context.getClass();
        ComponentName name = new ComponentName(context, HOME_ENTRY);
        boolean allowed = isHomeAllowed(context);
        // 0 is COMPONENT_ENABLED_STATE_DEFAULT and 2 is DISABLED; allowing restores the manifest
        // default rather than forcing it on.
        int enabled = 0;
        if (!allowed) {
            enabled = 2;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // Writes and logs only when the setting differs, so repeated calls stay quiet.
            if (pm.getComponentEnabledSetting(name) != enabled) {
                // Flag 1 is DONT_KILL_APP, so the app keeps running across the change.
                pm.setComponentEnabledSetting(name, enabled, 1);
                String msg = "home screen ".concat(allowed ? "on" : "off");
                Log.i(LOG_TAG, msg);
                LogUploader.log('I', LOG_TAG, msg);
            }
        } catch (IllegalArgumentException exn) {
            String msg = "home entry missing: " + exn.getClass().getSimpleName();
            Log.w(LOG_TAG, msg);
            LogUploader.log('W', LOG_TAG, msg);
        }
    }

    /** A MAIN/HOME intent for this package when Home is allowed, otherwise null. */
    public static Intent homeIntent(Context context) {
        // Callers must handle the null returned when Home is not allowed.
        if (isHomeAllowed(context)) {
            return new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME").setPackage(context.getPackageName());
        }
        return null;
    }

    /**
     * Home is allowed on SJ1, or on special models when the app is a system app or, with
     * lockdown enabled, the device owner.
     */
    public static boolean isHomeAllowed(Context context) {
        context.getClass();
        if (isSj1Device) {
            return true;
        }
        if (DeviceKeys.isSpecialModel) {
            // Bit 1 is ApplicationInfo.FLAG_SYSTEM.
            if ((context.getApplicationInfo().flags & 1) != 0) {
                return true;
            }
            List list = LockdownPolicy.userRestrictions;
            List list2 = TerminalUtils.settingKeys;
            // The device-owner check applies only with lockdown enabled; a null
            // DevicePolicyManager means not allowed.
            if (DeviceKeys.isSpecialModel && LockdownPolicy.isLockdownEnabled()) {
                DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(DevicePolicyManager.class);
                if (dpm != null && dpm.isDeviceOwnerApp(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the system resolves MAIN/HOME to this package, that is when this app is the
     * chosen Home screen. No default Home (a chooser would open) gives false.
     */
    public static boolean isDefaultHome(Context context) {
        Intent home = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME");
        // 65536 = PackageManager.MATCH_DEFAULT_ONLY
        ResolveInfo info = context.getPackageManager().resolveActivity(home, 65536);
        return info != null && info.activityInfo != null && context.getPackageName().equals(info.activityInfo.packageName);
    }

    public static void writeFile(String path, String text) throws IOException {
        FileIo.writeText(new File(path), text);
    }
}
