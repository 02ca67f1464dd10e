/*
 * Stand-in for the LED display library of a Siyata handset: the device's part, which can't be had
 * here. Only what the app calls, recording it for the tests.
 */
package com.siyata.pttExtensions;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * The LED display library of a Siyata handset, which the app reaches by reflection, as the test's
 * device has it: the display keeps what the app drew, offered and asked to type, for a test to
 * read as the person holding the handset would. The display console's answers (menu picks,
 * typed text) are broadcasts, which the test sends as the console app does.
 */
public final class LedDisplay {
    private static LedDisplay current;

    private final Context context;
    public final String packageName;
    /** drawMsgText payloads: the idle lines and dialogs, oldest first. */
    public final List<JSONObject> messages = new ArrayList<>();
    /** setSettingsMenu payloads: the options menu and its submenus. */
    public final List<JSONObject> menus = new ArrayList<>();
    /** displayInput requests: the keyboard opened for an option. */
    public final List<JSONObject> inputs = new ArrayList<>();
    /** exit calls: the display went back to its own screen. */
    public int exits;

    private LedDisplay(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    /** The display for one app; a new app process (a new test) gets a new one. */
    public static synchronized LedDisplay getInstance(Context context, String packageName) {
        if (current == null || current.context != context) {
            current = new LedDisplay(context, packageName);
        }
        return current;
    }

    /** The display the app last opened, or null. */
    public static synchronized LedDisplay current() {
        return current;
    }

    public synchronized void drawMsgText(JSONObject message) {
        messages.add(message);
    }

    public synchronized void setSettingsMenu(JSONObject menu) {
        menus.add(menu);
    }

    public synchronized void displayInput(JSONObject request) {
        inputs.add(request);
    }

    public synchronized void exit(int code) {
        exits++;
    }

    /** The id of the option with this label in the menu offered last that has one, or null. */
    public synchronized String optionId(String label) {
        for (int i = menus.size() - 1; i >= 0; i--) {
            var values = menus.get(i).optJSONArray("values");
            for (int j = 0; values != null && j < values.length(); j++) {
                if (label.equals(values.optJSONObject(j).optString("name"))) {
                    return values.optJSONObject(j).optString("id");
                }
            }
        }
        return null;
    }
}
