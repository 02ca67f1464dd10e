/*
 * Holds the app's shared UI state in static fields that any screen or service callback can read
 * and write. Setters store a value and then call notifyListeners, which calls onChanged on each
 * registered StateListener. Some setters notify only when the value changes; the others notify on
 * every call. setFloorState also tracks who holds the floor in pendingRecord, and when that holder
 * changes it adds the finished burst to a history capped at 50 entries. getCurrentLabel looks up
 * sessionId in recordStore, then cachedRecord, to get a display name.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import uniffi.minotia_client_sdk.BurstResultUi;
import uniffi.minotia_client_sdk.ClipStatusUi;
import uniffi.minotia_client_sdk.ClipUi;
import uniffi.minotia_client_sdk.FloorUi;
import uniffi.minotia_client_sdk.LinkState;
import uniffi.minotia_client_sdk.ProfilesUi;
import uniffi.minotia_client_sdk.SatModeUi;
import uniffi.minotia_client_sdk.TalkTargetUi;

/**
 * Abstract with only static members, so it is never instantiated and works only as a process-wide
 * state holder.
 */
public abstract class AppState {
    public static boolean active;
    public static String statusText;
    /**
     * Used by getCurrentLabel only when recordStore has no entry for sessionId and this record's
     * id matches it.
     */
    public static Talkgroup cachedRecord;
    public static boolean talkAllowed;
    public static long lastUpdateMs;
    public static ClipUi currentClip;
    public static boolean alert;
    public static boolean locked;
    public static boolean muted;
    public static boolean linkUp;
    public static Sink sink;
    public static TalkTargetUi talkTarget;
    public static boolean reconnecting;
    public static FloorUi floorState;
    public static SatModeUi satMode;
    public static AuthMode mode;
    public static boolean recording;
    /**
     * Registered StateListener objects; LinkedHashSet keeps insertion order and ignores a second
     * add of the same listener, so each is notified once per change.
     */
    public static final LinkedHashSet listeners;
    public static String siteName;
    public static boolean enabled;
    public static boolean online;
    public static int retryCount;
    public static boolean scanning;
    public static List clips;
    public static List history;
    public static BurstResultUi lastBurstResult;
    /**
     * The burst in progress: owner, start timestamp, alias label, unit/agency pair, and items, the
     * heard-burst history with the newest first.
     */
    public static final PendingRecord pendingRecord;
    public static List contacts;
    public static SiteSelection site;
    public static String selectedTalkgroup;
    public static LinkState linkState;
    public static String talkerName;
    public static ChannelList recordStore;
    public static String defaultLabel;
    /**
     * Deadline on the SystemClock.uptimeMillis scale, set by setLinkState for a refused login that
     * carries a lockout; 0 means no lockout.
     */
    public static long lockoutUntilMs;
    public static List clipList;
    public static boolean ready;
    public static boolean idle;
    public static boolean secure;
    public static boolean dataOnly;
    /**
     * Id of the current talkgroup, read by getCurrentLabel and by setFloorState for the own-talk
     * snapshot; null means no session.
     */
    public static UnsignedLong sessionId;
    public static StorageSnapshot config;
    public static String lastMessage;
    /** Sealed enrollment token of the current sign-in (TOKEN mode), else null; not a server list. */
    public static String message;
    public static UnsignedLong pendingTimeout;
    public static int clipIndex;
    /** Mode a ViewTag holding a View starts in. */
    public static final int VIEW_MODE = 0;
    /** Accessory statuses as the service last reported them. */
    public static List accessories;
    /** Account state of the sign-in; SignedOutState.INSTANCE after a sign-out. */
    public static Object accountState;
    /** Tones play at half volume while this is set and the knob watcher runs. */
    public static boolean duckTones;
    /** While set, the toggle-scan button action does nothing. */
    public static boolean scanBlocked;
    /**
     * The scan setting the service last pushed: the main screen's SCAN mark and scan soft key.
     * Not {@link #scanning}, which the push-to-talk release clears.
     */
    public static boolean scanEnabled;
    /** Remote speaker-microphone link and battery; the percentage counts only while known. */
    public static boolean rsmConnected;
    public static boolean rsmBatteryKnown;
    public static int rsmBatteryPercent;
    /** Recent call targets offered first by the call key. */
    public static List recentTargets;
    /** Second part of the "about" line after the app version; null leaves it out. */
    public static String aboutDetail;
    /** While set, the link round-trip time is not shown. */
    public static boolean suspended;

