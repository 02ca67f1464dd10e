/*
 * One receiver class serves several registrations. Each instance carries a kind tag and a target
 * object, and onReceive casts the target to the type that kind implies before acting on it.
 * Battery changes are posted to the host's handler, and SCO audio state drives a retry loop on the
 * router. A home-key dialog close finishes the screen, while location and volume changes call back
 * into their targets. Display intents pass sender and nonce checks before they become dialog
 * events. The kind and target must agree, because a mismatched pair throws ClassCastException on
 * the first broadcast it handles.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

import com.minotia.MainActivity;
import com.minotia.RadioService;
import com.minotia.StatusBarView;
import com.minotia.radio.R;

import java.util.ArrayList;

/** Broadcast receiver whose handling is picked by a kind tag; the target is the object it acts on. */
public final class BroadcastDispatcher extends BroadcastReceiver {
    /**
     * Selects the case in onReceive; any value without a named constant below falls to the default
     * status-bar case, which casts the target to StatusMonitor.
     */
    public final byte kind;
    /**
     * Object the handling acts on; its runtime type must be the one named beside the matching kind
     * constant.
     */
    public final Object target;

    /**
     * Kind tags, each listed with the target type onReceive casts to; every value from 0 to 7 is
     * used exactly once.
     */
    static final byte BATTERY = 0;          // BatteryHost
    static final byte SCO_STATE = 5;        // BluetoothScoRouter
    static final byte SYSTEM_DIALOG = 4;    // ScreenActivity
    static final byte LOCATION_MODE = 2;    // LocationTracker
    static final byte KEY_PANEL = 7;        // SiyataDisplayController
    static final byte KEYPAGER_VOLUME = 3;  // MainActivity
    static final byte HEADSET_VOLUME = 6;   // Sd7Bridge
    static final byte OUTPUT_VOLUME = 1;    // KnobVolumeWatcher

