/*
 * Turns a snapshot of the radio's live state into a tree of MenuItem groups, and carries out the
 * action attached to whichever leaf is picked. buildMenu reads channels, scan members, contacts,
 * call records, history, missed bursts, alerts and settings once from AppState, CallSession and
 * RadioPrefs. It then emits one group per shown MenuKey, and each leaf holds an action object such
 * as SelectChannel, Call, PlayBurst or ToggleSetting. performAction takes such an action back,
 * dispatches on its type, writes preferences or calls into the service and core, and reports a
 * NumberEntryResult. Both methods are static and share only the global state they read and write.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.minotia.RadioService;
import com.minotia.radio.R;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import uniffi.minotia_client_sdk.CallAlertUi;
import uniffi.minotia_client_sdk.CallPartyUi;
import uniffi.minotia_client_sdk.CallTargetUi;
import uniffi.minotia_client_sdk.ChannelLookupUi;
import uniffi.minotia_client_sdk.ContactUi;
import uniffi.minotia_client_sdk.ContactsUi;
import uniffi.minotia_client_sdk.HistoryEntryUi;
import uniffi.minotia_client_sdk.HistoryKindUi;
import uniffi.minotia_client_sdk.InternalException;
import uniffi.minotia_client_sdk.MissedPlayUi;
import uniffi.minotia_client_sdk.MissedUi;
import uniffi.minotia_client_sdk.PartyKindUi;
import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.RadioException;

/**
 * Builds the hybrid {@link Menu} (channels, scan, calls, replay, alerts, settings) from the live
 * state, and runs the action behind whichever leaf the user picks.
 *
 * <p>Holds no state of its own: the host rebuilds the menu on each state change and feeds picked
 * actions through {@link #performAction}.
 */
public final class HybridMenus {