    static {
        // Defaults in place before any service update: idle floor, no auth mode, an empty channel
        // store and no site (LinkNone).
        AppState.floorState = FloorUi.Idle.INSTANCE;
        AppState.mode = AuthMode.NONE;
        AppState.recordStore = ChannelList.EMPTY;
        // Starts below 0, outside every valid list index.
        AppState.clipIndex = -1;
        // -1 stands for no battery reading.
        AppState.rsmBatteryPercent = -1;
        // A single shared empty-list instance seeds every list field.
        EmptyList emptyList = EmptyList.INSTANCE;
        AppState.clipList = emptyList;
        AppState.clips = emptyList;
        AppState.contacts = emptyList;
        AppState.site = LinkNone.INSTANCE;
        AppState.history = emptyList;
        AppState.accessories = emptyList;
        AppState.recentTargets = emptyList;
        AppState.sink = Sink.INSTANCE;
        // The record starts with no owner, an empty label, a null/null unit-agency pair and an
        // empty history, so setFloorState can read label and payload without null checks.
        PendingRecord record = new PendingRecord();
        record.label = "";
        record.payload = new Pair(null, null);
        record.items = emptyList;
        pendingRecord = record;
        listeners = new LinkedHashSet();
        new ProfilesUi(emptyList, null);
    }

    public static final void flushSink() {
        AppState.sink.getClass();
    }

    /**
     * Returns null when there is no session. Otherwise it looks the id up in recordStore, then
     * tries cachedRecord if its id matches, and otherwise builds a bare Talkgroup(id, null, null,
     * 60). For example, session 42 missing from the store with a cached record of id 7 produces a
     * new bare record for 42, and its displayName is returned.
     */
    public static final String getCurrentLabel() {
        UnsignedLong session = AppState.sessionId;
        Talkgroup fallback = null;
        if(session != null) {
            long id = session.value;
            ChannelList store = AppState.recordStore;
            Talkgroup cached = AppState.cachedRecord;
            Talkgroup record = store.findChannel(session);
            if(record == null) {
                // Not in the store: reuse the cached record for this id, or build a bare one
                if(cached != null && cached.id == id) {
                    fallback = cached;
                }
                record = fallback == null ? new Talkgroup(id, null, null, 60) : fallback;
            }
            return record.displayName();
        }
        return null;
    }

    /**
     * A null satMode counts as inactive.
     */
    public static final boolean isSatActive() {
        SatModeUi ui = AppState.satMode;
        return ui != null && ui.getActive();
    }

    /**
     * Filters clips (not clipList) down to those whose status is NotSent. The matches go into a
     * new ArrayList, so a caller that changes the result leaves AppState.clips as it was.
     */
    public static final ArrayList getNotSentClips() {
        Iterable iterable = AppState.clips;
        ArrayList result = new ArrayList();
        for(Object clip: iterable) {
            if(((ClipUi)clip).getStatus() instanceof ClipStatusUi.NotSent) {
                result.add(clip);
            }
        }
        return result;
    }

    /**
     * Writes the store and the cached record before the single notification, so listeners see both
     * new values together.
     */
    public static final void setCache(ChannelList channelList, Talkgroup talkgroup) {
        AppState.recordStore = channelList;
        AppState.cachedRecord = talkgroup;
        AppState.notifyListeners();
    }