    public BroadcastDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case BATTERY: {
                // Other actions delivered to this registration are ignored; a missing plugged
                // extra reads as -1 and counts as unplugged, and the result is posted to the
                // host's handler rather than applied here.
                if (!"android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    return;
                }
                // true when the device runs on battery (not plugged in)
                boolean unplugged = !(intent.getIntExtra("plugged", -1) > 0);
                ((BatteryHost) target).handler.post(new TaskRunner4((byte) 3, this, unplugged));
                return;
            }
            case SCO_STATE: {
                // Skips the sticky broadcast replayed at registration, so a stale state does not
                // start retries, and ignores all SCO events while no headset is connected.
                if (isInitialStickyBroadcast() ||
                        !((BluetoothScoRouter) target).headsetConnected) {
                    return;
                }
                BluetoothScoRouter router = (BluetoothScoRouter) target;
                // -1 stands for a missing extra and is handled like a disconnect below.
                int scoState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                if (scoState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED || scoState == -1) {
                    AudioManager am = router.audioManager;
                    if (am.getMode() == AudioManager.MODE_IN_CALL
                            || am.getMode() == AudioManager.MODE_RINGTONE) {
                        // Call or ringing: retry later with the separate task.
                        router.handler.removeCallbacks(router.timeoutTask);
                        // The removeCallbacks just above keeps only one timeoutTask queued, so
                        // repeated disconnects during a call do not stack retries.
                        router.handler.postDelayed(router.timeoutTask, 2000);
                    } else {
                        // Retry quickly a few times, then fall back to a slow retry.
                        router.handler.removeCallbacks(router.routeTask);
                        // scoRetries counts quick retries: values 0 to 4 each schedule a 2 s
                        // retry, so the fifth disconnect in a row moves it from 4 to 5.
                        if (router.scoRetries < 5) {
                            router.scoRetries++;
                            router.handler.postDelayed(router.routeTask, 2000);
                        } else {
                            // Reaching exactly 5 logs the warning once and bumps the count to 6,
                            // so later disconnects skip the log and only reschedule.
                            if (router.scoRetries == 5) {
                                router.scoRetries++;
                                Log.w("ScoRoute", "SCO not up after 5 retries; audio stays local, retrying every 30 s");
                                LogUploader.log('W', "ScoRoute", "SCO not up after 5 retries; audio stays local, retrying every 30 s");
                            }
                            // Slow retries continue every 30000 ms with no upper limit while
                            // disconnects keep arriving.
                            router.handler.postDelayed(router.routeTask, 30000);
                        }
                    }
                } else if (scoState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    // A successful connect resets the counter, so a later drop starts again with
                    // quick retries.
                    router.scoRetries = 0;
                    // Audio is routed over SCO only after the link is reported up.
                    router.audioManager.setBluetoothScoOn(true);
                    Log.i("ScoRoute", "SCO up");
                    LogUploader.log('I', "ScoRoute", "SCO up");
                }
                // Other SCO states, such as connecting, change nothing.
                return;
            }
            case SYSTEM_DIALOG: {
                String reason = intent.getStringExtra("reason");
                // Only a reason of "homekey" finishes the ScreenActivity; a null or any other
                // reason leaves it open.
                if (reason != null && reason.equals("homekey")) {
                    ((ScreenActivity) target).finish();
                    return;
                }

                return;
            }
            case LOCATION_MODE: {
                String action = intent.getAction();
                // Null-tolerant comparison, so a null action simply returns.
                if (!Objects2.areEqual(action, "android.location.PROVIDERS_CHANGED")) {
                    return;
                }
                ((LocationTracker) target).updateState();
                return;
            }
            case KEY_PANEL: {
                SiyataDisplayController panel = (SiyataDisplayController) target;
                String action = intent.getAction();
                // A null action cannot match any branch below, so it is dropped early.
                if (action == null) {
                    return;
                }
                // Knob events bypass the sender check below and act on a single key only.
                if (action.equals("com.br.intent.action.ROTARY_KNOB")) {
                    KeyEvent event = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                    Integer keyCode = null;
                    if (event != null) {
                        keyCode = event.getKeyCode();
                    }
                    // A long press is acted on only while the last shown line is the deviceId
                    // message and a payload is still held.
                    if (Objects2.areEqual(panel.lastLine, panel.deviceId) && panel.lastPayload != null) {
                        int longPress = intent.getIntExtra("Intent.EXTRA_LONG_PRESS_BEHAVIOR", -1);
                        // Requires key code 138 and a long-press extra of exactly 0; a missing
                        // extra reads as -1 and does nothing.
                        if (keyCode != null && keyCode.intValue() == 138 && longPress == 0) {
                            // RadioService.instance is null when the service is not running, and
                            // the press is then dropped.
                            RadioService service = RadioService.instance;
                            if (service != null) {
                                service.onKnobLongPress();
                            }
                        }
                    }
                    return;
                }
                // Only accept the remaining actions from the console app, the system or this app.
                BroadcastReceiver tag = panel.refreshRunnable;
                // Sender info is read only on API 34 and later; on older releases both values stay
                // null and -1, the check below is skipped, and every sender is accepted.
                String sentFrom = null;
                int sentUid = -1;
                if (Build.VERSION.SDK_INT >= 34) {
                    sentFrom = tag.getSentFromPackage();
                    sentUid = tag.getSentFromUid();
                }
                // Runs only when some sender info is known; the console package, uid 1000 or this
                // app's own uid let the intent through, and any other sender is logged and
                // dropped.
                if (sentFrom != null || sentUid != -1) {
                    if (!Objects2.areEqual(sentFrom, "com.siyata.console")
                            && sentUid != 1000
                            && sentUid != android.os.Process.myUid()) {
                        panel.logConsoleDrop("sender");
                        return;
                    }
                }
                // Local copies: dropped is the package prefix of the app's own action names,
                // offline is the message id handled internally instead of forwarded, and guard
                // strips the nonce from ids.
                SiyataScreenController callbacks = panel.listener;
                String dropped = panel.packageName;
                String offline = panel.deviceId;
                NonceTag guard = panel.prefs;
                // If the dismissed id is the line last shown, the held payload is cleared, and for
                // the offline id the hold is also extended.
                if (action.equals(dropped + "_MSG_DISMISSED") || action.equals("com.mcx.intent.action.PTT_LED_MSG_DISMISSED")) {
                    String mid = intent.getStringExtra("msi.intent.extra.msg.id");
                    if (mid != null && mid.equals(panel.lastLine)) {
                        panel.lastPayload = null;
                        if (mid.equals(offline)) {
                            panel.extendHold();
                        }
                    }
                    // The offline id stays internal; any other id must survive stripNonce, and a
                    // null result is logged and dropped instead of becoming a DISMISSED event.
                    if (!Objects2.areEqual(mid, offline)) {
                        String mdid = guard.stripNonce(mid);
                        if (mdid == null) {
                            panel.logConsoleDrop("message id");
                        } else {
                            callbacks.handleDialogEvent(new InputResult(DialogResult.DISMISSED, mdid, null, intent.getStringExtra("msi.intent.extra.key.info"), null));
                        }
                    }
                } else if (action.equals(dropped + "_SETTINGS_MENU_OPERATION") || action.equals("com.mcx.intent.action.PTT_LED_OPTIONS_INFO")) {
                    String optionID = intent.getStringExtra("msi.intent.extra.option.id");
                    String key = intent.getStringExtra("msi.intent.extra.key");
                    // Group picks come only with the generic options action; on legacy displays
                    // the option id is used unchanged, otherwise its nonce is stripped first.
                    if (action.equals("com.mcx.intent.action.PTT_LED_OPTIONS_INFO")) {
                        String group = DeviceFlags.legacyDisplay ? optionID : guard.stripNonce(optionID);
                        Integer select = null;
                        // Only a SELECT key on an id starting with Group gives an index, so Group3
                        // gives 3; an unparsable (null) or negative number leaves no selection.
                        if (group != null && "SELECT".equalsIgnoreCase(key) && StringUtils.startsWith(group, "Group", false)) {
                            select = NumberParser.parseInt(StringUtils.removePrefix(group, "Group"));
                            if (select == null || select.intValue() < 0) {
                                select = null;
                            }
                        }
                        UnsignedLong tg = null;
                        if (select != null) {
                            int n = select.intValue();
                            // Index 3 picks the fourth entry of groups; a null list or a null
                            // entry leaves tg null, and the intent falls through to the MENU
                            // handling below.
                            ArrayList list = panel.groups;
                            if (list != null) {
                                Pair entry = (Pair) ListUtils.getOrNull(list, n);
                                if (entry != null) {
                                    tg = (UnsignedLong) entry.first;
                                }
                            }
                        }
                        if (tg != null) {
                            // The log is one-based, so index 3 is reported as channel 4.
                            String status = "channel " + (select.intValue() + 1) + " picked on the display";
                            Log.i("SiyataDisplay", status);
                            LogUploader.log('I', "SiyataDisplay", status);
                            final long groupId = tg.value;
                            RadioService service = RadioService.instance;
                            if (service != null) {
                                // The intent is consumed by the group pick and gives no MENU
                                // event, even when the service is absent.
                                service.selectTalkgroup(groupId);
                            }
                            return;
                        }
                    }
                    // Any options intent not consumed as a group pick arrives here, and its nonce
                    // is stripped even on legacy displays.
                    String mid2 = guard.stripNonce(optionID);
                    if (mid2 == null) {
                        panel.logConsoleDrop("option id");
                    } else {
                        // The hold is extended before the MENU event is delivered.
                        panel.extendHold();
                        callbacks.handleDialogEvent(new InputResult(DialogResult.MENU, mid2, key, intent.getStringExtra("msi.intent.extra.key.info"), null));
                    }
                } else if (! action.equals(dropped + "_KEYBOARD_INPUT") && ! action.equals("com.mcx.intent.action.PTT_CONFIGURATION_INFO")) {
                    return;
                } else {
                    // The input id must survive stripNonce, or the intent is logged and dropped.
                    String inputId = guard.stripNonce(intent.getStringExtra("msi.intent.extra.input.id"));
                    if (inputId == null) {
                        panel.logConsoleDrop("input id");
                        return;
                    }
                    // The typed value comes in one of two extras; take whichever is present.
                    String value = intent.getStringExtra("result");
                    if (value == null) {
                        value = intent.getStringExtra("EXTRA_ACTIVATION_CODE");
                    }
                    // INPUT events carry no key or keyInfo, and text stays null when neither extra
                    // is present.
                    callbacks.handleDialogEvent(new InputResult(DialogResult.INPUT, inputId, null, null, value));
                    return;
                }
                return;
            }
            case KEYPAGER_VOLUME: {
                // Only music-stream changes show the overlay; the level is read from AudioManager
                // rather than the intent and passed with the stream maximum, for example 7 of 15.
                if (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) != AudioManager.STREAM_MUSIC) return;
                int now = ((MainActivity) target).audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                int max = ((MainActivity) target).audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                ((MainActivity) target).showOverlay(((MainActivity) target).getString(R.string.volume_level, now), null, now, max);
                return;
            }
            case OUTPUT_VOLUME: {
                // Only voice-call stream changes reach the knob watcher.
                if (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) != AudioManager.STREAM_VOICE_CALL) return;
                ((KnobVolumeWatcher) target).adjustVolume(false);
                return;
            }
            case HEADSET_VOLUME: {
                if (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
                        != AudioManager.STREAM_MUSIC) return;
                // A missing new value (-1) or one equal to the previous value is ignored, so 5
                // after 5 sends nothing while 6 after 5 sends 6 to the listener.
                int now = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1);
                if (now < 0) return;
                int was = intent.getIntExtra("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE", -1);
                if (now == was) return;
                ((Sd7Bridge) target).listener
                        .apply2(now);
                return;
            }
            // Any kind without a named constant lands here; a null or unrecognised action falls
            // back to a full update().
            default: { // STATUS
                StatusBarView bar = ((StatusMonitor) target).statusBar;
                String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        case BluetoothAdapter.ACTION_STATE_CHANGED: {
                            boolean enabled = false;
                            // Reading adapter state can throw SecurityException; that case and a
                            // missing adapter both show Bluetooth as off.
                            try {
                                BluetoothAdapter bluetoothAdapter = ((StatusMonitor) target).bluetooth;
                                if (bluetoothAdapter != null) {
                                    enabled = bluetoothAdapter.isEnabled();
                                }
                            } catch (SecurityException ignored) { }
                            bar.setBluetooth(enabled);
                            bar.invalidate();
                            return;
                        }
                        case Intent.ACTION_BATTERY_CHANGED: {
                            int level = intent.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1);
                            int scale = intent.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, 100);
                            int statusExtra = intent.getIntExtra(android.os.BatteryManager.EXTRA_STATUS,
                                    android.os.BatteryManager.BATTERY_STATUS_UNKNOWN);
                            // Level 45 on scale 50 gives 90; a missing level or a non-positive
                            // scale gives -1.
                            int pct = level >= 0 && scale > 0 ? (level * 100) / scale : -1;
                            // A full battery is shown as charging as well.
                            boolean charging = statusExtra == android.os.BatteryManager.BATTERY_STATUS_CHARGING
                                    || statusExtra == android.os.BatteryManager.BATTERY_STATUS_FULL;
                            bar.setBatteryPercent(pct);
                            bar.setCharging(charging);
                            bar.invalidate();
                            return;
                        }
                        case WifiManager.RSSI_CHANGED_ACTION:
                        case WifiManager.NETWORK_STATE_CHANGED_ACTION: {
                            // -1 means no Wi-Fi level: no manager, no connection info, networkId
                            // -1 or a SecurityException.
                            int bars = -1;
                            try {
                                WifiInfo info = null;
                                if (((StatusMonitor) target).wifi != null) {
                                    info = ((StatusMonitor) target).wifi.getConnectionInfo();
                                }
                                if (info != null && info.getNetworkId() != -1) {
                                    // Maps the RSSI onto 5 levels, 0 to 4.
                                    bars = WifiManager.calculateSignalLevel(info.getRssi(), 5);
                                }
                            } catch (SecurityException ignored) { }
                            bar.setWifiLevel(bars);
                            bar.invalidate();
                            return;
                        }
                        default:
                            ((StatusMonitor) target).update();
                            return;
                    }
                } else {
                    ((StatusMonitor) target).update();
                    return;
                }
            }
        }
    }
}
