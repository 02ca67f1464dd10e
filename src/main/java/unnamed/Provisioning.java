package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import kotlin.text.Regex;

import uniffi.minotia_client_sdk.DeviceBuildUi;
import uniffi.minotia_client_sdk.RadioSettings;

/**
 * Sign-in settings from the provisioning files (/sdcard/minotia.cfg, wfinit.cfg) and the "radio"
 * prefs.
 */
public final class Provisioning {
    /** A certificate pin: 64 lower-case hex digits. */
    public static final Regex sha256Pattern = new Regex("[0-9a-f]{64}");
    /** A terminal login name: the IMEI's digits. */
    public static final Regex digitsPattern = new Regex("[0-9]{6,20}");

    /** The properties of a provisioning file, or null when it is missing or unreadable. */
    public static Properties loadProperties(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            Properties properties = new Properties();
            properties.load(in);
            return properties;
        } catch (IOException | IllegalArgumentException | SecurityException e) {
            String message = file.getName() + " not read: " + e.getClass().getSimpleName();
            Log.w("Provisioning", message);
            LogUploader.log('W', "Provisioning", message);
            return null;
        }
    }

    /**
     * Applies a home move the server announced for slot 0 (server, cert_pin) or 1 (server_b,
     * cert_pin_b): the moved-to hosts and pin stored under home_move_server{slot} and
     * home_move_pin{slot} replace the stored ones once, then the move is dropped.
     */
    public static void applyHomeMove(Context context, int slot, String server, String pin) {
        SharedPreferences prefs = context.getSharedPreferences("radio", 0);
        String movedServer = prefs.getString("home_move_server" + slot, null);
        if (movedServer == null) {
            return;
        }
        String movedPin = prefs.getString("home_move_pin" + slot, pin);
        SharedPreferences.Editor editor = RadioPrefs.editPrefs(prefs)
                .remove("home_move_server" + slot).remove("home_move_pin" + slot);
        if (!movedServer.equals(server)) {
            editor.putString(slot == 0 ? "server" : "server_b", movedServer);
            if (movedPin != null) {
                editor.putString(slot == 0 ? "cert_pin" : "cert_pin_b", movedPin);
            }
            String message = "home moved to " + movedServer;
            Log.i("Provisioning", message);
            LogUploader.log('I', "Provisioning", message);
        }
        editor.commit();
    }

    /**
     * Core settings for a sign-in. imei is set for a terminal login, enrollToken for an
     * enrollment-code sign-in; a key-only sign-in has neither. defaults is the caller's mask of
     * arguments left at their defaults; a null argument means the same here.
     */
    public static CoreLogin buildSettings(String hosts, String pin, long tenant, Context context, Pair second, String imei, String enrollToken, int defaults) {
        SharedPreferences prefs = context.getSharedPreferences("radio", 0);
        String active = prefs.getString("active_talkgroup", null);
        UnsignedLong talkgroup = active != null ? StringUtils.toULongOrNull(active) : null;
        DeviceBuildUi build = new DeviceBuildUi(
                orEmpty(Build.MANUFACTURER), orEmpty(Build.MODEL), orEmpty(Build.HARDWARE),
                orEmpty(Build.VERSION.RELEASE), new UnsignedByte((byte) Build.VERSION.SDK_INT),
                orEmpty(Build.VERSION.SECURITY_PATCH), orEmpty(Build.FINGERPRINT), null,
                orEmpty(Build.DISPLAY), null, context.getPackageName(), null);
        RadioSettings settings = new RadioSettings(
                hosts, pin, tenant, RadioPrefs.getLabDeviceId(context), "", "",
                talkgroup != null ? talkgroup.value : 0L,
                orEmpty(imei), "", "", "", orEmpty(enrollToken),
                new UnsignedLong(2027000116L), "27.0.116", build,
                second != null ? orEmpty((String) second.first) : "",
                second != null ? orEmpty((String) second.second) : "",
                "Minotia Android", true, true, "",
                prefs.getString("phone_name", null), false, Flags.pictureEnabled, null, false, null);
        return new CoreLogin(settings);
    }

    public static String orEmpty(String value) {
        return value != null ? value : "";
    }
}