    public static final void setDataOnly(boolean dataOnly) {
        AppState.dataOnly = dataOnly;
        AppState.notifyListeners();
    }

    /**
     * Works out the current floor holder. A Listening floor with late == null gives the remote
     * talker. A Talking floor with a session gives the local user (own true, user id 0). Any other
     * floor, including a late Listening, gives nobody. When this differs from pendingRecord.owner,
     * the previous owner's burst is closed and added to the history.
     */
    public static final void setFloorState(FloorUi floor) {
        AppState.floorState = floor;
        UnsignedLong session = AppState.sessionId;
        // Wall-clock time, used for both the start timestamp and the elapsed duration of each
        // burst.
        long now = System.currentTimeMillis();
        PendingRecord record = AppState.pendingRecord;
        boolean isListening = floor instanceof FloorUi.Listening;
        TalkerSnapshot current;
        if(isListening) {
            FloorUi.Listening listening = (FloorUi.Listening)floor;
            if(listening.getLate() == null) {
                long talkgroupId = listening.getTalkgroupId_s_VKNKU();
                long talkerUserId = listening.getTalkerUserId_s_VKNKU();
                String talkerId = listening.getTalkerId();
                if(talkerId == null) {
                    // Without a talker id, derive one from the user id in base 16
                    long userId = listening.getTalkerUserId_s_VKNKU();
                    // Without a talker id, the id becomes the radix prefix followed by the user id
                    // written as unsigned hexadecimal and padded to 16 characters.
                    String prefix = StringUtils.radixPrefix(16);
                    ArrayUtils2.checkRadix(16);
                    talkerId = MiscUtils.concatStrings(prefix, StringUtils.padLeft(16, MathUtils.toUnsignedString(userId, 16)));
                }
                current = new TalkerSnapshot(talkerId, talkgroupId, talkerUserId, false);
            }
            else {
                current = null;
            }
        }
        else if(floor instanceof FloorUi.Talking && session != null) {
            current = new TalkerSnapshot("", session.value, 0L, true);
        }
        else {
            current = null;
        }
        // Intrinsics.areEqual is null-safe equality. An update whose snapshot equals the current
        // owner keeps the burst open with its original start time.
        if(!Intrinsics.areEqual(current, record.owner)) {
            TalkerSnapshot previous = record.owner;
            HeardBurst burst = null;
            if(previous != null) {
                long talkgroupId = previous.talkgroupId;
                long userId = previous.userId;
                boolean own = previous.own;
                // Label and payload are read here, before they are overwritten below, because they
                // belong to the burst that is ending.
                long startedAt = record.timestamp;
                // Clamped to 0 when the wall clock went backwards; for example, start 1000 and now
                // 900 give 0.
                long elapsed = now - startedAt;
                String label = record.label;
                Pair payload = record.payload;
                burst = new HeardBurst(talkgroupId, userId, own, startedAt, (elapsed >= 0L ? elapsed : 0L), label, (OptionalUInt)payload.first, (OptionalUInt)payload.second, previous.alias);
            }
            record.owner = current;
            record.timestamp = now;
            // Alias and unit/agency numbers come only from a Listening floor. Every other floor
            // gets an empty string and a null pair, the same as the initial record.
            String alias = isListening ? ((FloorUi.Listening)floor).getTalkerAlias() : null;
            if(alias == null) {
                alias = "";
            }
            record.label = alias;
            Pair numbers = isListening ? new Pair(((FloorUi.Listening)floor).getTalkerUnitNumber_0hXNFcg(), ((FloorUi.Listening)floor).getTalkerAgencyNumber_0hXNFcg()) : new Pair(null, null);
            record.payload = numbers;
            if(burst != null) {
                // Newest first, capped at 50 entries.
                record.items = ListUtils.take(ListUtils.plus(ArrayUtils2.singletonList(burst), record.items), 50);
            }
        }
        // Runs even when the owner did not change, so every floor update reaches the listeners.
        AppState.notifyListeners();
    }