  /**
   * Builds one group per shown {@link MenuKey}, in the order of {@link MenuKey#ALL}.
   *
   * @param enabledGroups the groups to show, unless the mask asks for all of them
   * @param defaultsMask bit 2 picks the larger directory size, bit 4 shows every group
   */
  public static Menu buildMenu(Context ctx, Set enabledGroups, int defaultsMask) {
    // The directory sub-list in the calls group is cut to this many contacts: 30 by default, 50
    // when bit 2 is set. Example: a mask of 6 has bits 2 and 4, so the limit is 50 and every group
    // is shown.
    int contactsLimit;
    if ((defaultsMask & 2) != 0) {
      contactsLimit = 50;
    } else {
      contactsLimit = 30;
    }
    // ALL fixes the output order, and enabledGroups only filters it, so a caller's set order never
    // decides where a group appears.
    EnumEntries allKeys = MenuKey.ALL;
    // With bit 4 set, the caller's set is ignored even if it is empty. Without bit 4, an empty set
    // yields a Menu with no groups.
    Set shown = (defaultsMask & 4) != 0 ? SetUtils.toSet(allKeys) : enabledGroups;
    // One clock reading is shared by every timestamp below, so all relative times in one build are
    // worded against the same instant.
    long nowMs = System.currentTimeMillis();
    // These values are read once before any group is built, and every group below works from these
    // same references rather than reading AppState or CallSession again.
    Iterable channels = AppState.recordStore.channels;
    // May be null when there is no session channel. The replay group tests it before use, while
    // the channel group hands it to UnsignedLong.valueEquals as it is.
    UnsignedLong sessionId = AppState.sessionId;
    boolean scanOn = RadioPrefs.isScanEnabled(ctx);
    // The stored scan members, passed through allChannelIds. The scan group tests membership with
    // an UnsignedLong wrapping each channel id.
    Set activeScan = AppState.recordStore.allChannelIds(RadioPrefs.getScanMembers(ctx));
    ContactsUi contacts = CallSession.contacts;
    List callRecords = CallSession.callLog;
    List callEvents = AppState.pendingRecord.items;
    List history = AppState.history;
    String playingId = AppState.selectedTalkgroup;
    // Iterated as MissedUi entries in the replay group.
    List missedCalls = AppState.contacts;
    Iterable receivedAlerts = CallSession.alerts;
    // Read every setting once so the whole build sees the same values.
    EnumEntries settingKeys = SettingKey.ALL;
    // The map is sized from the key count through MapHelpers.mapCapacity and never below 16.
    int capacity = MapHelpers.mapCapacity(CollectionCapacity.collectionSizeOrDefault(settingKeys));
    if (capacity < 16) {
      capacity = 16;
    }
    LinkedHashMap settings = new LinkedHashMap<>(capacity);
    Iterator settingIterator = settingKeys.iterator();
    while (settingIterator.hasNext()) {
      Object setting = settingIterator.next();
      // Reading every setting here means the settings group reflects one read of RadioPrefs, even
      // if a preference changes while other groups are being built.
      settings.put(setting, readSetting(ctx, (SettingKey) setting));
    }
    String aboutDetail = AppState.aboutDetail;
    ZoneId tz = ZoneId.systemDefault();
    // One AlertNotifier formats every string in this build: group labels, subtitles and the
    // talker_unknown fallback.
    AlertNotifier notifier = new AlertNotifier(ctx);
    // Filtering first keeps the shown groups in ALL order. Keys not in shown are dropped here and
    // never built.
    ArrayList shownKeys = new ArrayList<>();
    Iterator keyIterator = allKeys.iterator();
    while (keyIterator.hasNext()) {
      Object key = keyIterator.next();
      if (shown.contains((MenuKey) key)) {
        shownKeys.add(key);
      }
    }
    ArrayList out = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(shownKeys));
    int shownCount = shownKeys.size();
    // Each pass builds the children for one key, then wraps them in a group item under that key's
    // label.
    for (int index = 0; index < shownCount; index++) {
      MenuKey key = (MenuKey) shownKeys.get(index);
      List children;
      // The cases follow the MenuKey ordinals 0 to 5 and must stay in step with the label switch
      // below. A key with no case ends the build through Assertions.noWhenBranchMatched.
      switch (key.ordinal()) {
        case 0:
          {
            // One leaf per channel; the session's channel is marked.
            ArrayList chItems = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(channels));
            // Each leaf key is "ch:" plus the id written as unsigned decimal, so a negative long
            // still gives a positive key: a long of -1 becomes "ch:18446744073709551615".
            for (Talkgroup ch : (Iterable<Talkgroup>) channels) {
              long channelId = ch.id;
              // The fifth (checked) slot stays null here, unlike in the scan toggles. The sixth is
              // true only where the channel id equals sessionId.
              chItems.add(
                  new MenuItem(
                      "ch:".concat(MathUtils.toUnsignedString(channelId, 10)),
                      ch.displayName(),
                      null,
                      null,
                      null,
                      UnsignedLong.valueEquals(channelId, sessionId),
                      new SelectChannel(channelId),
                      null,
                      ch.picture,
                      156));
            }
            children = chItems;
            break;
          }
        case 1:
          {
            // The scan switch first, then one member toggle per channel (checked = scanned).
            List switchRow =
                ArrayUtils2.singletonList(
                    new MenuItem(
                        "scan:switch",
                        notifier.formatString(
                            scanOn ? R.string.hybrid_scan_on : R.string.hybrid_scan_off),
                        null,
                        null,
                        scanOn,
                        false,
                        ScanToggleAction.INSTANCE,
                        null,
                        null,
                        428));
            ArrayList memberItems = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(channels));
            for (Talkgroup ch : (Iterable<Talkgroup>) channels) {
              long channelId = ch.id;
              // Boxed because the checked slot takes a nullable Boolean. True means the channel is
              // in the stored member set.
              Boolean member = activeScan.contains(new UnsignedLong(channelId));
              memberItems.add(
                  new MenuItem(
                      "scan:".concat(MathUtils.toUnsignedString(channelId, 10)),
                      ch.displayName(),
                      null,
                      null,
                      member,
                      false,
                      new ToggleScanMember(channelId),
                      null,
                      null,
                      428));
            }
            // The switch row always comes first, even with no channels, so the scan group is never
            // empty.
            children = ListUtils.plus(switchRow, memberItems);
            break;
          }
        case 2:
          {
            // Favourites, recent calls, the directory, then dialling a unit by number.
            Iterable favourites = contacts.getFavourites();
            ArrayList favouriteItems = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(favourites));
            for (ContactUi contact : (Iterable<ContactUi>) favourites) {
              // The "calls:fav:", "calls:recent:" and "calls:dir:" prefixes give a contact that
              // shows up in several sub-lists a different key in each.
              String itemKey = MiscUtils.concatStrings("calls:fav:", contact.getId());
              String partyId = contact.getId();
              PartyKindUi kind = contact.getKind();
              String name = contact.getName();
              OptionalUInt unitNumber = contact.getUnitNumber_0hXNFcg();
              OptionalUInt unitAgency = contact.getUnitAgency_0hXNFcg();
              boolean pinned = contact.getPinned();
              boolean favourite = contact.getFavourite();
              boolean alwaysRings = contact.getAlwaysRings();
              Boolean online = contact.getOnline();
              // The Party is rebuilt field by field from the ContactUi, so Call always carries a
              // Party, whether it came from a favourite, a recent call or the directory.
              Party party =
                  new Party(
                      partyId, kind, name, unitNumber, unitAgency, pinned, favourite, alwaysRings,
                      online);
              // If the party yields no display name, the localized talker_unknown string becomes
              // the title.
              String title =
                  Helpers.displayNameOr(party, notifier.formatString(R.string.talker_unknown));
              favouriteItems.add(
                  new MenuItem(
                      itemKey, title, null, null, null, false, new Call(party), null, null, 440));
            }
            // Recent calls are merged from the call log, the history and the contacts, with 20
            // passed as the cap. The alerts group makes the same call again to choose send
            // targets.
            Iterable recentCalls =
                CallAlertSource.recentCalls(callRecords, history, contacts, 20);
            ArrayList recentCallItems = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(recentCalls));
            for (RecentCall entry : (Iterable<RecentCall>) recentCalls) {
              String itemKey = MiscUtils.concatStrings("calls:recent:", entry.callId);
              Party party = entry.party;
              CallKind kind = entry.kind;
              // formatTimestamp gets the shared nowMs and the system zone, so every subtitle is
              // worded against one instant.
              String time = Flags.formatTimestamp(entry.atMs, nowMs, tz);
              int labelRes;
              // The kind ordinal chooses the label: 0 placed, 1 received, 2 missed, 3 the plain
              // call label.
              switch (kind.ordinal()) {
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
                  // A recent-call kind with no label ends the build through Assertions.noWhenBranchMatched.
                  Assertions.noWhenBranchMatched();
                  return null;
              }
              // The chosen label takes the formatted time as its argument and goes in the subtitle
              // slot, while the party name is the title.
              String subtitle = notifier.formatString(labelRes, time);
              String title =
                  Helpers.displayNameOr(party, notifier.formatString(R.string.talker_unknown));
              // Recent leaves are keyed by call id, not party id, so two calls with the same party
              // stay two leaves.
              recentCallItems.add(
                  new MenuItem(
                      itemKey, title, subtitle, null, null, false, new Call(party), null, null,
                      440));
            }
            // Pinned contacts first, then the agency, without duplicates and cut to the limit.
            ArrayList directory = ListUtils.plus(contacts.getPinned(), contacts.getAgency());
            HashSet seenIds = new HashSet<>();
            ArrayList distinctContacts = new ArrayList<>();
            int directorySize = directory.size();
            // HashSet.add returns false for an id already seen, which drops later duplicates and
            // keeps first-seen order. Example: pinned [A, B] and agency [B, C] give [A, B, C].
            for (int i = 0; i < directorySize; i++) {
              Object contact = directory.get(i);
              if (seenIds.add(((ContactUi) contact).getId())) {
                distinctContacts.add(contact);
              }
            }
            // The cut comes after deduplication, so the limit counts distinct contacts. With a
            // limit of 30 and 40 distinct ids, the last ten are left out.
            Iterable shownContacts = ListUtils.take(distinctContacts, contactsLimit);
            ArrayList dirItems = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(shownContacts));
            for (ContactUi contact : (Iterable<ContactUi>) shownContacts) {
              String itemKey = MiscUtils.concatStrings("calls:dir:", contact.getId());
              String partyId = contact.getId();
              PartyKindUi kind = contact.getKind();
              String name = contact.getName();
              OptionalUInt unitNumber = contact.getUnitNumber_0hXNFcg();
              OptionalUInt unitAgency = contact.getUnitAgency_0hXNFcg();
              boolean pinned = contact.getPinned();
              boolean favourite = contact.getFavourite();
              boolean alwaysRings = contact.getAlwaysRings();
              Boolean online = contact.getOnline();
              Party party =
                  new Party(
                      partyId, kind, name, unitNumber, unitAgency, pinned, favourite, alwaysRings,
                      online);
              String title =
                  Helpers.displayNameOr(party, notifier.formatString(R.string.talker_unknown));
              dirItems.add(
                  new MenuItem(
                      itemKey, title, null, null, null, false, new Call(party), null, null, 440));
            }
            // Three sub-entries are branches with a child list and no action. The unit entry is a
            // leaf with the shared UnitCallAction, which performAction answers with NEEDS_NUMBER
            // until digits are passed in.
            MenuItem[] callGroups = new MenuItem[4];
            callGroups[0] =
                new MenuItem(
                    "calls:fav",
                    notifier.formatString(R.string.hybrid_calls_favourites),
                    null,
                    null,
                    null,
                    false,
                    null,
                    favouriteItems,
                    null,
                    380);
            callGroups[1] =
                new MenuItem(
                    "calls:recent",
                    notifier.formatString(R.string.hybrid_calls_recent),
                    null,
                    null,
                    null,
                    false,
                    null,
                    recentCallItems,
                    null,
                    380);
            callGroups[2] =
                new MenuItem(
                    "calls:dir",
                    notifier.formatString(R.string.hybrid_calls_directory),
                    null,
                    null,
                    null,
                    false,
                    null,
                    dirItems,
                    null,
                    380);
            callGroups[3] =
                new MenuItem(
                    "calls:unit",
                    notifier.formatString(R.string.hybrid_call_unit),
                    null,
                    null,
                    null,
                    false,
                    UnitCallAction.INSTANCE,
                    null,
                    null,
                    444);
            // The sub-groups are kept even when their child lists are empty, so the calls group
            // always has exactly four entries.
            children = ListFactory.listOf(callGroups);
            break;
          }
        case 3:
          {
            // The last transmission first, then the missed bursts, then the kept history.
            HistoryEntryUi lastEntry = ArrayUtils2.lastReceived(history, sessionId);
            List lastRow = ArrayUtils2.singletonList(new LastEntry(lastEntry));
            // Missed bursts and kept history are each sorted with their own SortComparator
            // selector before wrapping, so the two kinds are ordered separately and never
            // interleave.
            Iterable sortedMissed = ListUtils.sortedWith(missedCalls, new SortComparator((byte) 6));
            ArrayList missedRows = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(sortedMissed));
            for (MissedUi missed : (Iterable<MissedUi>) sortedMissed) {
              missedRows.add(new MissedEntry2(missed));
            }
            // The three row kinds are joined into one list of Replay values. A single loop then
            // turns them into MenuItems by branching on the runtime type.
            ArrayList withMissed = ListUtils.plus(lastRow, missedRows);
            Iterable sortedHistory = ListUtils.sortedWith(history, new SortComparator((byte) 7));
            ArrayList historyRows = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(sortedHistory));
            for (HistoryEntryUi entry : (Iterable<HistoryEntryUi>) sortedHistory) {
              historyRows.add(new KeptHistoryEntry(entry));
            }
            ArrayList replays = ListUtils.plus(withMissed, historyRows);
            ArrayList replayItems = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(replays));
            int replayCount = replays.size();
            for (int i = 0; i < replayCount; i++) {
              Replay r = (Replay) replays.get(i);
              MenuItem item;
              if (r instanceof LastEntry) {
                HistoryEntryUi replayLast = ((LastEntry) r).entry;
                // The entry is active when its id equals the id being played. It then gets
                // NoopAction, so picking it only clears missed calls and reports DONE instead of
                // starting playback again.
                boolean replayLastActive =
                    replayLast != null && Objects2.areEqual(replayLast.getId(), playingId);
                String subtitle;
                if (replayLast != null) {
                  subtitle =
                      notifier.formatString(
                          R.string.hybrid_replay_line,
                          notifier.describeTalker(replayLast),
                          Flags.formatTimestamp(replayLast.getStartedAtMs_s_VKNKU(), nowMs, tz));
                } else {
                  // With nothing received, the subtitle names the session talkgroup through
                  // hybrid_replay_none, or is null when there is no session.
                  subtitle =
                      sessionId != null
                          ? notifier.formatString(
                              R.string.hybrid_replay_none,
                              StatusText.talkgroupName(sessionId.value))
                          : null;
                }
                // There are three outcomes: Noop when it is already playing, LastReplayAction when
                // there is an entry, and no action when there is nothing to replay.
                // LastReplayAction carries no id; performAction looks the entry up again.
                AlertKey action;
                if (replayLastActive) {
                  action = NoopAction.INSTANCE;
                } else if (replayLast != null) {
                  action = LastReplayAction.INSTANCE;
                } else {
                  action = null;
                }
                item =
                    new MenuItem(
                        "replay:last",
                        notifier.formatString(R.string.hybrid_replay_last),
                        subtitle,
                        null,
                        null,
                        replayLastActive,
                        action,
                        null,
                        null,
                        408);
              } else if (r instanceof MissedEntry2) {
                MissedEntry2 missedEntry = (MissedEntry2) r;
                MissedUi call = missedEntry.entry;
                // A missed burst counts as active in any play state other than IDLE.
                boolean missedActive = call.getPlay() != MissedPlayUi.IDLE;
                String itemKey = "replay:".concat(missedEntry.key);
                String title = StatusText.talkerAliasOrUnknown(notifier.context, call.getAlias());
                String where = StatusText.talkgroupName(call.getTalkgroupId_s_VKNKU());
                // Emergency bursts wrap the talkgroup name in the list_emergency format before it
                // goes into the subtitle.
                if (call.getEmergency()) {
                  where = notifier.formatString(R.string.list_emergency, where);
                }
                String subtitle =
                    notifier.formatString(
                        R.string.hybrid_replay_line,
                        where,
                        Flags.formatTimestamp(call.getStartedAtMs_s_VKNKU(), nowMs, tz));
                // The detail slot marks the row as missed, where history rows put their duration
                // instead.
                String detail = notifier.formatString(R.string.hybrid_replay_missed);
                AlertKey action;
                if (missedActive) {
                  action = NoopAction.INSTANCE;
                } else {
                  // The action carries the transmission id, which performAction hands to the
                  // core's playMissed.
                  action = new PlayMissed(call.getTransmissionId());
                }
                item =
                    new MenuItem(
                        itemKey, title, subtitle, detail, null, missedActive, action, null, null,
                        400);
              } else {
                // Any Replay type other than the three handled ends the build through
                // Assertions.noWhenBranchMatched.
                if (!(r instanceof KeptHistoryEntry)) {
                  Assertions.noWhenBranchMatched();
                  return null;
                }
                KeptHistoryEntry keptEntry = (KeptHistoryEntry) r;
                HistoryEntryUi entry = keptEntry.entry;
                boolean entryActive = Objects2.areEqual(entry.getId(), playingId);
                String itemKey = "replay:".concat(keptEntry.key);
                String title = notifier.describeTalker(entry);
                HistoryKindUi kind = entry.getKind();
                String what;
                // The kind decides what the subtitle names: the talkgroup (in the emergency format
                // if flagged), or a fixed label for private calls and voice messages.
                switch (kind) {
                  case TALKGROUP:
                    what = StatusText.talkgroupName(entry.getTalkgroupId_s_VKNKU());
                    if (entry.getEmergency()) {
                      what = notifier.formatString(R.string.list_emergency, what);
                    }
                    break;
                  case PRIVATE_CALL:
                    what = notifier.formatString(R.string.hybrid_replay_call);
                    break;
                  case VOICE_MESSAGE:
                    what = notifier.formatString(R.string.hybrid_replay_message);
                    break;
                  default:
                    Assertions.noWhenBranchMatched();
                    return null;
                }
                String subtitle =
                    notifier.formatString(
                        R.string.hybrid_replay_line,
                        what,
                        Flags.formatTimestamp(entry.getStartedAtMs_s_VKNKU(), nowMs, tz));
                // The duration is an unsigned 32-bit value.
                String duration =
                    TimeFormat2.formatDuration(entry.getDurationMs_pVg5ArA() & 0xffffffffL);
                AlertKey action;
                if (entryActive) {
                  action = NoopAction.INSTANCE;
                } else {
                  // PlayBurst carries the history entry id. performAction clears missed calls and
                  // then passes that id to playHistory.
                  action = new PlayBurst(entry.getId());
                }
                item =
                    new MenuItem(
                        itemKey, title, subtitle, duration, null, entryActive, action, null, null,
                        400);
              }
              replayItems.add(item);
            }
            children = replayItems;
            break;
          }
        case 4:
          {
            // The received alerts (acked ones checked), then up to five send targets.
            ArrayList alertItems = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(receivedAlerts));
            // Alerts appear in the order CallSession.alerts holds them.
            for (ReceivedAlert entry : (Iterable<ReceivedAlert>) receivedAlerts) {
              CallAlertUi alert = entry.alert;
              boolean acked = entry.acked;
              // Without text, the subtitle is only the sent time. With text that is not blank, it
              // becomes the trimmed text and the time joined by hybrid_replay_line; for example, "
              // on scene " is trimmed to "on scene" first.
              String subtitle = Flags.formatTimestamp(alert.getSentAtMs_s_VKNKU(), nowMs, tz);
              String itemKey = MiscUtils.concatStrings("alerts:r:", alert.getAlertId());
              CallPartyUi from = alert.getFrom();
              String partyId = from.getId();
              PartyKindUi kind = from.getKind();
              String name = from.getName();
              OptionalUInt unitNumber = from.getUnitNumber_0hXNFcg();
              OptionalUInt unitAgency = from.getUnitAgency_0hXNFcg();
              // An alert sender supplies five fields, so the Party is built with the shorter
              // constructor.
              String title =
                  Helpers.displayNameOr(
                      new Party(partyId, kind, name, unitNumber, unitAgency),
                      notifier.formatString(R.string.talker_unknown));
              String text = alert.getText();
              if (text != null) {
                String trimmed = StringUtils.trim(text).toString();
                if (trimmed.length() > 0) {
                  subtitle = notifier.formatString(R.string.hybrid_replay_line, trimmed, subtitle);
                }
              }
              Boolean checked = acked;
              AckAlert action;
              // An acked alert is checked and has no action. An unacked one carries AckAlert with
              // its alert id, which performAction sends and then checks again in the inbox.
              if (acked) {
                action = null;
              } else {
                action = new AckAlert(alert.getAlertId());
              }
              alertItems.add(
                  new MenuItem(itemKey, title, subtitle, null, checked, false, action, null, null,
                      424));
            }
            // The latest caller, when there is one, goes before the recent call parties, so it
            // survives the cut to five.
            Party latestCaller = CallAlertSource.latestCaller(callEvents, contacts);
            List alertRecents =
                latestCaller != null ? ArrayUtils2.singletonList(latestCaller) : EmptyList.INSTANCE;
            Iterable recentCalls =
                CallAlertSource.recentCalls(callRecords, history, contacts, 20);
            ArrayList recentParties = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(recentCalls));
            for (RecentCall entry : (Iterable<RecentCall>) recentCalls) {
              recentParties.add(entry.party);
            }
            ArrayList targets = ListUtils.plus(alertRecents, recentParties);
            HashSet seenIds = new HashSet<>();
            ArrayList distinctTargets = new ArrayList<>();
            int targetCount = targets.size();
            for (int i = 0; i < targetCount; i++) {
              Object target = targets.get(i);
              // Deduplication is by partyId, and the first one seen wins. Example: latest caller P
              // and recent parties [P, Q, P, R] give [P, Q, R].
              if (seenIds.add(((Party) target).partyId)) {
                distinctTargets.add(target);
              }
            }
            // At most five send targets are listed, counted after duplicates are removed.
            Iterable shownTargets = ListUtils.take(distinctTargets, 5);
            ArrayList sendItems = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(shownTargets));
            for (Party party : (Iterable<Party>) shownTargets) {
              String itemKey = MiscUtils.concatStrings("alerts:send:", party.partyId);
              String title =
                  notifier.formatString(
                      R.string.hybrid_alert_to,
                      Helpers.displayNameOr(party, notifier.formatString(R.string.talker_unknown)));
              sendItems.add(
                  new MenuItem(
                      itemKey, title, null, null, null, false, new AlertSendAction(party), null,
                      null, 444));
            }
            // Received alerts come first, then the send leaves.
            children = ListUtils.plus(alertItems, sendItems);
            break;
          }
        case 5:
          {
            // One toggle per setting, then the channel lookup entry and About.
            ArrayList settingsItems = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(settingKeys));
            Iterator iterator = settingKeys.iterator();
            while (iterator.hasNext()) {
              SettingKey setting = (SettingKey) iterator.next();
              // Comparing with Boolean.TRUE treats a missing map entry as off.
              boolean on = Objects2.areEqual(settings.get(setting), Boolean.TRUE);
              String itemKey = "settings:".concat(setting.key);
              int labelRes;
              // This switch, readSetting and the writer in performAction map ordinals 0 to 6 in
              // the same order: start beep, end beep, out-of-range tone, sat tones, trunking tone,
              // stats, link split.
              switch (setting.ordinal()) {
                case 0:
                  labelRes = R.string.rx_start_beep;
                  break;
                case 1:
                  labelRes = R.string.rx_end_beep;
                  break;
                case 2:
                  labelRes = R.string.out_of_range_tone;
                  break;
                case 3:
                  labelRes = R.string.sat_tones;
                  break;
                case 4:
                  labelRes = R.string.trunking_tone;
                  break;
                case 5:
                  labelRes = R.string.show_stats;
                  break;
                case 6:
                  labelRes = R.string.link_split;
                  break;
                default:
                  Assertions.noWhenBranchMatched();
                  return null;
              }
              // ToggleSetting carries only the key. performAction works out the new value from the
              // stored preference, not from this checked value.
              Boolean checked = on;
              settingsItems.add(
                  new MenuItem(
                      itemKey,
                      notifier.formatString(labelRes),
                      null,
                      null,
                      checked,
                      false,
                      new ToggleSetting(setting),
                      null,
                      null,
                      428));
            }
            MenuItem[] extras = new MenuItem[2];
            extras[0] =
                new MenuItem(
                    "settings:channel",
                    notifier.formatString(R.string.hybrid_enter_channel),
                    null,
                    null,
                    null,
                    false,
                    LookupAction.INSTANCE,
                    null,
                    null,
                    444);
            // The About line joins the formatted version and aboutDetail with ", ". filterNotNull
            // drops aboutDetail when it is null, leaving only the version text.
            String about =
                ListUtils.joinToString(
                    ArrayUtils.filterNotNull(
                        new String[] {
                          notifier.formatString(R.string.update_version, "27.0.116"), aboutDetail
                        }),
                    ", ",
                    null,
                    62);
            extras[1] =
                new MenuItem(
                    "settings:about",
                    notifier.formatString(R.string.hybrid_about),
                    about,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    504);
            // The setting toggles come first, then the channel lookup entry and About.
            children = ListUtils.plus(settingsItems, ListFactory.listOf(extras));
            break;
          }
        default:
          Assertions.noWhenBranchMatched();
          return null;
      }
      // Uses the same ordinals as the content switch above, so a new MenuKey needs a case in both.
      int groupLabel;
      switch (key.ordinal()) {
        case 0:
          groupLabel = R.string.hybrid_channels;
          break;
        case 1:
          groupLabel = R.string.hybrid_scan;
          break;
        case 2:
          groupLabel = R.string.hybrid_calls;
          break;
        case 3:
          groupLabel = R.string.hybrid_replay;
          break;
        case 4:
          groupLabel = R.string.hybrid_alerts;
          break;
        case 5:
          groupLabel = R.string.hybrid_settings;
          break;
        default:
          Assertions.noWhenBranchMatched();
          return null;
      }
      // Each group is a branch carrying the MenuKey's key, its label and the children built above,
      // with no action.
      out.add(
          new MenuItem(
              key.key,
              notifier.formatString(groupLabel),
              null,
              null,
              null,
              false,
              null,
              children,
              null,
              380));
    }
    return new Menu(out);
  }

  /** The current on/off value of one setting, read from {@link PrefsHelper}. */
  public static boolean readSetting(Context ctx, SettingKey setting) {
    // Each ordinal goes to one RadioPrefs getter. buildMenu calls this once per key up front, and
    // performAction calls it to flip a setting.
    switch (setting.ordinal()) {
      case 0:
        return RadioPrefs.isRxStartBeep(ctx);
      case 1:
        return RadioPrefs.isRxEndBeep(ctx);
      case 2:
        return RadioPrefs.isOutOfRangeTone(ctx);
      case 3:
        return RadioPrefs.isSatTones(ctx);
      case 4:
        return RadioPrefs.isTrunkingTone(ctx);
      case 5:
        return RadioPrefs.isShowStats(ctx);
      case 6:
        return RadioPrefs.isLinkSplit(ctx);
      default:
        Assertions.noWhenBranchMatched();
        return false;
    }
  }

  /**
   * Runs the action behind a picked leaf.
   *
   * @param chIdOrISSI the number typed on the pad, or {@code null} when none was entered
   * @return how the pick resolved
   */
  public static NumberEntryResult performAction(Context ctx, AlertKey action, String chIdOrISSI) {
    // While muted, nothing is dispatched. The result stays REFUSED and the notifyChange at the end
    // runs.
    boolean blockedInGroup = AppState.muted;
    // Every branch starts from REFUSED and only raises the result on success, so a missing
    // channel, core or playback leaves REFUSED.
    NumberEntryResult result = NumberEntryResult.REFUSED;
    if (!blockedInGroup) {
      if (action instanceof SelectChannel) {
        long channelId = ((SelectChannel) action).talkgroupId;
        // The id is checked against the current channel store, so an id from an earlier build that
        // is no longer stored is refused.
        if (AppState.recordStore.findChannel(new UnsignedLong(channelId)) != null) {
          RadioService service = RadioService.instance;
          // With no running service the channel is not switched, yet the result is still DONE.
          if (service != null) {
            service.selectTalkgroup(channelId);
          }
          result = NumberEntryResult.DONE;
        }
      } else if (action.equals(ScanToggleAction.INSTANCE)) {
        // The scan setting is flipped from its stored value, not from the value the menu showed,
        // and each change goes to the running radio at once.
        RadioPrefs.setScanEnabled(ctx, !RadioPrefs.isScanEnabled(ctx));
        RadioActions.stopRadio();
        result = NumberEntryResult.DONE;
      } else if (action instanceof ToggleScanMember) {
        long channelId = ((ToggleScanMember) action).talkgroupId;
        if (AppState.recordStore.findChannel(new UnsignedLong(channelId)) != null) {
          // The store is read once, so the membership test and the write use the same channel
          // list.
          ChannelList stored = AppState.recordStore;
          // The member flag is set to the opposite of its stored state, not the state shown in the
          // menu. Each change goes to the running radio at once.
          RadioPrefs.setScanMember(
              ctx,
              stored,
              channelId,
              !stored
                  .allChannelIds(RadioPrefs.getScanMembers(ctx))
                  .contains(new UnsignedLong(channelId)));
          RadioActions.stopRadio();
          result = NumberEntryResult.DONE;
        }
      } else if (action instanceof Call) {
        // sendPacket gets the party. The pick counts as DONE only if no pending call result is
        // left afterwards.
        RadioActions.sendPacket(((Call) action).party);
        if (CallSession.pendingCall == null) {
          result = NumberEntryResult.DONE;
        }
      } else if (action.equals(UnitCallAction.INSTANCE)) {
        // A null number yields NEEDS_NUMBER so the host can ask for one. A blank or
        // whitespace-only number yields NOT_A_NUMBER without touching the core.
        if (chIdOrISSI != null) {
          if (StringUtils.isBlank(chIdOrISSI)) {
            result = NumberEntryResult.NOT_A_NUMBER;
          } else {
            RadioService service = RadioService.instance;
            CoreSession session;
            RadioCore core;
            // The core is reached through the service and then the session; any null link leaves
            // core null.
            if (service != null && (session = service.session) != null) {
              core = (RadioCore) session.core;
            } else {
              core = null;
            }
            CallResult callResult;
            if (core == null) {
              // Without a core, CallResultNoCore is stored as the pending result.
              callResult = CallResultNoCore.INSTANCE;
            } else {
              try {
                // The core declares no checked exceptions; this lets javac accept the catch below.
                if (false) {
                  throw (RadioException) null;
                }
                // The input is trimmed before being sent as a unit target, so " 1234 " becomes
                // "1234".
                core.startPrivateCall(
                    new CallTargetUi.Unit(StringUtils.trim(chIdOrISSI).toString()), false);
                // A null result means the call started. A failure keeps a CallResultFailed
                // describing the error.
                callResult = null;
              } catch (RadioException e) {
                callResult = new CallResultFailed(CallSession.describeError(e));
              } catch (InternalException e) {
                Log.w("CallStatus", "core call failed: InternalException");
                LogUploader.log('W', "CallStatus", "core call failed: InternalException");
                callResult = new CallResultFailed("InternalException");
              }
            }
            // The outcome is stored in CallSession before any listener fires, so the listeners
            // read the new pending result. On success the dialled party is also cleared.
            CallSession.pendingCall = callResult;
            if (callResult == null) {
              CallSession.dialedParty = null;
            }
            // The single listener fires first, then each StateListener, iterating a list made from
            // CallSession.listeners.
            ChangeListener changeListener = CallSession.listener;
            if (changeListener != null) {
              changeListener.onChanged();
            }
            Iterator iterator = ListUtils.toList(CallSession.listeners).iterator();
            while (iterator.hasNext()) {
              ((StateListener) iterator.next()).onStateChanged();
            }
            // DONE only when the call started. A stored failure leaves REFUSED, which triggers
            // notifyChange at the end.
            if (CallSession.pendingCall == null) {
              result = NumberEntryResult.DONE;
            }
          }
        } else {
          result = NumberEntryResult.NEEDS_NUMBER;
        }
      } else if (action.equals(LastReplayAction.INSTANCE)) {
        // Missed calls are cleared before the lookup, even if nothing is then played.
        RadioActions.clearMissedCalls();
        // The entry is looked up again from the current history and session, so it can differ from
        // the one the menu showed.
        HistoryEntryUi replay = ArrayUtils2.lastReceived(AppState.history, AppState.sessionId);
        if (replay != null) {
          // DONE only if playHistory reports that playback started.
          if (RadioActions.playHistory(replay.getId())) {
            result = NumberEntryResult.DONE;
          }
        }
      } else if (action instanceof PlayBurst) {
        RadioActions.clearMissedCalls();
        if (RadioActions.playHistory(((PlayBurst) action).entryId)) {
          result = NumberEntryResult.DONE;
        }
      } else if (action instanceof PlayMissed) {
        // Missed bursts are played by the core.
        RadioActions.clearMissedCalls();
        String transmissionId = ((PlayMissed) action).transmissionId;
        // started stays false if any of service, session or core is missing, or if playMissed
        // returns false, and the result then stays REFUSED.
        boolean started = false;
        RadioService service = RadioService.instance;
        if (service != null) {
          CoreSession session = service.session;
          if (session != null) {
            RadioCore core = (RadioCore) session.core;
            if (core != null) {
              started = core.playMissed(transmissionId);
            }
          }
        }
        if (started) {
          result = NumberEntryResult.DONE;
        }
      } else if (action.equals(NoopAction.INSTANCE)) {
        // Noop is attached to entries that are already playing, so picking one only clears missed
        // calls.
        RadioActions.clearMissedCalls();
        result = NumberEntryResult.DONE;
      } else if (action instanceof AlertSendAction) {
        Party target = ((AlertSendAction) action).target;
        RadioCore core = null;
        RadioService service = RadioService.instance;
        if (service != null) {
          CoreSession session = service.session;
          if (session != null) {
            core = (RadioCore) session.core;
          }
        }
        // core may be null here and is passed to sendAlert anyway. A null return leaves REFUSED.
        if (CallSession.sendAlert(core, target) != null) {
          result = NumberEntryResult.DONE;
        }
      } else if (action instanceof AckAlert) {
        String alertId = ((AckAlert) action).alertId;
        // sendMessage is given the alert id, and the alert list read right after decides the
        // result.
        RadioActions.sendMessage(alertId);
        // Done once the inbox shows the alert as acked.
        List alerts = CallSession.alerts;
        // If the list does not yet show the alert as acked, the result stays REFUSED even though
        // the message was sent.
        for (Object o : alerts) {
          ReceivedAlert entry = (ReceivedAlert) o;
          if (Objects2.areEqual(entry.alert.getAlertId(), alertId) && entry.acked) {
            result = NumberEntryResult.DONE;
            break;
          }
        }
      } else if (action instanceof ToggleSetting) {
        SettingKey setting = ((ToggleSetting) action).setting;
        // The new value is the negation of the stored one, so a menu that is out of date never
        // writes the value the preference already holds.
        boolean on = !readSetting(ctx, setting);
        switch (setting.ordinal()) {
          case 0:
            {
              // Each case writes one boolean under a fixed key in the "radio" preferences file,
              // opened with mode 0 (Context.MODE_PRIVATE). apply() saves in the background.
              SharedPreferences sharedPreferences = ctx.getSharedPreferences("radio", 0);
              RadioPrefs.editPrefs(sharedPreferences).putBoolean("rx_start_beep", on).apply();
              break;
            }
          case 1:
            {
              SharedPreferences sharedPreferences = ctx.getSharedPreferences("radio", 0);
              RadioPrefs.editPrefs(sharedPreferences).putBoolean("rx_end_beep", on).apply();
              break;
            }
          case 2:
            {
              SharedPreferences sharedPreferences = ctx.getSharedPreferences("radio", 0);
              RadioPrefs.editPrefs(sharedPreferences).putBoolean("out_of_range_tone", on).apply();
              break;
            }
          case 3:
            {
              SharedPreferences sharedPreferences = ctx.getSharedPreferences("radio", 0);
              RadioPrefs.editPrefs(sharedPreferences).putBoolean("sat_tones", on).apply();
              break;
            }
          case 4:
            {
              SharedPreferences sharedPreferences = ctx.getSharedPreferences("radio", 0);
              RadioPrefs.editPrefs(sharedPreferences).putBoolean("trunking_tone", on).apply();
              break;
            }
          case 5:
            {
              SharedPreferences sharedPreferences = ctx.getSharedPreferences("radio", 0);
              RadioPrefs.editPrefs(sharedPreferences).putBoolean("show_stats", on).apply();
              break;
            }
          case 6:
            {
              // Link split is also pushed to the service.
              SharedPreferences sharedPreferences = ctx.getSharedPreferences("radio", 0);
              RadioPrefs.editPrefs(sharedPreferences).putBoolean("link_split", on).apply();
              // Link split is the only setting also passed to RadioActions.setProbeEnabled, with the
              // new value.
              RadioActions.setProbeEnabled(on);
              break;
            }
          default:
            Assertions.noWhenBranchMatched();
            return null;
        }
        // Listeners are notified after the write, so a rebuild reads the new value through
        // readSetting.
        AppState.notifyListeners();
        result = NumberEntryResult.DONE;
      } else {
        // LookupAction is the only action left. Any other type ends through Assertions.noWhenBranchMatched.
        if (!action.equals(LookupAction.INSTANCE)) {
          Assertions.noWhenBranchMatched();
          return null;
        }
        RadioService service;
        CoreSession session;
        RadioCore core;
        ChannelLookupUi hit;
        // lookupChannel is called only with input that is not null and a live core; otherwise hit
        // is null.
        if (chIdOrISSI != null
            && (service = RadioService.instance) != null
            && (session = service.session) != null
            && (core = (RadioCore) session.core) != null) {
          hit = core.lookupChannel(chIdOrISSI);
        } else {
          hit = null;
        }
        // A null hit with input present means no core was reached, and the result stays REFUSED.
        // Without input, the result is NEEDS_NUMBER.
        if (hit == null) {
          if (chIdOrISSI == null) {
            result = NumberEntryResult.NEEDS_NUMBER;
          }
        } else if (!(hit instanceof ChannelLookupUi.Found)) {
          // NotOnYourChannels and NotANumber are the only non-found answers handled. Anything else
          // ends through Assertions.noWhenBranchMatched.
          if (hit.equals(ChannelLookupUi.NotOnYourChannels.INSTANCE)) {
            result = NumberEntryResult.NOT_ON_YOUR_CHANNELS;
          } else {
            if (!hit.equals(ChannelLookupUi.NotANumber.INSTANCE)) {
              Assertions.noWhenBranchMatched();
              return null;
            }
            result = NumberEntryResult.NOT_A_NUMBER;
          }
        } else {
          // A Found answer yields a talkgroup id. It is selected only if it is in the local
          // channel store; otherwise the result stays REFUSED.
          long channelId = ((ChannelLookupUi.Found) hit).getChannel().getTalkgroupId_s_VKNKU();
          if (AppState.recordStore.findChannel(new UnsignedLong(channelId)) != null) {
            RadioService service2 = RadioService.instance;
            if (service2 != null) {
              service2.selectTalkgroup(channelId);
            }
            result = NumberEntryResult.DONE;
          }
        }
      }
    }
    // notifyChange runs for REFUSED, NOT_A_NUMBER and NOT_ON_YOUR_CHANNELS, but not for DONE or
    // NEEDS_NUMBER.
    if (result != NumberEntryResult.DONE && result != NumberEntryResult.NEEDS_NUMBER) {
      RadioActions.notifyChange();
    }
    return result;
  }
}
