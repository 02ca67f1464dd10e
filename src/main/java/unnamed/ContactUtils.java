/*
 * Helpers over contact lists and channel keys. dedupeById joins favourites, pinned and agency
 * contacts and keeps the first contact seen for each id, and findContactById searches that
 * deduplicated list. toKey renders a channel key as a string. A 1 to 9 range and a pattern of 32
 * lowercase hex characters are also held here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

import uniffi.minotia_client_sdk.ContactUi;
import uniffi.minotia_client_sdk.ContactsUi;

public abstract class ContactUtils {
    /** The digits that can be bound as number keys, 1 to 9. */
    public static final IntRange numberKeyRange = new IntRange(1, 9, 1);
    public static final RegexFilter HEX_ID_PATTERN = new RegexFilter("[0-9a-f]{32}");


    public static ArrayList dedupeById(ContactsUi $this$uniqueById) {
        // getClass throws NullPointerException for a null argument before any work is done.
        $this$uniqueById.getClass();
        final ArrayList cached = ListUtils.plus(ListUtils.plus($this$uniqueById.getFavourites(), $this$uniqueById.getPinned()), $this$uniqueById.getAgency());

        final HashSet ids = new HashSet();

        final ArrayList result = new ArrayList();

        final int size = cached.size();
        int i = 0;
        while (i < size) {
            Object object = cached.get(i);
            i++;
            String string = ((ContactUi) object).getId();

            // HashSet.add returns false for an id already seen, so a contact that is both pinned
            // and favourite appears once, at its favourites position.
            final boolean selected = ids.add(string);
            if (selected) {
                result.add(object);
            }
        }

        return result;
    }

    public static String toKey(ChannelKey2 $this$toKey) {
        if ($this$toKey.equals(ChannelKeyNone.INSTANCE)) {
            return null;
        } else if ($this$toKey instanceof TalkgroupChannel) {
            final long id = ((TalkgroupChannel) $this$toKey).talkgroupId;
            // The id is printed unsigned, so -1 becomes "c:18446744073709551615".
            return "c:".concat(MathUtils.toUnsignedString(id, 10));
        } else if ($this$toKey instanceof Contact) {
            return MiscUtils.concatStrings("u:", ((Contact) $this$toKey).id);
        } else {
            // Any other ChannelKey2 subtype reaches noWhenBranchMatched.
            Assertions.noWhenBranchMatched();
            return null;
        }
    }

    public static ContactUi findContactById(ContactsUi $this$findById, String contactId) {
        $this$findById.getClass();
        contactId.getClass();
        final Iterable contacts = dedupeById($this$findById);

        Object contact = null;
        for (Object next : contacts) {
            if (Objects2.areEqual(((ContactUi) next).getId(), contactId)) {
                contact = next;
                break;
            }
        }
        return (ContactUi) contact;
    }
}