    /**
     * Applies the stored inhibit flag when a screen is created, so the inhibit overlay shows before
     * the service has reported. It only raises muted: the service's effective inhibit, which also
     * counts the terminal lock, is the one that clears it.
     */
    public static final void applySettings(boolean inhibited) {
        if (inhibited) {
            AppState.setMuted(true);
        }
    }

    /**
     * Notifies only when the value actually changes.
     */
    public static final void setMuted(boolean muted) {
        if(muted != AppState.muted) {
            AppState.muted = muted;
            AppState.notifyListeners();
        }
    }

    public static final void setSelectedTalkgroup(String s) {
        if(!Intrinsics.areEqual(s, AppState.selectedTalkgroup)) {
            AppState.selectedTalkgroup = s;
            AppState.notifyListeners();
        }
    }

    /**
     * A LoginRefused with a lockout sets the deadline to uptime now plus the lockout; for example,
     * uptime 10000 and lockout 30000 give 40000. Any other state, or a refusal without a lockout,
     * resets it to 0. Uptime does not jump when the wall clock is changed.
     */
    public static final void setLinkState(LinkState state) {
        AppState.linkState = state;
        UnsignedLong lockout = null;
        LinkState.LoginRefused refused = state instanceof LinkState.LoginRefused ? ((LinkState.LoginRefused)state) : null;
        if(refused != null) {
            lockout = refused.getLockoutMs_6VbMDqA();
        }
        AppState.lockoutUntilMs = lockout == null ? 0L : SystemClock.uptimeMillis() + lockout.value;
        AppState.notifyListeners();
    }

    /**
     * Notifies when either flag changes and always writes both together.
     */
    public static final void setLinkUp(boolean linkUp, boolean talkAllowed) {
        if(linkUp != AppState.linkUp || talkAllowed != AppState.talkAllowed) {
            AppState.linkUp = linkUp;
            AppState.talkAllowed = talkAllowed;
            AppState.notifyListeners();
        }
    }

    public static final void setRecording(boolean recording) {
        AppState.recording = recording;
        AppState.notifyListeners();
    }

    public static final void setLocked(boolean locked) {
        AppState.locked = locked;
        AppState.notifyListeners();
    }

    public static final void setSiteName(String s) {
        AppState.siteName = s;
        AppState.notifyListeners();
    }

    /**
     * secure can be true only while online; for example, setOnline(false, true) stores secure as
     * false.
     */
    public static final void setOnline(boolean online, boolean secure) {
        AppState.online = online;
        AppState.secure = online && secure;
        AppState.notifyListeners();
    }

    public static final void setScanning(boolean scanning) {
        AppState.scanning = scanning;
        AppState.notifyListeners();
    }

    /**
     * Calls equals on selection, so a null selection would throw. SiteId compares by id, so
     * selecting the same site again does not notify.
     */
    public static final void setSite(SiteSelection selection) {
        if(!selection.equals(AppState.site)) {
            AppState.site = selection;
            AppState.notifyListeners();
        }
    }

    public static final void setStatusText(String s) {
        if(!Intrinsics.areEqual(s, AppState.statusText)) {
            AppState.statusText = s;
            AppState.notifyListeners();
        }
    }

    public static final void setTalkTarget(TalkTargetUi target) {
        if(!Intrinsics.areEqual(target, AppState.talkTarget)) {
            AppState.talkTarget = target;
            AppState.notifyListeners();
        }
    }

    /**
     * Calls onChanged on each listener in the list that ListUtils.toList returns, on the caller's
     * thread.
     */
    public static final void notifyListeners() {
        Iterator iterator = ListUtils.toList(AppState.listeners).iterator();
        while(iterator.hasNext()) {
            ((StateListener)iterator.next()).onChanged();
        }
    }
}
