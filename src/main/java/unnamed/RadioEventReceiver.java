/*
 * Routes broadcasts into a RadioService, with the kind byte fixed at construction choosing which
 * family of intents an instance handles: headset plug (0), hardware key and knob broadcasts (1),
 * screen on and off (2), and volume-stream changes (any other value). Key broadcasts pass through
 * a fixed sequence of gates: device-specific rewriting of extKey phases, a screen-wake filter
 * backed by the service's PressTracker, a side-key filter that remembers each key's down-time
 * decision, a model-specific button map, and finally a table of radio actions such as
 * push-to-talk, knob stepping and SOS. Screen-on broadcasts stamp the tracker's lastPress, which
 * the wake filter later compares against press start times. State carried between broadcasts lives
 * in the service (key counters, knob debounce, timestamps) and in static holders, not in the
 * receiver.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import com.minotia.RadioService;
import com.minotia.radio.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import uniffi.minotia_client_sdk.ButtonActionUi;
import uniffi.minotia_client_sdk.ButtonKeyUi;
import uniffi.minotia_client_sdk.ButtonPressUi;
import uniffi.minotia_client_sdk.EmergencyTriggerUi;

/**
 * Each instance serves just one branch of onReceive, selected by kind, and forwards the work to
 * the shared service.
 */
public final class RadioEventReceiver extends BroadcastReceiver {
    /**
     * 0, 1 and 2 select headset, key and screen handling; every other value, including negatives,
     * falls to the volume branch.
     */
    public final byte kind;
    /**
     * Target of every dispatch; its key counters, debounce holder and timestamps are read and
     * written here across broadcasts.
     */
    public final RadioService service;

