/*
 * Edits which channel, contact or nothing each number key is bound to, stored through RadioPrefs.
 * The screen moves through layers held in mode. KEYS lists the keys, CHOOSE picks a kind for
 * keyNumber, and CHANNEL or CONTACT picks the target. loadItems, getScreenTitle, key handling and
 * selection all branch on mode. Every layer change goes through enterMode, which clears the T9
 * digits, sets the row to select and reloads. When launched with a valid digit extra,
 * getDefaultKey jumps straight to CHOOSE for that key. assignKey and goBack then finish instead of
 * showing the KEYS list.
 */
package com.minotia;

import android.view.KeyEvent;

import com.minotia.radio.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uniffi.minotia_client_sdk.ContactUi;

import unnamed.AppState;
import unnamed.ArrayUtils2;
import unnamed.Assertions;
import unnamed.CallSession;
import unnamed.ChannelKey2;
import unnamed.CollectionCapacity;
import unnamed.Contact;
import unnamed.ContactUtils;
import unnamed.HybridListActivity;
import unnamed.HybridRow;
import unnamed.IntRange;
import unnamed.IntRangeIterator;
import unnamed.ListFactory;
import unnamed.MathUtils;
import unnamed.ChannelKeyNone;
import unnamed.NumberParser;
import unnamed.Objects2;
import unnamed.OptionalUInt;
import unnamed.RadioPrefs;
import unnamed.RegexFilter;
import unnamed.SelectionMode;
import unnamed.StringUtils;
import unnamed.T9Matcher;
import unnamed.Talkgroup;
import unnamed.TalkgroupChannel;
import unnamed.UnsignedLong;
/** Full-screen editor for the number-key assignments. */
public final class HybridNumberKeysActivity extends HybridListActivity {
  /** Number key being configured. */
  public int keyNumber;
  /** Current editor layer. */
  public SelectionMode mode = SelectionMode.KEYS;
  /** T9 digits typed for the contact search. */
  public String digits = "";

  /**
   * Maps an assignment to the id of its CHOOSE row ("none", "channel" or "contact"), so entering
   * CHOOSE can select the row of the current kind.
   */
  public static String describeKind(ChannelKey2 key) {
    String id = null;

    if (key.equals(ChannelKeyNone.INSTANCE)) {
      id = "none";
    } else if (key instanceof TalkgroupChannel) {
      id = "channel";
    } else if (key instanceof Contact) {
      id = "contact";
    } else {
      Assertions.noWhenBranchMatched();
    }

    return id;
  }

  /**
   * Every layer change resets the contact search digits, so a search typed in CONTACT does not
   * carry over after leaving and coming back.
   */
  public final void enterMode(SelectionMode nextMode, String selectId) {
    this.mode = nextMode;
    this.digits = "";
    this.selectedKey = selectId;
    this.reload();
  }

  public final void assignKey(ChannelKey2 key) {
    // Saves before navigating; when launched for one digit the screen finishes, otherwise it
    // returns to KEYS with that key's row selected.
    RadioPrefs.setNumberKey(this, this.keyNumber, key);
    if (this.intentDigit() != null) {
      this.finish();
      return;
    }
    String keyId = String.valueOf(this.keyNumber);
    this.enterMode(SelectionMode.KEYS, keyId);
  }

  public final String labelOf(ChannelKey2 key) {
    if (key.equals(ChannelKeyNone.INSTANCE)) {
      return this.getString(R.string.hybrid_key_not_set);
    }
    if (key instanceof TalkgroupChannel) {
      Talkgroup found = null;
      // Linear search of the loaded channels by id; a bound channel no longer present shows the
      // "channel gone" text instead of failing.
      Iterator iterator = AppState.recordStore.channels.iterator();
      while (iterator.hasNext()) {
        Talkgroup tg = (Talkgroup) iterator.next();
        if (tg.id == ((TalkgroupChannel) key).talkgroupId) {
          found = tg;
          break;
        }
      }
      if (found != null) {
        return found.displayName();
      }
      return this.getString(R.string.hybrid_key_channel_gone);
    }
    if (key instanceof Contact) {
      ContactUi it = ContactUtils.findContactById(CallSession.contacts, ((Contact) key).id);
      if (it != null) {
        return this.contactLabel(it);
      }
      // A contact missing from the call session contacts shows the generic contact text.
      return this.getString(R.string.hybrid_key_kind_contact);
    }
    Assertions.noWhenBranchMatched();
    return null;
  }

