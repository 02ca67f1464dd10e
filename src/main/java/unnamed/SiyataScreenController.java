/*
 * Drives a radio's small built-in screen from app state. Each refreshDialogs() pass reads
 * emergency, private-call, call-alert and replay state and builds at most one prompt dialog in
 * fixed priority: SOS countdown, clear emergency, incoming call, call alert, replay. It queues
 * that dialog as JSON on SiyataDisplayController. Device events return through
 * handleDialogEvent(), which matches the reported choice against the dialog last shown, runs its
 * action and refreshes. Events it does not consume drive the options menu (BACK, SELECT, keyboard
 * text). Answered dialog keys live in activeDialogIds so a prompt is not repeated while it stays
 * on offer, and sentPayloads stops unchanged option lists from being sent again.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.minotia.RadioService;
import com.minotia.radio.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import uniffi.minotia_client_sdk.CallAlertUi;
import uniffi.minotia_client_sdk.CallPartyUi;
import uniffi.minotia_client_sdk.CallPhaseUi;
import uniffi.minotia_client_sdk.CallRoleUi;
import uniffi.minotia_client_sdk.EmergencyProfileUi;
import uniffi.minotia_client_sdk.HistoryEntryUi;
import uniffi.minotia_client_sdk.MissedPlayUi;
import uniffi.minotia_client_sdk.MissedUi;
import uniffi.minotia_client_sdk.PartyKindUi;
import uniffi.minotia_client_sdk.PrivateCallUi;

public final class SiyataScreenController implements StateListener {
    /**
     * Id of the open submenu, or null for the root list; SELECT on an item with children sets it
     * and BACK moves it to the parent's id.
     */
    public String menuId;
    /**
     * Set when a menu action needs typed input: first is the picked item's id, second the AlertKey
     * to run once keyboard text for that id arrives.
     */
    public Pair pendingKeyboardEntry;
    /**
     * Dialog chosen by the last refreshDialogs(), or null; handleDialogEvent() matches device
     * answers only against this one.
     */
    public Dialog currentDialog;
    /**
     * Uptime in milliseconds until which the clear-emergency dialog stays offered, set to 15 s
     * after the SosCleared state is first seen.
     */
    public long alertDeadline;
    /**
     * Holds whether the previous refreshDialogs() saw the SosCleared state, so the 15 s window
     * starts only on a change from false to true.
     */
    public boolean lastCallActive;
    /**
     * True once refreshDialogs() has posted tickRunnable; it stops a second one-second tick being
     * queued, and reset() clears it.
     */
    public boolean refreshScheduled;
    /**
     * Lets the "result not understood" warning log only once for this controller; reset() does not
     * clear it.
     */
    public boolean unknownResultLogged;
    public final Context context;
    /**
     * Holds the device side: the queued dialog payload (pendingObject), hold timing, nonce tagging
     * (prefs) and the display methods used for options and keyboards.
     */
    public final SiyataDisplayController radioBridge;
    /**
     * Option label limit: 32 on the wide display, 24 otherwise.
     */
    public final LabelLimits optionCache;
    /**
     * Bound to the main looper, so both posted runnables run on the main thread.
     */
    public final Handler handler;
    public final AlertNotifier stringResolver;
    /**
     * Maps an options payload's "name" to the JSON string last sent successfully under that name.
     */
    public final HashMap sentPayloads;
    /**
     * Keys of dialogs the user answered or dismissed; refreshDialogs() drops keys no longer on
     * offer, so a prompt that goes away and returns is shown again.
     */
    public Set activeDialogIds;
    public final ModeRunnable tickRunnable;
    public final ModeRunnable timeoutRunnable;
    /**
     * Token put in RadioService.activeSheet while a dialog with more than one option is shown; the
     * slot is cleared only while it still holds this token.
     */
    public final ValueMapper ownerToken;

    public SiyataScreenController(RadioService radioService) {
        this.context = radioService.getApplicationContext();
        this.radioBridge = new SiyataDisplayController(this.context, this);
        this.optionCache = new LabelLimits(TestBuild.wideDisplay ? 32 : 24);
        this.handler = new Handler(Looper.getMainLooper());
        this.stringResolver = new AlertNotifier(this.context, (byte) 2);
        this.sentPayloads = new HashMap<>();
        this.activeDialogIds = EmptySet.INSTANCE;
        this.tickRunnable = new ModeRunnable(this, (byte) 0);
        this.timeoutRunnable = new ModeRunnable(this, (byte) 1);
        this.ownerToken = new ValueMapper((byte) 13);
    }

    /**
     * Sign-out: forgets what the display was sent and which dialogs were answered, so the next
     * account starts from a clean display.
     */
    public final void reset() {
        // Removing the tick and clearing refreshScheduled go together, so the next refresh can
        // schedule a new tick.
        this.handler.removeCallbacks(this.tickRunnable);
        this.refreshScheduled = false;
        this.handler.removeCallbacks(this.timeoutRunnable);
        // With sentPayloads empty, the next pushOptions() sends every list, even one identical to
        // before; menuId, pendingKeyboardEntry and currentDialog are left as they are.
        this.sentPayloads.clear();
        this.activeDialogIds = EmptySet.INSTANCE;
    }

    /**
     * Recomputes the one dialog the screen should show and queues it on radioBridge; it runs again
     * after each handled answer. Apart from the SosCleared edge check and key pruning, repeated
     * runs on unchanged state give the same payload.
     */
    @Override
    public final void refreshDialogs() {
        try {
            EmergencyProfileUi profile = EmergencyController.profile;
            StateHolder sosTracker = EmergencyController.sosTracker;
            Number secondsRemaining;
            // The countdown dialog exists only while the SOS tracker is counting and the emergency
            // profile is non-empty; countAt gives the number shown in its first line.
            if (sosTracker.state instanceof CountingWindow && !Objects2.isEmptyProfile(profile)) {
                secondsRemaining = sosTracker.countAt(SystemClock.elapsedRealtime());
            } else {
                secondsRemaining = null;
            }

            boolean sosCleared = PromptScheduler.stateHolder.state instanceof SosCleared;
            // Uptime rather than elapsed realtime keeps the 15 s window on the same clock as
            // handler.postDelayed.
            long now = SystemClock.uptimeMillis();
            Handler handler = this.handler;
            // Acts on the rising edge only, so a SosCleared state that persists does not push the
            // deadline forward. Example: first seen at uptime 100000 ms, the clear dialog stays
            // offered until 115000 ms even if the state ends sooner. The remove-then-post keeps at
            // most one timeout pending.
            if (sosCleared && !this.lastCallActive) {
                this.alertDeadline = now + 15_000L;
                ModeRunnable callback = this.timeoutRunnable;
                handler.removeCallbacks(callback);
                handler.postDelayed(callback, 15_000L);
            }

            this.lastCallActive = sosCleared;
            // Offered while an emergency is active and either SosCleared holds or the 15 s window
            // has not run out.
            boolean alertShowing = EmergencyController.activeEmergency() != null
                    && (sosCleared || now < this.alertDeadline);

            PrivateCallUi activeCall = CallSession.privateCall;
            // A stored private call is ignored unless CallSession reports it active.
            if (activeCall == null || !CallSession.isActive()) {
                activeCall = null;
            }

            AlertNotifier stringResolver = this.stringResolver;
            Pair callAlert;
            if (activeCall != null) {
                String callId = activeCall.getCallId();

                CallPartyUi peer = activeCall.getPeer();
                if (peer == null) {
                    // An outgoing call that is still armed shows the dialed party
                    Party dialed = CallSession.dialedParty;
                    if (dialed != null) {
                        // Only the caller side in the ARMED phase uses the dialed party; any other
                        // call without a peer shows the unknown-talker string.
                        if (activeCall.getRole() != CallRoleUi.CALLER || activeCall.getPhase() != CallPhaseUi.ARMED) {
                            dialed = null;
                        }

                        if (dialed != null) {
                            String id = dialed.partyId;
                            PartyKindUi kind = dialed.kind;
                            String name = dialed.name;
                            OptionalUInt unitNumber = dialed.unitNumber;
                            OptionalUInt agency = dialed.unitAgency;
                            peer = new CallPartyUi(id, kind, name, unitNumber, agency, null);
                        } else {
                            peer = null;
                        }
                    } else {
                        peer = null;
                    }
                }

                String callerName;
                if (peer != null) {
                    String id = peer.getId();
                    PartyKindUi kind = peer.getKind();
                    String name = peer.getName();
                    OptionalUInt unitNumber = peer.getUnitNumber_0hXNFcg();
                    OptionalUInt agency = peer.getUnitAgency_0hXNFcg();
                    Party caller = new Party(id, kind, name, unitNumber, agency);
                    callerName = Helpers.displayNameOr(caller, stringResolver.formatString(R.string.talker_unknown));
                } else {
                    callerName = stringResolver.formatString(R.string.talker_unknown);
                }

                // The call id becomes the dialog key, so an answer is tied to this call.
                callAlert = new Pair(callId, callerName);
            } else {
                callAlert = null;
            }

            ReceivedAlert pendingAlert = CallSession.getAlert();
            Triple callMessage;
            if (pendingAlert != null) {
                CallAlertUi alertUi = pendingAlert.alert;
                String alertId = alertUi.getAlertId();
                CallPartyUi fromParty = alertUi.getFrom();
                String id = fromParty.getId();
                PartyKindUi kind = fromParty.getKind();
                String name = fromParty.getName();
                OptionalUInt unitNumber = fromParty.getUnitNumber_0hXNFcg();
                OptionalUInt agency = fromParty.getUnitAgency_0hXNFcg();
                Party from = new Party(id, kind, name, unitNumber, agency);
                String fromName = Helpers.displayNameOr(from, stringResolver.formatString(R.string.talker_unknown));

                String rawText = alertUi.getText();
                String trimmedText;
                if (rawText != null) {
                    // Alert text is trimmed, and a missing text becomes an empty second line.
                    trimmedText = StringUtils.trim(rawText).toString();
                } else {
                    trimmedText = null;
                }

                String text = trimmedText == null ? "" : trimmedText;
                callMessage = new Triple(alertId, fromName, text);
            } else {
                callMessage = null;
            }

            // A selected talkgroup takes precedence and always yields a replay dialog keyed by its
            // id. With no matching history entry, the talker is the unknown-talker string.
            String selectedTalkgroup = AppState.selectedTalkgroup;
            Context context = this.context;
            Pair replay;
            if (selectedTalkgroup != null) {
                Iterator historyIterator = AppState.history.iterator();
                HistoryEntryUi historyEntry = null;
                while (historyIterator.hasNext()) {
                    HistoryEntryUi element = (HistoryEntryUi) historyIterator.next();
                    if (Objects2.areEqual(element.getId(), selectedTalkgroup)) {
                        historyEntry = element;
                        break;
                    }
                }

                String talker;
                if (historyEntry == null) {
                    talker = stringResolver.formatString(R.string.talker_unknown);
                } else if (historyEntry.getSent()) {
                    talker = context.getString(R.string.hybrid_replay_you);
                } else {
                    talker = StatusText.talkerAliasOrUnknown(context, historyEntry.getTalkerAlias());
                }

                replay = new Pair(selectedTalkgroup, talker);
            } else {
                // Without a selection, the first missed entry whose play state is not IDLE drives
                // the replay dialog, keyed by its transmission id.
                Iterator missedIterator = AppState.contacts.iterator();
                MissedUi playing = null;
                while (missedIterator.hasNext()) {
                    MissedUi element = (MissedUi) missedIterator.next();
                    if (element.getPlay() != MissedPlayUi.IDLE) {
                        playing = element;
                        break;
                    }
                }

                if (playing == null) {
                    replay = null;
                } else {
                    String transmissionId = playing.getTransmissionId();
                    String alias = StatusText.talkerAliasOrUnknown(context, playing.getAlias());
                    replay = new Pair(transmissionId, alias);
                }
            }

            Dialog countdownDialog;
            // Each dialog gets a stable key ("countdown", "clear", or the call, alert or replay
            // id), and answered-key tracking depends on it.
            if (secondsRemaining != null) {
                String line1 = stringResolver.formatString(R.string.siyata_sos_in, secondsRemaining.intValue());
                Pair[] actions = new Pair[]{
                        new Pair(stringResolver.formatString(R.string.cancel), CallAction.CANCEL_SOS)};
                countdownDialog = Closeables.createDialog(DialogKind.COUNTDOWN, "countdown", line1, "", actions);
            } else {
                countdownDialog = null;
            }

            Dialog clearDialog;
            if (alertShowing) {
                String line1 = stringResolver.formatString(R.string.siyata_clear_emergency);
                // Two options, so showing this dialog claims RadioService.activeSheet below.
                Pair[] actions = new Pair[]{
                        new Pair(stringResolver.formatString(R.string.siyata_clear), CallAction.CLEAR),
                        new Pair(stringResolver.formatString(R.string.siyata_false_alarm), CallAction.FALSE_ALARM)};
                clearDialog = Closeables.createDialog(DialogKind.CLEAR, "clear", line1, "", actions);
            } else {
                clearDialog = null;
            }

            Dialog callDialog;
            if (callAlert != null) {
                String callKey = (String) callAlert.first;
                String callerName = (String) callAlert.second;
                String line1 = stringResolver.formatString(R.string.panel_call_ringing);
                Pair[] actions = new Pair[]{
                        new Pair(stringResolver.formatString(R.string.siyata_accept), CallAction.ACCEPT),
                        new Pair(stringResolver.formatString(R.string.soft_decline), CallAction.DECLINE)};
                callDialog = Closeables.createDialog(DialogKind.CALL, callKey, line1, callerName, actions);
            } else {
                callDialog = null;
            }

            Dialog alertDialog;
            if (callMessage != null) {
                String alertKey = (String) callMessage.first;
                Object[] formatArgs = new Object[]{(String) callMessage.second};
                String messageText = (String) callMessage.third;
                String line1 = stringResolver.formatString(R.string.panel_call_alert_from, formatArgs);
                Pair[] actions = new Pair[]{
                        new Pair(stringResolver.formatString(R.string.siyata_acknowledge), CallAction.ACK)};
                alertDialog = Closeables.createDialog(DialogKind.ALERT, alertKey, line1, messageText, actions);
            } else {
                alertDialog = null;
            }

            Dialog replayDialog;
            if (replay != null) {
                String replayKey = (String) replay.first;
                String talker = (String) replay.second;
                String line1 = stringResolver.formatString(R.string.hybrid_replay);
                Pair[] actions = new Pair[]{
                        new Pair(stringResolver.formatString(R.string.soft_stop), CallAction.STOP_REPLAY)};
                replayDialog = Closeables.createDialog(DialogKind.REPLAY, replayKey, line1, talker, actions);
            } else {
                replayDialog = null;
            }

            // filterNotNull keeps the priority order: countdown, clear, call, alert, replay.
            ArrayList dialogs = ArrayUtils.filterNotNull(
                    new Dialog[]{countdownDialog, clearDialog, callDialog, alertDialog, replayDialog});

            // Keep only the answered dialog keys that are still on offer
            HashSet stillOffered = new HashSet<>();
            // Example: answered keys {"clear", "c1"} with only "clear" still built gives
            // {"clear"}; if call "c1" rings again later, it is offered anew.
            for (Object answered : this.activeDialogIds) {
                String key = (String) answered;
                for (int index = 0; index < dialogs.size(); index++) {
                    if (((Dialog) dialogs.get(index)).key.equals(key)) {
                        stillOffered.add(answered);
                        break;
                    }
                }
            }
            this.activeDialogIds = stillOffered;

            Dialog shown = null;
            // The first dialog not yet answered wins; with suppressDialogs, shown stays null and
            // the display is cleared below.
            if (!TestBuild.suppressDialogs) {
                for (int index = 0; index < dialogs.size(); index++) {
                    Dialog dialog = (Dialog) dialogs.get(index);
                    if (!stillOffered.contains(dialog.key)) {
                        shown = dialog;
                        break;
                    }
                }
            }

            this.currentDialog = shown;
            ValueMapper ownerToken = this.ownerToken;
            // A multi-option dialog takes the shared slot only if it is free; otherwise the slot
            // is released only when this controller holds it, so another owner's claim stays
            // intact.
            if (shown != null && shown.options.size() > 1) {
                if (RadioService.activeSheet == null) {
                    RadioService.activeSheet = ownerToken;
                }
            } else if (RadioService.activeSheet == ownerToken) {
                RadioService.activeSheet = null;
            }

            SiyataDisplayController radioBridge = this.radioBridge;
            JSONObject payload;
            if (shown != null) {
                boolean colored = TestBuild.wideDisplay;
                NonceTag prefs = radioBridge.prefs;
                // The dialog id and option ids are sent tagged by prefs.addNonce;
                // handleDialogEvent() compares reported ids with the same tagged forms.
                JSONArray optionList = new JSONArray();
                ArrayList options = shown.options;
                for (int index = 0; index < options.size(); index++) {
                    ChoiceOption option = (ChoiceOption) options.get(index);
                    optionList.put(new JSONObject().put("id", prefs.addNonce(option.id)).put("name", option.label));
                }

                payload = new JSONObject().put("id", prefs.addNonce(shown.getMinotiaName()))
                        .put("line1", shown.line1)
                        .put("line2", shown.line2)
                        .put("timeout", false)
                        .put("eventallowed", 0)
                        .put("optionlist", optionList);
                // On the wide display, countdown and clear dialogs get a red first line; every
                // other line is white.
                if (colored) {
                    DialogKind kind = shown.kind;
                    boolean urgent = kind == DialogKind.COUNTDOWN || kind == DialogKind.CLEAR;
                    payload.put("line1color", urgent ? "#FF0000" : "#FFFFFF").put("line2color", "#FFFFFF");
                }
            } else {
                payload = null;
            }

            // pendingObject is swapped before refresh() so the bridge acts on the new payload;
            // when a shown dialog goes away, lastPayload is cleared as well.
            JSONObject previous = radioBridge.pendingObject;
            radioBridge.pendingObject = payload;
            if (payload == null && previous != null) {
                radioBridge.lastPayload = null;
            }

            radioBridge.refresh();
            MenuState command = radioBridge.resolveDisplay();
            // In prefixed display mode, a one-second tick is posted once; refreshScheduled blocks
            // more posts until it is cleared.
            if (command != null && command.prefixed && !this.refreshScheduled) {
                this.refreshScheduled = true;
                handler.postDelayed(this.tickRunnable, 1_000L);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Treats a device event first as an answer to currentDialog, then, if it is not consumed, as a
     * menu key (result ordinal 0) or keyboard text (ordinal 2); ordinal 1 gets only the dialog
     * checks.
     */
    public final void handleDialogEvent(InputResult event) {
        try {
            DialogResult result = event.kind;
            String key = event.key;
            String contactId = event.id;
            Dialog current = this.currentDialog;
            SiyataDisplayController radioBridge = this.radioBridge;
            if (current != null) {
                String dialogKey = current.key;
                DialogKind dialogKindForLog = current.kind;
                // The device may report the choice in keyInfo or in key; either may be null, so
                // the list can hold nulls.
                List candidates = ArrayUtils.asList(new String[]{event.keyInfo, key});
                NonceTag prefs = radioBridge.prefs;
                ArrayList options = current.options;

                ChoiceOption matchedOption = null;
                for (int index = 0; index < options.size(); index++) {
                    ChoiceOption option = (ChoiceOption) options.get(index);
                    // First pass: the raw option id against event.id, or the nonce-tagged option
                    // id against either reported string.
                    if (option.id.equals(contactId) || candidates.contains(prefs.addNonce(option.id))) {
                        matchedOption = option;
                        break;
                    }
                }

                // Second pass, only when the event names this dialog: a reported string equal to
                // an option label.
                if (matchedOption == null && contactId.equals(current.getMinotiaName())) {
                    ArrayList present = new ArrayList<>();
                    for (Object candidate : candidates) {
                        if (candidate != null) {
                            present.add(candidate);
                        }
                    }

                    for (int index = 0; index < options.size(); index++) {
                        ChoiceOption option = (ChoiceOption) options.get(index);
                        if (present.contains(option.label)) {
                            matchedOption = option;
                            break;
                        }
                    }

                    if (matchedOption == null) {
                        // A lone option is taken when the device reports index "0"
                        ChoiceOption onlyOption = options.size() == 1 ? (ChoiceOption) options.get(0) : null;
                        // Example: a one-option dialog reporting " 0 " matches after trimming; a
                        // dialog with two options never matches this way.
                        if (onlyOption != null && !present.isEmpty()) {
                            for (int index = 0; index < present.size(); index++) {
                                if (Objects2.areEqual(StringUtils.trim((String) present.get(index)).toString(), "0")) {
                                    matchedOption = onlyOption;
                                    break;
                                }
                            }
                        }
                    }
                }

                if (matchedOption != null) {
                    CallAction answer = matchedOption.answer;
                    String message = "dialog " + dialogKindForLog + " answered " + answer;
                    Log.i("SiyataScreen", message);
                    LogUploader.log('I', "SiyataScreen", message);
                    // Recorded as answered before acting, so the refresh below hides it while it
                    // stays on offer.
                    this.activeDialogIds = SetUtils.plusElement(this.activeDialogIds, dialogKey);
                    String targetId = StringUtils.substringAfter(':', dialogKey, dialogKey);
                    // Branches on the answer's declaration position; the call, emergency and
                    // countdown branches re-check live state, so a stale answer changes nothing.
                    switch (answer.ordinal()) {
                        case 0:
                        case 1:
                            if (CallSession.isActive()) {
                                PrivateCallUi call = CallSession.privateCall;
                                // Only the call whose id equals targetId is answered, so an answer
                                // to an earlier call is ignored.
                                if (Objects2.areEqual(call != null ? call.getCallId() : null, targetId)) {
                                    RadioActions.answerCall(answer == CallAction.ACCEPT);
                                }
                            }
                            break;
                        case 2:
                            RadioActions.sendMessage(targetId);
                            break;
                        case 3:
                        case 4:
                            if (EmergencyController.activeEmergency() != null) {
                                EmergencyController.clearEmergency(answer == CallAction.FALSE_ALARM);
                            }
                            break;
                        case 5:
                            if (EmergencyController.sosTracker.state instanceof CountingWindow) {
                                EmergencyController.abortPendingSos();
                                RadioActions.notifyChange();
                            }
                            break;
                        case 6:
                            RadioActions.clearMissedCalls();
                            break;
                        default:
                            Assertions.noWhenBranchMatched();
                            return;
                    }

                    // Refresh at once so the next pending dialog, if any, replaces the answered
                    // one.
                    this.refreshDialogs();
                    return;
                }

                // An event naming this dialog that matched no option is logged, but only the first
                // time.
                if (contactId.equals(current.getMinotiaName()) && !candidates.isEmpty()) {
                    boolean hasResult = false;
                    for (Object candidate : candidates) {
                        if ((String) candidate != null) {
                            hasResult = true;
                            break;
                        }
                    }

                    if (hasResult && !this.unknownResultLogged) {
                        this.unknownResultLogged = true;
                        String message = "dialog " + dialogKindForLog + " result not understood; nothing done";
                        Log.w("SiyataScreen", message);
                        LogUploader.log('W', "SiyataScreen", message);
                    }
                }

                // Dismissal counts as an answer with no action: the key is remembered and the next
                // dialog is shown.
                if (result == DialogResult.DISMISSED && contactId.equals(current.getMinotiaName())) {
                    this.activeDialogIds = SetUtils.plusElement(this.activeDialogIds, dialogKey);
                    this.refreshDialogs();
                    return;
                }
            }

            // Events not consumed above fall through to menu handling, branching on the result
            // kind's position.
            int ordinal = result.ordinal();
            Context displayContext = this.context;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Assertions.noWhenBranchMatched();
                        return;
                    }

                    String text = event.text;
                    Pair pending = this.pendingKeyboardEntry;
                    // Text is applied only if its id equals the pending item's id; the pending
                    // entry is then cleared whatever the outcome.
                    if (pending != null) {
                        String pendingId = (String) pending.first;
                        AlertKey pendingAction = (AlertKey) pending.second;
                        if (contactId.equals(pendingId)) {
                            this.pendingKeyboardEntry = null;
                            // Null text does nothing; a DONE result resets the bridge and ends
                            // handling.
                            if (text != null
                                    && HybridMenus.performAction(displayContext, pendingAction, StringUtils.trim(text).toString()) == NumberEntryResult.DONE) {
                                radioBridge.reset();
                                return;
                            }
                        }
                    }
                }
            } else {
                // Menu keys act only while the display reports prefixed mode.
                MenuState command = radioBridge.resolveDisplay();
                NonceTag prefs = radioBridge.prefs;
                if (command != null && command.prefixed) {
                    // The menu is rebuilt from current state on each key, so picks are resolved
                    // against the current items.
                    ArrayList menuItems = HybridMenus.buildMenu(displayContext, null, 4).sections;
                    // BACK only moves menuId to the parent id (null at the top level or for an
                    // unknown id); nothing is sent to the device here.
                    if ("BACK".equalsIgnoreCase(key)) {
                        String menuId = this.menuId;
                        MenuItem parent;
                        String parentId;
                        if (menuId != null && (parent = ArrayUtils2.findParent(menuItems, menuId)) != null) {
                            parentId = parent.id;
                        } else {
                            parentId = null;
                        }
                        this.menuId = parentId;
                        return;
                    }

                    if ("SELECT".equalsIgnoreCase(key)) {
                        // The pick is looked up by the event id; a pick not in the menu is logged
                        // and ignored.
                        MenuItem picked = Menu.findByName(menuItems, contactId);
                        if (picked == null) {
                            Log.i("SiyataScreen", "menu pick not in the menu");
                            LogUploader.log('I', "SiyataScreen", "menu pick not in the menu");
                            return;
                        }

                        List children = picked.children;
                        String pickedId = picked.id;
                        // An item with children opens its submenu: menuId follows it, and its
                        // options are pushed with force even if unchanged.
                        if (!children.isEmpty()) {
                            this.menuId = pickedId;
                            LabelLimits optionCache = this.optionCache;
                            JSONObject submenu;
                            if (children.isEmpty()) {
                                submenu = null;
                            } else {
                                submenu = ArrayUtils2.buildOptions(ArrayUtils2.fitLabel(optionCache.labelMax, picked.label),
                                        children, optionCache, prefs, false);
                            }
                            this.pushOptions(submenu, true);
                            return;
                        }

                        AlertKey action = picked.action;
                        if (action != null) {
                            ScanToggleAction scanToggle = ScanToggleAction.INSTANCE;
                            // The scan toggle bypasses performAction: when muted it only notifies
                            // a change, otherwise it toggles scanning on the running service.
                            // Either way the menu is redrawn.
                            if (action.equals(scanToggle)) {
                                if (AppState.muted) {
                                    RadioActions.notifyChange();
                                } else {
                                    RadioService service = RadioService.instance;
                                    if (service != null) {
                                        service.toggleScan();
                                    }
                                }

                                this.showOptionsMenu(true);
                                return;
                            }

                            // Runs the action without input; result position 0 finishes here, 1
                            // means typed input is needed, and any other result does nothing
                            // further.
                            int outcome = HybridMenus.performAction(displayContext, action, null).ordinal();
                            if (outcome != 0) {
                                if (outcome == 1) {
                                    // The pending entry is stored before the keyboard opens so the
                                    // text event that follows can be matched to this item.
                                    this.pendingKeyboardEntry = new Pair(pickedId, action);
                                    MenuState display = radioBridge.resolveDisplay();
                                    boolean opened;
                                    Method keyboardMethod;
                                    // The hold is extended before the keyboard request; with no
                                    // input method, or a failed call, the pending entry is dropped
                                    // and a change is notified.
                                    if (display != null && (keyboardMethod = display.inputMethod) != null) {
                                        radioBridge.extendHold();
                                        JSONObject request = new JSONObject().put("id", prefs.addNonce(pickedId)).put("keyboardType", 1);
                                        opened = radioBridge.invokeDisplay(display, keyboardMethod, request);
                                    } else {
                                        opened = false;
                                    }

                                    if (!opened) {
                                        this.pendingKeyboardEntry = null;
                                        RadioActions.notifyChange();
                                        return;
                                    }
                                }
                            } else {
                                // A finished action resets the bridge, except for toggles, which
                                // redraw the options menu instead.
                                if (!action.equals(scanToggle)
                                        && !(action instanceof ToggleScanMember)
                                        && !(action instanceof ToggleSetting)) {
                                    radioBridge.reset();
                                    return;
                                }

                                this.showOptionsMenu(true);
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends an options payload unless the same JSON string was already sent successfully under the
     * same name; forcePush skips that check, and a null payload is ignored. The string is recorded
     * only after invokeDisplay reports success, so a failed send is tried again next time.
     * Example: pushing one root list twice sends it once; after reset() it is sent again.
     */
    public final void pushOptions(JSONObject payload, boolean forcePush) {
        if (payload != null) {
            String name = payload.optString("name");
            String signature = payload.toString();
            HashMap sentPayloads = this.sentPayloads;
            if (forcePush || !Objects2.areEqual(sentPayloads.get(name), signature)) {
                SiyataDisplayController radioBridge = this.radioBridge;
                MenuState command = radioBridge.resolveDisplay();
                // With no resolved display, the send counts as failed.
                if (command == null ? false : radioBridge.invokeDisplay(command, command.optionsMethod, payload)) {
                    sentPayloads.put(name, signature);
                }
            }
        }
    }

    /**
     * Pushes the root list (titled "PTT App Options", with showoptions true) and, when a submenu
     * is open, that submenu as well.
     */
    public final void showOptionsMenu(boolean force) {
        try {
            Context context = this.context;
            JSONObject submenu = null;
            Menu menu = HybridMenus.buildMenu(context, null, 4);
            SiyataDisplayController radioBridge = this.radioBridge;
            NonceTag prefs = radioBridge.prefs;
            LabelLimits optionCache = this.optionCache;
            ArrayList menuItems = menu.sections;
            JSONObject rootOptions = ArrayUtils2.buildOptions("PTT App Options", menuItems, optionCache, prefs, true)
                    .put("showoptions", true);
            this.pushOptions(rootOptions, force);
            String menuId = this.menuId;
            if (menuId != null) {
                // If menuId no longer names an item, only the root list is pushed.
                MenuItem item = Menu.findByName(menuItems, menuId);
                if (item != null) {
                    // Example: with force false and uptime past holdUntil, it returns after the
                    // root push; with force true, the submenu is pushed regardless.
                    if (!force && SystemClock.uptimeMillis() >= radioBridge.holdUntil) {
                        return;
                    }

                    List children = item.children;
                    // An item that has lost its children gives a null payload, which pushOptions
                    // ignores.
                    if (!children.isEmpty()) {
                        submenu = ArrayUtils2.buildOptions(ArrayUtils2.fitLabel(optionCache.labelMax, item.label),
                                children, optionCache, radioBridge.prefs, false);
                    }
                    this.pushOptions(submenu, force);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as is; callers
        // write "throw sneakyThrow(...)" only so their method can end there.
        throw (T) thrown;
    }
}
