package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import uniffi.minotia_client_sdk.ContactUi;
import uniffi.minotia_client_sdk.ContactsUi;
import uniffi.minotia_client_sdk.PartyKindUi;

/** Whom the call key calls when nothing is on screen. */
public abstract class CallTargets {
    /**
     * Up to limit parties to call back, each once: the peers of the call log (CallRecord, newest
     * first), then the recent targets (Party). A party that is a contact comes with the contact's
     * current details.
     */
    public static List suggest(List callLog, List recentTargets, ContactsUi contacts, int limit) {
        ArrayList suggestions = new ArrayList();
        HashSet seen = new HashSet();
        for (Object entry : callLog) {
            if (suggestions.size() >= limit) {
                return suggestions;
            }
            CallRecord record = (CallRecord) entry;
            Party peer = record.peer;
            if (peer != null && peer.partyId != null && seen.add(peer.partyId)) {
                long atMs = record.endedAtMs != null ? record.endedAtMs : record.startedAtMs;
                suggestions.add(new CallSuggestion(withContact(peer, contacts), atMs));
            }
        }
        if (recentTargets != null) {
            for (Object entry : recentTargets) {
                if (suggestions.size() >= limit) {
                    break;
                }
                Party party = (Party) entry;
                if (party.partyId != null && seen.add(party.partyId)) {
                    suggestions.add(new CallSuggestion(withContact(party, contacts), 0L));
                }
            }
        }
        return suggestions;
    }

    /**
     * The last other talker heard (history holds HeardBurst, newest first), as a contact when
     * known; null when nobody was heard.
     */
    public static Party fromHistory(List history, ContactsUi contacts) {
        for (Object entry : history) {
            HeardBurst burst = (HeardBurst) entry;
            if (burst.own || StringUtils.isBlank(burst.talkerId)) {
                continue;
            }
            String name = StringUtils.isBlank(burst.alias) ? null : burst.alias;
            Party talker = new Party(burst.talkerId, PartyKindUi.CALLSIGN, name,
                    burst.unitNumber, burst.agencyNumber);
            return withContact(talker, contacts);
        }
        return null;
    }

    /** The contact with the party's id, as a Party, or the party as given. */
    public static Party withContact(Party party, ContactsUi contacts) {
        ContactUi contact = contacts != null ? ContactUtils.findContactById(contacts, party.partyId) : null;
        if (contact == null) {
            return party;
        }
        return new Party(contact.getId(), contact.getKind(), contact.getName(), contact.getUnitNumber_0hXNFcg(),
                contact.getUnitAgency_0hXNFcg(), contact.getPinned(), contact.getFavourite(), contact.getAlwaysRings(),
                contact.getOnline());
    }
}