  @Override
  public final void onBack() {
    this.goBack();
  }

  @Override
  public final String getLeftLabel(HybridRow item) {
    // The placeholder "empty" row from the contact layer gets no left label.
    if (item != null && !Objects2.areEqual(item.id, "empty")) {
      return super.getLeftLabel(item);
    }
    return "";
  }

  @Override
  public final String getDefaultKey() {
    Integer digit = this.intentDigit();
    if (digit != null) {
      // Side effect: sets the key and switches to CHOOSE, so a launch with a digit skips the KEYS
      // list; the result selects the row of that key's current kind.
      int key = this.keyNumber = digit;
      this.mode = SelectionMode.CHOOSE;
      return describeKind(RadioPrefs.getNumberKey(this, key));
    }
    return null;
  }

  @Override
  public final boolean onDigitKey(int digit, KeyEvent event) {
    switch (this.mode) {
      case KEYS: {
        IntRange range = ContactUtils.numberKeyRange;
        // Digits outside numberKeyRange are not consumed in KEYS, so other handlers can still get
        // them.
        if (digit > range.last || range.first > digit) {
          return false;
        }
        if (event.getRepeatCount() == 0) {
          this.keyNumber = digit;
          String kind = describeKind(RadioPrefs.getNumberKey(this, digit));
          this.enterMode(SelectionMode.CHOOSE, kind);
        }
        return true;
      }
      case CONTACT:
        if (event.getRepeatCount() == 0) {
          // Appends to the T9 search, e.g. "2" then 3 gives "23". The selection is cleared because
          // the filtered rows change.
          this.digits = this.digits + digit;
          this.selectedKey = null;
          this.reload();
        }
        return true;
      default:
        return false;
    }
  }

  @Override
  public final boolean onOtherKey(int keyCode, KeyEvent event) {
    switch (keyCode) {
      // Android KEYCODE_BACK. While a CONTACT search has digits it deletes the last one instead of
      // leaving, e.g. "23" becomes "2". It acts only on the first press but is always consumed.
      case 4:
        if (event.getRepeatCount() == 0) {
          if (this.mode == SelectionMode.CONTACT && this.digits.length() > 0) {
            this.digits = StringUtils.dropLast(this.digits);
            this.selectedKey = null;
            this.reload();
          } else {
            this.goBack();
          }
        }

        return true;
      // Android KEYCODE_CLEAR and KEYCODE_DEL are consumed only when there is a digit to delete.
      // With no repeat check, each repeat event removes one more digit.
      case 28:
      case 67:
        if (this.mode == SelectionMode.CONTACT && this.digits.length() > 0) {
          this.digits = StringUtils.dropLast(this.digits);
          this.selectedKey = null;
          this.reload();
          return true;
        }
        return false;
      default:
        return false;
    }
  }

