/*
 * Applies a finished sign-in result, tagged with the generation it was started under. If the
 * service has moved to another generation, only the core, if any, is disposed. Otherwise the login
 * request is published to AppState, and without a core the talkgroups fall back to an empty list.
 * With a core it builds the capture, playout and link-splitting session and restores bearer,
 * context, accessory and audio settings. It then reads emergency state, clips and missed entries
 * from the core, starts location and reloads talkgroups, and resumes a held transmit last.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.minotia.RadioService;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import uniffi.minotia_client_sdk.ClipUi;
import uniffi.minotia_client_sdk.EmergencyProfileUi;
import uniffi.minotia_client_sdk.EmergencyStateUi;
import uniffi.minotia_client_sdk.FloorUi;
import uniffi.minotia_client_sdk.InternalException;
import uniffi.minotia_client_sdk.LinkState;
import uniffi.minotia_client_sdk.LocationFixUi;
import uniffi.minotia_client_sdk.MissedUi;
import uniffi.minotia_client_sdk.RadioContextUi;
import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.RadioException;

/** Applies a finished sign-in to the service; a stale generation only disposes the core. */
public final class RadioStateApplier implements Runnable {
    public final RadioService service;
    /**
     * Compared with the service's current generation before anything is applied.
     */
    public final int generation;
    public final LoginRequest request;
    public final DeviceCredential session;
    /**
     * Null when the sign-in produced no core, in which case run skips all session setup.
     */
    public final RadioCore core;
    /**
     * Both RegexFilter fields serve only as holders. run reads the pattern of the first as the
     * offline reason text and of the second as the ChannelList.
     */
    public final RegexFilter offlineReason;
    public final RegexFilter channels;

    public RadioStateApplier(RadioService radioService, int i, LoginRequest loginRequest, DeviceCredential sessionHolder, RadioCore radioCore, RegexFilter regexFilter, RegexFilter regexFilter2) {
        this.service = radioService;
        this.generation = i;
        this.request = loginRequest;
        this.session = sessionHolder;
        this.core = radioCore;
        this.offlineReason = regexFilter;
        this.channels = regexFilter2;
    }

