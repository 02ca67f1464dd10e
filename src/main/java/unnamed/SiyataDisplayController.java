/*
 * Drives a PTT device's LED and text display through a vendor library that is located and called
 * only by reflection. resolveDisplay finds the library class once and caches either a MenuState of
 * its methods or a sticky unavailable flag. refresh rebuilds the whole view in a fixed order: LED
 * state, the group menu, a pending object, the hold check, and finally two status lines. Text goes
 * out through sendLine, which drops payloads identical to the last accepted one. extendHold and
 * reset manage the hold window using the main-looper handler, and reset clears lastPayload so the
 * next refresh redraws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.minotia.radio.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uniffi.minotia_client_sdk.FloorUi;
import uniffi.minotia_client_sdk.LinkState;

public final class SiyataDisplayController {
    public final SiyataScreenController listener;
    public final Context context;
    /**
     * Cached display after the first successful resolve; null until then.
     */
    public MenuState display;
    /**
     * Set once resolving fails; from then on resolveDisplay returns null without trying again.
     */
    public boolean displayUnavailable;
    /**
     * Lets logWarning emit only the first warning for this instance.
     */
    public boolean warningLogged;
    public final IdleTimeout hideRunnable;
    /**
     * Lets logConsoleDrop log only once for this instance.
     */
    public boolean consoleDropLogged;
    public final NonceTag prefs;
    public final String packageName;
    /**
     * JSON text of the last payload the display accepted, compared in sendLine to skip redundant
     * draws.
     */
    public String lastPayload;
    public final BroadcastDispatcher refreshRunnable;
    public final String deviceId;
    public final Handler handler;
    /**
     * When non-null, refresh sends this object in place of the status lines and ignores the hold
     * window.
     */
    public JSONObject pendingObject;
    public String lastLine;
    /**
     * Last group list and session id that the display accepted; used to skip resending an
     * unchanged menu.
     */
    public ArrayList groups;
    public UnsignedLong currentGroup;
    /**
     * Last LED state broadcast; it starts null, so the first setLed call always sends.
     */
    public PttState ledState;
    /**
     * Uptime in milliseconds before which refresh leaves the status lines alone; 0 means no hold.
     */
    public long holdUntil;

    public SiyataDisplayController(Context context, SiyataScreenController siyataScreenController) {
        this.context = context;
        this.listener = siyataScreenController;
        this.packageName = context.getPackageName();
        this.prefs = (NonceTag) NonceTag.codec.getValue();
        // Non-legacy devices get a nonce-tagged id; legacy ones use the bare "minotia".
        this.deviceId = !DeviceFlags.legacyDisplay ? this.prefs.addNonce("minotia") : "minotia";
        this.handler = new Handler(Looper.getMainLooper());
        this.hideRunnable = new IdleTimeout(this, (byte) 14);
        this.refreshRunnable = new BroadcastDispatcher(this, (byte) 7);
    }

    public static boolean isEmergency() {
        // True only when an emergency is active and the emergency profile is not empty.
        return (EmergencyController.activeEmergency() == null || Objects2.isEmptyProfile(EmergencyController.profile)) ? false : true;
    }

    public final void sendLine(String str, JSONObject jSONObject) {
        String jSONObject2 = jSONObject.toString();
        jSONObject2.getClass();
        // Identical JSON text is skipped. The fields below are updated only after a successful
        // draw, so a failed draw is retried the next time the same payload is sent.
        if (jSONObject2.equals(this.lastPayload)) {
            return;
        }
        MenuState resolveDisplay = resolveDisplay();
        if (resolveDisplay != null ? invokeDisplay(resolveDisplay, resolveDisplay.drawMethod, jSONObject) : false) {
            this.lastPayload = jSONObject2;
            this.lastLine = str;
        }
    }

    /**
     * Calls the method with a single argument on the library instance. InvocationTargetException
     * is a ReflectiveOperationException, so exceptions thrown inside the library are also caught,
     * logged through logWarning (first one only), and reported as false.
     */
    public final boolean invokeDisplay(MenuState menuState, Method method, Object obj) {
        try {
            method.invoke(menuState.instance, obj);
            return true;
        } catch (ReflectiveOperationException e) {
            logWarning("display call " + method.getName() + " failed: " + e.getClass().getSimpleName());
            return false;
        } catch (RuntimeException e2) {
            logWarning("display call " + method.getName() + " failed: " + e2.getClass().getSimpleName());
            return false;
        }
    }

    /**
     * Loads the Kodiak variant through a static getInstance(Context). drawMsgText and
     * setDeviceOptions are required, and a missing one ends in the catch that returns null;
     * displayInput and exit are optional and may be null. The result is marked as not prefixed.
     */
    public final MenuState loadDisplay(Class cls) {
        Method method;
        try {
            Object invoke = cls.getMethod("getInstance", Context.class).invoke(null, this.context.getApplicationContext());
            MenuState menuState = null;
            if (invoke != null) {
                Method method2 = cls.getMethod("drawMsgText", JSONObject.class);
                method2.getClass();
                Method method3 = cls.getMethod("setDeviceOptions", JSONObject.class);
                method3.getClass();
                Method method4;
                try {
                    method = cls.getMethod("displayInput", JSONObject.class);
                } catch (NoSuchMethodException e) {
                    method = null;
                }
                try {
                    method4 = cls.getMethod("exit", Integer.TYPE);
                } catch (NoSuchMethodException e2) {
                    method4 = null;
                }
                menuState = new MenuState(invoke, method2, method3, method, method4, false);
            }
            if (menuState != null) {
                return menuState;
            }
            Log.w("SiyataDisplay", "Kodiak display: no instance");
            LogUploader recorder = LogUploader.INSTANCE;
            LogUploader.log('W', "SiyataDisplay", "Kodiak display: no instance");
            return null;
        } catch (ReflectiveOperationException e3) {
            String message = "Kodiak display unavailable: " + e3.getClass().getSimpleName();
            Log.w("SiyataDisplay", message);
            LogUploader recorder = LogUploader.INSTANCE;
            LogUploader.log('W', "SiyataDisplay", message);
            return null;
        } catch (RuntimeException e4) {
            String message = "Kodiak display unavailable: " + e4.getClass().getSimpleName();
            Log.w("SiyataDisplay", message);
            LogUploader recorder = LogUploader.INSTANCE;
            LogUploader.log('W', "SiyataDisplay", message);
            return null;
        } catch (LinkageError e5) {
            String message = "Kodiak display unavailable: " + e5.getClass().getSimpleName();
            Log.w("SiyataDisplay", message);
            LogUploader recorder = LogUploader.INSTANCE;
            LogUploader.log('W', "SiyataDisplay", message);
            return null;
        }
    }

    public final void setLed(PttState pttState) {
        // Does nothing on devices without an LED, and only broadcasts when the state differs from
        // the last one sent.
        if (DeviceFlags.hasLed) {
            if (pttState != this.ledState) {
                // The state is recorded before sending, so a failed broadcast is not retried for
                // the same state.
                this.ledState = pttState;
                Intent intent = new Intent("siyata.led");
                int ordinal = pttState.ordinal();
                // Ordinal 0 sends the broadcast with no color extra. Ordinals 1 and 3 share one
                // color value and ordinal 2 has another.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            intent.putExtra("color", -16711936);
                            intent.getClass();
                        } else {
                            if (ordinal != 3) {
                                Assertions.noWhenBranchMatched();
                                return;
                            }
                            intent.putExtra("color", -65536);
                            intent.getClass();
                        }
                    } else {
                        intent.putExtra("color", -65536);
                        intent.getClass();
                    }
                }
                try {
                    this.context.sendBroadcast(intent);
                } catch (RuntimeException e) {
                    logWarning("LED broadcast failed: " + e.getClass().getSimpleName());
                }
            }
        }
    }

    public final void reset() {
        MenuState resolveDisplay = resolveDisplay();
        // exit(0) is called only when a display is available and it exposes an exit method.
        Method method = resolveDisplay != null ? resolveDisplay.exitMethod : null;
        if (resolveDisplay != null && method != null) {
            invokeDisplay(resolveDisplay, method, 0);
        }
        this.holdUntil = 0L;
        this.handler.removeCallbacks(this.hideRunnable);
        // Clearing the hold and lastPayload makes the following refresh redraw the status lines
        // even if the text has not changed.
        this.lastPayload = null;
        refresh();
    }

    public final MenuState resolveDisplay() {
        MenuState menuState = this.display;
        if (menuState != null) {
            return menuState;
        }
        // A failure is sticky, so a missing library is probed only once per controller.
        if (this.displayUnavailable) {
            return null;
        }
        Class cls;
        try {
            // If the class is absent, Class.forName throws ClassNotFoundException, which is a
            // ReflectiveOperationException.
            cls = Class.forName("com.siyata.pttExtensions.LedDisplay");
        } catch (ReflectiveOperationException e) {
            logWarning("display library missing: " + e.getClass().getSimpleName());
            cls = null;
        } catch (LinkageError e2) {
            logWarning("display library missing: " + e2.getClass().getSimpleName());
            cls = null;
        }
        String packageName = this.packageName;
        MenuState loadDisplay;
        if (cls != null) {
            // Non-legacy devices first try getInstance(Context, String) with the package name;
            // that variant uses setSettingsMenu as its options method.
            if (!DeviceFlags.legacyDisplay) {
                // try the package-prefixed display first, then fall back to the Kodiak one
                try {
                    Object invoke = cls.getMethod("getInstance", Context.class, String.class).invoke(null, this.context.getApplicationContext(), packageName);
                    MenuState prefixedDisplay;
                    if (invoke == null) {
                        prefixedDisplay = null;
                    } else {
                        Method method = cls.getMethod("drawMsgText", JSONObject.class);
                        method.getClass();
                        Method method2 = cls.getMethod("setSettingsMenu", JSONObject.class);
                        method2.getClass();
                        Method method3;
                        try {
                            method3 = cls.getMethod("displayInput", JSONObject.class);
                        } catch (NoSuchMethodException e3) {
                            method3 = null;
                        }
                        Method method4;
                        try {
                            method4 = cls.getMethod("exit", Integer.TYPE);
                        } catch (NoSuchMethodException e4) {
                            method4 = null;
                        }
                        prefixedDisplay = new MenuState(invoke, method, method2, method3, method4, true);
                    }
                    if (prefixedDisplay != null) {
                        loadDisplay = prefixedDisplay;
                    } else {
                        Log.w("SiyataDisplay", "prefixed display: no instance");
                        LogUploader recorder = LogUploader.INSTANCE;
                        LogUploader.log('W', "SiyataDisplay", "prefixed display: no instance");
                        loadDisplay = null;
                    }
                } catch (ReflectiveOperationException e5) {
                    String message = "prefixed display unavailable: " + e5.getClass().getSimpleName();
                    Log.w("SiyataDisplay", message);
                    LogUploader recorder = LogUploader.INSTANCE;
                    LogUploader.log('W', "SiyataDisplay", message);
                    loadDisplay = null;
                } catch (RuntimeException e6) {
                    String message = "prefixed display unavailable: " + e6.getClass().getSimpleName();
                    Log.w("SiyataDisplay", message);
                    LogUploader recorder = LogUploader.INSTANCE;
                    LogUploader.log('W', "SiyataDisplay", message);
                    loadDisplay = null;
                } catch (LinkageError e7) {
                    String message = "prefixed display unavailable: " + e7.getClass().getSimpleName();
                    Log.w("SiyataDisplay", message);
                    LogUploader recorder = LogUploader.INSTANCE;
                    LogUploader.log('W', "SiyataDisplay", message);
                    loadDisplay = null;
                }
                if (loadDisplay == null) {
                    // If the prefixed variant fails or returns no instance, the same class is
                    // tried through the Kodiak getInstance(Context).
                    loadDisplay = loadDisplay(cls);
                }
            } else {
                loadDisplay = loadDisplay(cls);
            }
        } else {
            loadDisplay = null;
        }
        if (loadDisplay == null) {
            this.displayUnavailable = true;
            return null;
        }
        // Example log: "display path: Kodiak, input true, exit false".
        String message = "display path: " + (loadDisplay.prefixed ? MiscUtils.concatStrings("prefixed ", packageName) : "Kodiak") + ", input " + (loadDisplay.inputMethod != null) + ", exit " + (loadDisplay.exitMethod != null);
        Log.i("SiyataDisplay", message);
        LogUploader recorder = LogUploader.INSTANCE;
        LogUploader.log('I', "SiyataDisplay", message);
        this.display = loadDisplay;
        return loadDisplay;
    }

    public final void extendHold() {
        // Holds the status lines for 15 seconds. Any earlier hideRunnable posting is removed
        // first, so only one is pending and the window restarts from now.
        this.holdUntil = SystemClock.uptimeMillis() + 15000;
        this.handler.removeCallbacks(this.hideRunnable);
        this.handler.postDelayed(this.hideRunnable, 15000);
    }

    public final JSONObject buildPayload(String str, String str2, String str3) throws JSONException {
        JSONObject put = new JSONObject().put("id", this.deviceId).put("line1", str).put("line2", str2).put("timeout", false).put("eventallowed", 1);
        // Color fields are added only when a line2 color is given; line1 is red during an
        // emergency and white otherwise.
        if (str3 != null) {
            put.put("line1color", isEmergency() ? "#FF0000" : "#FFFFFF").put("line2color", str3);
        }
        put.getClass();
        return put;
    }

    public final void logConsoleDrop(String str) {
        // Only the first dropped console result is logged.
        if (this.consoleDropLogged) {
            return;
        }
        this.consoleDropLogged = true;
        String message = "console result dropped: " + str + " not ours";
        Log.w("SiyataDisplay", message);
        LogUploader recorder = LogUploader.INSTANCE;
        LogUploader.log('W', "SiyataDisplay", message);
    }

    public final void refresh() {
        try {
            String satActiveLine;
            // Priority is emergency, then talking, then listening, then idle.
            PttState pttState = isEmergency() ? PttState.EMERGENCY : AppState.floorState instanceof FloorUi.Talking ? PttState.TX : AppState.floorState instanceof FloorUi.Listening ? PttState.RX : PttState.IDLE;
            setLed(pttState);
            MenuState menuState = this.display;
            // Uses the cached field rather than resolveDisplay, so no group menu is sent until
            // some earlier call has resolved a display, and never to a prefixed one.
            if (menuState != null && !menuState.prefixed) {
                Iterable talkgroups = AppState.recordStore.channels;
                ArrayList arrayList = new ArrayList(CollectionCapacity.collectionSizeOrDefault(talkgroups));
                Iterator it = talkgroups.iterator();
                while (it.hasNext()) {
                    Talkgroup talkgroup = (Talkgroup) it.next();
                    long j = talkgroup.id;
                    arrayList.add(new Pair(new UnsignedLong(j), talkgroup.displayName()));
                }
                UnsignedLong unsignedLong = AppState.sessionId;
                // The menu is sent only when there is at least one group and either the list or
                // the session id differs from what was last accepted.
                if (!arrayList.isEmpty() && (!arrayList.equals(this.groups) || !Objects2.areEqual(unsignedLong, this.currentGroup))) {
                    JSONArray jSONArray = new JSONArray();
                    int i = 0;
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        int i2 = i;
                        i++;
                        // Guards the running index against int overflow.
                        if (i2 < 0) {
                            throw new ArithmeticException("Index overflow has happened.");
                        }
                        Pair pair = (Pair) it2.next();
                        long j2 = ((UnsignedLong) pair.first).value;
                        String str = (String) pair.second;
                        JSONObject jSONObject = new JSONObject();
                        List groupDefaults = GroupLabels.defaults;
                        String str2 = MiscUtils.appendInt(i2, "Group");
                        if (!DeviceFlags.legacyDisplay) {
                            // On non-legacy devices each "Group" id built from the index is
                            // nonce-tagged, the same way deviceId is.
                            str2 = this.prefs.addNonce(str2);
                        }
                        JSONObject put = jSONObject.put("id", str2).put("name", str).put("type", 3);
                        // Marks as current the entry whose id equals the session id.
                        if (UnsignedLong.valueEquals(j2, unsignedLong)) {
                            put.put("current", true);
                        }
                        jSONArray.put(put);
                    }
                    JSONObject put2 = new JSONObject().put("name", "Groups").put("type", 1).put("values", jSONArray);
                    put2.getClass();
                    MenuState resolveDisplay = resolveDisplay();
                    // The sent list and session are stored only on success, so a failed send is
                    // retried on the next refresh.
                    if (resolveDisplay != null ? invokeDisplay(resolveDisplay, resolveDisplay.optionsMethod, put2) : false) {
                        this.groups = arrayList;
                        this.currentGroup = unsignedLong;
                    }
                }
            }
            JSONObject jSONObject2 = this.pendingObject;
            if (jSONObject2 != null) {
                // optString returns "" when the object has no "id", and that value is then
                // recorded as lastLine.
                String optString = jSONObject2.optString("id");
                optString.getClass();
                sendLine(optString, jSONObject2);
                return;
            }
            // Inside the hold window the status lines are left as they are.
            if (SystemClock.uptimeMillis() < this.holdUntil) {
                return;
            }
            Context context = this.context;
            String headerText = StatusText.linkStatus(context).title;
            String satActiveLine2 = AppState.getCurrentLabel();
            if (satActiveLine2 == null) {
                if (AppState.linkState instanceof LinkState.Online) {
                    satActiveLine2 = context.getString(R.string.no_channels);
                } else {
                    satActiveLine2 = headerText;
                }
                satActiveLine2.getClass();
            }
            if (satActiveLine2.equals(headerText)) {
                headerText = "";
            }
            FloorUi floorUi = AppState.floorState;
            if (AppState.muted) {
                satActiveLine = context.getString(R.string.inhibited);
                satActiveLine.getClass();
            } else if (floorUi instanceof FloorUi.Talking) {
                satActiveLine = context.getString(R.string.floor_talking);
                satActiveLine.getClass();
            } else if (floorUi instanceof FloorUi.Listening) {
                satActiveLine = StatusText.talkerLabel(context, (FloorUi.Listening) floorUi);
            } else if (isEmergency()) {
                satActiveLine = context.getString(R.string.oled_emergency);
                satActiveLine.getClass();
            } else if (floorUi instanceof FloorUi.Idle) {
                String appName = AppState.siteName;
                satActiveLine = appName == null ? headerText : appName;
            } else {
                satActiveLine = StatusText.displayText(context, floorUi, false);
            }
            JSONObject buildPayload = buildPayload(satActiveLine2, satActiveLine, !DeviceFlags.hasLed ? null : ((AppState.floorState instanceof FloorUi.Talking) || isEmergency()) ? "#FF0000" : AppState.floorState instanceof FloorUi.Listening ? "#00FF00" : "#FFFFFF");
            sendLine(this.deviceId, buildPayload);
        } catch (Throwable throwable) {
            // Rethrows JSONException and any other failure unchanged, without declaring it.
            throw sneakyThrow(throwable);
        }
    }

    public final void logWarning(String str) {
        // Only the first warning per controller is logged; all later ones are dropped.
        if (this.warningLogged) {
            return;
        }
        this.warningLogged = true;
        Log.w("SiyataDisplay", str);
        LogUploader recorder = LogUploader.INSTANCE;
        LogUploader.log('W', "SiyataDisplay", str);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
