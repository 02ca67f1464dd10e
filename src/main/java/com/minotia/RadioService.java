package com.minotia;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.minotia.radio.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import uniffi.minotia_client_sdk.AccessoryStatus;
import uniffi.minotia_client_sdk.BatteryEstimateUi;
import uniffi.minotia_client_sdk.ButtonActionUi;
import uniffi.minotia_client_sdk.ButtonKeyUi;
import uniffi.minotia_client_sdk.ButtonPressUi;
import uniffi.minotia_client_sdk.ChannelAnnounce;
import uniffi.minotia_client_sdk.SatModeUi;
import uniffi.minotia_client_sdk.ClipStatusUi;
import uniffi.minotia_client_sdk.ClipUi;
import uniffi.minotia_client_sdk.FloorUi;
import uniffi.minotia_client_sdk.HomesUi;
import uniffi.minotia_client_sdk.LinkState;
import uniffi.minotia_client_sdk.PlayoutLevelingUi;
import uniffi.minotia_client_sdk.RadioContextUi;
import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.ScanTalkback;

import unnamed.AccessoryManager;
import unnamed.AppState;
import unnamed.AudioPipeline;
import unnamed.AudioSettings;
import unnamed.AuthMode;
import unnamed.BluetoothScoRouter;
import unnamed.ButtonKeyMap;
import unnamed.ButtonMapper;
import unnamed.CaptureSession;
import unnamed.ChannelAnnouncer;
import unnamed.ChannelList;
import unnamed.CoreCallback;
import unnamed.CoreSession;
import unnamed.DeviceFlags;
import unnamed.DeviceKeys;
import unnamed.DeviceType;
import unnamed.CallSession;
import unnamed.EmergencyController;
import unnamed.HomeLauncher;
import unnamed.LastReplayAction;
import unnamed.HybridMenus;
import unnamed.KeyCounts;
import unnamed.KnobVolumeWatcher;
import unnamed.LazyValue;
import unnamed.LimiterMath;
import unnamed.LinkStats;
import unnamed.ListFactory;
import unnamed.ListUtils;
import unnamed.IdleTimeout;
import unnamed.LmrBridge;
import unnamed.LmrCable;
import unnamed.LocationTracker;
import unnamed.LogUploader;
import unnamed.NamedThreadFactory;
import unnamed.NetworkBearerMonitor;
import unnamed.NetworkRecoveryMonitor;
import unnamed.RadioContextMonitor;
import unnamed.Objects2;
import unnamed.Pair;
import unnamed.PlaybackCommand;
import unnamed.PreferenceChangeListener;
import unnamed.PowerControl;
import unnamed.PowerLock;
import unnamed.PressTracker;
import unnamed.PromptScheduler;
import unnamed.SosCleared;
import unnamed.SosIdle;
import unnamed.RadioActions2;
import unnamed.TerminalUtils;
import unnamed.RadioActions;
import unnamed.RadioCallback;
import unnamed.RadioEventReceiver;
import unnamed.RadioEventTask;
import unnamed.RadioPrefs;
import unnamed.RadioServiceBridge;
import unnamed.RadioServiceTask3;
import unnamed.RadioStatusNotifier;
import unnamed.RadioTask;
import unnamed.ScanTalkbackMode;
import unnamed.Sd7Bridge;
import unnamed.SiteId;
import unnamed.SiteTrunking;
import unnamed.SiyataScreenController;
import unnamed.Snapshot;
import unnamed.StateHolder;
import unnamed.StorageSnapshot;
import unnamed.StringUtils;
import unnamed.Supplier;
import unnamed.SyncTask;
import unnamed.Talkgroup;
import unnamed.TaskRunner2;
import unnamed.ToneLibrary;
import unnamed.Transform;
import unnamed.UnsignedByte;
import unnamed.StatusText;
import unnamed.UnsignedLong;
import unnamed.ValueConverter;
/**
 * The radio's foreground service. It owns the sign-in generation, the current session and the
 * helpers built in onCreate; the work itself lives in those helpers and in the tasks posted to the
 * event handler (TaskRunner2 signs in, RadioStateApplier applies the sign-in, RadioEventTask and
 * RadioActionTask handle the core's events). Every field is read and written on the main thread
 * unless noted.
 */
public class RadioService extends Service {
    /** The live service, or null; set in onCreate and cleared in onDestroy. */
    public static RadioService instance;
    /** Read before static uses of the service; the list itself is never consulted. */
    public static final ArrayList sosActions = new ArrayList();
    /** An open list or sheet that takes the knob, OK and back keys, or null. */
    public static Transform activeSheet;

    public static final String ACTION_BOOT = "com.minotia.BOOT";
    public static final String ACTION_RELOAD = "com.minotia.RELOAD";
    public static final String EXTRA_VISIBLE = "com.minotia.VISIBLE";
    public static final int NOTIFICATION_ID = 3;
    public static final String CHANNEL_ID = "radio";

    // ----- Session and generation -----

    /** Sign-in generation; every posted result carries it and is dropped when it differs. */
    public int generation;
    /** Current session, or null. */
    public CoreSession session;
    /** Stamp of the provisioning files behind the current sign-in; null while a sign-in is in flight. */
    public String provisioningStamp;
    /** Number of the latest provisioning check; an older check's result is ignored. */
    public int provisioningCheck;
    /** Cleared when a sign-in is applied. */
    public boolean pendingSettings;
    /** elapsedRealtime since when the link has been down, 0 while it is up. */
    public long offlineSince;
    /** Counts deliberate stops (sign-out); onDestroy logs whether the stop was asked for. */
    public int stopCount;
    public boolean destroyed;

    // ----- Handlers and ticks -----