    public RadioEventReceiver(RadioService service, byte kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        RadioService service = this.service;
        switch (this.kind) {
            case 0 -> {
                // Only the headset-plug action is forwarded; any other action delivered to this
                // instance is ignored.
                if (Objects2.areEqual(intent.getAction(), "android.intent.action.HEADSET_PLUG")) {
                    service.onHeadsetPlug(intent);
                }
            }
            case 1 -> {
                String action = intent.getAction();
                // A null action ends handling at once, since every later step compares or splits
                // the action string.
                if (action == null) {
                    return;
                }
                // Knob click: when the display is off and no key was seen in the last 150 ms
                // (Long.MIN_VALUE marks no key yet), the click is logged as lost and the display
                // is woken. With the display on, nothing else happens for this action.
                if (action.equals("com.tyd.zgb")) {
                    if (!service.getSystemService(PowerManager.class).isInteractive()
                            && (service.lastKeyAt == Long.MIN_VALUE || SystemClock.uptimeMillis() - service.lastKeyAt >= 150L)) {
                        Log.i("RadioService", "knob click with the display asleep: lost, waking the display");
                        LogUploader.log('I', "RadioService", "knob click with the display asleep: lost, waking the display");
                        // The service's power field must be set before this runs; otherwise the
                        // call below fails. The wake lock is acquired with a 1000 ms timeout and
                        // never released explicitly, so it expires on its own.
                        PowerControl power = service.power;
                        if (power == null) {
                            Objects2.throwUninitialized("power");
                            throw null;
                        }

                        ((PowerManager) power.powerManager).newWakeLock(268435462 | 536870912, "minotia:screen").acquire(1000L);
                    }
                } else if (DeviceQuirks.isSonimXp5900 && action.equals("com.kodiak.intent.action.ROTARY_KNOB")) {
                    // A missing extra defaults to 0, which lands in the "without a position"
                    // branch.
                    int position = intent.getIntExtra("Intent.EXTRA_KNOB_POSITION", 0);
                    if (position >= 1) {
                        // While muted, knob turns are logged and dropped without touching the
                        // selected channel.
                        if (AppState.muted) {
                            String message = "sonim knob " + position + " ignored: inhibited";
                            Log.i("RadioService", message);
                            LogUploader.log('I', "RadioService", message);
                        } else {
                            List channels = AppState.recordStore.channels;
                            int size = channels.size();
                            // Positions are 1-based: position 3 selects channels.get(2). A
                            // position past the list, such as 9 with 5 channels, leaves
                            // channelIndex null and posts event 23 instead of selecting a
                            // talkgroup.
                            int index = position - 1;
                            Integer channelIndex = null;
                            if (position >= 1 && index < size) {
                                channelIndex = index;
                            }

                            String message = "sonim knob position " + position + " of " + channels.size() + " channels";
                            Log.i("RadioService", message);
                            LogUploader.log('I', "RadioService", message);
                            if (channelIndex == null) {
                                RadioService.postEvent(service, new ValueConverter((byte) 23));
                            } else {
                                service.selectTalkgroup(((Talkgroup) channels.get(channelIndex)).id);
                            }
                        }
                    } else {
                        Log.i("RadioService", "sonim knob without a position");
                        LogUploader.log('I', "RadioService", "sonim knob without a position");
                    }
                } else if (DeviceQuirks2.isIrcModel && action.equals("com.kodiak.intent.action.SPEAKER_BUTTON")) {
                    KeyEvent event;
                    // From API 33 the key event is read through IntentExtras.getKeyEvent; earlier
                    // releases use the untyped getParcelableExtra.
                    if (Build.VERSION.SDK_INT >= 33) {
                        event = (KeyEvent) IntentExtras.getKeyEvent(intent);
                    } else {
                        event = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                    }
                    // Only the first down edge toggles (action 0 is KeyEvent.ACTION_DOWN with no
                    // repeats), so holding or releasing the key does not flip the setting again.
                    if (event != null && event.getAction() == 0 && event.getRepeatCount() == 0) {
                        boolean earpiece = RadioPrefs.isEarpiece(service);
                        SharedPreferences prefs = service.getSharedPreferences("radio", 0);
                        // The flipped flag is written to the "radio" prefs before applySpeaker
                        // runs; apply() updates the in-memory prefs at once and persists in the
                        // background.
                        RadioPrefs.editPrefs(prefs).putBoolean("earpiece", !earpiece).apply();
                        service.applySpeaker();
                        // earpiece still holds the old value, so the log and toast name the new
                        // route: old value true logs "loudspeaker" and shows speaker_loud.
                        String message = "speaker key: ".concat(earpiece ? "loudspeaker" : "earpiece");
                        Log.i("RadioService", message);
                        LogUploader.log('I', "RadioService", message);
                        String msg = service.getString(!earpiece ? R.string.speaker_earpiece : R.string.speaker_loud);
                        RadioService.showToast(service, msg);
                    }
                } else {
                    // On this model extKey broadcasts arrive as down, longpress and up phases.
                    // downs maps each base key to whether a longpress came since its down.
                    // Example: extKey.one.down then extKey.one.up rewrites action to
                    // com.android.extKey.one.shortpress; with a longpress in between, the up stays
                    // an up and the entry is removed.
                    if (DeviceQuirks3.isSpecialModel) {
                        HashMap downs = service.keyCounterA.counts;
                        if (StringUtils.startsWith(action, "com.android.extKey.", false)) {
                            // base is the segment after the prefix up to the next dot, so
                            // "com.android.extKey.one.down" gives "one"; only bases listed in
                            // modes are tracked.
                            String base = StringUtils.substringBefore(StringUtils.removePrefix(action, "com.android.extKey."), '.');
                            if (DeviceQuirks3.modes.contains(base)) {
                                String phase = StringUtils.substringAfterLast(action, '.');
                                switch (phase) {
                                    case "up":
                                        // An up without a longpress in between becomes a short press.
                                        if (Objects2.areEqual(downs.remove(base), Boolean.FALSE)) {
                                            action = MiscUtils.concatThree("com.android.extKey.", base, ".shortpress");
                                        }
                                        break;
                                    case "down":
                                        downs.put(base, Boolean.FALSE);
                                        break;
                                    case "longpress":
                                        // A longpress without a recorded down is not stored, so
                                        // its later up stays an up.
                                        if (downs.containsKey(base)) {
                                            downs.put(base, Boolean.TRUE);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }

                    // Wake filter, skipped on Siyata devices: it decides whether this press is the
                    // one that turned the screen on, and if so consumes it so that press does not
                    // also act.
                    if (!DeviceFlags.isSiyata) {
                        PressTracker tracker = service.channelSet;
                        boolean interactive = service.getSystemService(PowerManager.class).isInteractive();
                        long now = SystemClock.elapsedRealtime();
                        HashMap waking = tracker.pending;
                        List prefixes = PressTracker.intentPrefixes;
                        WakeAction wakeAction = WakeAction.ACT;

                        boolean exempt = false;
                        // Actions starting with any of the tracker's intentPrefixes bypass the
                        // wake filter and go on to the side-key filter.
                        Iterator prefixIterator = prefixes.iterator();
                        while (prefixIterator.hasNext()) {
                            if (StringUtils.startsWith(action, (String) prefixIterator.next(), false)) {
                                exempt = true;
                                break;
                            }
                        }

                        if (!exempt) {
                            // phase is the last dotted segment and key the rest:
                            // "android.intent.action.PTT.down" splits into "down" and
                            // "android.intent.action.PTT".
                            String phase = StringUtils.substringAfterLast(action, '.');
                            String key = StringUtils.substringBeforeLast(action, '.');
                            PressRecord record;
                            // Phases outside pressKinds get a fresh record that is not stored.
                            // Phased keys share one record per key in pending, replaced on each
                            // down, so the up and longpress of a press reuse the verdict made at
                            // its down.
                            if (!PressTracker.pressKinds.contains(phase)) {
                                record = new PressRecord(now, tracker.shouldAccept(now, interactive));
                            } else {
                                record = (PressRecord) waking.get(key);
                                if (record == null || phase.equals("down")) {
                                    record = new PressRecord(now, tracker.shouldAccept(now, interactive));
                                    waking.put(key, record);
                                }
                            }

                            // If the record is not already marked, it counts as the waking press
                            // when the screen-on time in lastPress is no earlier than 500 ms
                            // before the press began. Example: press at 10_000 ms, screen on at
                            // 9_700 ms, 9_700 >= 9_500, so woke is true.
                            boolean woke = record.woke;
                            if (!woke) {
                                // A press that started shortly before the screen came on is the one that woke it.
                                Number lastPress = tracker.lastPress;
                                woke = lastPress != null && lastPress.longValue() >= record.startedMs - 500L;
                                record.woke = woke;
                            }

                            // The first event of a waking press yields WOKE and is logged; every
                            // later event of the same record yields SWALLOW, so none of the wake
                            // press's phases act.
                            if (woke) {
                                if (record.handled) {
                                    wakeAction = WakeAction.SWALLOW;
                                } else {
                                    record.handled = true;
                                    wakeAction = WakeAction.WOKE;
                                }
                            }
                        }

                        // ACT continues to the side-key filter; WOKE and SWALLOW end handling.
                        switch (wakeAction) {
                            case ACT:
                                break;
                            case WOKE: {
                                String message = "key " + action + " woke the screen";
                                Log.i("RadioService", message);
                                LogUploader.log('I', "RadioService", message);
                                return;
                            }
                            case SWALLOW:
                                return;
                            default:
                                Assertions.noWhenBranchMatched();
                                return;
                        }
                    }

                    boolean isSiyata = DeviceFlags.isSiyata;
                    // Side keys are accepted by default only on Siyata, on the special model, or
                    // while overlayCount is positive.
                    boolean accept = isSiyata || DeviceQuirks3.isSpecialModel || InhibitOverlay.overlayCount > 0;
                    HashMap sideKeys = service.keyCounterB.counts;
                    ButtonAction sideKeyAction = ButtonAction.ACT;
                    // Only extKey, launcher key and device press actions are filtered. A down
                    // stores the current accept in sideKeys; later phases of that key reuse the
                    // stored value, so a press accepted at its down is still accepted at its up
                    // even if accept has changed since. A non-down phase with no entry stores the
                    // current accept.
                    if (StringUtils.startsWith(action, "com.android.extKey.", false) || HomeLauncher.keyActions.contains(action) || DeviceKeys.pressActions.contains(action)) {
                        String key = StringUtils.substringBeforeLast(action, '.');
                        Boolean held;
                        if (action.endsWith(".down")) {
                            held = null;
                        } else {
                            held = (Boolean) sideKeys.get(key);
                        }

                        if (held != null) {
                            accept = held;
                        } else {
                            sideKeys.put(key, accept);
                        }

                        if (!accept) {
                            // A rejected down or unseen key returns silently (IGNORED); a rejected
                            // later phase of a stored key is logged (SWALLOW) before returning.
                            sideKeyAction = held == null ? ButtonAction.IGNORED : ButtonAction.SWALLOW;
                        }
                    }

                    switch (sideKeyAction) {
                        case ACT:
                            break;
                        case SWALLOW: {
                            String message = "side key " + action + " ignored: another app in front";
                            Log.i("RadioService", message);
                            LogUploader.log('I', "RadioService", message);
                            return;
                        }
                        case IGNORED:
                            return;
                        default:
                            Assertions.noWhenBranchMatched();
                            return;
                    }

                    Transform activeSheet = RadioService.activeSheet;
                    // A key event is read only on Siyata, where the release edge and the knob
                    // direction depend on it.
                    KeyEvent keyEvent = isSiyata ? (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT") : null;
                    ButtonKeyMap model = ButtonKeyMap.current;
                    KeyEdge edge = null;
                    if (keyEvent != null) {
                        int keyAction = keyEvent.getAction();
                        int flags = keyEvent.getFlags();
                        long downTime = keyEvent.getDownTime();
                        long eventTime = keyEvent.getEventTime();
                        // A press is long when held at least 500 ms (down 1_000, event 1_600 gives
                        // 600) or when flag bit 128 is set; a downTime of 0 leaves only the flag.
                        // Action 1 marks the release edge.
                        boolean longPress = (downTime > 0L && eventTime - downTime >= 500L) || (flags & 128) != 0;
                        edge = new KeyEdge(keyAction == 1, longPress);
                    }

                    Pair mapped = null;
                    // Model-specific mapping to a (ButtonKeyUi, ButtonPressUi) pair; only a pair
                    // that resolves to an action skips the fixed key handling below.
                    if (model != null) {
                        if (model == ButtonKeyMap.TM7PLUS) {
                            Number slot = null;
                            // TM7PLUS: "android.intent.action.P<n>.down" with n in 1..4 picks
                            // programmableKeys[n-1] as a short press. P3.down maps index 2;
                            // P5.down maps nothing, and PTT.down also matches the prefix but "TT"
                            // does not parse, so it falls through.
                            if (StringUtils.startsWith(action, "android.intent.action.P", false) && action.endsWith(".down")) {
                                slot = NumberParser.parseInt(StringUtils.removeSuffix(StringUtils.removePrefix(action, "android.intent.action.P"), ".down"));
                                if (slot != null) {
                                    int value = slot.intValue();
                                    if (1 > value || value >= 5) {
                                        slot = null;
                                    }
                                }
                            }

                            if (slot != null) {
                                Object key = ButtonMapper.programmableKeys.get(slot.intValue() - 1);
                                mapped = new Pair(key, ButtonPressUi.SHORT);
                            }
                        } else if (model == ButtonKeyMap.SIYATA) {
                            // SIYATA: the named fn and scan actions map directly without a key
                            // event; any other action needs an intentKeyMap entry and a key event,
                            // and its press length comes from the KeyEdge.
                            switch (action) {
                                case "com.siyata.intent.action.ptt.scan":
                                    mapped = new Pair(ButtonKeyUi.SCAN_KEY, ButtonPressUi.SHORT);
                                    break;
                                case "android.intent.action.fn.short":
                                    mapped = new Pair(ButtonKeyUi.FN1, ButtonPressUi.SHORT);
                                    break;
                                case "android.intent.action.fn2.long":
                                    mapped = new Pair(ButtonKeyUi.FN2, ButtonPressUi.LONG);
                                    break;
                                case "android.intent.action.fn.long":
                                    mapped = new Pair(ButtonKeyUi.FN1, ButtonPressUi.LONG);
                                    break;
                                case "android.intent.action.fn2.short":
                                    mapped = new Pair(ButtonKeyUi.FN2, ButtonPressUi.SHORT);
                                    break;
                                default: {
                                    ButtonKeyUi keyUi = (ButtonKeyUi) ButtonMapper.intentKeyMap.get(action);
                                    // Other keys act on release only.
                                    if (keyUi != null && edge != null && edge.up) {
                                        ButtonPressUi press = edge.isLong ? ButtonPressUi.LONG : ButtonPressUi.SHORT;
                                        mapped = new Pair(keyUi, press);
                                    }
                                    break;
                                }
                            }
                        } else {
                            // Other models map only .shortpress and .longpress actions. back and
                            // ok map only on IRC100, extKey two and three only on PS35 and T522A,
                            // and extKey one on every model reaching this branch.
                            ButtonPressUi press = null;
                            if (action.endsWith(".shortpress")) {
                                press = ButtonPressUi.SHORT;
                            } else if (action.endsWith(".longpress")) {
                                press = ButtonPressUi.LONG;
                            }

                            if (press != null) {
                                boolean hasExtraKeys = model == ButtonKeyMap.PS35 || model == ButtonKeyMap.T522A;
                                ButtonKeyUi keyUi;
                                switch (StringUtils.substringBeforeLast(action, '.')) {
                                    case "android.intent.action.back":
                                        keyUi = model == ButtonKeyMap.IRC100 ? ButtonKeyUi.BACK : null;
                                        break;
                                    case "android.intent.action.ok":
                                        keyUi = model == ButtonKeyMap.IRC100 ? ButtonKeyUi.OK : null;
                                        break;
                                    case "com.android.extKey.one":
                                        keyUi = ButtonKeyUi.F1;
                                        break;
                                    case "com.android.extKey.two":
                                        keyUi = hasExtraKeys ? ButtonKeyUi.F2 : null;
                                        break;
                                    case "com.android.extKey.three":
                                        keyUi = hasExtraKeys ? ButtonKeyUi.F3 : null;
                                        break;
                                    default:
                                        keyUi = null;
                                        break;
                                }

                                if (keyUi != null) {
                                    mapped = new Pair(keyUi, press);
                                }
                            }
                        }
                    }

                    if (model != null && mapped != null) {
                        ButtonKeyUi key = (ButtonKeyUi) mapped.first;
                        ButtonPressUi press = (ButtonPressUi) mapped.second;
                        // The user's button map comes from prefs, and whether a sheet is open is
                        // passed along; a null result lets the key continue to the fixed handling.
                        ButtonActionUi buttonAction = ButtonMapper.resolveAction(model, key, press, RadioPrefs.getButtonMap(context), activeSheet != null);
                        if (buttonAction != null) {
                            // A mapped down sends a link hint before the action, as unmapped
                            // extKey downs do further on.
                            if (action.endsWith(".down")) {
                                service.sendLinkHint();
                            }

                            service.onButtonAction(model, key, press, buttonAction);
                            return;
                        }
                    }

                    // key is the action to carry out, and null means log only. On SJ1 an ok down
                    // with no sheet open keeps this default and so acts as the extKey three down;
                    // every other path reassigns key.
                    String key = "com.android.extKey.three.down";
                    // SJ1: right and left downs step the knob, the ok short press becomes the
                    // extKey two short press and the back short press closes the list, both only
                    // with a sheet open. Other left, right, ok, back and all extKey actions log
                    // only.
                    if (HomeLauncher.isSj1Device) {
                        boolean sheetOpen = activeSheet != null;
                        switch (action) {
                            case "android.intent.action.ok.shortpress":
                                key = sheetOpen ? "com.android.extKey.two.shortpress" : null;
                                break;
                            case "android.intent.action.ok.down":
                                if (sheetOpen) {
                                    key = null;
                                }
                                break;
                            case "android.intent.action.back.shortpress":
                                key = sheetOpen ? "com.minotia.irc100.closeList" : null;
                                break;
                            case "android.intent.action.right.down":
                                key = "com.android.knob.add";
                                break;
                            case "android.intent.action.left.down":
                                key = "com.android.knob.sub";
                                break;
                            default:
                                if (!StringUtils.startsWith(action, "android.intent.action.left.", false)
                                        && !StringUtils.startsWith(action, "android.intent.action.right.", false)
                                        && !StringUtils.startsWith(action, "android.intent.action.ok.", false)
                                        && !StringUtils.startsWith(action, "android.intent.action.back.", false)
                                        && !StringUtils.startsWith(action, "com.android.extKey.", false)) {
                                    key = action;
                                } else {
                                    key = null;
                                }
                                break;
                        }
                    } else if (DeviceKeys.isSpecialModel) {
                        // knob.left and knob.right become the shared knob sub and add keys;
                        // anything else passes through unchanged.
                        if (action.equals("android.intent.action.knob.left")) {
                            key = "com.android.knob.sub";
                        } else if (action.equals("android.intent.action.knob.right")) {
                            key = "com.android.knob.add";
                        } else {
                            key = action;
                        }
                    } else if (!isSiyata) {
                        key = action;
                    } else {
                        // The Siyata rotary knob direction comes from the key code: 135 or 139
                        // steps up, 134 or 140 steps down, and any other code or a missing key
                        // event logs only.
                        Integer keyCode = keyEvent != null ? Integer.valueOf(keyEvent.getKeyCode()) : null;
                        if (action.equals("com.siyata.intent.action.ROTARY_KNOB")) {
                            if (keyCode != null && (keyCode.intValue() == 135 || keyCode.intValue() == 139)) {
                                key = "com.android.knob.add";
                            } else if (keyCode != null && (keyCode.intValue() == 134 || keyCode.intValue() == 140)) {
                                key = "com.android.knob.sub";
                            } else {
                                key = null;
                            }
                        } else if (action.equals("android.intent.action.CHANNEL.next")) {
                            key = "com.android.knob.add";
                        } else if (action.equals("android.intent.action.CHANNEL.prev")) {
                            key = "com.android.knob.sub";
                        } else {
                            key = action;
                        }
                    }

                    if (isSiyata && key != null) {
                        if (action.equals("com.siyata.intent.action.ROTARY_KNOB")
                                || action.equals("android.intent.action.CHANNEL.next")
                                || action.equals("android.intent.action.CHANNEL.prev")) {
                            // The same knob step may arrive once with and once without a key event; drop the echo.
                            int direction = key.equals("com.android.knob.add") ? 1 : -1;
                            // A match needs the opposite source, the same direction and at most
                            // 150 ms between steps; it clears the state, so a third step is not
                            // dropped. Example: add with a key event at 1_000 ms, then add without
                            // one at 1_080 ms drops the second.
                            StateHolder debounce = service.knobDebounce;
                            boolean fromKeyEvent = keyEvent != null;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            KnobStep last = (KnobStep) debounce.state;
                            if (last != null && last.fromKeyEvent != fromKeyEvent && last.direction == direction && uptimeMillis - last.time <= 150L) {
                                debounce.state = null;
                                return;
                            }
                            debounce.state = new KnobStep(direction, uptimeMillis, fromKeyEvent);
                        }
                    }

                    // A null key is only logged; on Siyata the log also lists the key code, event
                    // action and the intent's extra keys, or an empty list when there are none.
                    if (key == null) {
                        if (isSiyata) {
                            String detail = keyEvent != null
                                    ? "code " + keyEvent.getKeyCode() + " action " + keyEvent.getAction() : "no key event";
                            BaseBundle extras = intent.getExtras();
                            Set<String> keys;
                            List extraKeys;
                            if (extras != null && (keys = extras.keySet()) != null) {
                                extraKeys = ListUtils.toList(keys);
                            } else {
                                extraKeys = null;
                            }
                            List shownKeys = extraKeys == null ? EmptyList.INSTANCE : extraKeys;
                            String message = MiscUtils.concatFive("key ", action, " ", detail, " extras ").append(shownKeys).toString();
                            Log.i("RadioService", message);
                            LogUploader.log('I', "RadioService", message);
                        } else {
                            String message = "key ".concat(action);
                            Log.i("RadioService", message);
                            LogUploader.log('I', "RadioService", message);
                        }
                    } else if (AppState.muted && !key.equals("android.intent.action.PTT.up")) {
                        String message = "key " + action + " ignored: inhibited";
                        Log.i("RadioService", message);
                        LogUploader.log('I', "RadioService", message);
                    } else {
                        // Fixed radio actions; each listed case returns, and keys not listed fall
                        // through to the extKey logging below.
                        switch (key) {
                            case "com.android.extKey.two.shortpress":
                            case "com.android.extKey.two.longpress":
                                service.handleSosKey(key, key.equals("com.android.extKey.two.longpress"));
                                return;
                            case "com.minotia.irc100.closeList":
                                if (activeSheet != null) {
                                    activeSheet.apply(NavigationCommand.CLOSE);
                                }
                                return;
                            case "android.intent.action.PTT.down":
                                service.onPttKey(DeviceType.BROADCAST, true);
                                return;
                            // With a sheet open the knob moves through the sheet instead of
                            // changing talkgroup; step size is 1 either way.
                            case "com.android.knob.add":
                                if (activeSheet != null) {
                                    activeSheet.apply(NavigationCommand.NEXT);
                                    return;
                                }
                                service.stepTalkgroup(1);
                                return;
                            case "com.android.knob.sub":
                                if (activeSheet != null) {
                                    activeSheet.apply(NavigationCommand.PREVIOUS);
                                    return;
                                }
                                service.stepTalkgroup(-1);
                                return;
                            case "android.intent.action.SOS.down":
                                service.startEmergency(false);
                                return;
                            case "android.intent.action.PTT.up":
                                service.onPttKey(DeviceType.BROADCAST, false);
                                return;
                            case "android.intent.action.SOS.up": {
                                StateHolder trigger = EmergencyController.sosTracker;
                                // triggerAt runs before the holding state is reset, and
                                // listeners hear of the reset before any emergency is declared. An
                                // emergency is declared only when triggerAt returns a trigger
                                // for this release time.
                                EmergencyTriggerUi triggerUi = trigger.triggerAt(SystemClock.elapsedRealtime());
                                // Any HoldingState left after triggerAt is returned to NoEmergency
                                // before listeners run.
                                if (trigger.state instanceof HoldingState) {
                                    trigger.state = NoEmergency.INSTANCE;
                                }
                                Iterator iterator = ListUtils.toList(EmergencyController.listeners).iterator();
                                while (iterator.hasNext()) {
                                    ((StateListener) iterator.next()).onChanged();
                                }
                                if (triggerUi != null) {
                                    EmergencyController.declareEmergency(triggerUi);
                                }
                                EmergencyController.scheduleTick();
                                // The prompt scheduler is advanced to the current time, then a
                                // Holding state returns to SosIdle before the clear is scheduled
                                // and emergency listeners are notified again.
                                StateHolder stateHolder = PromptScheduler.stateHolder;
                                stateHolder.update(SystemClock.elapsedRealtime());
                                if (stateHolder.state instanceof Holding) {
                                    stateHolder.state = SosIdle.INSTANCE;
                                }
                                PromptScheduler.scheduleClear();
                                EmergencyController.notifyListeners();
                                return;
                            }
                            default:
                                break;
                        }

                        // Remaining extKey keys are only logged, after a down sends a link hint
                        // and the three down records threeKeyDownAt.
                        if (StringUtils.startsWith(key, "com.android.extKey.", false)) {
                            if (key.endsWith(".down")) {
                                service.sendLinkHint();
                            }
                            if (key.equals("com.android.extKey.three.down")) {
                                service.threeKeyDownAt = SystemClock.uptimeMillis();
                            }
                            String message = "key ".concat(key);
                            Log.i("RadioService", message);
                            LogUploader.log('I', "RadioService", message);
                        }
                    }
                }
            }
            case 2 -> {
                PressTracker tracker = service.channelSet;
                // SCREEN_OFF sets held; SCREEN_ON records the on time in lastPress for the wake
                // filter, clears held and asks the service for a link hint and a reconnect.
                if (Objects2.areEqual(intent.getAction(), "android.intent.action.SCREEN_OFF")) {
                    tracker.held = true;
                } else if (Objects2.areEqual(intent.getAction(), "android.intent.action.SCREEN_ON")) {
                    tracker.lastPress = SystemClock.elapsedRealtime();
                    tracker.held = false;
                    service.sendLinkHint();
                    service.requestReconnect();
                }
            }
            default -> {
                // -1 when the extra is missing, which reaches the default case and returns without
                // logging.
                int stream = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                switch (stream) {
                    // Stream 0 (voice call) changes are handed to adjustStreamVolume, then logged
                    // below.
                    case 0 -> {
                        service.adjustStreamVolume();
                    }
                    // Stream 3 (music) changes are mirrored onto the voice call stream, unless the
                    // audio mode is 3 (MODE_IN_COMMUNICATION). audioManager must be set on the
                    // service; each read below rechecks the field and fails when it is null.
                    case 3 -> {
                        AudioManager audio = service.audioManager;
                        if (audio == null) {
                            Objects2.throwUninitialized("audioManager");
                            throw null;
                        }

                        if (audio.getMode() != 3) {
                            audio = service.audioManager;
                            if (audio == null) {
                                Objects2.throwUninitialized("audioManager");
                                throw null;
                            }

                            int musicMax = audio.getStreamMaxVolume(3);
                            audio = service.audioManager;
                            if (audio == null) {
                                Objects2.throwUninitialized("audioManager");
                                throw null;
                            }

                            int voiceMax = audio.getStreamMaxVolume(0);
                            // The check avoids dividing by zero. Integer division rounds down:
                            // music 7 of 15 with a voice maximum of 5 gives 7 * 5 / 15 = 2.
                            if (musicMax > 0) {
                                audio = service.audioManager;
                                if (audio == null) {
                                    Objects2.throwUninitialized("audioManager");
                                    throw null;
                                }

                                // Mirror the music volume onto the voice call stream.
                                int voiceVolume = audio.getStreamVolume(3) * voiceMax / musicMax;
                                audio = service.audioManager;
                                if (audio == null) {
                                    Objects2.throwUninitialized("audioManager");
                                    throw null;
                                }

                                // Equal values are not written, avoiding a redundant set and any
                                // volume-change broadcast it could cause; flags 0 request no
                                // volume UI.
                                if (audio.getStreamVolume(0) != voiceVolume) {
                                    audio = service.audioManager;
                                    if (audio == null) {
                                        Objects2.throwUninitialized("audioManager");
                                        throw null;
                                    }

                                    audio.setStreamVolume(0, voiceVolume, 0);
                                }
                            }
                        }
                    }
                    default -> {
                        return;
                    }
                }

                // Both handled streams end here, logging the current music and voice levels with
                // their maxima and the audio mode.
                AudioManager audio = service.audioManager;
                if (audio == null) {
                    Objects2.throwUninitialized("audioManager");
                    throw null;
                }

                int musicVolume = audio.getStreamVolume(3);
                audio = service.audioManager;
                if (audio == null) {
                    Objects2.throwUninitialized("audioManager");
                    throw null;
                }

                int musicMax = audio.getStreamMaxVolume(3);
                audio = service.audioManager;
                if (audio == null) {
                    Objects2.throwUninitialized("audioManager");
                    throw null;
                }

                int voiceVolume = audio.getStreamVolume(0);
                audio = service.audioManager;
                if (audio == null) {
                    Objects2.throwUninitialized("audioManager");
                    throw null;
                }

                int voiceMax = audio.getStreamMaxVolume(0);
                audio = service.audioManager;
                if (audio == null) {
                    Objects2.throwUninitialized("audioManager");
                    throw null;
                }

                String message = "volume stream " + stream + " changed; music " + musicVolume + "/" + musicMax
                        + ", voice call " + voiceVolume + "/" + voiceMax + ", audio mode " + audio.getMode();
                Log.i("RadioService", message);
                LogUploader.log('I', "RadioService", message);
            }
        }
    }
}
