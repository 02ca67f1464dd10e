package com.minotia;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.minotia.radio.R;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import uniffi.minotia_client_sdk.ContactUi;
import uniffi.minotia_client_sdk.ContactsUi;
import uniffi.minotia_client_sdk.InternalException;
import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.RadioException;

import unnamed.AppState;
import unnamed.ArrayUtils2;
import unnamed.Assertions;
import unnamed.CallAlertSource;
import unnamed.CallResult;
import unnamed.CallResultFailed;
import unnamed.CallResultNoCore;
import unnamed.CallSession;
import unnamed.CollectionCapacity;
import unnamed.CoreSession;
import unnamed.EmptyList;
import unnamed.EmptyMap;
import unnamed.Flags;
import unnamed.Helpers;
import unnamed.HybridListActivity;
import unnamed.HybridRow;
import unnamed.ListUtils;
import unnamed.LogUploader;
import unnamed.MiscUtils;
import unnamed.Objects2;
import unnamed.Party;
import unnamed.RadioActions;
import unnamed.RecentCall;
import unnamed.StateListener;
import unnamed.StateObserver;
import unnamed.StringUtils;
import unnamed.T9Matcher;
import unnamed.UnsignedLong;
public final class HybridCallsActivity extends HybridListActivity {
    public String searchText = "";
    public Map<String, Party> rowContacts = EmptyMap.INSTANCE;