  @Override
  public final void onItemSelected(HybridRow item) {
    String id = item.id;
    switch (this.mode) {
      case KEYS: {
        Number number = NumberParser.parseInt(id);
        if (number != null) {
          this.keyNumber = number.intValue();
          String kind = describeKind(RadioPrefs.getNumberKey(this, this.keyNumber));
          this.enterMode(SelectionMode.CHOOSE, kind);
        }
        break;
      }
      case CHOOSE:
        if (id.equals("contact")) {
          this.enterMode(SelectionMode.CONTACT, this.targetKey());
        } else if (id.equals("channel")) {
          this.enterMode(SelectionMode.CHANNEL, this.targetKey());
        } else if (id.equals("none")) {
          this.assignKey(ChannelKeyNone.INSTANCE);
        }
        break;
      case CHANNEL: {
        // Rows in CHANNEL carry "channel" plus the unsigned talkgroup id, e.g. "channel1234" gives
        // 1234; an id that does not parse is ignored.
        UnsignedLong channelId = StringUtils.toULongOrNull(StringUtils.removePrefix(id, "channel"));
        if (channelId != null) {
          this.assignKey(new TalkgroupChannel(channelId.value));
        }
        break;
      }
      case CONTACT: {
        String contactId = StringUtils.removePrefix(id, "contact");
        // The id is matched against the same filtered list that built the rows, so only a contact
        // currently shown can be assigned.
        ArrayList contacts = this.filterContacts();
        ContactUi found = null;
        int size = contacts.size();
        for (int i = 0; i < size; i++) {
          ContactUi it = (ContactUi) contacts.get(i);
          if (Objects2.areEqual(it.getId(), contactId)) {
            found = it;
            break;
          }
        }
        if (found == null) {
          return;
        }
        this.assignKey(new Contact(found.getId()));
        break;
      }
      default:
        Assertions.noWhenBranchMatched();
    }
  }

