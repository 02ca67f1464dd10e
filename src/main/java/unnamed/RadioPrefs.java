/*
 * Reads and writes radio settings in the private "radio" SharedPreferences file through static
 * methods that each open the file and fall back to a fixed default when a key is missing. The
 * writers shown get their editor from editPrefs, so PrefsGuard.beforeEdit runs before each edit.
 * Most finish with apply, while clearServerSlot and clearEnrollToken commit. Enum settings are
 * stored by constant name and talkgroup ids as unsigned decimal strings, and the getters parse
 * them back, falling back to defaults when parsing fails. buildDeviceSettings gathers most of
 * these getters into a single DeviceSettingsUi for the RadioService.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.minotia.RadioService;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import uniffi.minotia_client_sdk.ChannelAnnounce;
import uniffi.minotia_client_sdk.DeviceSettingsUi;
import uniffi.minotia_client_sdk.ScanOverlap;
import uniffi.minotia_client_sdk.ScanTalkback;

/** Accessors for the settings kept in the "radio" SharedPreferences file. */
public final class RadioPrefs {

    public static final RadioPrefs INSTANCE = new RadioPrefs();

    /**
     * A single-thread executor, so tasks submitted to it run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 2));

    /** Keys of the operator settings. */
    public static final Set settingKeys = ArrayUtils.toSet(new String[] {
            "rx_start_beep", "rx_end_beep", "out_of_range_tone", "trunking_tone", "any_headset",
            "other_app_keys", "link_split", "scan_enabled", "scan_talkback", "scan_priority_tg", "scan_members",
            "channel_announce", "scan_overlap", "scan_hold_s", "button_map", "show_stats" });

    public static boolean isRxStartBeep(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, the mode every accessor here uses; an unset key reads as
        // false.
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        return sharedPreferences.getBoolean("rx_start_beep", false);
    }

    public static boolean isOutOfRangeTone(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        return sharedPreferences.getBoolean("out_of_range_tone", false);
    }

    public static boolean isTrunkingTone(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        return sharedPreferences.getBoolean("trunking_tone", false);
    }

    public static boolean isRxEndBeep(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        return sharedPreferences.getBoolean("rx_end_beep", false);
    }

    /** Removes the pin of server slot 0 or 1, and the server address too when {@code wholesale} is set. */
    public static void clearServerSlot(Context context, int index, boolean wholesale) {
        Pair pair;
        // Index 0 selects the primary keys, and any other index, not only 1, selects the "_b"
        // keys.
        if (index == 0) {
            pair = new Pair("server", "cert_pin");
        } else {
            pair = new Pair("server_b", "cert_pin_b");
        }
        String str = (String) pair.first;
        String str2 = (String) pair.second;
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        // The pin is always removed and the address only when wholesale is set, e.g.
        // clearServerSlot(ctx, 1, false) drops cert_pin_b but keeps server_b.
        SharedPreferences.Editor editRemove = editPrefs(sharedPreferences).remove(str2);
        if (wholesale) {
            editRemove.remove(str);
        }
        // commit writes before returning and reports success, unlike the apply used by most
        // setters here.
        editRemove.commit();
    }

    /** Whether link split is enabled. Defaults to true. */
    public static boolean isLinkSplit(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        return sharedPreferences.getBoolean("link_split", true);
    }

