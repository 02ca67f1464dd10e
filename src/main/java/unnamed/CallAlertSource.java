package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import uniffi.minotia_client_sdk.ContactsUi;
import uniffi.minotia_client_sdk.HistoryEntryUi;
import uniffi.minotia_client_sdk.HistoryKindUi;
import uniffi.minotia_client_sdk.PartyKindUi;

/** The recent calls and parties the call and alert lists offer. */
public abstract class CallAlertSource {
    /**
     * Up to limit recent calls, newest first, one per call id: the call log (CallRecord) as
     * placed, received or missed, then the private calls of the history (HistoryEntryUi) the log
     * does not hold. A party that is a contact comes with the contact's current details; calls
     * without a known party are left out.
     */
    public static List recentCalls(List callLog, List history, ContactsUi contacts, int limit) {
        ArrayList calls = new ArrayList();
        HashSet<String> seenIds = new HashSet<>();
        for (Object entry : callLog) {
            CallRecord record = (CallRecord) entry;
            if (record.peer == null || !seenIds.add(record.callId)) {
                continue;
            }
            CallKind kind = record.outgoing ? CallKind.PLACED
                    : record.connectedAtMs != null ? CallKind.RECEIVED : CallKind.MISSED;
            calls.add(new RecentCall(record.callId, CallTargets.withContact(record.peer, contacts), kind,
                    record.startedAtMs));
        }
        if (history != null) {
            for (Object entry : history) {
                HistoryEntryUi item = (HistoryEntryUi) entry;
                String callId = item.getCallId();
                String peerId = item.getPeerId();
                if (item.getKind() != HistoryKindUi.PRIVATE_CALL || callId == null || peerId == null
                        || !seenIds.add(callId)) {
                    continue;
                }
                // The talker's alias names the peer only when the peer was the one talking.
                String alias = item.getSent() ? null : item.getTalkerAlias();
                Party peer = new Party(peerId, PartyKindUi.CALLSIGN,
                        alias == null || StringUtils.isBlank(alias) ? null : alias,
                        item.getSent() ? null : item.getUnitNumber_0hXNFcg(),
                        item.getSent() ? null : item.getUnitAgency_0hXNFcg());
                calls.add(new RecentCall(callId, CallTargets.withContact(peer, contacts), CallKind.CALL,
                        item.getStartedAtMs_s_VKNKU()));
            }
        }
        return ListUtils.take(ListUtils.sortedWith(calls, new SortComparator((byte) 2)), limit);
    }

    /** The last other talker heard (callEvents holds HeardBurst, newest first); null when none. */
    public static Party latestCaller(List callEvents, ContactsUi contacts) {
        return CallTargets.fromHistory(callEvents, contacts);
    }
}