    /** Main-looper handler for every core callback and service tick. */
    public final Handler getEventHandler = new Handler(Looper.getMainLooper());
    public final RadioServiceTask3 talkgroupTick = new RadioServiceTask3(this, (byte) 1);
    /** Restores the normal status line after a transient notice. */
    public final RadioServiceTask3 updateTask = new RadioServiceTask3(this, (byte) 2);
    public final RadioServiceTask3 keepaliveTick = new RadioServiceTask3(this, (byte) 3);
    public final RadioServiceTask3 playoutTick = new RadioServiceTask3(this, (byte) 4);
    public final RadioServiceTask3 rangeCheck = new RadioServiceTask3(this, (byte) 5);
    public final RadioServiceTask3 rangeRecheck = new RadioServiceTask3(this, (byte) 6);
    public final RadioServiceTask3 linkTimeout = new RadioServiceTask3(this, (byte) 7);
    public final RadioServiceTask3 bootScreen = new RadioServiceTask3(this, (byte) 8);
    /** Clears the current clip from the status line if it is still the one shown. */
    public final RadioServiceTask3 clipDone = new RadioServiceTask3(this, (byte) 0);
    /** Sign-in, disposal and other blocking work; never the main thread. */
    public final ExecutorService controlExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 3));

    // ----- Components built in onCreate -----

    public PowerControl power;
    public AudioManager audioManager;
    public RadioStatusNotifier signals;
    /** Holds the AlarmManager and the keepalive PendingIntent. */
    public RadioStatusNotifier keepaliveAlarm;
    public ToneLibrary tones;
    public ChannelAnnouncer primaryLink;
    public ChannelAnnouncer secondaryLink;
    public ChannelAnnouncer tertiaryLink;
    public BluetoothScoRouter scoRouter;
    public Sd7Bridge sd7Bridge;
    public LmrBridge lmrBridge;
    public LocationTracker locationWatch;
    public NetworkBearerMonitor networkWatch;
    public NetworkRecoveryMonitor noDataRecovery;
    public LinkStats linkStats;
    /** Start time and media counters of the current burst. */
    public Snapshot reporter;
    /** Builds the MonitorEngine on first use. */
    public LazyValue lazyProbe;
    /** Bluetooth accessory manager. */
    public AccessoryManager accessories;
    /** Accessory statuses last published by the accessory manager. */
    public List accessoryList = new ArrayList();
    public KnobVolumeWatcher volumeKeys;
    /** External display controller of Siyata devices, else null. */
    public SiyataScreenController ui;
    public final ArrayList receivers = new ArrayList();
    /** Pushes the operator settings to the core when one of them changes (held here: the prefs keep it weakly). */
    public PreferenceChangeListener settingsWatch;

    // ----- Keys and talk -----

    /** A talk request is active (pttDown sent). */
    public boolean pttActive;
    public long pttDownAt;
    /** ptt1Held || ptt2Held || sosKeyHeld. */
    public boolean transmitting;
    public boolean ptt1Held;
    public boolean ptt2Held;
    public boolean sosKeyHeld;
    public boolean keyPttHeld;
    public boolean keyPttTwoHeld;
    public boolean keyPttThreeHeld;
    public long lastKeyAt = Long.MIN_VALUE;
    public long threeKeyDownAt;
    public final PressTracker channelSet = new PressTracker();
    public final KeyCounts keyCounterA = new KeyCounts();
    public final KeyCounts keyCounterB = new KeyCounts();
    public final StateHolder knobDebounce = new StateHolder();

    // ----- Audio, range, bearer -----

    public boolean playoutLocked;
    /** Plays cues while there is no session. */
    public AudioPipeline fallbackPlayout;
    public String clipTransmissionId;
    public boolean rangeCheckPending;
    public boolean outOfRange;
    /** Network availability from the bearer monitor; true until it says otherwise. */
    public boolean inRangeEnabled = true;
    /** (operator, technology) of the last bearer, pushed to every new core. */
    public Pair statusReport;
    public RadioContextUi radioContext;
    public boolean headsetBoost;
    public boolean batteryAnnouncePending;
    /** Base status line (organisation or site name) restored after transient notices. */
    public String siteBaseName;

    // ===== Lifecycle =====

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Log.i("RadioService", "service created");
        LogUploader.log('I', "RadioService", "service created");
        this.audioManager = getSystemService(AudioManager.class);
        this.power = new PowerControl(this);
        this.linkStats = new LinkStats(this);
        this.reporter = new Snapshot();
        this.signals = new RadioStatusNotifier(this, (byte) 2);
        this.keepaliveAlarm = new RadioStatusNotifier(this, (byte) 0);
        // The playout limiter works from the voice boost, and only PS35 devices have the setting.
        AudioPipeline.BUFFER_WAIT_MS = LimiterMath.isPs35Device ? RadioPrefs.getVoiceBoost(this) : 10;
        this.tones = new ToneLibrary(this, 1.0f, 1.0f);
        // Emergency sounds (alerts, countdown ticks, the declaration) and the clear prompt's
        // outcomes go through the tone path; call alerts wake the screen while the service runs;
        // the clear prompt closes when the own emergency ends.
        EmergencyController.listener = new RadioCallback(this, (byte) 4);
        PromptScheduler.callback = new RadioCallback(this, (byte) 5);
        CallSession.alertSink = this;
        EmergencyController.listeners.add(PromptScheduler.INSTANCE);
        this.scoRouter = new BluetoothScoRouter(this);
        // Channel names go through the playout pipeline when the TTS engine can synthesise to a
        // file; the second announcer speaks straight on the music stream; the third plays through
        // the cue path with the playout boost.
        AudioSettings idleFloor = new AudioSettings(this, RadioService.class, "isIdleFloor", "isIdleFloor()Z", 0, (byte) 4);
        this.primaryLink = new ChannelAnnouncer(this, new PlaybackCommand(this, false), new RadioActions2(this, (byte) 3), idleFloor, null, 1.0f, true);
        this.secondaryLink = new ChannelAnnouncer(this, new PlaybackCommand(this, false), new RadioActions2(this, (byte) 3), idleFloor, AudioManager.STREAM_MUSIC, 1.0f, false);
        this.tertiaryLink = new ChannelAnnouncer(this, new PlaybackCommand(this, true), new RadioActions2(this, (byte) 3), idleFloor, null, 1.0f, false);
        this.lazyProbe = new LazyValue(new RadioActions2(this, (byte) 1));
        // A terminal lock change inhibits the radio and is passed on to the core.
        TerminalUtils.lockListener = new RadioActions2(this, (byte) 5);
        // A lock stored before this start holds again as a pushed one: inhibited, lock screen shown.
        if (TerminalUtils.isLocked(this)) {
            TerminalUtils.instance.update(true, getSharedPreferences("terminal", 0).getString("reason", null));
        }
        this.locationWatch = new LocationTracker(this,
                new AudioSettings(this, RadioService.class, "hasLocationPermission", "hasLocationPermission()Z", 0, (byte) 5),
                new RadioCallback(this, (byte) 2),
                new AudioSettings(this, RadioService.class, "refreshNotification", "refreshNotification()V", 0, (byte) 6));
        this.noDataRecovery = new NetworkRecoveryMonitor(this, this.controlExecutor, new RadioActions2(this, (byte) 2),
                new AudioSettings(this, RadioService.class, "hasNoSession", "hasNoSession()Z", 0, (byte) 7),
                new RadioActions2(this, (byte) 4));
        this.networkWatch = new NetworkBearerMonitor(this, new RadioServiceBridge(this));
        startNetworkWatch();
        startNoDataRecovery();
        this.accessories = new AccessoryManager(this);
        if (new File("/sys/devices/platform/rotary_pwr/rotary_status").exists()) {
            this.volumeKeys = new KnobVolumeWatcher(this, this.audioManager, new RadioCallback(this, (byte) 1));
        }
        // The SD7 bridge keys the LMR radio through the COR receiver, which only SD7 sets carry.
        if (isPackageInstalled(Sd7Bridge.COR_RECEIVER.getPackageName())) {
            this.sd7Bridge = new Sd7Bridge(this, new RadioCallback(this, (byte) 0));
        }
        if (DeviceFlags.isSiyata) {
            this.ui = new SiyataScreenController(this);
            startSiyataDisplay(this.ui);
        }
        registerRadioReceiver(0, new IntentFilter("android.intent.action.HEADSET_PLUG"), false);
        registerRadioReceiver(1, keyFilter(), true);
        IntentFilter screen = new IntentFilter("android.intent.action.SCREEN_ON");
        screen.addAction("android.intent.action.SCREEN_OFF");
        registerRadioReceiver(2, screen, false);
        registerRadioReceiver(3, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"), false);
        this.settingsWatch = new PreferenceChangeListener(new RadioActions2(this, (byte) 0));
        getSharedPreferences("radio", 0).registerOnSharedPreferenceChangeListener(this.settingsWatch);
        AppState.enabled = true;
        AppState.notifyListeners();
        applySpeaker();
        startInForeground();
        startSignIn();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        boolean visible = intent != null && intent.getBooleanExtra(EXTRA_VISIBLE, false);
        // startForegroundService obliges every start to reach startForeground promptly.
        startInForeground();
        // Started without a screen (boot, update), the service may not use the microphone until a
        // start from the foreground; notice 41 offers one. A start from the foreground ends both
        // notices.
        showMicNotice(visible ? 0 : 41);
        String message = "start " + (action != null ? action : "plain") + (visible ? ", visible" : "");
        Log.i("RadioService", message);
        LogUploader.log('I', "RadioService", message);
        if (ACTION_RELOAD.equals(action)) {
            reloadProvisioning();
        } else {
            // A start from boot or after an update runs without a screen; if none comes up, the
            // boot task opens one.
            if (ACTION_BOOT.equals(action)) {
                this.getEventHandler.removeCallbacks(this.bootScreen);
                this.getEventHandler.postDelayed(this.bootScreen, 3000L);
            }
            if (AppState.mode == AuthMode.NONE && this.provisioningStamp != null) {
                // The last sign-in found no identity; after a permission grant the IMEI may now
                // be readable, so the sign-in runs again.
                startSignIn();
            } else {
                checkProvisioning();
            }
        }
        if (visible) {
            this.getEventHandler.removeCallbacks(this.bootScreen);
        }
        // A start after a permission grant may find location allowed now: tracking that a
        // sign-in started (and found refused) starts again.
        this.getEventHandler.post(new RadioServiceTask3(this, (byte) 9));
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        this.destroyed = true;
        // Only this service's own lock listener is dropped; a newer service may have set its own.
        if (TerminalUtils.lockListener instanceof RadioActions2 && ((RadioActions2) TerminalUtils.lockListener).service == this) {
            TerminalUtils.lockListener = null;
        }
        String message = this.stopCount > 0 ? "service stopped (sign-out)" : "service destroyed";
        Log.i("RadioService", message);
        LogUploader.log('I', "RadioService", message);
        // A new generation makes every task still in flight drop its result.
        this.generation++;
        for (Object receiver : this.receivers) {
            try {
                unregisterReceiver((BroadcastReceiver) receiver);
            } catch (IllegalArgumentException e) {
                // Already gone; nothing else to release.
            }
        }
        this.receivers.clear();
        getSharedPreferences("radio", 0).unregisterOnSharedPreferenceChangeListener(this.settingsWatch);
        if (this.ui != null) {
            AppState.listeners.remove(this.ui);
            EmergencyController.listeners.remove(this.ui);
            CallSession.listeners.remove(this.ui);
        }
        Handler events = this.getEventHandler;
        events.removeCallbacksAndMessages(null);
        stopNetworkWatch();
        stopNoDataRecovery();
        if (this.primaryLink != null) {
            this.primaryLink.shutdown();
        }
        if (this.secondaryLink != null) {
            this.secondaryLink.shutdown();
        }
        if (this.tertiaryLink != null) {
            this.tertiaryLink.shutdown();
        }
        if (this.locationWatch != null) {
            this.locationWatch.stop();
        }
        if (this.accessories != null) {
            this.accessories.stop();
        }
        if (this.lmrBridge != null) {
            // On the cable's thread: an open port is unkeyed and closed.
            LmrCable cable = this.lmrBridge.lmrKey;
            cable.keyed = false;
            cable.handler.post(new IdleTimeout(cable, (byte) 6));
        }
        if (this.sd7Bridge != null && this.sd7Bridge.keyed) {
            this.sd7Bridge.setKeyed(false);
        }
        cancelKeepalive();
        if (this.fallbackPlayout != null) {
            this.fallbackPlayout.stopThread();
            this.fallbackPlayout = null;
        }
        CoreSession old = this.session;
        setSession(null);
        if (old != null) {
            disposeSession(old);
        }
        this.controlExecutor.shutdown();
        if (this.power != null) {
            this.power.releaseAll();
        }
        AppState.enabled = false;
        AppState.setLinkState(null);
        EmergencyController.listener = null;
        PromptScheduler.callback = null;
        CallSession.alertSink = null;
        EmergencyController.listeners.remove(PromptScheduler.INSTANCE);
        instance = null;
        super.onDestroy();
    }

    // ===== Sign-in =====

    /** Starts a new sign-in; results of earlier ones are dropped by their generation. */
    public void startSignIn() {
        this.generation++;
        this.provisioningStamp = null;
        this.getEventHandler.removeCallbacks(this.linkTimeout);
        this.controlExecutor.execute(new TaskRunner2(getApplicationContext(), this, this.generation, (byte) 3));
    }

    /** Re-runs the sign-in after the provisioning files or settings changed. */
    public void reloadProvisioning() {
        Log.i("RadioService", "reloading provisioning");
        LogUploader.log('I', "RadioService", "reloading provisioning");
        CoreSession old = this.session;
        setSession(null);
        if (old != null) {
            disposeSession(old);
        }
        this.offlineSince = 0L;
        AppState.setLinkState(null);
        startSignIn();
    }

    /** Reloads when the provisioning files changed since the current sign-in. */
    public void checkProvisioning() {
        String stamp = ListUtils.joinToString(ListFactory.listOf(new String[]{"wfinit.cfg", "minotia.cfg"}), "|", new ValueConverter((byte) 6), 30);
        this.provisioningCheck++;
        this.getEventHandler.post(new TaskRunner2(this.provisioningCheck, this, stamp));
    }

    public void setSession(CoreSession value) {
        this.session = value;
    }

    /** Runs a core's disposal on the control executor. */
    public void disposeAsync(CoreCallback task) {
        if (this.controlExecutor.isShutdown()) {
            new Thread(task, "minotia-dispose").start();
        } else {
            this.controlExecutor.execute(task);
        }
    }

    /** Stops capture and playout of a session and closes its core, off the main thread. */
    public void disposeSession(CoreSession old) {
        old.capture.close();
        old.pipeline.stopThread();
        new Thread(new Runnable() {
            @Override
            public void run() {
                new RadioTask(old, RadioService.this, (byte) 5).get();
            }
        }, "minotia-dispose").start();
    }

    /** True while no session exists: no-data recovery has no link to bring back and holds off. */
    public boolean hasNoSession() {
        return this.session == null;
    }

    public boolean hasLocationPermission() {
        return checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0
                || checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0;
    }

    // ===== Link, range, inhibit =====

    /** Applies a link state from the core, or Offline(reason) when a sign-in failed. */
    public void onLinkStateChanged(LinkState state) {
        LinkState previous = AppState.linkState;
        this.linkStats.onLinkState(state);
        if (previous == null || !previous.getClass().equals(state.getClass())) {
            String message = "link " + state.getClass().getSimpleName() + ", "
                    + this.linkStats.describe();
            Log.i("RadioService", message);
            LogUploader.log('I', "RadioService", message);
        }
        // Each attempt of the core to connect again counts: the range bar blinks on it.
        if (state instanceof LinkState.Connecting) {
            AppState.retryCount++;
        }
        AppState.setLinkState(state);
        // A token sign-in that comes Online has linked the device key, and a refused enrollment
        // code (cause 7) is dropped: either way the token is not offered again.
        CoreSession current = this.session;
        boolean codeRefused = state instanceof LinkState.LoginRefused
                && ((LinkState.LoginRefused) state).getCause_s_VKNKU() == 7L;
        if (current != null && current.mode == AuthMode.TOKEN
                && (state instanceof LinkState.Online || codeRefused)) {
            this.controlExecutor.execute(new SyncTask(this, current, (byte) (codeRefused ? 1 : 0)));
        }
        // Online (again on each site switch): the trunking mark and the site line follow the core's
        // homes, the own label the Online's user; an unknown site name leaves the line as it is.
        if (state instanceof LinkState.Online && current != null) {
            HomesUi homes = current.core.homes();
            AppState.setSite(homes.getTrunking() ? SiteTrunking.INSTANCE
                    : new SiteId(homes.getActiveSiteId_s_VKNKU()));
            new RadioServiceBridge(this).updateIdentity(((LinkState.Online) state).getUser(),
                    homes.getActiveSiteName() != null ? homes.getActiveSiteName() : "");
        }
        boolean up = state instanceof LinkState.Online || state instanceof LinkState.Suspect;
        if (up) {
            this.offlineSince = 0L;
            this.getEventHandler.removeCallbacks(this.linkTimeout);
        } else if (this.offlineSince == 0L) {
            this.offlineSince = SystemClock.elapsedRealtime();
        }
        // Without a link there is nothing to keep the CPU awake for beyond the timed holds.
        if (!up) {
            this.power.setPowerMode(PowerLock.LINK);
        }
        updateRangeState();
        if (this.noDataRecovery != null) {
            this.noDataRecovery.reconcile();
        }
        refreshNotification();
    }

    /** Tells the core that a user is at the radio, so it may check the link at once. */
    public void sendLinkHint() {
        RadioCore core = currentCore();
        if (core != null) {
            core.linkHint();
        }
    }

    /** Screen on: a parked connection is woken, an idle one resumed. */
    public void requestReconnect() {
        RadioCore core = currentCore();
        if (core != null && !core.wakeParked()) {
            core.resume();
        }
    }

    /** Call mode, voice boost or leveling changed: the audio path and the core get the new values. */
    public void reconnect() {
        AudioPipeline.BUFFER_WAIT_MS = LimiterMath.isPs35Device ? RadioPrefs.getVoiceBoost(this) : 10;
        RadioCore core = currentCore();
        if (core == null) {
            return;
        }
        if (LimiterMath.isPs35Device) {
            core.setPlayoutLeveling(playoutLeveling());
        }
        core.setPlayoutBoost(playoutBoost());
        pushSettings();
        core.networkChanged();
    }

    /** In or out of range, from the link, network availability and the time the link went down. */
    public void updateRangeState() {
        LinkState link = AppState.linkState;
        boolean linked = link instanceof LinkState.Online || link instanceof LinkState.Suspect;
        Handler events = this.getEventHandler;
        if (linked || this.session == null) {
            this.rangeCheckPending = false;
            events.removeCallbacks(this.rangeCheck);
            if (this.outOfRange) {
                this.outOfRange = false;
                events.removeCallbacks(this.rangeRecheck);
                Log.i("RadioService", "back in range");
                LogUploader.log('I', "RadioService", "back in range");
            }
            AppState.setOnline(false, false);
            return;
        }
        if (this.outOfRange) {
            // Keeps the reason current: no network at all, or a server that does not answer.
            AppState.setOnline(true, !this.inRangeEnabled);
            return;
        }
        if (!this.rangeCheckPending) {
            this.rangeCheckPending = true;
            long since = this.offlineSince != 0L ? this.offlineSince : SystemClock.elapsedRealtime();
            long delay = since + 15000L - SystemClock.elapsedRealtime();
            events.postDelayed(this.rangeCheck, delay > 0L ? delay : 0L);
        }
    }

    /** At check time: the link is still down and out-of-range has not been announced yet. */
    public boolean shouldNotifyRange() {
        LinkState link = AppState.linkState;
        boolean linked = link instanceof LinkState.Online || link instanceof LinkState.Suspect;
        return !linked && !this.outOfRange && this.session != null;
    }

    public void enterOutOfRange() {
        this.outOfRange = true;
        Log.i("RadioService", "out of range");
        LogUploader.log('I', "RadioService", "out of range");
        AppState.setOnline(true, !this.inRangeEnabled);
        if (RadioPrefs.isOutOfRangeTone(this)) {
            postEvent(this, new ValueConverter((byte) 18));
        }
        this.getEventHandler.removeCallbacks(this.rangeRecheck);
        this.getEventHandler.postDelayed(this.rangeRecheck, 60000L);
        refreshNotification();
    }

    /** Effective inhibit: talk is dropped and the UI greys out. */
    public void onInhibitChanged(boolean inhibited) {
        AppState.setMuted(inhibited);
        if (inhibited) {
            this.ptt1Held = false;
            this.ptt2Held = false;
            this.sosKeyHeld = false;
            this.keyPttHeld = false;
            this.keyPttTwoHeld = false;
            this.keyPttThreeHeld = false;
            updateTalk();
        }
        refreshNotification();
    }

    // ===== Keys and talk =====

    /** Push-to-talk from a hardware key, a key broadcast or the LMR relay. */
    public void onPttKey(DeviceType source, boolean down) {
        switch (source) {
            case KEY:
                this.ptt1Held = down;
                break;
            case BROADCAST:
                this.ptt2Held = down;
                break;
            default:
                this.keyPttThreeHeld = down;
                break;
        }
        if (down) {
            this.lastKeyAt = SystemClock.uptimeMillis();
        }
        updateTalk();
    }

    /** Accessory key operations posted by the accessory manager: 0/1 first PTT down/up, 2/3 second. */
    public void onAccessoryKey(int op) {
        switch (op) {
            case 0:
            case 1:
                this.keyPttHeld = op == 0;
                updateTalk();
                return;
            case 2:
            case 3:
                this.keyPttTwoHeld = op == 2;
                updateTalk();
                return;
            default:
                String message = "accessory key op " + op;
                Log.i("RadioService", message);
                LogUploader.log('I', "RadioService", message);
        }
    }

    /** The microphone could not be opened: talk is dropped and the screen says so. */
    public void onCaptureFailed() {
        Log.w("RadioService", "microphone unavailable; talk released");
        LogUploader.log('W', "RadioService", "microphone unavailable; talk released");
        AppState.setRecording(true);
        // A start from the foreground may win the microphone back: notice 43 offers one.
        showMicNotice(43);
        this.ptt1Held = false;
        this.ptt2Held = false;
        this.sosKeyHeld = false;
        this.keyPttHeld = false;
        this.keyPttTwoHeld = false;
        this.keyPttThreeHeld = false;
        updateTalk();
    }

    /** The SOS key held as a talk key. */
    public void onSosKey(boolean down) {
        this.sosKeyHeld = down;
        updateTalk();
    }

    /**
     * Starts or ends the talk request from the holder flags: the first holder sends pttDown, the
     * last one to let go sends pttUp.
     */
    public void updateTalk() {
        this.transmitting = this.ptt1Held || this.ptt2Held || this.sosKeyHeld;
        boolean held = this.transmitting || this.keyPttHeld || this.keyPttTwoHeld || this.keyPttThreeHeld;
        if (held && !this.pttActive) {
            if (AppState.muted) {
                Log.i("RadioService", "ptt ignored: inhibited");
                LogUploader.log('I', "RadioService", "ptt ignored: inhibited");
                return;
            }
            this.pttActive = true;
            this.pttDownAt = SystemClock.elapsedRealtime();
            AppState.setRecording(false);
            this.power.hold(PowerLock.WARM, 10000L);
            CoreSession current = this.session;
            if (current != null) {
                beginTransmit(current, true);
            } else {
                Log.i("RadioService", "ptt down without a session");
                LogUploader.log('I', "RadioService", "ptt down without a session");
            }
        } else if (!held && this.pttActive) {
            this.pttActive = false;
            AppState.setScanning(false);
            CoreSession current = this.session;
            if (current != null) {
                current.core.pttUp();
                CaptureSession capture = current.capture;
                capture.timestamp = SystemClock.elapsedRealtime();
                capture.token = false;
                capture.release();
            }
            Log.i("RadioService", "ptt up");
            LogUploader.log('I', "RadioService", "ptt up");
        }
    }

    /** Sends pttDown on a session and opens the microphone; pressed is false for a key held across a sign-in. */
    public void beginTransmit(CoreSession target, boolean pressed) {
        String message = pressed ? "ptt down" : "ptt still held: talk on the new session";
        Log.i("RadioService", message);
        LogUploader.log('I', "RadioService", message);
        CaptureSession capture = target.capture;
        capture.timestamp = SystemClock.elapsedRealtime();
        capture.token = true;
        capture.start();
        target.core.pttDown();
        pumpPlayout();
    }

    /** The SOS key: a long press declares the emergency at once, a short one starts the hold. */
    public void handleSosKey(String action, boolean longPress) {
        String message = "sos key " + (longPress ? "long" : "short") + " (" + action + ")";
        Log.i("RadioService", message);
        LogUploader.log('I', "RadioService", message);
        startEmergency(longPress);
    }

    /** SOS key down: the emergency controller starts counting the hold; immediate skips it. */
    public void startEmergency(boolean immediate) {
        if (!EmergencyController.enabled) {
            Log.i("RadioService", "sos ignored: emergency disabled");
            LogUploader.log('I', "RadioService", "sos ignored: emergency disabled");
            return;
        }
        this.power.hold(PowerLock.WARM, 10000L);
        sendLinkHint();
        long now = SystemClock.elapsedRealtime();
        // Pressed while the clear prompt is up (and not past its deadline), the key confirms it.
        StateHolder prompt = PromptScheduler.stateHolder;
        prompt.isExpired(now);
        if (prompt.state instanceof SosCleared) {
            prompt.state = SosIdle.INSTANCE;
            PromptScheduler.scheduleClear();
            EmergencyController.clearEmergency(false);
            return;
        }
        StateHolder trigger = EmergencyController.sosTracker;
        trigger.update(immediate ? now - 60000L : now);
        EmergencyController.scheduleTick();
        // With an own emergency showing, holding the key opens the clear prompt instead.
        PromptScheduler.stateHolder.update(immediate ? now - 60000L : now);
        PromptScheduler.scheduleClear();
        EmergencyController.notifyListeners();
    }

    /** A mapped button action. */
    public void onButtonAction(ButtonKeyMap model, ButtonKeyUi key, ButtonPressUi press, ButtonActionUi action) {
        String message = "button " + key + " " + press + " -> " + action;
        Log.i("RadioService", message);
        LogUploader.log('I', "RadioService", message);
        switch (action) {
            case SCAN:
                toggleScan();
                return;
            case SAT:
                if (!setSatMode2(!AppState.isSatActive())) {
                    // Refused as the settings checkbox is: the policy's reason, or unavailable.
                    SatModeUi mode = AppState.satMode;
                    Toast.makeText(this, mode == null ? getString(R.string.sat_unavailable)
                            : StatusText.satRefusedText(this, mode), Toast.LENGTH_LONG).show();
                }
                return;
            case BATTERY:
                announceBattery();
                return;
            case CALL_BACK:
                RadioActions.callBack();
                return;
            case ALERT_LAST:
                RadioActions.alertLast();
                return;
            case LMR_MODE:
                lmrBridge().toggleMode();
                return;
            case REPEATER:
                lmrBridge().toggleRepeater();
                return;
            case REPLAY_LAST:
                // The same as Replay's "last" row.
                HybridMenus.performAction(this, LastReplayAction.INSTANCE, null);
                return;
            case MISSED_LIST:
                startActivity(new Intent(this, SatListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
                return;
        }
    }

    /** The LMR bridge, built when an LMR button is first used. */
    public LmrBridge lmrBridge() {
        if (this.lmrBridge == null) {
            this.lmrBridge = new LmrBridge(this);
        }
        return this.lmrBridge;
    }

    /** Unmapped F2: a short press announces the channel, a long one the battery. */
    public void onF2Pressed(String label, boolean longPress) {
        String message = "key " + label;
        Log.i("RadioService", message);
        LogUploader.log('I', "RadioService", message);
        if (longPress) {
            announceBattery();
        } else {
            announceChannel();
        }
    }

    /** Records user activity before a mapped button runs. */
    public void noteActivity() {
        this.lastKeyAt = SystemClock.uptimeMillis();
    }

    /** Rotary knob long press on the idle panel: the channel is announced again. */
    public void onKnobLongPress() {
        noteActivity();
        announceChannel();
    }

    /**
     * Hooks the Siyata display up: the console's answers (dismissed messages, menu keys, keyboard
     * text) and the knob's long press arrive as broadcasts to the display's receiver, and every
     * change of the shared state redraws the display's lines and dialogs. The options menu goes
     * out once now; picks on it push it again.
     */
    public void startSiyataDisplay(SiyataScreenController screen) {
        String pkg = getPackageName();
        IntentFilter console = new IntentFilter();
        String[] actions = {pkg + "_MSG_DISMISSED", "com.mcx.intent.action.PTT_LED_MSG_DISMISSED",
                pkg + "_SETTINGS_MENU_OPERATION", "com.mcx.intent.action.PTT_LED_OPTIONS_INFO",
                pkg + "_KEYBOARD_INPUT", "com.mcx.intent.action.PTT_CONFIGURATION_INFO",
                "com.br.intent.action.ROTARY_KNOB"};
        for (String action : actions) {
            console.addAction(action);
        }
        BroadcastReceiver display = screen.radioBridge.refreshRunnable;
        // Exported: the console is another app; the receiver itself checks who sent each answer.
        Objects2.registerReceiver(this, display, console, true);
        this.receivers.add(display);
        AppState.listeners.add(screen);
        EmergencyController.listeners.add(screen);
        CallSession.listeners.add(screen);
        screen.showOptionsMenu(false);
        screen.refreshDialogs();
    }

    /** A radio activity came to the front: no boot fallback is needed any more. */
    public void onUiStarted() {
        this.getEventHandler.removeCallbacks(this.bootScreen);
        refreshSites();
    }

    // ===== Talkgroups, scan, satellite =====

    /** Steps through the channel list, wrapping at both ends. */
    public void stepTalkgroup(int delta) {
        List channels = AppState.recordStore.channels;
        int size = channels.size();
        if (size == 0) {
            return;
        }
        UnsignedLong current = AppState.sessionId;
        int index = -1;
        for (int i = 0; i < size; i++) {
            if (current != null && ((Talkgroup) channels.get(i)).id == current.value) {
                index = i;
                break;
            }
        }
        int next = index < 0 ? (delta >= 0 ? 0 : size - 1) : Math.floorMod(index + delta, size);
        selectTalkgroup(((Talkgroup) channels.get(next)).id);
    }

    /** The user picked a talkgroup: it becomes current and its name is announced. */
    public void selectTalkgroup(long talkgroupId) {
        setTalkgroup(new UnsignedLong(talkgroupId));
        announceChannel();
        refreshNotification();
    }

    /** Makes a talkgroup current, stores it and tells the core; null clears the selection. */
    public void setTalkgroup(UnsignedLong id) {
        AppState.sessionId = id;
        SharedPreferences prefs = getSharedPreferences("radio", 0);
        if (id == null) {
            RadioPrefs.editPrefs(prefs).remove("active_talkgroup").apply();
        } else {
            RadioPrefs.editPrefs(prefs).putString("active_talkgroup", Long.toUnsignedString(id.value)).apply();
            RadioCore core = currentCore();
            if (core != null) {
                core.setTalkgroup_VKZWuLQ(id.value);
            }
        }
        AppState.notifyListeners();
        // The notification names the channel; a new channel list may change it.
        refreshNotification();
    }

    /** Applies a channel list: the stored selection is resolved in it and the scan is pushed. */
    public void loadTalkgroups(ChannelList list) {
        UnsignedLong current = AppState.sessionId;
        Talkgroup record = AppState.recordStore.findChannel(current);
        if (record == null) {
            record = AppState.cachedRecord;
        }
        // The selected talkgroup stays visible when the new list no longer holds it.
        boolean keep = record != null && current != null && record.id == current.value && list.findChannel(current) == null;
        AppState.setCache(list, keep ? record : null);
        if (current == null || list.findChannel(current) == null) {
            String stored = getSharedPreferences("radio", 0).getString("active_talkgroup", null);
            UnsignedLong storedId = stored != null ? StringUtils.toULongOrNull(stored) : null;
            setTalkgroup(list.resolveChannel(storedId));
        }
        refreshScan();
    }

    /** Flips the scan setting and pushes it at once. */
    public void toggleScan() {
        boolean enabled = !RadioPrefs.isScanEnabled(this);
        RadioPrefs.setScanEnabled(this, enabled);
        String message = enabled ? "scan on" : "scan off";
        Log.i("RadioService", message);
        LogUploader.log('I', "RadioService", message);
        refreshScan();
        AppState.notifyListeners();
    }

    /** Pushes the scan configuration to the core. */
    public void refreshScan() {
        // The SCAN mark follows the setting, core or not.
        boolean enabled = RadioPrefs.isScanEnabled(this);
        if (AppState.scanEnabled != enabled) {
            AppState.scanEnabled = enabled;
            AppState.notifyListeners();
        }
        RadioCore core = currentCore();
        if (core == null) {
            return;
        }
        List members = new ArrayList(AppState.recordStore.allChannelIds(RadioPrefs.getScanMembers(this)));
        int holdSeconds = RadioPrefs.getScanHoldSeconds(this);
        ScanTalkback talkback = RadioPrefs.getScanTalkback(this) == ScanTalkbackMode.PRIORITY1 ? ScanTalkback.PRIORITY1 : ScanTalkback.LAST_RECEIVED;
        core.setScan_HFZJxNs(enabled, members, holdSeconds, talkback);
        core.setScanOverlap(RadioPrefs.getScanOverlap(this));
        core.setScanHold_WZ4Q5Ns(holdSeconds);
    }

    /** The user's satellite (slow) mode switch; false when it is refused (see below). */
    public boolean setSatMode2(boolean on) {
        RadioCore core = currentCore();
        SatModeUi mode = AppState.satMode;
        // Refused without a core or a known mode, and while the policy locks the switch.
        if (core == null || mode == null || !mode.getAllowToggle()) {
            return false;
        }
        core.setSatMode(on);
        return true;
    }

    /** True when the core's talk target (a scan hold) differs from the selected talkgroup. */
    public boolean talkTargetChanged() {
        if (AppState.talkTarget == null) {
            return false;
        }
        UnsignedLong selected = AppState.sessionId;
        return selected == null || AppState.talkTarget.getTalkgroupId_s_VKNKU() != selected.value;
    }

    // ===== Audio and cues =====

    /** Plays a cue: the selector maps the tone library to samples. */
    public static void postEvent(RadioService service, Object selector) {
        service.getEventHandler.post(new Runnable() {
            @Override
            public void run() {
                service.playCue(1.0f, (Transform) selector);
            }
        });
    }

    /** Plays selector(tones) at the given volume, through the session's pipeline or the fallback one. */
    public void playCue(float volume, Transform selector) {
        ToneLibrary library = this.tones;
        if (library == null || this.destroyed) {
            return;
        }
        short[] samples = (short[]) selector.apply(library);
        if (samples == null) {
            return;
        }
        CoreSession current = this.session;
        if (current != null) {
            startPlayout(current);
            current.pipeline.enqueue(samples, false, volume);
            pumpPlayout();
            return;
        }
        AudioPipeline pipe = this.fallbackPlayout;
        if (pipe == null) {
            pipe = new AudioPipeline(null, null, this.scoRouter);
            this.fallbackPlayout = pipe;
        }
        pipe.startThread();
        pipe.enqueue(samples, false, volume);
        this.getEventHandler.removeCallbacks(this.playoutTick);
        this.getEventHandler.postDelayed(this.playoutTick, pipe.delayMs());
    }

    /** True while the floor is idle; cues and announcements wait otherwise. */
    public boolean isIdleFloor() {
        return AppState.floorState instanceof FloorUi.Idle;
    }

    /** True while the floor still needs the playout thread. */
    public boolean hasFloorActivity(CoreSession target) {
        return target == this.session && !(AppState.floorState instanceof FloorUi.Idle);
    }

    public void startPlayout(CoreSession target) {
        if (!target.pipeline.isRunning()) {
            Log.i("RadioService", "playout start");
            LogUploader.log('I', "RadioService", "playout start");
            target.pipeline.startThread();
        }
    }

    /** Starts the playout thread when the floor needs it and arms the idle stop. */
    public void pumpPlayout() {
        CoreSession current = this.session;
        if (current == null || this.playoutLocked) {
            return;
        }
        if (hasFloorActivity(current)) {
            startPlayout(current);
        }
        Handler events = this.getEventHandler;
        events.removeCallbacks(this.keepaliveTick);
        if (current.pipeline.isRunning()) {
            events.postDelayed(this.keepaliveTick, Math.max(current.pipeline.delayMs(), 100L));
        }
    }

    /** Wake policy for a floor state: receiving and talking keep the CPU up a while longer. */
    public void updatePowerHold(FloorUi floor) {
        if (floor instanceof FloorUi.Talking || floor instanceof FloorUi.Requesting || floor instanceof FloorUi.Queued) {
            this.power.hold(PowerLock.WARM, 10000L);
        } else if (floor instanceof FloorUi.Listening) {
            this.power.hold(PowerLock.RECEIVE, 300000L);
        }
    }

    /** Same call with the floor state kept in AppState. */
    public void updatePowerHold(boolean holdActive) {
        if (holdActive) {
            updatePowerHold(AppState.floorState);
        }
    }

    /** Playout gain in dB: 6 dB while the volume is at the top of its range, else none. */
    public float playoutBoost() {
        return this.headsetBoost ? 6.0f : 0.0f;
    }

    public PlayoutLevelingUi playoutLeveling() {
        switch (RadioPrefs.getPlayoutLeveling(this)) {
            case 0:
                return PlayoutLevelingUi.OFF;
            case 2:
                return PlayoutLevelingUi.FULL;
            default:
                return PlayoutLevelingUi.LIGHT;
        }
    }

    public void onHeadsetPlug(Intent intent) {
        boolean plugged = intent.getIntExtra("state", 0) == 1;
        String message = plugged ? "headset plugged" : "headset unplugged";
        Log.i("RadioService", message);
        LogUploader.log('I', "RadioService", message);
        applySpeaker();
        if (this.accessories != null && this.accessories.enabled) {
            this.accessories.updateHeadsetConnected();
        }
    }

    /** Earpiece or loudspeaker, from the "earpiece" setting; a plugged headset takes the audio anyway. */
    public void applySpeaker() {
        AudioManager audio = this.audioManager;
        if (audio != null) {
            audio.setSpeakerphoneOn(!RadioPrefs.isEarpiece(this));
        }
    }

    /** Voice-call volume changed: the music stream follows it. */
    public void adjustStreamVolume() {
        KnobVolumeWatcher knob = this.volumeKeys;
        if (knob != null) {
            knob.adjustVolume(true);
            return;
        }
        AudioManager audio = this.audioManager;
        int voiceMax = audio.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        if (voiceMax <= 0) {
            return;
        }
        int musicMax = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int voice = audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        // Rounded up, so the lowest non-zero voice step keeps the music audible.
        int music = (voice * musicMax + voiceMax - 1) / voiceMax;
        if (audio.getStreamVolume(AudioManager.STREAM_MUSIC) != music) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, music, 0);
        }
    }

    /**
     * Announces the current channel when the floor is idle: its name is spoken, or only the beep
     * plays when the channel_announce preference is BEEP.
     */
    public void announceChannel() {
        String label = AppState.getCurrentLabel();
        ChannelAnnouncer announcer = this.primaryLink != null ? this.primaryLink : this.secondaryLink;
        if (label == null || this.tones == null || !isIdleFloor()) {
            return;
        }
        if (RadioPrefs.getChannelAnnounce(this) != ChannelAnnounce.NAME || announcer == null) {
            // The same beep an announcer plays when a name cannot be spoken.
            postEvent(this, new ValueConverter((byte) 19));
            return;
        }
        ChannelAnnouncer.announce(announcer, label, this.tones, 1500L, 0);
    }

    /** Reads the battery and has RadioEventTask speak it with the core's estimate. */
    public void announceBattery() {
        if (this.batteryAnnouncePending) {
            return;
        }
        this.batteryAnnouncePending = true;
        BatteryManager battery = getSystemService(BatteryManager.class);
        int level = battery != null ? battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) : -1;
        Integer pct = level >= 0 && level <= 100 ? Integer.valueOf(level) : null;
        RadioCore core = currentCore();
        this.controlExecutor.execute(new Runnable() {
            @Override
            public void run() {
                BatteryEstimateUi info = core != null && pct != null ? core.batteryEstimate_3swpYEE(new UnsignedByte((byte) pct.intValue())) : null;
                getEventHandler.post(new RadioEventTask(RadioService.this, info, pct, (byte) 5));
            }
        });
    }

    // ===== Pushes to the core =====

    /** Accessory statuses for the core, from the list the accessory manager published. */
    public List buildAccessories() {
        return new ArrayList(this.accessoryList);
    }

    public void pushSettings() {
        RadioCore core = currentCore();
        if (core == null) {
            return;
        }
        core.reportSettings(RadioPrefs.buildDeviceSettings(this, AppState.recordStore, false));
    }

    /** Speaker-microphone battery from the accessory statuses. */
    public void refreshBattery() {
        boolean connected = false;
        Integer percent = null;
        for (Object item : this.accessoryList) {
            AccessoryStatus status = (AccessoryStatus) item;
            connected = true;
            UnsignedByte pct = status.getBatteryPct_7PGSa80();
            if (percent == null && pct != null) {
                percent = Integer.valueOf(pct.value & 0xFF);
            }
        }
        AppState.rsmConnected = connected;
        AppState.rsmBatteryKnown = percent != null;
        AppState.rsmBatteryPercent = percent != null ? percent.intValue() : -1;
        AppState.notifyListeners();
    }

    /** Restores the base status line after a notice. */
    public void refreshSites() {
        AppState.setSiteName(this.siteBaseName);
        refreshNotification();
    }

    /** Stores the organisation or site name as the base status line. */
    public static void applySiteName(RadioService service, String orgName) {
        service.siteBaseName = orgName;
        service.getEventHandler.removeCallbacks(service.updateTask);
        service.refreshSites();
    }

    public void reportDeviceCommand(long commandId, long status, String detail) {
        RadioCore core = currentCore();
        if (core != null) {
            core.commandResult_twO9MuI(commandId, status, detail);
        }
    }

    public void reportStorage(StorageSnapshot snapshot) {
        RadioCore core = currentCore();
        if (core != null) {
            core.setStorage_twO9MuI(snapshot.freeBytes, snapshot.usedBytes, snapshot.underFloor);
        }
    }

    /** A clip's status from the core: the clip list and the current clip follow it. */
    public void onClipUpdate(ClipUi clip) {
        String id = clip.getTransmissionId();
        ArrayList updated = new ArrayList();
        boolean found = false;
        for (Object item : AppState.clips) {
            ClipUi existing = (ClipUi) item;
            if (id.equals(existing.getTransmissionId())) {
                updated.add(clip);
                found = true;
            } else {
                updated.add(existing);
            }
        }
        if (!found) {
            // A new clip is the newest: last, as the sign-in sorts them (oldest capture first).
            updated.add(clip);
        }
        AppState.clips = updated;
        // The clip just updated is the one the status line shows; once sent it goes after 5 s.
        AppState.currentClip = clip;
        this.clipTransmissionId = id;
        this.getEventHandler.removeCallbacks(this.clipDone);
        if (clip.getStatus() instanceof ClipStatusUi.Sent) {
            this.getEventHandler.postDelayed(this.clipDone, 5000L);
        }
        AppState.notifyListeners();
    }

    /** The core deleted a clip: it leaves the clip list (its file goes on the executor). */
    public void onClipDeleted(String clipId) {
        ArrayList kept = new ArrayList();
        for (Object item : AppState.clips) {
            if (!clipId.equals(((ClipUi) item).getTransmissionId())) {
                kept.add(item);
            }
        }
        AppState.clips = kept;
        ClipUi current = AppState.currentClip;
        if (current != null && clipId.equals(current.getTransmissionId())) {
            AppState.currentClip = null;
        }
        this.clipTransmissionId = AppState.currentClip != null ? AppState.currentClip.getTransmissionId() : null;
        AppState.notifyListeners();
    }

    /** A server announcement (onAnnounce): spoken like the battery level when the floor is idle. */
    public void announce(String text) {
        ChannelAnnouncer announcer = this.primaryLink != null ? this.primaryLink : this.secondaryLink;
        if (announcer != null && this.tones != null && isIdleFloor()) {
            ChannelAnnouncer.announce(announcer, text, this.tones, 4000L, 52);
        } else {
            Log.i("RadioService", "announcement not spoken: floor busy");
            LogUploader.log('I', "RadioService", "announcement not spoken: floor busy");
        }
    }

    // ===== Keepalive =====

    /** Arms the next keepalive alarm at the core's interval. */
    public void scheduleKeepalive(CoreSession target) {
        RadioStatusNotifier alarm = this.keepaliveAlarm;
        AlarmManager manager = (AlarmManager) alarm.context;
        if (manager == null || target.core == null) {
            return;
        }
        long interval = target.core.keepaliveIntervalMs_s_VKNKU();
        if (interval <= 0L) {
            return;
        }
        // 2 is ELAPSED_REALTIME_WAKEUP; inexact while idle, so no exact-alarm permission is needed.
        manager.setAndAllowWhileIdle(2, SystemClock.elapsedRealtime() + interval, (PendingIntent) alarm.lastStatus);
    }

    public void cancelKeepalive() {
        RadioStatusNotifier alarm = this.keepaliveAlarm;
        if (alarm != null && alarm.context != null) {
            ((AlarmManager) alarm.context).cancel((PendingIntent) alarm.lastStatus);
        }
    }

    // ===== Notification =====

    /** Enters the foreground with notification 3. */
    public void startInForeground() {
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            // 2 is IMPORTANCE_LOW: shown, never noisy.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), 2));
        }
        startForeground(NOTIFICATION_ID, buildNotification());
    }

    /** Rebuilds the ongoing notification from the link, channel and floor. */
    public void refreshNotification() {
        if (this.destroyed) {
            return;
        }
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, buildNotification());
        }
    }

    public Notification buildNotification() {
        LinkState link = AppState.linkState;
        int state;
        if (link instanceof LinkState.Online) {
            state = R.string.online;
        } else if (link instanceof LinkState.Offline) {
            state = R.string.offline;
        } else if (link == null && !AppState.enabled) {
            state = R.string.stopped;
        } else {
            state = R.string.connecting;
        }
        String label = AppState.getCurrentLabel();
        String text = label != null ? getString(state) + " · " + label : getString(state);
        Intent open = HomeLauncher.homeIntent(this);
        if (open == null) {
            open = new Intent(this, MainActivity.class);
        }
        // 0x04000000 | 0x10000000 = FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK
        open.addFlags(0x14000000);
        PendingIntent content = PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_status_signal)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(content)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    /**
     * Posts notice 41 (started without a screen) or 43 (capture gave up); a tap opens
     * MicRestoreActivity, which restarts the service from the foreground. 0 cancels both.
     */
    public void showMicNotice(int id) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        if (id == 0) {
            manager.cancel(41);
            manager.cancel(43);
            return;
        }
        Intent restore = new Intent(this, MicRestoreActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent content = PendingIntent.getActivity(this, id, restore, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(id, new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_status_signal)
                .setContentTitle(getString(id == 41 ? R.string.no_mic : R.string.mic_blocked))
                .setContentText(getString(R.string.app_name))
                .setContentIntent(content)
                .setAutoCancel(true)
                .build());
    }

    // ===== Notices =====

    public static void showToast(RadioService service, String text) {
        service.getEventHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(service, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** A notice that also takes the status line for 3 s. */
    public static void showNotice(RadioService service, String text) {
        AppState.setSiteName(text);
        service.getEventHandler.removeCallbacks(service.updateTask);
        service.getEventHandler.postDelayed(service.updateTask, 3000L);
        showToast(service, text);
    }

    public static void showKeyNotice(RadioService service, String text) {
        Log.i("RadioService", text);
        LogUploader.log('I', "RadioService", text);
        showToast(service, text);
    }

    // ===== Threads and activities =====

    /** Runs task.get() on the main thread. */
    public void runOnMainThread(Supplier task) {
        this.getEventHandler.post(new Runnable() {
            @Override
            public void run() {
                task.get();
            }
        });
    }

    /** Starts an activity from the service, logging a refusal under label. */
    public void launchActivity(Intent intent, String label) {
        try {
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            String message = label + " not started: " + e.getClass().getSimpleName();
            Log.w("RadioService", message);
            LogUploader.log('W', "RadioService", message);
        }
    }

    // ===== Helpers =====

    /** The current session's core, or null. */
    public RadioCore currentCore() {
        CoreSession current = this.session;
        return current != null ? current.core : null;
    }

    public boolean isPackageInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void startNetworkWatch() {
        NetworkBearerMonitor watch = this.networkWatch;
        if (watch.started) {
            return;
        }
        watch.started = true;
        if (watch.signalListener != null) {
            watch.signalListener.start();
        }
        ConnectivityManager connectivity = watch.connectivityManager;
        if (connectivity != null) {
            try {
                connectivity.registerDefaultNetworkCallback(watch.networkCallback, watch.mainHandler);
                watch.registered = true;
            } catch (RuntimeException e) {
                String message = "network callback refused: " + e.getClass().getSimpleName();
                Log.w("RadioService", message);
                LogUploader.log('W', "RadioService", message);
            }
        }
        // The radio context's battery, Wi-Fi and Bluetooth parts; the battery and Wi-Fi
        // broadcasts are sticky, so their current state arrives at once.
        RadioContextMonitor reporter = watch.bearerReporter;
        Objects2.registerReceiver(this, reporter.batteryCallback, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), false);
        IntentFilter switches = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        switches.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        Objects2.registerReceiver(this, reporter.signalCallback, switches, false);
        watch.updateBearer();
    }

    public void stopNetworkWatch() {
        NetworkBearerMonitor watch = this.networkWatch;
        if (watch == null || !watch.started) {
            return;
        }
        watch.started = false;
        if (watch.signalListener != null) {
            watch.signalListener.stop();
        }
        if (watch.registered && watch.connectivityManager != null) {
            watch.registered = false;
            try {
                watch.connectivityManager.unregisterNetworkCallback(watch.networkCallback);
            } catch (RuntimeException e) {
                // Not registered after all.
            }
        }
        RadioContextMonitor reporter = watch.bearerReporter;
        for (BroadcastReceiver receiver : new BroadcastReceiver[]{reporter.batteryCallback, reporter.signalCallback}) {
            try {
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // Not registered after all.
            }
        }
    }

    /**
     * Starts no-data recovery: it follows the Wi-Fi and cellular networks and the shared state,
     * and reconciles on every change of them.
     */
    public void startNoDataRecovery() {
        NetworkRecoveryMonitor recovery = this.noDataRecovery;
        if (recovery.started) {
            return;
        }
        recovery.started = true;
        ConnectivityManager connectivity = recovery.connectivityManager;
        if (connectivity != null) {
            try {
                connectivity.registerNetworkCallback(new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(),
                        recovery.primaryRequestCallback, recovery.handler);
                connectivity.registerNetworkCallback(new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                        recovery.secondaryRequestCallback, recovery.handler);
            } catch (RuntimeException e) {
                String message = "recovery callbacks refused: " + e.getClass().getSimpleName();
                Log.w("NoDataRecovery", message);
                LogUploader.log('W', "NoDataRecovery", message);
            }
        }
        AppState.listeners.add(recovery);
        recovery.reconcile();
    }

    /** Stops no-data recovery and releases whatever it holds, the cellular request included. */
    public void stopNoDataRecovery() {
        NetworkRecoveryMonitor recovery = this.noDataRecovery;
        if (recovery == null || !recovery.started) {
            return;
        }
        recovery.started = false;
        AppState.listeners.remove(recovery);
        recovery.handler.removeCallbacks(recovery.reconcileTask);
        ConnectivityManager connectivity = recovery.connectivityManager;
        if (connectivity != null) {
            ConnectivityManager.NetworkCallback[] callbacks = {recovery.primaryRequestCallback, recovery.secondaryRequestCallback, recovery.cellularCallback};
            recovery.cellularCallback = null;
            for (ConnectivityManager.NetworkCallback callback : callbacks) {
                if (callback == null) {
                    continue;
                }
                try {
                    connectivity.unregisterNetworkCallback(callback);
                } catch (RuntimeException e) {
                    // Not registered after all.
                }
            }
        }
        recovery.activeTags.clear();
        recovery.mobileNetwork = null;
        recovery.mobileAvailable = false;
    }

    public void registerRadioReceiver(int kind, IntentFilter filter, boolean exported) {
        RadioEventReceiver receiver = new RadioEventReceiver(this, (byte) kind);
        Objects2.registerReceiver(this, receiver, filter, exported);
        this.receivers.add(receiver);
    }

    /** Key broadcasts of the supported handsets, speaker microphones and knobs. */
    public static IntentFilter keyFilter() {
        IntentFilter filter = new IntentFilter();
        String[] fixed = {
                "com.tyd.zgb", "com.kodiak.intent.action.ROTARY_KNOB", "com.kodiak.intent.action.SPEAKER_BUTTON",
                "com.siyata.intent.action.ROTARY_KNOB",
                "android.intent.action.PTT.down", "android.intent.action.PTT.up",
                "android.intent.action.SOS.down", "android.intent.action.SOS.up",
                "android.intent.action.CHANNEL.next", "android.intent.action.CHANNEL.prev",
                "com.minotia.irc100.closeList"};
        for (String action : fixed) {
            filter.addAction(action);
        }
        // The Siyata fn, fn2 and scan keys and its three camera keys.
        for (Object action : ButtonMapper.knownIntentActions) {
            filter.addAction((String) action);
        }
        for (String key : new String[]{"one", "two", "three"}) {
            for (String phase : new String[]{"down", "up", "shortpress", "longpress"}) {
                filter.addAction("com.android.extKey." + key + "." + phase);
            }
        }
        for (Object action : DeviceKeys.keyActions) {
            filter.addAction((String) action);
        }
        for (Object action : HomeLauncher.keyActions) {
            filter.addAction((String) action);
        }
        return filter;
    }
}