    /**
     * True when any current favourite has this party's id. An empty favourites list gives false.
     */
    public static boolean isFavourite(Party party) {
        List<ContactUi> favourites = CallSession.contacts.getFavourites();
        if (favourites == null || !favourites.isEmpty()) {
            Iterator<ContactUi> iterator = favourites.iterator();
            while (iterator.hasNext()) {
                if (Objects2.areEqual(iterator.next().getId(), party.partyId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Records the party under the row id; rows missing from that map, such as headers, cannot be
     * called or favourited.
     */
    public static final HybridRow createRow(HashMap<String, Party> rowContacts, HybridCallsActivity activity, String id,
            Party party, String sub) {
        rowContacts.put(id, party);
        // Presence is shown only for local units; pinned and favourite contacts fall back to the live presence list
        Boolean online;
        if (party.unitAgency == null) {
            online = party.online;
            if (online == null) {
                if (CallSession.online != null && (party.pinned || party.favourite)) {
                    online = CallSession.online.contains(party.partyId);
                } else {
                    online = null;
                }
            }
        } else {
            online = null;
        }
        // A null mark means the row shows neither online nor offline.
        String mark = online != null
                ? activity.getString(online.booleanValue() ? R.string.hybrid_online_mark : R.string.hybrid_offline_mark)
                : null;
        String string = activity.getString(R.string.talker_unknown);
        String name = Helpers.displayNameOr(party, string);
        return new HybridRow(id, name, sub, mark, null, null, 112);
    }

    /**
     * An empty section adds nothing, not even its header. The header is never put in rowContacts,
     * so it is not selectable.
     */
    public static final void addSection(ArrayList<HybridRow> sections, HybridCallsActivity activity, int titleRes,
            ArrayList<HybridRow> rows) {
        if (rows.isEmpty()) {
            return;
        }
        sections.add(new HybridRow(MiscUtils.appendInt(titleRes, "h:"), activity.getString(titleRes), null, null,
                null, null, 124));
        ListUtils.addAll(sections, rows);
    }

    @Override // unnamed.HybridListActivity
    public final String getSelectLabel(HybridRow item) {
        // Only rows backed by a party get the call label; headers and the placeholder row get an
        // empty label.
        String string = this.rowContacts.containsKey(item != null ? item.id : null) ? getString(R.string.soft_call) : "";
        return string;
    }

    @Override // unnamed.HybridListActivity
    public final String getDefaultKey() {
        // loadItems replaces rowContacts, so the check below uses the map of the list just built.
        // The first contact row wins, skipping headers; null when the list has no contacts.
        List<HybridRow> rows = loadItems();
        Iterator<HybridRow> iterator = rows.iterator();
        while (true) {
            if (iterator.hasNext()) {
                HybridRow row = iterator.next();
                if (this.rowContacts.containsKey(row.id)) {
                    return row != null ? row.id : null;
                }
            } else {
                return null;
            }
        }
    }

    @Override // unnamed.HybridListActivity
    public final boolean onDigitKey(int digit, KeyEvent event) {
        // Held keys add no digits, and the search stops at 20 characters. Digit keys are consumed
        // even when ignored.
        if (event.getRepeatCount() == 0 && this.searchText.length() < 20) {
            // Digits 0 to 9 become '0' to '9' (7 + 48 gives '7').
            this.searchText = this.searchText + (char) (digit + 48);
            reload();
        }
        return true;
    }

    @Override // unnamed.HybridListActivity
    public final boolean onOtherKey(int keyCode, KeyEvent event) {
        // Returning false hands the key back, so BACK with an empty search gets its default
        // handling.
        if ((keyCode != KeyEvent.KEYCODE_DEL && keyCode != KeyEvent.KEYCODE_CLEAR && keyCode != KeyEvent.KEYCODE_BACK)
                || this.searchText.length() == 0) {
            return false;
        }
        // A held BACK deletes only on its first event but is still consumed. DEL and CLEAR delete
        // once per repeat.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() <= 0) {
            this.searchText = StringUtils.dropLast(this.searchText);
            reload();
        }
        return true;
    }

    @Override // unnamed.HybridListActivity
    public final void onItemLongPress(HybridRow item) {
        if (item != null) {
            Party party = this.rowContacts.get(item.id);
            if (party != null) {
                boolean already = isFavourite(party);
                RadioService service = RadioService.instance;
                CallResultFailed failure = null;
                CoreSession holder;
                RadioCore core;
                if (service != null && (holder = service.session) != null) {
                    core = (RadioCore) holder.core;
                } else {
                    core = null;
                }
                // Favourites without this party; it is appended again unless it already was one
                String partyId = party.partyId;
                Iterable favourites = CallSession.contacts.getFavourites();
                ArrayList ids = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(favourites));
                for (ContactUi ui : (Iterable<ContactUi>) favourites) {
                    ids.add(ui.getId());
                }
                ArrayList others = new ArrayList<>();
                for (Object favouriteId : ids) {
                    if (!Objects2.areEqual((String) favouriteId, partyId)) {
                        others.add(favouriteId);
                    }
                }
                if (already) {
                    partyId = null;
                }
                ArrayList updated = ListUtils.plus(others,
                        partyId != null ? ArrayUtils2.singletonList(partyId) : EmptyList.INSTANCE);
                CallResult result;
                if (core == null) {
                    result = CallResultNoCore.INSTANCE;
                } else {
                    try {
                        if (false) {
                            throw (RadioException) null;
                        }
                        if (false) {
                            throw (InternalException) null;
                        }
                        core.setFavourites(updated);
                    } catch (RadioException e) {
                        failure = new CallResultFailed(CallSession.describeError(e));
                    } catch (InternalException e) {
                        Log.w("CallStatus", "core call failed: InternalException");
                        LogUploader.log('W', "CallStatus", "core call failed: InternalException");
                        failure = new CallResultFailed("InternalException");
                    }
                    // Null on success, or the failure from the core call.
                    result = failure;
                }
                // lastResult is set before the listener and observers run, so they see the result
                // of this toggle.
                CallSession.pendingCall = result;
                StateListener listener = CallSession.listener;
                if (listener != null) {
                    listener.onStateChanged();
                }
                Iterator iterator = ListUtils.toList(CallSession.listeners).iterator();
                while (iterator.hasNext()) {
                    ((StateObserver) iterator.next()).onChanged();
                }
                // A non-null result is reported through notifyChange. reload then redraws the
                // list so the right label shows the new state.
                if (CallSession.pendingCall != null) {
                    RadioActions.notifyChange();
                }
                reload();
            }
        }
    }

    @Override // unnamed.HybridListActivity
    public final void onItemSelected(HybridRow item) {
        // item must not be null here.
        Party party = this.rowContacts.get(item.id);
        if (party == null) {
            return;
        }
        RadioActions.sendPacket(party);
        // A non-null lastResult after the send keeps the user here and reports it. Null returns to
        // the main screen.
        if (CallSession.pendingCall != null) {
            RadioActions.notifyChange();
        } else {
            returnToMain();
        }
    }

    @Override // unnamed.HybridListActivity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RadioService service = RadioService.instance;
        UnsignedLong presence = null;
        CoreSession holder;
        RadioCore core;
        if (service != null && (holder = service.session) != null) {
            core = (RadioCore) holder.core;
        } else {
            core = null;
        }
        // Presence is pulled once when the screen opens. On a failed call or a null result, the
        // previous lastPresence stays.
        if (core != null) {
            try {
                if (false) {
                    throw (InternalException) null;
                }
                presence = core.pullPresence_6VbMDqA();
            } catch (InternalException e) {
                Log.w("CallStatus", "core call failed: InternalException");
                LogUploader.log('W', "CallStatus", "core call failed: InternalException");
            }
            if (presence != null) {
                CallSession.pendingQueryId = presence;
            }
        }
    }

    @Override // unnamed.HybridListActivity
    public final String getRightLabel(HybridRow item) {
        if (item != null) {
            Party party = this.rowContacts.get(item.id);
            if (party != null) {
                // The label offers the opposite of the party's current favourite state.
                String string = getString(isFavourite(party) ? R.string.soft_fav_remove : R.string.soft_fav_add);
                return string;
            }
        }
        return "";
    }

    @Override // unnamed.HybridListActivity
    public final List<HybridRow> loadItems() {
        ContactsUi contacts = CallSession.contacts;
        // Built fresh on every load and stored at the end, so rows from an earlier list no longer
        // resolve to a party.
        HashMap<String, Party> byId = new HashMap<>();
        ArrayList<HybridRow> sections = new ArrayList<>();
        if (this.searchText.length() == 0) {
            // Taken once, so every recent row's timestamp is relative to the same moment.
            long now = System.currentTimeMillis();
            Iterable favourites = contacts.getFavourites();
            ArrayList<HybridRow> favouriteRows = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(favourites));
            for (ContactUi ui : (Iterable<ContactUi>) favourites) {
                // The "f:", "r:" and "d:" prefixes keep row ids unique when one contact appears in
                // several sections.
                favouriteRows.add(createRow(byId, this, MiscUtils.concatStrings("f:", ui.getId()),
                        new Party(ui.getId(), ui.getKind(), ui.getName(), ui.getUnitNumber_0hXNFcg(),
                        ui.getUnitAgency_0hXNFcg(), ui.getPinned(), ui.getFavourite(), ui.getAlwaysRings(),
                        ui.getOnline()), null));
            }
            addSection(sections, this, R.string.hybrid_calls_favourites, favouriteRows);
            // At most 20 recent calls.
            Iterable recentCalls = CallAlertSource.recentCalls(CallSession.callLog, AppState.history, contacts, 20);
            ArrayList<HybridRow> recentRows = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(recentCalls));
            for (RecentCall entry : (Iterable<RecentCall>) recentCalls) {
                String id = MiscUtils.concatStrings("r:", entry.callId);
                Party participant = entry.party;
                int labelRes;
                // The order of the call kinds' constants must match these cases.
                switch (entry.kind.ordinal()) {
                    case 0:
                        labelRes = R.string.hybrid_recent_placed;
                        break;
                    case 1:
                        labelRes = R.string.hybrid_recent_received;
                        break;
                    case 2:
                        labelRes = R.string.hybrid_recent_missed;
                        break;
                    case 3:
                        labelRes = R.string.hybrid_recent_call;
                        break;
                    default:
                        Assertions.noWhenBranchMatched();
                        return null;
                }
                String string = getString(labelRes,
                        Flags.formatTimestamp(entry.atMs, now, ZoneId.systemDefault()));
                recentRows.add(createRow(byId, this, id, participant, string));
            }
            addSection(sections, this, R.string.hybrid_calls_recent, recentRows);
            // Pinned contacts come before agency ones. A contact listed in both is shown once, at
            // its first position.
            ArrayList pinnedAndAgency = ListUtils.plus(contacts.getPinned(), contacts.getAgency());
            HashSet<String> seenIds = new HashSet<>();
            ArrayList<ContactUi> directory = new ArrayList<>();
            for (Object element : pinnedAndAgency) {
                ContactUi ui = (ContactUi) element;
                if (seenIds.add(ui.getId())) {
                    directory.add(ui);
                }
            }
            ArrayList<HybridRow> directoryRows = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(directory));
            for (ContactUi contactUi : directory) {
                directoryRows.add(createRow(byId, this, MiscUtils.concatStrings("d:", contactUi.getId()),
                        new Party(contactUi.getId(), contactUi.getKind(), contactUi.getName(),
                        contactUi.getUnitNumber_0hXNFcg(), contactUi.getUnitAgency_0hXNFcg(), contactUi.getPinned(),
                        contactUi.getFavourite(), contactUi.getAlwaysRings(), contactUi.getOnline()), null));
            }
            addSection(sections, this, R.string.hybrid_calls_directory, directoryRows);
            // With every section empty, a single placeholder row is shown. It has no party, so it
            // cannot be called.
            if (sections.isEmpty()) {
                sections.add(new HybridRow("none", getString(R.string.hybrid_calls_none), null, null, null, null, 124));
            }
        } else {
            // Search mode shows a flat list without headers, drawn from favourites, pinned and
            // agency contacts, each id kept once.
            ArrayList contactList = ListUtils.plus(
                    ListUtils.plus(contacts.getFavourites(), contacts.getPinned()), contacts.getAgency());
            HashSet<String> seenIds = new HashSet<>();
            ArrayList<ContactUi> uniqueContacts = new ArrayList<>();
            for (Object element : contactList) {
                ContactUi ui = (ContactUi) element;
                if (seenIds.add(ui.getId())) {
                    uniqueContacts.add(ui);
                }
            }
            ArrayList<ContactUi> filtered = new ArrayList<>();
            for (ContactUi ui : uniqueContacts) {
                // The typed digits are matched against the name or the unit number.
                if (T9Matcher.matchesKeypad(ui.getName(), ui.getUnitNumber_0hXNFcg(), this.searchText)) {
                    filtered.add(ui);
                }
            }
            for (ContactUi contactUi : filtered) {
                sections.add(createRow(byId, this, MiscUtils.concatStrings("d:", contactUi.getId()),
                        new Party(contactUi.getId(), contactUi.getKind(), contactUi.getName(),
                        contactUi.getUnitNumber_0hXNFcg(), contactUi.getUnitAgency_0hXNFcg(), contactUi.getPinned(),
                        contactUi.getFavourite(), contactUi.getAlwaysRings(), contactUi.getOnline()), null));
            }
            if (sections.isEmpty()) {
                sections.add(new HybridRow("none", getString(R.string.hybrid_calls_no_match), null, null, null, null,
                        124));
            }
        }
        this.rowContacts = byId;
        return sections;
    }

    @Override // unnamed.HybridListActivity
    public final String getScreenTitle() {
        if (this.searchText.length() == 0) {
            String string = getString(R.string.hybrid_calls);
            return string;
        }
        // The title shows the digits typed so far.
        String string2 = getString(R.string.hybrid_calls_search, new Object[]{this.searchText});
        return string2;
    }
}