    @Override
    public final void run() {
        LedColor ledColor;
        RadioService radioService = this.service;
        int i = this.generation;
        LoginRequest loginRequest = this.request;
        DeviceCredential sessionHolder = this.session;
        RadioCore radioCore = this.core;
        RegexFilter regexFilter = this.offlineReason;
        RegexFilter regexFilter2 = this.channels;
        // The sign-in counts as active only when the request carried a login and no stored
        // credential came with it.
        boolean z = loginRequest.login != null && sessionHolder == null;
        String str = (String) regexFilter.pattern;
        ChannelList channelList = (ChannelList) regexFilter2.pattern;
        Runnable runnable = radioService.linkTimeout;
        Handler eventHandler = radioService.getEventHandler;
        // A newer sign-in has started, so this result must not overwrite any state. Only its now
        // unused core is handed to disposeAsync.
        if (i != radioService.generation) {
            if (radioCore != null) {
                radioService.disposeAsync(new CoreCallback(radioService, radioCore, (byte) 0));
                return;
            }
            return;
        }
        // The request fields reach AppState before the listeners are notified, so each listener
        // sees the complete new values.
        radioService.provisioningStamp = loginRequest.reload;
        AppState.mode = loginRequest.mode;
        AppState.defaultLabel = loginRequest.label;
        AppState.message = loginRequest.message;
        AppState.active = z;
        Iterator it = ListUtils.toList(AppState.listeners).iterator();
        while (it.hasNext()) {
            ((StateListener) it.next()).onChanged();
        }
        // A non-null reason marks the link offline with that text. The session setup below still
        // runs if a core exists.
        if (str != null) {
            radioService.onLinkStateChanged(new LinkState.Offline(str));
        }
        RadioStatusNotifier radioStatusNotifier = radioService.signals;
        // signals, power and audioManager must be initialized before this runs. If one is missing,
        // run ends here with an exception.
        if (radioStatusNotifier == null) {
            Objects2.throwUninitialized("signals");
            throw null;
        }
        FloorUi floorUi = AppState.floorState;
        // The LED follows the floor state: green while listening, red while talking, none
        // otherwise.
        if (floorUi instanceof FloorUi.Listening) {
            ledColor = LedColor.GREEN;
        } else {
            ledColor = floorUi instanceof FloorUi.Talking ? LedColor.RED : null;
        }
        radioStatusNotifier.setStatus(ledColor);
        radioService.refreshNotification();
        // Without a core the talkgroups are cleared, power mode is set to LINK and the rest of the
        // setup is skipped.
        if (radioCore == null) {
            radioService.loadTalkgroups(ChannelList.EMPTY);
            PowerControl powerPolicy = radioService.power;
            if (powerPolicy != null) {
                powerPolicy.setPowerMode(PowerLock.LINK);
                return;
            } else {
                Objects2.throwUninitialized("power");
                throw null;
            }
        }
        // The same AtomicReference goes to both the capture session and the audio pipeline, so the
        // two share one slot.
        AtomicReference atomicReference = new AtomicReference(null);
        BluetoothScoRouter bluetoothScoRouter = radioService.scoRouter;
        AudioManager audioManager = radioService.audioManager;
        if (audioManager == null) {
            Objects2.throwUninitialized("audioManager");
            throw null;
        }
        CaptureSession captureSession = new CaptureSession(radioCore, audioManager, atomicReference, new CallRepository(radioService, i, (byte) 3), new CallRepository(radioService, i, (byte) 4), new RadioTask(radioService, bluetoothScoRouter, (byte) 6));
        LinkSplitBinder linkSplitBinder = new LinkSplitBinder(radioService, new RadioActions2(radioService, (byte) 7), new CoreCallback(radioService, radioCore, (byte) 1));
        CoreSession playoutRequest = new CoreSession(radioCore, captureSession, new AudioPipeline(radioCore, atomicReference, bluetoothScoRouter), loginRequest.mode, loginRequest.endpoint, loginRequest.message, linkSplitBinder);
        radioService.setSession(playoutRequest);
        radioCore.setSocketBinder(linkSplitBinder);
        // enabled ensures a binder registers its default-network callback at most once. Because
        // the flag is set before the attempt, a refused registration is not retried here and
        // cellularRequested stays false.
        if (!linkSplitBinder.enabled) {
            linkSplitBinder.enabled = true;
            ConnectivityManager connectivityManager = linkSplitBinder.connectivity;
            if (connectivityManager != null) {
                try {
                    connectivityManager.registerDefaultNetworkCallback(linkSplitBinder.defaultCallback, linkSplitBinder.handler);
                    linkSplitBinder.cellularRequested = true;
                } catch (RuntimeException e) {
                    String concat = "default network callback refused: ".concat(e.getClass().getSimpleName());
                    Log.w("LinkSplit", concat);
                    LogUploader.log('W', "LinkSplit", concat);
                }
            }
        }
        // Starts the link timer. offlineSince gets the current elapsed realtime, and any pending
        // linkTimeout is removed before reposting, so only one fires, 15 seconds from now.
        radioService.pendingSettings = false;
        radioService.offlineSince = SystemClock.elapsedRealtime();
        eventHandler.removeCallbacks(runnable);
        eventHandler.postDelayed(runnable, 15000L);
        Pair pair = radioService.statusReport;
        // Settings the service already holds are pushed to the new core, starting with the bearer
        // taken from statusReport as (servers, pin) and then the radio context.
        if (pair != null) {
            radioCore.setBearer((String) pair.first, (String) pair.second);
        }
        RadioContextUi radioContextUi = radioService.radioContext;
        if (radioContextUi != null) {
            radioCore.setRadioContext(radioContextUi);
        }
        radioCore.setAccessories(radioService.buildAccessories());
        // Playout leveling is sent only on devices flagged isPs35Device.
        if (LimiterMath.isPs35Device) {
            radioCore.setPlayoutLeveling(radioService.playoutLeveling());
        }
        Float valueOf = Float.valueOf(radioService.playoutBoost());
        // The boost is sent only when strictly positive. Zero, negative values and NaN all fail
        // the > test and are skipped.
        if (!(valueOf.floatValue() > 0.0f)) {
            valueOf = null;
        }
        if (valueOf != null) {
            radioCore.setPlayoutBoost(valueOf.floatValue());
        }
        radioService.pushSettings();
        radioService.refreshBattery();
        EmergencyProfileUi emergencyProfileUi;
        // The three emergency reads are independent. A failed read is logged and treated as no
        // value instead of stopping the rest of the setup.
        try {
            // the core's exceptions are not declared; these lines let the catch clauses compile
            if (false) {
                throw (InternalException) null;
            }
            if (false) {
                throw (RadioException) null;
            }
            emergencyProfileUi = radioCore.emergencyProfile();
        } catch (InternalException e2) {
            Log.w("Emergency", "core call failed: InternalException");
            LogUploader.log('W', "Emergency", "core call failed: InternalException");
            emergencyProfileUi = null;
        } catch (RadioException e3) {
            String concat2 = "core refused: ".concat(e3.getClass().getSimpleName());
            Log.w("Emergency", concat2);
            LogUploader.log('W', "Emergency", concat2);
            emergencyProfileUi = null;
        }
        // A failed read stores a null profile.
        EmergencyController.profile = emergencyProfileUi;
        EmergencyStateUi emergencyStateUi;
        try {
            if (false) {
                throw (InternalException) null;
            }
            if (false) {
                throw (RadioException) null;
            }
            emergencyStateUi = radioCore.emergencyState();
        } catch (InternalException e4) {
            Log.w("Emergency", "core call failed: InternalException");
            LogUploader.log('W', "Emergency", "core call failed: InternalException");
            emergencyStateUi = null;
        } catch (RadioException e5) {
            String concat3 = "core refused: ".concat(e5.getClass().getSimpleName());
            Log.w("Emergency", concat3);
            LogUploader.log('W', "Emergency", concat3);
            emergencyStateUi = null;
        }
        // With no emergency state, the engaged flag is cleared and data-only mode is turned off.
        if (emergencyStateUi == null) {
            EmergencyController.state = null;
            EmergencyController.engaged = false;
            AppState.setDataOnly(false);
        } else {
            EmergencyController.applyState(emergencyStateUi);
        }
        Boolean blocksSignOut;
        try {
            if (false) {
                throw (InternalException) null;
            }
            if (false) {
                throw (RadioException) null;
            }
            blocksSignOut = radioCore.emergencyBlocksSignOut();
        } catch (InternalException e6) {
            Log.w("Emergency", "core call failed: InternalException");
            LogUploader.log('W', "Emergency", "core call failed: InternalException");
            blocksSignOut = null;
        } catch (RadioException e7) {
            String concat4 = "core refused: ".concat(e7.getClass().getSimpleName());
            Log.w("Emergency", concat4);
            LogUploader.log('W', "Emergency", concat4);
            blocksSignOut = null;
        }
        // When the core gives no answer, the previous blocksSignOut value is kept.
        EmergencyController.blocksSignOut = blocksSignOut != null ? blocksSignOut.booleanValue() : EmergencyController.blocksSignOut;
        // synced is set even when all three reads failed.
        EmergencyController.synced = true;
        Iterator it2 = ListUtils.toList(EmergencyController.listeners).iterator();
        while (it2.hasNext()) {
            ((StateListener) it2.next()).onChanged();
        }
        // The core is exposed only when Flags.debug is set.
        if (Flags.debug) {
            QuietWebViewClient.core = radioCore;
        }
        List<ClipUi> clips = radioCore.clips();
        // The clips are sorted, and the previous selection is looked up by transmission id in the
        // new list. A clip with the same id replaces the old object; otherwise the selection
        // becomes null.
        List sortedClips = AppState.clips = ListUtils.sortedWith(clips, new SortComparator((byte) 4));
        ClipUi selectedClip = AppState.currentClip;
        ClipUi matchingClip = null;
        if (selectedClip != null) {
            Iterator it3 = sortedClips.iterator();
            while (it3.hasNext()) {
                ClipUi clipUi = (ClipUi) it3.next();
                if (Objects2.areEqual(clipUi.getTransmissionId(), selectedClip.getTransmissionId())) {
                    matchingClip = clipUi;
                    break;
                }
            }
        }
        AppState.currentClip = matchingClip;
        Iterator it4 = ListUtils.toList(AppState.listeners).iterator();
        while (it4.hasNext()) {
            ((StateListener) it4.next()).onChanged();
        }
        // The core's missed entries become AppState.contacts, and the listeners are notified
        // again.
        List<MissedUi> missed = radioCore.missed();
        AppState.contacts = missed;
        Iterator it5 = ListUtils.toList(AppState.listeners).iterator();
        while (it5.hasNext()) {
            ((StateListener) it5.next()).onChanged();
        }
        StorageSnapshot storageSnapshot = AppState.config;
        if (storageSnapshot != null) {
            radioService.reportStorage(storageSnapshot);
        }
        // Storage quota work is queued on the background executor only when a quota tracker
        // exists, and kind 20 selects that task's job.
        ContextAction contextAction = new ContextAction(radioService, playoutRequest, (byte) 2);
        DiskCache storageTracker = StorageQuota.quota;
        if (storageTracker != null) {
            StorageQuota.backgroundExecutor.execute(new DispatchTask2(storageTracker, contextAction, (byte) 20));
        }
        AppState.flushSink();
        LocationTracker locationTracker = radioService.locationWatch;
        // gpsFixed ensures that the provider-change receiver is registered and the tracker started
        // only once per tracker.
        if (locationTracker != null && !locationTracker.gpsFixed) {
            locationTracker.gpsFixed = true;
            Context context = locationTracker.context;
            Objects2.registerReceiver(context, locationTracker.dutyCycleRunnable, new IntentFilter("android.location.PROVIDERS_CHANGED"), false);
            locationTracker.start();
        }
        LocationTracker locationTracker2 = radioService.locationWatch;
        if (locationTracker2 != null) {
            Location location = locationTracker2.lastLocation;
            LocationFixUi locationFixUi;
            if (location != null) {
                // A stored fix is pushed only if its age is below twice the tracker interval. With
                // an interval of 30000, a fix 70000 old is dropped and one 50000 old is sent.
                if (LocationTracker.fixAgeMs(location) >= locationTracker2.getInterval() * 2L) {
                    location = null;
                }
                locationFixUi = location != null ? locationTracker2.toFix(location) : null;
            } else {
                locationFixUi = null;
            }
            if (locationFixUi != null) {
                radioCore.pushLocation(locationFixUi);
            }
        }
        // Talkgroups load only after the core has its settings and location, and keepalive, sites
        // and range state follow.
        radioService.loadTalkgroups(channelList);
        radioService.scheduleKeepalive(playoutRequest);
        radioService.refreshSites();
        radioService.updateRangeState();
        // A push-to-talk still held during sign-in starts transmitting on the new session.
        if (radioService.pttActive) {
            radioService.beginTransmit(playoutRequest, false);
        }
    }
}
