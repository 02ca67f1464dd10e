/*
 * Static entry points that reach the running RadioService through RadioService.instance, its
 * session and the session's RadioCore, and do nothing or fall back when any link in that chain is
 * null. Several actions pass a possibly null core on to CallSession, which then decides the
 * outcome. signOut is the longest path: it checks emergency state, wipes or keeps messages, clears
 * stores, preferences, alarms and notifications, stops the service, notifies listeners and queues
 * ContextTask jobs. Instances implement ProfileCallback and turn profile-install result codes into
 * log lines unless their kind is 7.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.minotia.KeepaliveReceiver;
import com.minotia.MainActivity;
import com.minotia.RadioService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

import uniffi.minotia_client_sdk.ButtonActionUi;
import uniffi.minotia_client_sdk.ButtonKeyUi;
import uniffi.minotia_client_sdk.ButtonPressUi;
import uniffi.minotia_client_sdk.CallTargetUi;
import uniffi.minotia_client_sdk.ContactsUi;
import uniffi.minotia_client_sdk.EmergencyStateUi;
import uniffi.minotia_client_sdk.GuestTalkerUi;
import uniffi.minotia_client_sdk.InternalException;
import uniffi.minotia_client_sdk.MessagingException;
import uniffi.minotia_client_sdk.MissedPlayUi;
import uniffi.minotia_client_sdk.MissedUi;
import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.RadioException;

public final class RadioActions implements ProfileCallback {
    /**
     * Both shared instances have a kind other than 7, so both take the logging branch of onEvent
     * and onEnd.
     */
    public static final RadioActions DEFAULT = new RadioActions((byte) 0);
    public static final RadioActions ALT = new RadioActions((byte) 2);
    /**
     * Only the value 7 silences onEvent and onEnd; every other kind logs.
     */
    public final byte kind;

    public RadioActions(byte kind) {
        this.kind = kind;
    }

    /**
     * Does nothing when there is no service, no session or no core, so a missed-call stop is
     * dropped while the radio is down.
     */
    public static void stopMissedCall(String transmissionId) {
        RadioService service = RadioService.instance;
        if (service != null) {
            CoreSession session = service.session;
            if (session != null) {
                RadioCore core = (RadioCore) session.core;
                if (core != null) {
                    core.stopMissed(transmissionId);
                }
            }
        }
    }

    /**
     * Calls service.refreshScan, the same call refreshScan makes; nothing happens without a
     * running service.
     */
    public static void stopRadio() {
        RadioService service = RadioService.instance;
        if (service != null) {
            service.refreshScan();
        }
    }

    /**
     * A null core is still passed on when nothing is running, so CallSession decides what
     * happens without a session.
     */
    public static void sendMessage(String text) {
        RadioService service = RadioService.instance;
        CoreSession session;
        RadioCore core;
        // The session is read once inside the condition so the same reference is used for the core
        // lookup.
        if (service != null && (session = service.session) != null) {
            core = (RadioCore) session.core;
        } else {
            core = null;
        }
        CallSession.sendMessage(core, text);
    }

    /**
     * Runs only when both a service and ButtonKeyMap.current exist. The activity note comes before
     * resolution. Whether a sheet is showing is passed in, and a resolved action takes precedence.
     * Otherwise F2 goes to onF2Pressed with a long-press flag, and every other key is only logged
     * and uploaded.
     */
    public static void handleButton(ButtonKeyUi key, ButtonPressUi button) {
        RadioService service = RadioService.instance;
        if (service != null) {
            ButtonKeyMap keyMap = ButtonKeyMap.current;
            if (keyMap != null) {
                service.noteActivity();
                Transform interaction = RadioService.activeSheet;
                List mapping = RadioPrefs.getButtonMap(service);
                ButtonActionUi action = ButtonMapper.resolveAction(keyMap, key, button, mapping, interaction != null);
                if (action != null) {
                    service.onButtonAction(keyMap, key, button, action);
                    return;
                }
                if (key == ButtonKeyUi.F2) {
                    // The text passed along is the key and the button joined by a space; the flag
                    // is true only for ButtonPressUi.LONG.
                    service.onF2Pressed(key + " " + (Object)button, button == ButtonPressUi.LONG);
                } else {
                    String message = "key " + (Object)key + " " + (Object)button;
                    Log.i((String)"RadioService", message);
                    LogUploader.log((char)'I', (String)"RadioService", message);
                }
            }
        }
    }

    public static void clearMissedCalls() {
        RadioService service = RadioService.instance;
        if (service != null) {
            CoreSession session = service.session;
            if (session != null) {
                RadioCore core = (RadioCore) session.core;
                if (core != null) {
                    // History playback is stopped before the missed entries are, and only when a
                    // core exists; the missed-entry loop below runs even without one.
                    core.stopHistory();
                }
            }
        }
        // Only entries whose play state is not IDLE are stopped. They are gathered first, so
        // stopMissedCall never runs while AppState.contacts is being walked.
        Iterable missed = AppState.contacts;
        ArrayList<Object> playing = new ArrayList<>();
        for (Object item : missed) {
            if (((MissedUi) item).getPlay() != MissedPlayUi.IDLE) {
                playing.add(item);
            }
        }
        int size = playing.size();
        int i = 0;
        while (i < size) {
            MissedUi missedUi = (MissedUi) playing.get(i);
            i++;
            stopMissedCall(missedUi.getTransmissionId());
        }
    }

    /**
     * Posts a ValueMapper event of kind 5 to the service; callBack and alertLast use it on their
     * failure paths. Nothing is posted without a running service.
     */
    public static void notifyChange() {
        RadioService service = RadioService.instance;
        if (service != null) {
            RadioService.postEvent(service, new ValueMapper((byte) 5));
        }
    }

    /**
     * Returns the core's answer, or false when there is no service, session or core, so callers
     * cannot tell a refusal from a missing core.
     */
    public static boolean playHistory(String transmissionId) {
        RadioService service = RadioService.instance;
        if (service != null) {
            CoreSession session = service.session;
            if (session != null) {
                RadioCore core = (RadioCore) session.core;
                if (core != null) {
                    return core.playHistory(transmissionId);
                }
            }
        }
        return false;
    }

    public static void answerCall(boolean answer) {
        RadioService service = RadioService.instance;
        CoreSession session;
        RadioCore core;
        if (service != null && (session = service.session) != null) {
            core = (RadioCore) session.core;
        } else {
            core = null;
        }
        if (core != null) {
            try {
                // the core declares no checked exceptions; this lets javac accept the catch below
                if (false) {
                    throw (InternalException) null;
                }
                // A failure here is logged locally and uploaded, then swallowed; the caller gets
                // no signal that answering failed.
                core.answerPrivateCall(answer);
            } catch (InternalException e) {
                Log.w("CallStatus", "core call failed: InternalException");
                LogUploader.log('W', "CallStatus", "core call failed: InternalException");
            }
        }
    }

    /**
     * The CALL_BACK button, as the call key does it: calls the first suggested party, or else the
     * last talker heard. The error cue sounds when there is nobody to call or the call did not
     * start.
     */
    public static void callBack() {
        ContactsUi contacts = CallSession.contacts;
        // Asks for at most one suggestion; the first one, if any, supplies the target.
        CallSuggestion suggestion = (CallSuggestion) ListUtils.firstOrNull(
                CallTargets.suggest(CallSession.callLog, AppState.recentTargets, contacts, 1));
        // Without a suggestion, the target comes from the pending record's items, resolved against
        // the same contacts.
        Party target = suggestion != null ? suggestion.target
                : CallTargets.fromHistory(AppState.pendingRecord.items, contacts);
        if (target == null) {
            notifyChange();
            return;
        }
        sendPacket(target);
        // After sendPacket, a non-null CallSession.pendingCall is what triggers notifyChange here.
        if (CallSession.pendingCall != null) {
            notifyChange();
        }
    }

    /**
     * The ALERT_LAST button: a call alert to the party the alert list offers first, the last
     * talker heard or else the party of the latest call. The error cue sounds when there is
     * nobody or the alert was not sent.
     */
    public static void alertLast() {
        ContactsUi contacts = CallSession.contacts;
        // Order of preference: latest caller from the pending record, then the single most recent
        // call from the call log and history.
        Party target = CallAlertSource.latestCaller(AppState.pendingRecord.items, contacts);
        if (target == null) {
            RecentCall latest = (RecentCall) ListUtils.firstOrNull(
                    CallAlertSource.recentCalls(CallSession.callLog, AppState.history, contacts, 1));
            target = latest != null ? latest.party : null;
        }
        RadioService service = RadioService.instance;
        CoreSession session;
        RadioCore core;
        if (service != null && (session = service.session) != null) {
            core = (RadioCore) session.core;
        } else {
            core = null;
        }
        // sendAlert is skipped when there is no target; a null result from it counts as failure.
        // The core may be null and is passed on regardless.
        if (target == null || CallSession.sendAlert(core, target) == null) {
            notifyChange();
        }
    }

    /** Re-applies the stored scan settings to the running service; no-op without one. */
    public static void refreshScan() {
        RadioService service = RadioService.instance;
        if (service != null) {
            service.refreshScan();
        }
    }

    public static void logInfo(String tag, String msg) {
        Log.i((String)tag, (String)msg);
        LogUploader.log((char)'I', (String)tag, (String)msg);
    }

    public static void reconnect() {
        RadioService service = RadioService.instance;
        if (service != null) {
            // Reconnect is requested only on a service that already has a session; without one the
            // call is dropped.
            if (service.session == null) {
                service = null;
            }
            if (service != null) {
                service.reconnect();
            }
        }
    }

    /**
     * Bit 2 of radioAction clear selects RELOAD and bit 4 clear selects BOOT; when both are clear
     * the second setAction wins, so 0 yields BOOT. The visible extra is true only when bit 4 is
     * set and the context is an Activity or InhibitOverlay.overlayCount is above 0. So 6 sets no
     * action and is visible from an Activity, while 4 yields RELOAD and is hidden from a
     * non-Activity context with no overlay.
     */
    public static void startRadioService(int radioAction, Context context) {
        boolean visible = true;
        boolean reload = (radioAction & 2) == 0;
        boolean boot = (radioAction & 4) == 0;
        Intent intent = new Intent(context, RadioService.class);
        if (reload) {
            intent.setAction("com.minotia.RELOAD");
        }
        if (boot) {
            intent.setAction("com.minotia.BOOT");
        }
        if (!boot) {
            if (!(context instanceof Activity)) {
                if (InhibitOverlay.overlayCount <= 0) {
                    visible = false;
                }
            }
        } else {
            visible = false;
        }
        intent.putExtra("com.minotia.VISIBLE", visible);
        context.startForegroundService(intent);
    }

    public static void sendPacket(Party party) {
        RadioService service = RadioService.instance;
        CoreSession session;
        RadioCore core;
        if (service != null && (session = service.session) != null) {
            core = (RadioCore) session.core;
        } else {
            core = null;
        }
        // The core may be null here; CallSession.sendPacket receives it as is.
        CallSession.sendPacket(core, party);
    }

    /**
     * Follows the cause chain for at most five throwables (depth 0 to 4) and stops early on a
     * repeat, so a cyclic chain cannot loop. Each throwable contributes its class name and up to
     * its first 40 frames as " at Class.method:line". For example, 55 frames print 40 frames and
     * then " ... 15 more".
     */
    public static String formatUncaught(String threadName, Throwable throwable) {
        StringBuilder builder = new StringBuilder("uncaught in thread ");
        builder.append(threadName);
        builder.append(": ");
        HashSet<Throwable> seen = new HashSet<>();
        int depth = 0;
        for (Throwable cause = throwable; cause != null && depth <= 4 && seen.add(cause); cause = cause.getCause(), depth++) {
            if (depth > 0) {
                builder.append(" | caused by ");
            }
            builder.append(cause.getClass().getName());
            StackTraceElement[] stack = cause.getStackTrace();
            List lines;
            // Stacks of 40 frames or fewer are used whole; an empty stack adds no frames.
            if (40 >= stack.length) {
                int length = stack.length;
                if (length != 0) {
                    if (length != 1) {
                        lines = Arrays.asList(Arrays.copyOf(stack, stack.length));
                    } else {
                        lines = ArrayUtils2.singletonList(stack[0]);
                    }
                } else {
                    lines = EmptyList.INSTANCE;
                }
            } else {
                int length = stack.length;
                if (40 > length) {
                    throw new IndexOutOfBoundsException("toIndex (40) is greater than size (" + length + ").");
                }
                Object[] firstFrames = Arrays.copyOfRange(stack, 0, 40);
                lines = Arrays.asList(firstFrames);
            }
            for (StackTraceElement stackTraceElement : (List<StackTraceElement>) lines) {
                builder.append(" at ").append(stackTraceElement.getClassName()).append(".").append(stackTraceElement.getMethodName()).append(":").append(stackTraceElement.getLineNumber());
            }
            if (stack.length > 40) {
                builder.append(" ... ").append(stack.length - 40).append(" more");
            }
        }
        return builder.toString();
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
        LogUploader.log('E', tag, msg);
    }

    public static GuestTalkerUi guestTalker(OptionalUInt first, OptionalUInt second) {
        RadioService service = RadioService.instance;
        if (service != null) {
            CoreSession session = service.session;
            if (session != null) {
                RadioCore core = (RadioCore) session.core;
                if (core != null) {
                    // Returns null when there is no service, session or core, as well as whatever
                    // null the core itself gives.
                    return core.guestTalker_1A3ddvw(first, second);
                }
            }
        }
        return null;
    }

    public static void setProbeEnabled(boolean enabled) {
        RadioService service = RadioService.instance;
        if (service != null) {
            CoreSession session = service.session;
            if (session != null) {
                // session.probe is used without a null check, so a session is expected to always
                // carry one.
                LinkSplitBinder probe = session.probe;
                // Only when switching on a probe that is not yet supported: the capability is
                // reset to UNKNOWN and stored under Build.FINGERPRINT, or "" if that is null,
                // before the flag flips.
                if (enabled && !probe.supported) {
                    probe.linkCapability = CapabilityState.UNKNOWN;
                    Context probeContext = probe.context;
                    String fingerprint = Build.FINGERPRINT;
                    RadioPrefs.setLinkSplitState(probeContext, fingerprint == null ? "" : fingerprint, probe.linkCapability);
                }
                probe.supported = enabled;
                // The text reason and true go to updateLinkSplit after the flag is set, so it sees
                // the new state.
                probe.updateLinkSplit(enabled ? "enabled" : "disabled", true);
            }
        }
    }

    private void ignoreEnd() {}

    private void ignoreEvent(int code, Object data) {}

    public static void showCallScreen() {
        RadioService service = RadioService.instance;
        if (service != null) {
            PowerControl power = service.power;
            if (power == null) {
                // A service whose power field was never set fails here instead of launching the
                // screen.
                Objects2.throwUninitialized("power");
                throw null;
            }
            ((PowerManager) power.powerManager).newWakeLock(805306374, "minotia:screen").acquire(1000L);
            Intent launchIntent = LaunchIntents.create(service);
            Intent intent;
            // Falls back to an explicit MainActivity intent when LaunchIntents gives none.
            if (launchIntent == null || (intent = launchIntent.addFlags(872415232)) == null) {
                intent = new Intent(service, MainActivity.class).addFlags(805437440);
            }
            service.launchActivity(intent, "call screen");
        }
    }

    public static boolean signOut(Context context, boolean force) {
        // The emergency check asks the core held by EmergencyController.coreProvider, which is
        // separate from the service session's core.
        RadioCore emergencyCore = (RadioCore) EmergencyController.coreProvider.get();
        if (emergencyCore != null) {
            Boolean blocks;
            try {
                // the core declares no checked exceptions; these let javac accept the catches below
                if (false) {
                    throw (InternalException) null;
                }
                if (false) {
                    throw (RadioException) null;
                }
                blocks = emergencyCore.emergencyBlocksSignOut();
            } catch (InternalException e) {
                Log.w("Emergency", "core call failed: InternalException");
                LogUploader.log('W', "Emergency", "core call failed: InternalException");
                blocks = null;
            } catch (RadioException e) {
                String message = "core refused: ".concat(e.getClass().getSimpleName());
                Log.w("Emergency", message);
                LogUploader.log('W', "Emergency", message);
                blocks = null;
            }
            // When the core is absent or fails, the cached EmergencyController.blocksSignOut is kept
            // rather than cleared.
            if (blocks != null) {
                EmergencyController.blocksSignOut = blocks;
            }
        }
        boolean emergency;
        // Sign-out counts as blocked if the cached flag says so, or else if an emergency state
        // exists and is active.
        if (!EmergencyController.blocksSignOut) {
            EmergencyStateUi state = EmergencyController.state;
            emergency = state != null && state.getActive();
        } else {
            emergency = true;
        }
        // force bypasses the emergency refusal; a refused call returns false with nothing cleared.
        if (!force && emergency) {
            Log.i("RadioService", "sign-out refused");
            LogUploader.log('I', "RadioService", "sign-out refused");
            return false;
        }
        RadioService service = RadioService.instance;
        CoreSession session;
        RadioCore core;
        if (service != null && (session = service.session) != null) {
            core = (RadioCore) session.core;
        } else {
            core = null;
        }
        boolean wipeMessages = MessagingStore.wipeOnSignOut;
        // Ordinal 0 wipes messages through the core and always wipes locally. Ordinal 1 lets the
        // core's messagingSignedOut answer decide, keeping MessagingStore.wipeOnSignOut when the
        // core is absent or fails. Any other ordinal returns false before anything is cleared.
        int ordinal = (!force ? WipeMode.CORE_POLICY : WipeMode.WIPE).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                Assertions.noWhenBranchMatched();
                return false;
            }
            Boolean signedOut;
            if (core != null) {
                try {
                    if (false) {
                        throw (MessagingException) null;
                    }
                    if (false) {
                        throw (InternalException) null;
                    }
                    signedOut = core.messagingSignedOut();
                } catch (MessagingException e) {
                    String message = "core refused: ".concat(e.getClass().getSimpleName());
                    Log.i("Messaging", message);
                    LogUploader.log('I', "Messaging", message);
                    signedOut = null;
                } catch (InternalException e) {
                    Log.w("Messaging", "core call failed: InternalException");
                    LogUploader.log('W', "Messaging", "core call failed: InternalException");
                    signedOut = null;
                }
            } else {
                signedOut = null;
            }
            if (signedOut != null) {
                wipeMessages = signedOut;
            }
        } else {
            if (core != null) {
                try {
                    if (false) {
                        throw (MessagingException) null;
                    }
                    if (false) {
                        throw (InternalException) null;
                    }
                    core.wipeMessages();
                } catch (MessagingException e) {
                    String message = "core refused: ".concat(e.getClass().getSimpleName());
                    Log.i("Messaging", message);
                    LogUploader.log('I', "Messaging", message);
                } catch (InternalException e) {
                    Log.w("Messaging", "core call failed: InternalException");
                    LogUploader.log('W', "Messaging", "core call failed: InternalException");
                }
            }
            wipeMessages = true;
        }
        // The local wipe queues ContextTask kind 4 on the prefs executor and kind 5 on the
        // messaging IO executor, both with the application context.
        if (wipeMessages) {
            Context appContext = context.getApplicationContext();
            RadioPrefs.executor.execute(new ContextTask(appContext, (byte) 4));
            MessagingStore.ioExecutor.execute(new ContextTask(appContext, (byte) 5));
        }
        MessagingStore.pendingKeys.clear();
        // Listeners are walked over the list ListUtils.toList builds from the set, not over the
        // set itself.
        Iterator messageListeners = ListUtils.toList(MessagingStore.listeners).iterator();
        while (messageListeners.hasNext()) {
            ((ChangeListener) messageListeners.next()).onChanged();
        }
        RadioService uiService = RadioService.instance;
        if (uiService != null) {
            SiyataScreenController ui = uiService.ui;
            if (ui != null) {
                ui.reset();
            }
        }
        // History is cleared only when Flags.historyEnabled. Playback is stopped before the core
        // wipes history; then the stored history, the listeners and the selected talkgroup are
        // reset.
        if (Flags.historyEnabled) {
            RadioService historyService = RadioService.instance;
            CoreSession historySession;
            RadioCore historyCore;
            if (historyService != null && (historySession = historyService.session) != null) {
                historyCore = (RadioCore) historySession.core;
            } else {
                historyCore = null;
            }
            if (historyCore != null) {
                historyCore.stopHistory();
            }
            if (historyCore != null) {
                historyCore.wipeHistory();
            }
            Context appContext = context.getApplicationContext();
            RadioPrefs.executor.execute(new ContextTask(appContext, (byte) 3));
            AppState.history = EmptyList.INSTANCE;
            Iterator stateListeners = ListUtils.toList(AppState.listeners).iterator();
            while (stateListeners.hasNext()) {
                ((ChangeListener) stateListeners.next()).onChanged();
            }
            AppState.setSelectedTalkgroup(null);
        }
        RadioService stoppingService = RadioService.instance;
        if (stoppingService != null) {
            // The running instance's stopCount is raised before stopService is requested.
            stoppingService.stopCount++;
        }
        context.stopService(new Intent(context, RadioService.class));
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        // The account keys are removed with commit, which writes before returning, while the
        // accessories file below is cleared with apply, which writes in the background.
        RadioPrefs.editPrefs(sharedPreferences).remove("account_user").remove("account_is_email")
                .remove("account_password_sealed").remove("choose_imei").remove("enroll_token_sealed")
                .remove("key_linked").remove("phone_name").remove("duty_off").remove("duty_until")
                .remove("duty_emergencies").remove("duty_on_pending").remove("off_duty_alerts").commit();
        Accessories.forget();
        context.getSharedPreferences("accessories", 0).edit().clear().apply();
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        if (alarmManager != null) {
            // The PendingIntent is rebuilt from the same receiver class and request code 0, so
            // cancel matches the alarm scheduled with an equal intent.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(context, KeepaliveReceiver.class), 201326592);
            alarmManager.cancel(broadcast);
        }
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.cancel(3);
        }
        SignedOutState signedOutState = SignedOutState.INSTANCE;
        // Listeners are told only when the account state actually changes to signed out.
        if (!signedOutState.equals(AppState.accountState)) {
            AppState.accountState = signedOutState;
            Iterator stateListeners = ListUtils.toList(AppState.listeners).iterator();
            while (stateListeners.hasNext()) {
                ((ChangeListener) stateListeners.next()).onChanged();
            }
        }
        Context appContext = context.getApplicationContext();
        Executor executor = RadioPrefs.executor;
        // Three ContextTask jobs, kinds 1, 0 and 2, are queued in that order on the same prefs
        // executor.
        executor.execute(new ContextTask(appContext, (byte) 1));
        Context appContext1 = context.getApplicationContext();
        executor.execute(new ContextTask(appContext1, (byte) 0));
        Context appContext2 = context.getApplicationContext();
        executor.execute(new ContextTask(appContext2, (byte) 2));
        CallSession.clear();
        EmergencyController.reset();
        LinkedHashSet hooks = SignOutHooks.hooks;
        Iterator hookIterator = ListUtils.toList(hooks).iterator();
        if (hookIterator.hasNext()) {
            MiscUtils.requireNull(hookIterator.next());
            throw null;
        }
        Iterator hookIterator1 = ListUtils.toList(hooks).iterator();
        if (hookIterator1.hasNext()) {
            hookIterator1.next().getClass();
            throw new ClassCastException();
        }
        // The cached pictures directory under the cache dir is deleted synchronously on the
        // calling thread.
        FileIo.deleteRecursively(new File(context.getCacheDir(), "pictures"));
        Context accessoryContext = Accessories.appContext;
        // The accessory cleanup task is queued only when Accessories.appContext has been set.
        if (accessoryContext != null) {
            Accessories.executor.execute(new ContextTask(accessoryContext, (byte) 11));
        }
        return true;
    }

    public static void logWarning(String tag, String msg, IllegalStateException e) {
        if (e == null) {
            Log.w(tag, msg);
        } else {
            Log.w(tag, msg, e);
        }
        // The uploaded line carries only the exception's simple class name after the message,
        // never its stack.
        LogUploader.log('W', tag, e != null ? MiscUtils.concatThree(msg, ": ", e.getClass().getSimpleName()) : msg);
    }

    @Override
    public void onEvent(int code, Object data) {
        // Kind 7 ignores every event. For other kinds, codes 6, 7 and 8 are logged as errors with
        // data cast to Throwable, so data must then be a Throwable or null. Every other code is
        // logged at debug, and unmapped codes such as 9 log an empty string. For example,
        // onEvent(7, e) logs RESULT_IO_EXCEPTION with e.
        switch (this.kind) {
            default: {
                String string;
                switch (code) {
                    case 1: {
                        string = "RESULT_INSTALL_SUCCESS";
                        break;
                    }
                    case 2: {
                        string = "RESULT_ALREADY_INSTALLED";
                        break;
                    }
                    case 3: {
                        string = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    }
                    case 4: {
                        string = "RESULT_NOT_WRITABLE";
                        break;
                    }
                    case 5: {
                        string = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    }
                    case 6: {
                        string = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    }
                    case 7: {
                        string = "RESULT_IO_EXCEPTION";
                        break;
                    }
                    case 8: {
                        string = "RESULT_PARSE_EXCEPTION";
                        break;
                    }
                    case 10: {
                        string = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    }
                    case 11: {
                        string = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    }
                    default: {
                        string = "";
                    }
                }
                if (code != 6 && code != 7 && code != 8) {
                    Log.d((String)"ProfileInstaller", (String)string);
                    break;
                }
                Log.e((String)"ProfileInstaller", (String)string, (Throwable) data);
                break;
            }
            case 7:
        }
    }

    @Override
    public void onEnd() {
        // Every kind except 7 logs the compressed-profile diagnostic at debug.
        switch (this.kind) {
            default: {
                Log.d((String)"ProfileInstaller", (String)"DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
            }
            case 7:
        }
    }
}