    public static void setLinkSplitState(Context context, String str, CapabilityState capabilityState) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        SharedPreferences.Editor editPutString = editPrefs(sharedPreferences).putString("link_split_build", str).putString("link_split_capability", capabilityState.name());
        // The failure counter is reset to 0 for every state except UNABLE, which keeps the
        // existing count; build and capability are always written together.
        if (capabilityState != CapabilityState.UNABLE) {
            editPutString.putInt("link_split_failures", 0);
        }
        editPutString.apply();
    }

    public static boolean isShowStats(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        return sharedPreferences.getBoolean("show_stats", false);
    }

    public static boolean isEarpiece(Context context) {
        // Outside debug builds the stored value is ignored and this always returns false.
        if (!Flags.debug) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        return sharedPreferences.getBoolean("earpiece", false);
    }

    public static String getCertPin(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        String string = sharedPreferences.getString("cert_pin", null);
        // Blank strings count as unset, so a stored value of only spaces yields null, just like a
        // missing key.
        if (string == null || StringUtils.isBlank(string)) {
            return null;
        }
        return string;
    }

    public static String getCertPinB(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        String string = sharedPreferences.getString("cert_pin_b", null);
        if (string == null || StringUtils.isBlank(string)) {
            return null;
        }
        return string;
    }

    public static String getServer(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        String string = sharedPreferences.getString("server", null);
        // The server and server_b addresses pair with the cert_pin and cert_pin_b pins that
        // clearServerSlot removes; each getter applies the same blank-to-null rule.
        if (string == null || StringUtils.isBlank(string)) {
            return null;
        }
        return string;
    }

    public static String getServerB(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        String string = sharedPreferences.getString("server_b", null);
        if (string == null || StringUtils.isBlank(string)) {
            return null;
        }
        return string;
    }

    public static void setScanEnabled(Context context, boolean z) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        editPrefs(sharedPreferences).putBoolean("scan_enabled", z).apply();
    }

    /** The stored scan overlap mode, matched by enum name. Defaults to PRIORITY. */
    public static ScanOverlap getScanOverlap(ContextWrapper contextWrapper) {
        SharedPreferences sharedPreferences = contextWrapper.getSharedPreferences("radio", 0);
        Object match = null;
        String string = sharedPreferences.getString("scan_overlap", null);
        if (string != null) {
            // The entries are scanned linearly and names are compared exactly, so an unrecognised
            // stored name falls through to the default below.
            AbstractRefList entries = (AbstractRefList) ScanOverlap.getEntries();
            ElementIterator it = new ElementIterator(entries, (byte) 0);
            while (it.hasNext()) {
                Object next = it.next();
                if (Objects2.areEqual(((ScanOverlap) next).name(), string)) {
                    match = next;
                    break;
                }
            }
            ScanOverlap scanOverlap = (ScanOverlap) match;
            if (scanOverlap != null) {
                return scanOverlap;
            }
        }
        return ScanOverlap.PRIORITY;
    }

    /** The pinned priority talkgroup, or 0 for none. */
    public static long getScanPriorityTalkgroup(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        String string = sharedPreferences.getString("scan_priority_tg", null);
        if (string != null) {
            // When parsing yields null the pinned value is treated as absent and 0 is returned.
            UnsignedLong talkgroup = StringUtils.toULongOrNull(string);
            if (talkgroup != null) {
                return talkgroup.value;
            }
        }
        return 0L;
    }

    /** The stored scan talkback mode, matched by enum name. Defaults to LAST_RECEIVED. */
    public static ScanTalkbackMode getScanTalkback(Context contextWrapper) {
        SharedPreferences sharedPreferences = contextWrapper.getSharedPreferences("radio", 0);
        Object match = null;
        String string = sharedPreferences.getString("scan_talkback", null);
        if (string != null) {
            // The same exact name match as getScanOverlap, but over the local ScanTalkbackMode
            // constants.
            EnumList entries = ScanTalkbackMode.entries;
            ElementIterator it = new ElementIterator(entries, (byte) 0);
            while (it.hasNext()) {
                Object next = it.next();
                if (Objects2.areEqual(((ScanTalkbackMode) next).name(), string)) {
                    match = next;
                    break;
                }
            }
            ScanTalkbackMode scanTalkbackMode = (ScanTalkbackMode) match;
            if (scanTalkbackMode != null) {
                return scanTalkbackMode;
            }
        }
        return ScanTalkbackMode.LAST_RECEIVED;
    }

    /** The stored tenant. Defaults to 7. */
    public static long getTenant(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        String string = sharedPreferences.getString("tenant", null);
        if (string != null) {
            UnsignedLong tenant = StringUtils.toULongOrNull(string);
            if (tenant != null) {
                return tenant.value;
            }
        }
        return 7L;
    }

    /** Defaults to off. */
    public static boolean isEndpointsVisible(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        return sharedPreferences.getBoolean("endpoints_visible", false);
    }

    /** Adds the talkgroup to the scan set, or removes it, and stores the set as unsigned decimal strings. */
    public static void setScanMember(Context context, ChannelList channelList, long j, boolean z) {
        // Starts from the current members as resolved by allChannelIds (passed null when none are
        // stored), copied into a LinkedHashSet so insertion order is kept and duplicates collapse.
        Set channelIds = channelList.allChannelIds(getScanMembers(context));
        LinkedHashSet linkedHashSet = new LinkedHashSet<>(channelIds);
        if (z) {
            // Add and remove rely on UnsignedLong equality, so adding an id already present leaves
            // the set unchanged.
            linkedHashSet.add(new UnsignedLong(j));
        } else {
            linkedHashSet.remove(new UnsignedLong(j));
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        SharedPreferences.Editor editor = editPrefs(sharedPreferences);
        ArrayList list = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(linkedHashSet));
        Iterator iterator = linkedHashSet.iterator();
        while (iterator.hasNext()) {
            // Long.toUnsignedString keeps large ids positive, e.g. value -1 is stored as
            // "18446744073709551615", matching the unsigned parse in getScanMembers.
            list.add(Long.toUnsignedString(((UnsignedLong) iterator.next()).value));
        }
        editor.putStringSet("scan_members", SetUtils.toSet(list)).apply();
    }

    /** The stored scan members, skipping entries that do not parse, or null when none were stored. */
    public static Set getScanMembers(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        Iterable stringSet = sharedPreferences.getStringSet("scan_members", null);
        // A missing key gives null while a stored empty set gives an empty set;
        // buildDeviceSettings treats these two cases differently.
        if (stringSet != null) {
            ArrayList list = new ArrayList<>();
            for (String s : (Iterable<String>) stringSet) {
                UnsignedLong member = StringUtils.toULongOrNull(s);
                if (member != null) {
                    list.add(member);
                }
            }
            return SetUtils.toSet(list);
        }
        return null;
    }

    public static boolean isSatTones(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        return sharedPreferences.getBoolean("sat_tones", true);
    }

    public static void setNumberKey(BaseRadioActivity radio, int i, ChannelKey2 channelKey2) {
        String contactKey = ContactUtils.toKey(channelKey2);
        SharedPreferences sharedPreferences = radio.getSharedPreferences("radio", 0);
        SharedPreferences.Editor editorPrefs = editPrefs(sharedPreferences);
        // A null key means no binding, so the entry is removed rather than stored; getNumberKey's
        // normalising rewrite also goes through here.
        if (contactKey == null) {
            editorPrefs.remove("number_key_" + i);
        } else {
            editorPrefs.putString("number_key_" + i, contactKey);
        }
        editorPrefs.apply();
    }

    public static List getButtonMap(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        String string = sharedPreferences.getString("button_map", null);
        // Null and empty strings both give null rather than an empty list.
        if (string != null && string.length() != 0) {
            return SequenceUtils.toList(SequenceUtils.map(new CharsetHolder(string, (byte) 3), new ValueConverter((byte) 1)));
        }
        return null;
    }

    public static void clearEnrollToken(Context context, String str, boolean z) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        SharedPreferences.Editor editorEdit = editPrefs(sharedPreferences);
        // The sealed token is removed only when the stored value equals str, so a different token
        // stored since str was read is kept; z additionally marks key_linked.
        if (Objects2.areEqual(sharedPreferences.getString("enroll_token_sealed", null), str)) {
            editorEdit.remove("enroll_token_sealed");
        }
        if (z) {
            editorEdit.putBoolean("key_linked", true);
        }
        editorEdit.commit();
    }

    /** Negative stored values fall back to 30 seconds. */
    public static int getScanHoldSeconds(ContextWrapper contextWrapper) {
        SharedPreferences sharedPreferences = contextWrapper.getSharedPreferences("radio", 0);
        // The default of 30 covers a missing key and negatives fall back to the same 30, e.g. -5
        // gives 30, 0 gives 0 and 45 gives 45.
        int stored = sharedPreferences.getInt("scan_hold_s", 30);
        Integer holdSeconds = stored;
        if (stored < 0) {
            holdSeconds = null;
        }
        if (holdSeconds != null) {
            return holdSeconds;
        }
        return 30;
    }

    public static boolean isCallMode(ContextWrapper contextWrapper) {
        SharedPreferences sharedPreferences = contextWrapper.getSharedPreferences("radio", 0);
        return sharedPreferences.getBoolean("call_mode", true);
    }

    public static boolean isInhibited(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        return sharedPreferences.getBoolean("inhibited", false);
    }

    public static List getSettingsAnswers(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        String string = sharedPreferences.getString("settings_answers", null);
        // Unlike getButtonMap, a missing value does not return null here but is parsed as an empty
        // string.
        String answers = string == null ? "" : string;
        return SequenceUtils.toList(SequenceUtils.map(new CharsetHolder(answers, (byte) 3), new ValueConverter((byte) 8)));
    }

    public static DeviceSettingsUi buildDeviceSettings(RadioService radioService, ChannelList channelList, boolean z) {
        Set scanMembers = getScanMembers(radioService);
        Map overridesUi = null;
        List list;
        // Three cases: nothing stored gives an empty list, stored members with no matching
        // channels give null, and otherwise the filtered channels are used.
        if (scanMembers == null) {
            list = EmptyList.INSTANCE;
        } else {
            list = channelList.filterChannels(scanMembers);
            if (list.isEmpty()) {
                list = null;
            }
        }
        ChannelAnnounce channelAnnounce = getChannelAnnounce(radioService);
        // getChannelAnnounce never returns null (its fallback is NAME), so BEEP is chosen only
        // when z discards the stored mode.
        if (z) {
            channelAnnounce = null;
        }
        if (channelAnnounce == null) {
            channelAnnounce = ChannelAnnounce.BEEP;
        }
        Boolean zIsRxStartBeep = isRxStartBeep(radioService);
        Boolean zIsRxEndBeep = isRxEndBeep(radioService);
        Boolean zIsOutOfRangeTone = isOutOfRangeTone(radioService);
        Boolean zIsTrunkingTone = isTrunkingTone(radioService);
        Boolean zValueOf = isLinkSplit(radioService);
        Boolean zValueOf2 = isScanEnabled(radioService);
        ScanTalkbackMode scanTalkback = getScanTalkback(radioService);
        // Only PRIORITY1 maps across, and every other local mode becomes the SDK's LAST_RECEIVED.
        ScanTalkback scanTalkback2 = scanTalkback == ScanTalkbackMode.PRIORITY1 ? ScanTalkback.PRIORITY1 : ScanTalkback.LAST_RECEIVED;
        long scanPriorityTalkgroup = getScanPriorityTalkgroup(radioService);
        // With no pinned talkgroup the value 0 is sent as is.
        UnsignedLong priorityTalkgroup = new UnsignedLong(scanPriorityTalkgroup);
        ScanOverlap scanOverlap = getScanOverlap(radioService);
        ArrayList buttons = getButtons(radioService);
        int scanHoldSeconds = getScanHoldSeconds(radioService);
        OptionalUInt holdSeconds = new OptionalUInt(scanHoldSeconds);
        Boolean zValueOf3 = isShowStats(radioService);
        // Call mode, voice boost and playout leveling are filled only when
        // LimiterMath.isPs35Device is set; otherwise they stay null.
        boolean isPs35Device = LimiterMath.isPs35Device;
        Boolean zValueOf4 = isPs35Device ? Boolean.valueOf(isCallMode(radioService)) : null;
        UnsignedByte voiceBoostByte = null;
        if (isPs35Device) {
            // The byte cast loses nothing because getVoiceBoost clamps to 0..20 and
            // getPlayoutLeveling to 0..2.
            byte voiceBoost = (byte) getVoiceBoost(radioService);
            voiceBoostByte = new UnsignedByte(voiceBoost);
        }
        UnsignedByte playoutLevelingByte = null;
        if (isPs35Device) {
            byte playoutLeveling = (byte) getPlayoutLeveling(radioService);
            playoutLevelingByte = new UnsignedByte(playoutLeveling);
        }
        if (TerminalSupport.enabled) {
            // Known, non-excluded overrides, each value cut to 256 characters.
            Map overrides = TerminalUtils.overrides;
            LinkedHashMap filtered = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) overrides.entrySet()) {
                String key = (String) entry.getKey();
                if (TerminalUtils.overrideKeys.contains(key) && !TerminalUtils.excludedKeyPattern.matches(key)) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }
            // A second pass, sized from the filtered count, copies the kept entries; overridesUi
            // stays null when TerminalSupport is off, unlike an empty map when nothing passes the
            // filter.
            int capacity = MapHelpers.mapCapacity(filtered.size());
            overridesUi = new LinkedHashMap<>(capacity);
            for (Map.Entry entry : (Set<Map.Entry>) filtered.entrySet()) {
                overridesUi.put(entry.getKey(), StringUtils.truncate(256, (String) entry.getValue()));
            }
        }
        // The constructor is positional, and the nulls are fields this method leaves unset.
        return new DeviceSettingsUi(null, zIsRxStartBeep, zIsRxEndBeep, zIsOutOfRangeTone, zIsTrunkingTone, null, null, null, null, zValueOf, zValueOf2, scanTalkback2, priorityTalkgroup, list, channelAnnounce, scanOverlap, buttons, holdSeconds, zValueOf3, zValueOf4, voiceBoostByte, playoutLevelingByte, overridesUi, null);
    }

    /** Removes the active talkgroup, the scan members and every number-key binding. */
    public static SharedPreferences.Editor clearTenantSettings(SharedPreferences.Editor editor) {
        IntRange numberKeys = ContactUtils.numberKeyRange;
        // The caller's editor is returned without apply or commit, so the caller must finish the
        // edit.
        SharedPreferences.Editor editorRemove = editor.remove("active_talkgroup").remove("scan_members");
        Iterator iterator = numberKeys.iterator();
        while (true) {
            IntRangeIterator keys = (IntRangeIterator) iterator;
            if (!keys.hasMore) {
                break;
            }
            // Removes number_key_n for each n in ContactUtils.numberKeyRange, the same key form
            // that setNumberKey writes.
            editorRemove = editorRemove.remove("number_key_" + keys.nextInt());
        }
        return editorRemove;
    }

    public static SharedPreferences.Editor editPrefs(SharedPreferences preferences) {
        // The guard runs before every edit() made through this method; a writer that calls edit()
        // directly would skip it.
        PrefsGuard.beforeEdit();
        SharedPreferences.Editor editor = preferences.edit();
        return editor;
    }

    public static boolean isScanEnabled(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
        return sharedPreferences.getBoolean("scan_enabled", false);
    }

    public static int getPlayoutLeveling(ContextWrapper contextWrapper) {
        SharedPreferences sharedPreferences = contextWrapper.getSharedPreferences("radio", 0);
        // Clamped into 0..2 with a default of 1, e.g. a stored 5 reads as 2 and -1 as 0.
        return MathUtils.coerceIn(sharedPreferences.getInt("playout_leveling", 1), 0, 2);
    }

    /** Parses the stored number-key binding and rewrites it when it differs from its canonical form. */
    public static ChannelKey2 getNumberKey(BaseRadioActivity radio, int i) {
        SharedPreferences sharedPreferences = radio.getSharedPreferences("radio", 0);
        String string = sharedPreferences.getString("number_key_" + i, null);
        // Stays ChannelKeyNone unless the text parses: "c:" followed by an unsigned number gives a
        // talkgroup, and "u:" followed by an id matching HEX_ID_PATTERN gives a contact. Prefix
        // checks are case-sensitive.
        ChannelKey2 emptyKeyMember = ChannelKeyNone.INSTANCE;
        if (string != null) {
            if (StringUtils.startsWith(string, "c:", false)) {
                UnsignedLong talkgroup = StringUtils.toULongOrNull(StringUtils.removePrefix(string, "c:"));
                if (talkgroup != null) {
                    long talkgroupId = talkgroup.value;
                    emptyKeyMember = new TalkgroupChannel(talkgroupId);
                }
            } else if (StringUtils.startsWith(string, "u:", false)) {
                // Only the text before the next ':' is kept, e.g. "u:ab12:old" yields the id
                // "ab12".
                String contactId = StringUtils.substringBefore(StringUtils.removePrefix(string, "u:"), ':');
                if (ContactUtils.HEX_ID_PATTERN.matches2(contactId)) {
                    emptyKeyMember = new Contact(contactId);
                }
            }
        }
        // Whenever the stored text differs from toKey of the parsed result it is rewritten, so
        // unparseable or non-canonical values are replaced with the form this method would
        // produce.
        if (string != null && !string.equals(ContactUtils.toKey(emptyKeyMember))) {
            setNumberKey(radio, i, emptyKeyMember);
        }
        return emptyKeyMember;
    }

    /** The stored channel announce mode, matched by enum name. Defaults to NAME. */
    public static ChannelAnnounce getChannelAnnounce(ContextWrapper contextWrapper) {
        SharedPreferences sharedPreferences = contextWrapper.getSharedPreferences("radio", 0);
        Object match = null;
        String string = sharedPreferences.getString("channel_announce", null);
        if (string != null) {
            AbstractRefList entries = (AbstractRefList) ChannelAnnounce.getEntries();
            ElementIterator it = new ElementIterator(entries, (byte) 0);
            while (it.hasNext()) {
                Object next = it.next();
                if (Objects2.areEqual(((ChannelAnnounce) next).name(), string)) {
                    match = next;
                    break;
                }
            }
            ChannelAnnounce channelAnnounce = (ChannelAnnounce) match;
            if (channelAnnounce != null) {
                return channelAnnounce;
            }
        }
        // This NAME fallback is what buildDeviceSettings receives for an unset value; BEEP is used
        // there only when z is set.
        return ChannelAnnounce.NAME;
    }

    public static ArrayList getButtons(ContextWrapper contextWrapper) {
        ButtonKeyMap buttonKeyMap = ButtonKeyMap.current;
        // With no current ButtonKeyMap this returns null; otherwise the stored map, which may be
        // null, goes to bindingsFor.
        if (buttonKeyMap != null) {
            return ButtonMapper.bindingsFor(buttonKeyMap, getButtonMap(contextWrapper));
        }
        return null;
    }

    /**
     * Adds the label str only when obj is non-null; obj itself is never added.
     */
    public static final void addIfNotNull(ArrayList arrayList, String str, Object obj) {
        if (obj != null) {
            arrayList.add(str);
        }
    }

    /** A non-zero id derived from the SHA-256 of the device's ANDROID_ID. */
    public static long getLabDeviceId(Context context) {
        try {
            String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
            // A null ANDROID_ID is replaced before hashing, so the digest is always computed.
            String androidId = string == null ? "" : string;
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = "minotia-lab:".concat(androidId).getBytes(Charsets.UTF_8);
            // The first 8 digest bytes are read big-endian, the ByteBuffer default, as one long.
            long j = ByteBuffer.wrap(messageDigest.digest(bytes), 0, 8).getLong();
            // An unsigned value below 1 is exactly 0, which becomes 1; negative longs count as
            // large unsigned values and pass through unchanged.
            if (Long.compareUnsigned(j, 1L) < 0) {
                return 1L;
            }
            return j;
        } catch (Throwable thrown) {
            // Checked exceptions such as NoSuchAlgorithmException propagate as they are rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static int getVoiceBoost(ContextWrapper contextWrapper) {
        SharedPreferences sharedPreferences = contextWrapper.getSharedPreferences("radio", 0);
        // Clamped into 0..20 with a default of 10, e.g. a stored 25 reads as 20.
        return MathUtils.coerceIn(sharedPreferences.getInt("voice_boost_v3", 10), 0, 20);
    }

    /** Rethrows any throwable unchecked. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates without a
        // throws clause at call sites; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