  @Override
  public final List loadItems() {
    ChannelKeyNone none = ChannelKeyNone.INSTANCE;
    switch (this.mode) {
      case KEYS: {
        IntRange range = ContactUtils.numberKeyRange;
        ArrayList rows = new ArrayList(CollectionCapacity.collectionSizeOrDefault(range));
        Iterator iterator = range.iterator();
        while (true) {
          IntRangeIterator keys = (IntRangeIterator) iterator;
          // Iterates numberKeyRange with one row per key. Each row's id is the key number that
          // onItemSelected parses back.
          if (!keys.hasMore) {
            return rows;
          }
          int n = keys.nextInt();
          ChannelKey2 key = RadioPrefs.getNumberKey(this, n);
          Object[] args = new Object[2];
          String goal = String.valueOf(n);
          args[0] = n;
          args[1] = this.labelOf(key);
          // The row text is built from the key number and the label of its current assignment.
          String label = this.getString(R.string.hybrid_key_row, args);
          String kind;
          if (key.equals(none)) {
            kind = null;
          } else if (key instanceof TalkgroupChannel) {
            kind = getString(R.string.hybrid_key_kind_channel);
          } else {
            if (!(key instanceof Contact)) {
              Assertions.noWhenBranchMatched();
              return null;
            }
            kind = getString(R.string.hybrid_key_kind_contact);
          }
          rows.add(new HybridRow(goal, label, kind, null, null, null, 120));
        }
      }
      case CHOOSE: {
        ChannelKey2 key = RadioPrefs.getNumberKey(this, this.keyNumber);
        String labelNone = getString(R.string.hybrid_key_not_set);
        boolean isNone = key.equals(none);
        String noneMark = getString(R.string.hybrid_selected_mark);
        // The three CHOOSE rows have fixed ids, and only the row matching the current assignment's
        // kind carries the selected mark.
        HybridRow noneRow = new HybridRow("none", labelNone, null, isNone ? noneMark : null, null, null, 116);

        String labelChannel = getString(R.string.hybrid_key_channel);
        boolean isChannel = key instanceof TalkgroupChannel;
        TalkgroupChannel selectedChannel = isChannel ? (TalkgroupChannel) key : null;
        // The channel row's side text shows the currently bound channel, or nothing when the key
        // holds another kind.
        String channelText = selectedChannel != null ? this.labelOf(selectedChannel) : null;
        String channelMark = getString(R.string.hybrid_selected_mark);
        HybridRow channelRow = new HybridRow("channel", labelChannel, channelText,
                isChannel ? channelMark : null, null, null, 112);

        String labelContact = getString(R.string.hybrid_key_contact);
        boolean isContact = key instanceof Contact;
        Contact selectedContact = isContact ? (Contact) key : null;
        String contactText = selectedContact != null ? this.labelOf(selectedContact) : null;
        String contactMark = getString(R.string.hybrid_selected_mark);
        return ListFactory.listOf(new HybridRow[]{noneRow, channelRow,
                new HybridRow("contact", labelContact, contactText, isContact ? contactMark : null, null, null, 112)});
      }
      case CHANNEL: {
        ChannelKey2 key = RadioPrefs.getNumberKey(this, this.keyNumber);
        TalkgroupChannel selectedChannel;
        if (key instanceof TalkgroupChannel) {
          selectedChannel = (TalkgroupChannel) key;
        } else {
          selectedChannel = null;
        }

        UnsignedLong selectedId;
        if (selectedChannel != null) {
          selectedId = new UnsignedLong(selectedChannel.talkgroupId);
        } else {
          selectedId = null;
        }

        Iterable talkgroups = AppState.recordStore.channels;
        ArrayList rows = new ArrayList(CollectionCapacity.collectionSizeOrDefault(talkgroups));

        for (Talkgroup tg : (Iterable<Talkgroup>) talkgroups) {
          // Row ids match the format produced by targetKey, so entering CHANNEL selects the
          // current channel's row.
          String id = "channel".concat(MathUtils.toUnsignedString(tg.id, 10));
          String rid = tg.displayName();
          // selectedId is null when the key is not bound to a channel, so no row is marked then.
          boolean selected = UnsignedLong.valueEquals(tg.id, selectedId);
          String mark = getString(R.string.hybrid_selected_mark);
          rows.add(new HybridRow(id, rid, null, selected ? mark : null, null, null, 116));
        }

        return rows;
      }
      case CONTACT: {
        ChannelKey2 key = RadioPrefs.getNumberKey(this, this.keyNumber);
        Contact selectedContact;
        if (key instanceof Contact) {
          selectedContact = (Contact) key;
        } else {
          selectedContact = null;
        }
        String selectedId = selectedContact != null ? selectedContact.id : null;
        ArrayList contacts = this.filterContacts();
        ArrayList rows = new ArrayList(CollectionCapacity.collectionSizeOrDefault(contacts));
        int size = contacts.size();
        for (int i = 0; i < size; i++) {
          ContactUi ui = (ContactUi) contacts.get(i);
          String id = "contact" + ui.getId();
          String label = this.contactLabel(ui);
          boolean selected = Objects2.areEqual(ui.getId(), selectedId);
          String mark = getString(R.string.hybrid_selected_mark);
          rows.add(new HybridRow(id, label, null, selected ? mark : null, null, null, 116));
        }
        // An empty search result shows a single "empty" placeholder row instead of an empty list.
        if (rows.isEmpty()) {
          String emptyLabel = getString(R.string.hybrid_key_no_contacts);
          return ArrayUtils2.singletonList(new HybridRow("empty", emptyLabel, null, null, null, null, 124));
        }
        return rows;
      }
      default:
        Assertions.noWhenBranchMatched();
        return null;
    }
  }

  @Override
  public final String getScreenTitle() {
    switch (this.mode) {
      case KEYS:
        return this.getString(R.string.hybrid_number_keys);
      case CHOOSE:
        return this.getString(R.string.hybrid_number_key, Integer.valueOf(this.keyNumber));
      case CHANNEL:
        return this.getString(R.string.hybrid_key_channel_title, Integer.valueOf(this.keyNumber));
      case CONTACT: {
        String title = this.getString(R.string.hybrid_key_contact_title, Integer.valueOf(this.keyNumber));
        String typed = this.digits;
        // A non-empty search is shown after the title, e.g. digits "23" append " 23".
        if (typed.length() <= 0) {
          typed = null;
        }
        String suffix = null;
        if (typed != null) {
          suffix = " ".concat(typed);
        }
        return title + (suffix == null ? "" : suffix);
      }
      default:
        Assertions.noWhenBranchMatched();
        return null;
    }
  }

