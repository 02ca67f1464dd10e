/*
 * Works out which dangerous permissions the app still lacks. getGrantablePermissions checks the
 * foreground list plus background location, counting a permission as missing only when it is not
 * granted and is declared in the app's own manifest, which isPermissionRequested reads. When the
 * app is device owner, it first grants the missing ones itself through DevicePolicyManager and
 * logs how many took effect. It then returns the foreground permissions that are still missing.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.minotia.AdminReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RuntimePermissions {
    public static final List backgroundPermissions = ArrayUtils2.singletonList("android.permission.ACCESS_BACKGROUND_LOCATION");
    public static final List requiredPermissions = ArrayUtils.asList(new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"});

    public static boolean isPermissionRequested(Context context, String permission) {
        try {
            // 4096 = PackageManager.GET_PERMISSIONS
            String[] requested = context.getPackageManager().getPackageInfo(context.getPackageName(), 4096).requestedPermissions;
            // requestedPermissions is null when the manifest declares none, which yields false.
            if (requested != null) {
                int length = requested.length;
                int index;
                int position = 0;
                // A null permission matches only a null entry in the array; a failed package
                // lookup also gives false.
                if (permission != null) {
                    while (true) {
                        if (position >= length) {
                            index = -1;
                            break;
                        } else if (permission.equals(requested[position])) {
                            index = position;
                            break;
                        } else {
                            position++;
                        }
                    }
                } else {
                    while (true) {
                        if (position >= length) {
                            index = -1;
                            break;
                        } else if (requested[position] == null) {
                            index = position;
                            break;
                        } else {
                            position++;
                        }
                    }
                }
                if (index >= 0) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public static List getGrantablePermissions(Context context) {
        // Apps targeting below API 23 get their permissions at install time, so nothing is
        // returned.
        if (context.getApplicationInfo().targetSdkVersion < 23) {
            return EmptyList.INSTANCE;
        }
        List background = backgroundPermissions;
        List foreground = requiredPermissions;
        ArrayList concat = ListUtils.plus(foreground, background);
        ArrayList arrayList = new ArrayList();
        for (Object obj : concat) {
            String permission = (String) obj;
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held; a
            // missing but undeclared permission is skipped because it cannot be requested.
            if (context.checkSelfPermission(permission) != 0 && isPermissionRequested(context, permission)) {
                arrayList.add(obj);
            }
        }
        // Nothing missing means the device owner grant is skipped as well.
        if (arrayList.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        DevicePolicyManager devicePolicyManager = context.getSystemService(DevicePolicyManager.class);
        if (devicePolicyManager != null && devicePolicyManager.isDeviceOwnerApp(context.getPackageName())) {
            // Grants are made for the AdminReceiver component; state 1 is
            // PERMISSION_GRANT_STATE_GRANTED.
            ComponentName componentName = new ComponentName(context, AdminReceiver.class);
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String permission = (String) it.next();
                try {
                    devicePolicyManager.setPermissionGrantState(componentName, context.getPackageName(), permission, 1);
                } catch (SecurityException e) {
                    // A refused grant is logged with the short name after the last dot, so
                    // android.permission.CAMERA shows as CAMERA, and the loop moves on to the next
                    // permission.
                    String message = MiscUtils.logConcat("grant ", StringUtils.substringAfterLast(permission, '.'), " refused: ", e.getClass().getSimpleName(), "RuntimeGrants");
                    LogUploader logUploader = LogUploader.INSTANCE;
                    LogUploader.log('W', "RuntimeGrants", message);
                }
            }
            Iterator it2 = arrayList.iterator();
            int granted = 0;
            while (it2.hasNext()) {
                if (context.checkSelfPermission((String) it2.next()) == 0 && (granted = granted + 1) < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
            // granted counts how many attempted permissions are held afterwards, giving for
            // example "granted 3 of 4 as device owner".
            String summary = "granted " + granted + " of " + arrayList.size() + " as device owner";
            Log.i("RuntimeGrants", summary);
            LogUploader logUploader2 = LogUploader.INSTANCE;
            LogUploader.log('I', "RuntimeGrants", summary);
        }
        // Re-checks after any grants and reads only the foreground list, so a newly granted
        // permission drops out and ACCESS_BACKGROUND_LOCATION is never returned.
        ArrayList arrayList2 = new ArrayList();
        Iterator it3 = foreground.iterator();
        while (it3.hasNext()) {
            Object next = it3.next();
            String permission = (String) next;
            if (context.checkSelfPermission(permission) != 0 && isPermissionRequested(context, permission)) {
                arrayList2.add(next);
            }
        }
        return arrayList2;
    }
}
