/*
 * Returns the handset IMEI in two stages. On devices flagged with a PoC manager, it first makes a
 * reflective getImei(0) call on the "poc" system service. If that stage is skipped, yields nothing
 * or fails, it falls back to the TelephonyManager. The reflective value is accepted only when its
 * trimmed form passes IMEI_PATTERN, while the TelephonyManager value only has to be non-blank
 * after trimming. Failures are logged as warnings to both Android's log and LogUploader and are
 * not rethrown.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Reads the handset's IMEI.
 */
public abstract class DeviceIdentity {

    /**
     * Fourteen or fifteen decimal digits, applied only to the reflective result.
     */
    public static final RegexFilter IMEI_PATTERN = new RegexFilter("[0-9]{14,15}");

    /**
     * The device IMEI, or null when it cannot be read.
     * @param context any context.
     */
    public static String getImei(Context context) {
        String result = null;
        // PoC handsets expose the IMEI through the "poc" system service, reached by reflection.
        if (DeviceFlags.hasPocManager) {
            String vetted;
            try {
                Object poc = context.getSystemService("poc");
                Method method;
                Object value;
                String raw;
                // getMethod throws NoSuchMethodException rather than returning null when the
                // method is absent, and the ReflectiveOperationException handler catches it.
                if (poc != null && (method = poc.getClass().getMethod("getImei", int.class)) != null
                        && (value = method.invoke(poc, 0)) != null) {
                    raw = value.toString();
                } else {
                    raw = null;
                }
                if (raw == null || (vetted = StringUtils.trim(raw).toString()) == null || !IMEI_PATTERN.matches2(vetted)) {
                    vetted = null;
                }
                // An unparseable IMEI falls back to the standard path.
                if (vetted == null && raw != null && !StringUtils.isBlank(raw)) {
                    Log.w("DeviceIdentity", "PocManager IMEI malformed");
                    LogUploader.log('W', "DeviceIdentity", "PocManager IMEI malformed");
                }
            } catch (ReflectiveOperationException e) {
                // Only the failure's class name is logged, never the cause message.
                Throwable reason = e;
                // A failure inside the invoked method arrives wrapped in
                // InvocationTargetException, so the class named in the log is that of its cause.
                Throwable cause = reason.getCause();
                if (cause != null) {
                    reason = cause;
                }
                String msg = "PocManager IMEI unavailable: ".concat(reason.getClass().getSimpleName());
                Log.w("DeviceIdentity", msg);
                LogUploader.log('W', "DeviceIdentity", msg);
                vetted = null;
            } catch (RuntimeException e) {
                String msg = "PocManager IMEI unavailable: ".concat(e.getClass().getSimpleName());
                Log.w("DeviceIdentity", msg);
                LogUploader.log('W', "DeviceIdentity", msg);
                vetted = null;
            }
            // A null here, whether from a missing value, a bad format or an exception, falls
            // through to the TelephonyManager path.
            if (vetted != null) {
                return vetted;
            }
        }
        TelephonyManager tm = context.getSystemService(TelephonyManager.class);
        if (tm == null) {
            return null;
        }
        String imei;
        try {
            imei = tm.getImei(0);
            // The slot 0 IMEI is preferred, and getDeviceId is asked only when it is null or
            // blank.
            if (imei == null || StringUtils.isBlank(imei)) {
                imei = tm.getDeviceId();
            }
        } catch (SecurityException | UnsupportedOperationException e) {
            imei = null;
        }
        if (imei != null) {
            String trimmed = StringUtils.trim(imei).toString();
            if (trimmed != null && trimmed.length() > 0) {
                result = trimmed;
            }
        }
        return result;
    }
}