  public final void goBack() {
    switch (this.mode) {
      case KEYS:
        this.finish();
        break;
      case CHOOSE:
        // When launched for a single digit there is no KEYS list to return to, so going back
        // closes the screen.
        if (this.intentDigit() != null) {
          this.finish();
          return;
        }

        String keyId = String.valueOf(this.keyNumber);
        this.enterMode(SelectionMode.KEYS, keyId);
        break;
      case CHANNEL:
      case CONTACT:
        // Both target layers return to CHOOSE with the row of the current assignment's kind
        // selected.
        ChannelKey2 key = RadioPrefs.getNumberKey(this, this.keyNumber);
        String kind = describeKind(key);
        this.enterMode(SelectionMode.CHOOSE, kind);
        break;
      default:
        Assertions.noWhenBranchMatched();
    }

  }

  public final ArrayList filterContacts() {
    // Contacts are deduplicated by id first, so a contact listed more than once shows as one row.
    ArrayList contacts = ContactUtils.dedupeById(CallSession.contacts);
    if (this.digits.length() == 0) {
      return contacts;
    }
    ArrayList matches = new ArrayList();
    Iterator iterator = contacts.iterator();

    while (iterator.hasNext()) {
      Object element = iterator.next();
      ContactUi it = (ContactUi) element;
      RegexFilter filter = T9Matcher.diacriticsPattern;
      // Keeps contacts whose name or unit number matches the typed keypad digits.
      if (T9Matcher.matchesKeypad(it.getName(), it.getUnitNumber_0hXNFcg(), this.digits)) {
        matches.add(element);
      }
    }

    return matches;
  }

  public final String contactLabel(ContactUi contact) {
    String name = contact.getName();
    String unitLabel = null;
    if (name != null) {
      // A blank name counts as no name and falls through to the unit number.
      if (StringUtils.isBlank(name)) {
        name = null;
      }

      if (name != null) {
        return name;
      }
    }

    OptionalUInt unitNumber = contact.getUnitNumber_0hXNFcg();
    if (unitNumber != null) {
      int id = unitNumber.value;
      OptionalUInt agency = contact.getUnitAgency_0hXNFcg();
      String unit;
      if (agency != null) {
        unit = OptionalUInt.format(agency.value) + "-" + OptionalUInt.format(id);
      } else {
        // With no agency the unit is printed as unsigned, e.g. bits -1 give "4294967295".
        unit = Integer.toUnsignedString(id);
      }

      unitLabel = this.getString(R.string.hybrid_key_unit, unit);
    }

    if (unitLabel == null) {
      return this.getString(R.string.hybrid_key_unknown);
    }
    return unitLabel;
  }

  /** Row id of the current assignment of the key being configured. */
  public final String targetKey() {
    // Returns a row id in the same "channel<id>" or "contact<id>" format the target layers use;
    // null when the key is unset.
    ChannelKey2 key = RadioPrefs.getNumberKey(this, this.keyNumber);
    if (key.equals(ChannelKeyNone.INSTANCE)) {
      return null;
    }
    if (key instanceof TalkgroupChannel) {
      return "channel".concat(MathUtils.toUnsignedString(((TalkgroupChannel) key).talkgroupId, 10));
    }
    if (key instanceof Contact) {
      return "contact" + ((Contact) key).id;
    }
    Assertions.noWhenBranchMatched();
    return null;
  }

  /** Number key passed in the launch intent, or null when it is outside the key range. */
  public final Integer intentDigit() {
    // A missing extra reads as 0, which is kept only if 0 lies inside numberKeyRange.
    Integer digit = this.getIntent().getIntExtra("com.minotia.DIGIT", 0);
    int value = digit.intValue();
    IntRange range = ContactUtils.numberKeyRange;
    if (value <= range.last && range.first <= value) {
      return digit;
    }
    return null;
  }
}
