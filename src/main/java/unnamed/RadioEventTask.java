/*
 * Runs one queued callback, picked by the kind byte, and casts the three untyped slots to the
 * objects that branch needs. Most radio-service branches first compare a forwarder's or observer's
 * code with the service generation and drop the event when the two differ, so callbacks from a
 * replaced session change nothing. Picture loading chains three kinds: kind 4 hands raw bytes to
 * the decode pool as kind 3, and kind 3 decodes them and posts kind 2 to publish the bitmap. The
 * floor-change branch works through shared AppState, burst diagnostics, key state, power holds,
 * the status light and the bridges in a fixed order.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import com.minotia.OemKeyReceiver;
import com.minotia.RadioService;
import com.minotia.radio.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.ProviderException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import uniffi.minotia_client_sdk.BatteryEstimateUi;
import uniffi.minotia_client_sdk.BatteryStatusUi;
import uniffi.minotia_client_sdk.BurstResultUi;
import uniffi.minotia_client_sdk.ButtonBindingUi;
import uniffi.minotia_client_sdk.ChannelAnnounce;
import uniffi.minotia_client_sdk.ClipUi;
import uniffi.minotia_client_sdk.DeviceCommandKindUi;
import uniffi.minotia_client_sdk.DeviceCommandUi;
import uniffi.minotia_client_sdk.DeviceSettingsUi;
import uniffi.minotia_client_sdk.FloorUi;
import uniffi.minotia_client_sdk.LinkState;
import uniffi.minotia_client_sdk.Minotia_client_sdkKt;
import uniffi.minotia_client_sdk.MediaStats;
import uniffi.minotia_client_sdk.NotReachedUi;
import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.RadioTone;
import uniffi.minotia_client_sdk.ReachStateUi;
import uniffi.minotia_client_sdk.ScanOverlap;
import uniffi.minotia_client_sdk.ScanTalkback;
import uniffi.minotia_client_sdk.TalkTargetUi;

// Runs one of several service and radio callbacks, selected by kind.
public final class RadioEventTask implements Runnable {
    /**
     * Selects the branch run() takes. Values 0 through 12 have their own cases, and every other
     * value falls to the device-command branch.
     */
    public final byte kind;
    /**
     * First slot. Depending on the kind it holds the forwarder or observer whose code is checked,
     * a Context, a RadioCore, or the owning announcer or dispatcher.
     */
    public final Object first;
    /**
     * What the second and third slots hold depends on which constructor built the task. The String
     * constructor always puts its string in third.
     */
    public final Object second;
    public final Object third;

    /**
     * Chosen by overload resolution whenever the second argument's static type is String. The
     * string goes to third and the other object to second, so kinds 2 to 4 find the URL in third
     * and the bitmap or bytes in second, even though callers pass the URL second.
     */
    public RadioEventTask(Object obj, String str, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.third = str;
        this.second = obj2;
    }

    /**
     * Stores the three objects in the slots in the order they are given.
     */
    public RadioEventTask(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Applies a new floor state from the radio core. It logs changes of state class, records burst
     * start and end diagnostics, notifies listeners and stores the state. It then releases stuck
     * key presses, adjusts power holds, sets the status light and drives the two bridges. Every
     * comparison uses the state stored before this call.
     */
    private final void handleFloorChange() {
        RadioEventForwarder forwarder = (RadioEventForwarder) this.first;
        RadioService this$0 = (RadioService) this.second;
        FloorUi state2 = (FloorUi) this.third;
        // A code that differs from the service generation means the event belongs to a replaced
        // session, so nothing is logged or stored.
        if (forwarder.code != this$0.generation) {
            return;
        }
        // Read before setFloorState further down, so previous is the state being left for the
        // whole method.
        FloorUi previous = AppState.floorState;
        // Only a change of state class is logged, so a Talking update with new fields stays
        // silent. The extra text adds press-to-talk latency for Talking while a press is active,
        // the unsigned cause for Revoked, or the unsigned talkgroup for Listening.
        if (!previous.getClass().equals(state2.getClass())) {
            String extra = state2 instanceof FloorUi.Talking && this$0.pttActive
                    ? ", " + (SystemClock.elapsedRealtime() - this$0.pttDownAt) + " ms after press"
                    : state2 instanceof FloorUi.Revoked
                    ? ", cause ".concat(MathUtils.toUnsignedString(((FloorUi.Revoked) state2).getCause_s_VKNKU(), 10))
                    : state2 instanceof FloorUi.Listening
                    ? ", talkgroup ".concat(MathUtils.toUnsignedString(((FloorUi.Listening) state2).getTalkgroupId_s_VKNKU(), 10)) : "";
            String m = "floor " + state2.getClass().getSimpleName() + extra;
            Log.i("RadioService", m);
            LogUploader.log('I', "RadioService", m);
        }
        // diag carries the current burst's start time and starting media counters from one call to
        // the next.
        Snapshot diag = this$0.reporter;
        // Each state maps to a burst direction: Talking is tx, Listening is rx, and any other
        // state has none. The same direction on both sides means the burst continues; otherwise a
        // burst ends, starts, or both.
        boolean wasTalking = previous instanceof FloorUi.Talking;
        String burstOf = wasTalking ? "tx" : previous instanceof FloorUi.Listening ? "rx" : null;
        boolean talking = state2 instanceof FloorUi.Talking;
        String burstOf2 = talking ? "tx" : state2 instanceof FloorUi.Listening ? "rx" : null;
        // Inside a continuing burst, only threshold crossings are logged. That is the weak-signal
        // flag flipping, or the listening delay crossing 1000 ms in either direction. Going from
        // 900 to 1200 ms logs once, and going from 1200 to 1500 ms logs nothing.
        if (burstOf != null && burstOf.equals(burstOf2)) {
            if (FloorUiKt.talkingWeakSignal(state2) != FloorUiKt.talkingWeakSignal(previous)) {
                boolean weak = FloorUiKt.talkingWeakSignal(state2);
                LinkStats linkStats = this$0.linkStats;
                // An unset linkStats ends the method by throwing, either from throwUninitialized
                // or from the throw null after it. The same pattern guards power and signals
                // below.
                if (linkStats == null) {
                    KotlinChecks.throwUninitialized("linkStats");
                    throw null;
                }
                String m = "tx weak signal " + weak + ", " + linkStats.describe();
                Log.i("RadioService", m);
                LogUploader.log('I', "RadioService", m);
            }
            if ((FloorUiKt.listeningDelayMs(state2) >= 1000L) != (FloorUiKt.listeningDelayMs(previous) >= 1000L)) {
                long delay = FloorUiKt.listeningDelayMs(state2);
                LinkStats linkStats = this$0.linkStats;
                if (linkStats == null) {
                    KotlinChecks.throwUninitialized("linkStats");
                    throw null;
                }
                String m = "rx delay " + delay + " ms, " + linkStats.describe();
                Log.i("RadioService", m);
                LogUploader.log('I', "RadioService", m);
            }
        } else if (burstOf != null || burstOf2 != null) {
            CoreSession session = this$0.session;
            RadioCore floor;
            MediaStats stats;
            if (session != null && (floor = (RadioCore) session.core) != null) {
                stats = floor.mediaStats();
            } else {
                stats = null;
            }
            LinkStats linkStats = this$0.linkStats;
            if (linkStats == null) {
                KotlinChecks.throwUninitialized("linkStats");
                throw null;
            }
            String link = linkStats.describe();
            String media;
            if (stats != null) {
                // The counters are unsigned 64-bit values printed in base 10, so large values are
                // not shown as negative numbers.
                String primary = MathUtils.toUnsignedString(stats.getPrimary_s_VKNKU(), 10);
                String red = MathUtils.toUnsignedString(stats.getRed_s_VKNKU(), 10);
                String lbrr = MathUtils.toUnsignedString(stats.getLbrr_s_VKNKU(), 10);
                String fec = MathUtils.toUnsignedString(stats.getFec_s_VKNKU(), 10);
                String repaired = MathUtils.toUnsignedString(stats.getRepaired_s_VKNKU(), 10);
                String concealed = MathUtils.toUnsignedString(stats.getConcealed_s_VKNKU(), 10);
                String lost = MathUtils.toUnsignedString(stats.getLost_s_VKNKU(), 10);
                String late = MathUtils.toUnsignedString(stats.getLate_s_VKNKU(), 10);
                String jitter = MathUtils.toUnsignedString(stats.getJitterTargetMs_s_VKNKU(), 10);
                // The receive level is optional and is printed as a dash when absent.
                Number rxLevelDbfs = stats.getRxLevelDbfs();
                String rxLevel = rxLevelDbfs != null ? rxLevelDbfs.intValue() + " dBFS" : "-";
                // Builds text such as "media primary 10 red 0 lbrr 2 fec 1 repaired 3 concealed 0
                // lost 1 late 0 jitter 40 ms rx -12 dBFS". With no stats the summary says "no
                // session" instead.
                StringBuilder builder = MiscUtils.concatFive("media primary ", primary, " red ", red, " lbrr ");
                MiscUtils.appendFour(builder, lbrr, " fec ", fec, " repaired ");
                MiscUtils.appendFour(builder, repaired, " concealed ", concealed, " lost ");
                MiscUtils.appendFour(builder, lost, " late ", late, " jitter ");
                media = builder.append(jitter).append(" ms rx ").append(rxLevel).toString();
            } else {
                media = "no session";
            }
            String summary = MiscUtils.concatThree(link, ", ", media);
            MediaCount metrics;
            if (stats != null) {
                // played is the sum of primary, red, lbrr, fec and repaired frames. For the
                // example above that is 10 + 0 + 2 + 1 + 3 = 16, while repaired, concealed, lost
                // and late are carried as they are.
                metrics = new MediaCount(
                        stats.getPrimary_s_VKNKU() + stats.getRed_s_VKNKU() + stats.getLbrr_s_VKNKU()
                                + stats.getFec_s_VKNKU() + stats.getRepaired_s_VKNKU(),
                        stats.getRepaired_s_VKNKU(), stats.getConcealed_s_VKNKU(), stats.getLost_s_VKNKU(),
                        stats.getLate_s_VKNKU());
            } else {
                metrics = null;
            }
            // One clock reading serves both the ending burst's duration and the new burst's start,
            // so back-to-back bursts share a boundary.
            long now = SystemClock.elapsedRealtime();
            // For an ending burst, the summary is logged and a burst_end event is recorded with
            // its duration and frame counts.
            if (burstOf != null) {
                String m2 = "burst end " + burstOf + ": " + summary;
                Log.i("RadioService", m2);
                LogUploader.log('I', "RadioService", m2);
                // Received bursts report only the frames counted since the burst started.
                MediaCount burst;
                if (burstOf.equals("rx") && metrics != null) {
                    MediaCount base = diag.payload;
                    // The start snapshot is subtracted only if every counter is at least its base
                    // value; if any counter went down, the raw totals are reported instead. For
                    // example, played 120 now against a base of 100 reports 20 frames.
                    if (base != null && metrics.played >= base.played && metrics.repaired >= base.repaired
                            && metrics.concealed >= base.concealed && metrics.lost >= base.lost
                            && metrics.late >= base.late) {
                        burst = new MediaCount(metrics.played - base.played, metrics.repaired - base.repaired,
                                metrics.concealed - base.concealed, metrics.lost - base.lost,
                                metrics.late - base.late);
                    } else {
                        burst = metrics;
                    }
                } else {
                    // Transmit bursts, and receive bursts without stats, record null for every
                    // frame count.
                    burst = null;
                }
                // ms is measured from diag.timestamp, which only the burst_start branch below
                // writes.
                ArrayUtils2.record(ArrayUtils2.event("burst_end",
                        new Pair("dir", burstOf),
                        new Pair("ms", now - diag.timestamp),
                        new Pair("frames", burst != null ? Long.valueOf(burst.played) : null),
                        new Pair("lost", burst != null ? Long.valueOf(burst.lost) : null),
                        new Pair("concealed", burst != null ? Long.valueOf(burst.concealed) : null),
                        new Pair("late", burst != null ? Long.valueOf(burst.late) : null),
                        new Pair("repaired", burst != null ? Long.valueOf(burst.repaired) : null)));
            }
            // For a starting burst, now and the current counters are stored in diag as the base
            // that the next rx burst_end subtracts from.
            if (burstOf2 != null) {
                String m3 = "burst start " + burstOf2 + (FloorUiKt.talkingWeakSignal(state2) ? " weak" : "") + ": " + summary;
                Log.i("RadioService", m3);
                LogUploader.log('I', "RadioService", m3);
                boolean weak = FloorUiKt.talkingWeakSignal(state2);
                diag.timestamp = now;
                diag.payload = metrics;
                ArrayUtils2.record(ArrayUtils2.event("burst_start", new Pair("dir", burstOf2),
                        new Pair("weak", Boolean.valueOf(weak))));
            }
        }
        // Listeners are notified on entering Recording before the floor state is stored below, so
        // a listener that reads AppState.floorState here still sees the previous state.
        if ((state2 instanceof FloorUi.Recording) && !(previous instanceof FloorUi.Recording)) {
            // Entering Recording from any other state stamps lastUpdateMs and notifies each
            // listener in the list that ListUtils.toList returns. Staying in Recording does
            // neither.
            AppState.lastUpdateMs = SystemClock.elapsedRealtime();
            Iterator it = ListUtils.toList(AppState.listeners).iterator();
            while (it.hasNext()) {
                ((StateListener) it.next()).onChange();
            }
        }
        // Queried before the new state is stored. Its result gates the talkgroup handover when the
        // floor reaches Idle.
        boolean talkChanged = this$0.talkTargetChanged();
        AppState.setFloorState(state2);
        boolean denied = state2 instanceof FloorUi.Denied;
        // Only the first Denied with cause 256 posts a ValueMapper event and notifies listeners
        // again. Later Denied updates, whatever their cause, skip this because previous is already
        // Denied.
        if (denied && ((FloorUi.Denied) state2).getCause_s_VKNKU() == 256L && !(previous instanceof FloorUi.Denied)) {
            RadioService.postEvent(this$0, new ValueMapper((byte) 0));
            Iterator it2 = ListUtils.toList(AppState.listeners).iterator();
            while (it2.hasNext()) {
                ((StateListener) it2.next()).onChange();
            }
        }
        // When the talk target changed and the floor is now Idle, the service switches to the
        // target's talkgroup and logs the reason. A null target does nothing.
        if (talkChanged && (state2 instanceof FloorUi.Idle)) {
            TalkTargetUi talkTarget = AppState.talkTarget;
            if (talkTarget != null) {
                String m4 = "scan hold ended, talk on " + MathUtils.toUnsignedString(talkTarget.getTalkgroupId_s_VKNKU(), 10)
                        + " (" + talkTarget.getReason() + ")";
                Log.i("RadioService", m4);
                LogUploader.log('I', "RadioService", m4);
                this$0.selectTalkgroup(talkTarget.getTalkgroupId_s_VKNKU());
            }
        }
        boolean idle = state2 instanceof FloorUi.Idle;
        // Leaving Idle for any other state cancels pending speech on each of the three announcers
        // that exists.
        if (!idle && (previous instanceof FloorUi.Idle)) {
            ChannelAnnouncer primaryLink = this$0.primaryLink;
            if (primaryLink != null) {
                primaryLink.cancelPendingSpeech();
            }
            ChannelAnnouncer secondaryLink = this$0.secondaryLink;
            if (secondaryLink != null) {
                secondaryLink.cancelPendingSpeech();
            }
            ChannelAnnouncer tertiaryLink = this$0.tertiaryLink;
            if (tertiaryLink != null) {
                tertiaryLink.cancelPendingSpeech();
            }
        }
        // Counts every state on the transmit path as transmitting: Talking, Requesting, Queued and
        // Recording.
        boolean wasTransmitting = wasTalking || (previous instanceof FloorUi.Requesting) || (previous instanceof FloorUi.Queued) || (previous instanceof FloorUi.Recording);
        boolean revoked = state2 instanceof FloorUi.Revoked;
        // Applies when such a state ends in Revoked, Denied or Idle while press-to-talk is active
        // and held through key one or key two. The held-key state is then cleared here as if those
        // keys had been released.
        if (wasTransmitting && (revoked || denied || idle) && this$0.pttActive && (this$0.keyPttHeld || this$0.keyPttTwoHeld)) {
            String m5 = "floor " + state2.getClass().getSimpleName() + " ended an accessory or OEM key press; key state released";
            Log.i("RadioService", m5);
            LogUploader.log('I', "RadioService", m5);
            // Stops the repeat callback and timers and clears every press flag. Keys that were
            // pressed are marked releasePending before their pressed flag is cleared.
            AccessoryManager accessoryManager = this$0.accessories;
            if (accessoryManager != null) {
                accessoryManager.handler.removeCallbacks(accessoryManager.repeatTask);
                accessoryManager.repeatScheduled = false;
                accessoryManager.primaryPressed = false;
                accessoryManager.secondaryPressed = false;
                accessoryManager.cancelTimers();
                accessoryManager.pressedKey = null;
                for (KeyState key : (Iterable<KeyState>) accessoryManager.keys.values()) {
                    if (key.pressed) {
                        key.releasePending = true;
                    }
                    key.pressed = false;
                }
                accessoryManager.emergencyPressed = false;
            }
            this$0.keyPttHeld = false;
            this$0.keyPttTwoHeld = false;
            // Pending OEM press-to-talk actions are discarded along with the key flags.
            OemKeyReceiver.keyFilter.pttActions.clear();
            // transmitting is recomputed from the remaining press sources. Only when none of them
            // and not keyPttThreeHeld is still held does the method end press-to-talk, stop
            // scanning and call pttUp on the core.
            this$0.transmitting = this$0.ptt1Held || this$0.ptt2Held || this$0.sosKeyHeld;
            if (!this$0.transmitting && !this$0.keyPttThreeHeld) {
                this$0.pttActive = false;
                AppState.setScanning(false);
                CoreSession session2 = this$0.session;
                // After pttUp the capture session gets a fresh timestamp and its token is cleared.
                // With no session only the flags change.
                if (session2 != null) {
                    ((RadioCore) session2.core).pttUp();
                    CaptureSession capture = (CaptureSession) session2.capture;
                    capture.timestamp = SystemClock.elapsedRealtime();
                    capture.token = false;
                }
            }
        }
        // updatePowerHold runs on every state. A change of state class also requests a 10000 ms
        // WARM hold.
        this$0.updatePowerHold(state2);
        if (!previous.getClass().equals(state2.getClass())) {
            PowerControl power = this$0.power;
            if (power == null) {
                KotlinChecks.throwUninitialized("power");
                throw null;
            }
            power.hold(PowerLock.WARM, 10000L);
        }
        this$0.updateRangeState();
        boolean listening = state2 instanceof FloorUi.Listening;
        // While Listening, a 300000 ms RECEIVE hold is requested on every update. The first
        // Listening update also acquires a wake lock tagged for the screen for 1000 ms. Leaving
        // Listening requests a 1500 ms RECEIVE hold instead.
        if (listening) {
            PowerControl power2 = this$0.power;
            if (power2 == null) {
                KotlinChecks.throwUninitialized("power");
                throw null;
            }
            power2.hold(PowerLock.RECEIVE, 300000L);
            if (!(previous instanceof FloorUi.Listening)) {
                PowerControl power3 = this$0.power;
                if (power3 == null) {
                    KotlinChecks.throwUninitialized("power");
                    throw null;
                }
                ((PowerManager) power3.powerManager).newWakeLock(805306374, "minotia:screen").acquire(1000L);
            }
        } else if (previous instanceof FloorUi.Listening) {
            PowerControl power4 = this$0.power;
            if (power4 == null) {
                KotlinChecks.throwUninitialized("power");
                throw null;
            }
            power4.hold(PowerLock.RECEIVE, 1500L);
        }
        this$0.pumpPlayout();
        RadioStatusNotifier radioStatusNotifier = this$0.signals;
        if (radioStatusNotifier == null) {
            KotlinChecks.throwUninitialized("signals");
            throw null;
        }
        // Status light: red while Talking, green while Listening, and null for every other state.
        radioStatusNotifier.setStatus(talking ? LedColor.RED : listening ? LedColor.GREEN : null);
        this$0.refreshNotification();
        LmrBridge lmrBridge = this$0.lmrBridge;
        // The bridge sees every floor state. Its mode ordinal picks the rule: 0 yields the LMR
        // audio for any non-Idle state, 1 yields it only for unmuted Listening, and 2 keys the LMR
        // radio to relay Listening traffic.
        if (lmrBridge != null) {
            lmrBridge.floorState = state2;
            int ordinal = lmrBridge.mode.ordinal();
            if (ordinal == 0) {
                if (!idle) {
                    lmrBridge.yieldAudio("MINOTIA call takes the audio from the LMR radio");
                }
            } else if (ordinal == 1) {
                if (listening && !lmrBridge.muted) {
                    lmrBridge.yieldAudio("MINOTIA call takes the audio from the LMR radio");
                }
            } else if (ordinal == 2) {
                // Mode 2 relays only when the direction is not LMR_TO_MINOTIA and the bridge is
                // neither keyed nor halted. The release callback is cancelled first, so a relay
                // already running stays keyed.
                if (listening && lmrBridge.direction != BridgeDirection.LMR_TO_MINOTIA && !lmrBridge.keyed && !lmrBridge.halted) {
                    lmrBridge.handler.removeCallbacks(lmrBridge.releaseTask);
                    // Keying happens once per relay, because activity or an already keyed lmrKey
                    // blocks it on later Listening updates. The relay is prepared and routed out
                    // before the key goes down.
                    if (!lmrBridge.activity && !lmrBridge.lmrKey.keyed) {
                        Log.i("LmrBridge", "MINOTIA traffic: keying the LMR radio");
                        LogUploader.log('I', "LmrBridge", "MINOTIA traffic: keying the LMR radio");
                        lmrBridge.activity = true;
                        lmrBridge.handler.removeCallbacks(lmrBridge.stopTask);
                        lmrBridge.prepareRelay();
                        lmrBridge.route(LinkType.RELAY_OUT);
                        lmrBridge.lmrKey.setKeyed(true);
                    }
                }
            } else {
                Assertions.noWhenBranchMatched();
                return;
            }
            // A pending stop loses its timeout on every floor update and finishes as soon as the
            // floor is Idle.
            if (lmrBridge.pendingStop) {
                lmrBridge.handler.removeCallbacks(lmrBridge.stopTimeout);
                if (idle) {
                    lmrBridge.finishStop();
                }
            }
            // While relaying, any state other than Listening schedules release 800 ms later. Each
            // update cancels and reschedules it, so a Listening update within 800 ms keeps the
            // relay keyed.
            if (lmrBridge.activity) {
                lmrBridge.handler.removeCallbacks(lmrBridge.releaseTask);
                if (!listening) {
                    lmrBridge.handler.postDelayed(lmrBridge.releaseTask, 800L);
                }
            }
            // A keyed bridge is stopped when the floor is Denied or Revoked, with the state's
            // class name as the reason.
            if (lmrBridge.keyed && (denied || revoked)) {
                lmrBridge.stopBridge("floor ".concat(state2.getClass().getSimpleName()));
            }
        }
        // Without this bridge the method ends here. Otherwise it follows the same hold pattern:
        // keyed while Listening, and released 800 ms after Listening ends unless a new Listening
        // update cancels the release first.
        Sd7Bridge sd7Bridge = this$0.sd7Bridge;
        if (sd7Bridge == null) {
            return;
        }
        KeyTimeoutTask keyTimeoutTask = sd7Bridge.releaseTask;
        if (listening) {
            sd7Bridge.handler.removeCallbacks(keyTimeoutTask);
            if (!sd7Bridge.keyed) {
                sd7Bridge.setKeyed(true);
            }
        } else if (sd7Bridge.keyed) {
            sd7Bridge.handler.removeCallbacks(keyTimeoutTask);
            sd7Bridge.handler.postDelayed(keyTimeoutTask, 800L);
        }
    }

    /**
     * Each case casts the slots to the types its producer stored. A task built with a kind and
     * slot types that do not match fails with ClassCastException.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // A name-synthesis result for a channel announcer. When allowRetry is set, the
            // lookahead counts as failed: the queued name is cleared and nothing is spoken.
            // Otherwise the text and result go to onSynthesized.
            case 0: {
                TransferOptions result = (TransferOptions) this.first;
                ChannelAnnouncer this$0 = (ChannelAnnouncer) this.second;
                String text = (String) this.third;
                if (result.allowRetry) {
                    Log.w("ChannelAnnouncer", "name synthesis ahead failed");
                    LogUploader.log('W', "ChannelAnnouncer", "name synthesis ahead failed");
                    this$0.nameQueue = null;
                    return;
                }
                this$0.onSynthesized(text, result, null);
                return;
            }

            // Saves a recorded clip to the outbox. It seals the WAV bytes, deletes unpinned clips
            // until at most 10 files and 1048576 bytes remain, reserves quota for the sealed size,
            // and then writes through a temporary file.
            case 1: {
                Context context = (Context) this.first;
                ClipUi clip = (ClipUi) this.second;
                byte[] wav = (byte[]) this.third;
                String id = clip.getTransmissionId();
                // Clips whose transmission id the filter does not match are dropped before any
                // work.
                if (!ClipStore.transmissionFilter.matches2(id)) {
                    return;
                }
                byte[] it = null;
                // Each of the listed seal failures is logged and leaves the result null, which
                // drops the clip. Other exception types propagate out of run().
                try {
                    it = ClipStoreLog.keystoreLazy.seal(wav);
                } catch (GeneralSecurityException e) {
                    ClipStoreLog.logOutboxFailure("seal", e);
                } catch (ProviderException e2) {
                    ClipStoreLog.logOutboxFailure("seal", e2);
                } catch (IllegalStateException e3) {
                    ClipStoreLog.logOutboxFailure("seal", e3);
                } catch (IllegalArgumentException e4) {
                    ClipStoreLog.logOutboxFailure("seal", e4);
                } catch (IOException e5) {
                    ClipStoreLog.logOutboxFailure("seal", e5);
                }
                byte[] sealed2 = it;
                if (sealed2 == null) {
                    return;
                }
                // The file and byte limits are checked against the plain WAV length, while quota
                // is reserved for the sealed length.
                long wavLen = wav.length;
                long storedLen = sealed2.length;
                // Upload-first clips are counted as EMERGENCY and all other clips as OUTBOX in the
                // quota counters.
                boolean alert = clip.getUploadFirst();
                LogCategory type = alert ? LogCategory.EMERGENCY : LogCategory.OUTBOX;
                File[] fileArr = ClipStore.dirFor(context).listFiles();
                // listFiles returns null when the path is not a directory or cannot be read, so
                // that case is treated as an empty outbox.
                if (fileArr == null) {
                    fileArr = new File[0];
                }
                ArrayList<SortableItem> items = new ArrayList<>();
                for (File file : fileArr) {
                    String name = file.getName();
                    // Only files whose names parse to a timestamp are counted. The size comes from
                    // the name's size hint when present and from the file length otherwise. A file
                    // is pinned when the value parseKind extracts from its name is in pendingIds.
                    Number idx = ClipStore.parseTimestamp(name);
                    SortableItem keep;
                    if (idx != null) {
                        long tag = idx.longValue();
                        String path = file.getPath();
                        String fileName = file.getName();
                        long size = file.length();
                        Long bytes = ClipStore.sizeHint(fileName);
                        if (bytes != null) {
                            size = bytes;
                        }
                        long stamp = file.lastModified();
                        String prefix = ClipStore.parseKind(file.getName());
                        boolean saved = prefix != null && ClipStore.pendingIds.contains(prefix);
                        keep = new SortableItem(path, size, stamp, StorageKind.OUTBOX, tag, saved);
                    } else {
                        keep = null;
                    }
                    if (keep != null) {
                        items.add(keep);
                    }
                }
                // count and j5 start as if the new clip were already stored: existing files plus
                // one, and existing bytes plus the WAV length.
                int count = items.size() + 1;
                long used = 0L;
                for (SortableItem item : items) {
                    used += item.size;
                }
                long j5 = used + wavLen;
                ArrayList<SortableItem> remove = new ArrayList<>();
                ArrayList<SortableItem> to = new ArrayList<>();
                // Pinned clips are never chosen for removal.
                for (SortableItem item2 : items) {
                    if (!item2.pinned) {
                        to.add(item2);
                    }
                }
                // Oldest clips that are not pending upload make room for the new one.
                for (SortableItem itemX : (List<SortableItem>) ListUtils.sortedWith(to, new SortComparator((byte) 11))) {
                    // Removal stops once both limits hold. For example, ten stored clips of 100000
                    // bytes plus a 50000-byte clip gives count 11 and 1050000 bytes. Removing the
                    // first unpinned clip in sorted order gives 10 and 950000, so exactly one file
                    // goes.
                    if (count <= 10 && j5 <= 1048576L) {
                        break;
                    }
                    remove.add(itemX);
                    count--;
                    j5 -= itemX.size;
                }
                // If the unpinned clips run out before both limits hold, an ordinary clip is
                // refused with nothing deleted. An upload-first clip still proceeds, deleting
                // every unpinned clip listed.
                if ((count > 10 || j5 > 1048576L) && !alert) {
                    remove = null;
                }
                boolean saved2;
                // A refusal increments the counter for the clip's type and leaves existing files
                // untouched.
                if (remove == null) {
                    DiskCache stats = StorageQuota.quota;
                    if (stats != null) {
                        stats.countersByType.incrementAndGet(type.ordinal());
                    }
                    saved2 = false;
                } else {
                    // The length is read before deleting, because a deleted file reports length 0.
                    // Only files actually deleted add their length to pendingBytes.
                    for (SortableItem it5 : remove) {
                        File storage = new File(it5.path);
                        long n = storage.length();
                        if (storage.delete()) {
                            DiskCache stats = StorageQuota.quota;
                            if (stats != null) {
                                stats.pendingBytes.addAndGet(n);
                            }
                        }
                    }
                    // Reserves the sealed length under the clip's type. A false result refuses the
                    // clip even though files were already deleted.
                    saved2 = StorageQuota.reserveSpace(storedLen, type);
                }
                if (!saved2) {
                    String m = "clip " + id + " not saved: outbox or storage full";
                    Log.w("ClipStore", m);
                    LogUploader.log('W', "ClipStore", m);
                    return;
                }
                File dir = ClipStore.dirFor(context);
                // The final name is built from the capture time, the id and the WAV length. The
                // temporary file sits next to it with a .tmp suffix.
                File final_ = new File(dir, ClipStore.fileNameFor(clip.getCapturedAtMs_s_VKNKU(), id, wavLen));
                File tmp = new File(dir, final_.getName() + ".tmp");
                boolean retain = clip.getUploadFirst();
                ConcurrentHashMap.KeySetView pending = ClipStore.pendingIds;
                // Upload-first ids enter pendingIds before the write, so the clip is pinned as
                // soon as its file appears. Other ids are removed, and any write failure removes
                // the id again.
                if (retain) {
                    pending.add(id);
                } else {
                    pending.remove(id);
                }
                IOException error;
                try {
                    dir.mkdirs();
                    // The sealed bytes go to the temporary file first. The final name appears only
                    // after the whole file is written and closed and the rename succeeds.
                    FileOutputStream fileOutputStream = new FileOutputStream(tmp);
                    try {
                        fileOutputStream.write(sealed2);
                    } catch (Throwable th) {
                        MathUtils.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                    // A false result from renameTo is turned into an IOException so it takes the
                    // same cleanup path as a write error.
                    if (!tmp.renameTo(final_)) {
                        throw new IOException("rename failed");
                    }
                    String m2 = "clip " + id + " saved";
                    Log.i("ClipStore", m2);
                    LogUploader.log('I', "ClipStore", m2);
                    return;
                } catch (IOException e6) {
                    error = e6;
                }
                // Cleanup after an IOException drops the pending id, deletes the temporary file
                // and disables the storage quota, then logs the exception's class.
                ClipStore.pendingIds.remove(id);
                tmp.delete();
                StorageQuota.disable();
                String m3 = MiscUtils.logConcat("clip ", id, " not saved: ", error.getClass().getSimpleName(), "ClipStore");
                LogUploader.log('W', "ClipStore", m3);
                return;
            }
            // Publishes a decoded channel picture on the handler thread. Results from a core other
            // than the current one are ignored. The URL's load time is cleared either way; a null
            // bitmap puts the URL back in pendingUrls, and a real one is cached and announced to
            // listeners.
            case 2: {
                RadioCore core = (RadioCore) this.first;
                String url = (String) this.third;
                Bitmap image = (Bitmap) this.second;
                if (ChannelPictures.core == core) {
                    ChannelPictures.loadTimes.remove(url);
                    if (image == null) {
                        ChannelPictures.pendingUrls.add(url);
                        return;
                    }
                    ChannelPictures.bitmapCache.put(url, image);
                    Iterator it7 = ListUtils.toList(ChannelPictures.listeners).iterator();
                    while (it7.hasNext()) {
                        ((StateListener) it7.next()).onChange();
                    }
                }
                return;
            }
            case 3: {
                RadioCore core2 = (RadioCore) this.first;
                String url2 = (String) this.third;
                byte[] raw = (byte[]) this.second;
                // BitmapFactory returns null for bytes it cannot decode. That null is posted as
                // well, so kind 2 can queue the URL again.
                Bitmap decoded = BitmapFactory.decodeByteArray(raw, 0, raw.length);
                ((Handler) ChannelPictures.fetchPool.get()).post(new RadioEventTask(core2, url2, decoded, (byte) 2));
                return;
            }
            case 4: {
                PictureDispatcher this$02 = (PictureDispatcher) this.first;
                String url3 = (String) this.third;
                byte[] raw2 = (byte[]) this.second;
                // Ignored when owner reads false or no core is set. Null bytes put the URL back in
                // pendingUrls at once.
                if ((Boolean) this$02.owner.get()) {
                    RadioCore core = ChannelPictures.core;
                    if (core != null) {
                        if (raw2 == null) {
                            ChannelPictures.loadTimes.remove(url3);
                            ChannelPictures.pendingUrls.add(url3);
                        } else {
                            // Otherwise decoding runs on the decode pool as kind 3, carrying the
                            // core read now so a later core change can be detected in kind 2.
                            Object obj2 = ChannelPictures.decodePool.get();
                            ((ExecutorService) obj2).execute(new RadioEventTask(core, url3, raw2, (byte) 3));
                        }
                    }
                }
                return;
            }
            case 5: {
                RadioService this$03 = (RadioService) this.first;
                BatteryEstimateUi info = (BatteryEstimateUi) this.second;
                Integer pct = (Integer) this.third;
                // batteryAnnouncePending is cleared before the destroyed check, so even a dropped
                // announcement lets a later request start.
                this$03.batteryAnnouncePending = false;
                if (this$03.destroyed) {
                    return;
                }
                BatteryStatusUi status;
                // A missing estimate or a null status is logged as UNAVAILABLE.
                if (info == null || (status = info.getStatus()) == null) {
                    status = BatteryStatusUi.UNAVAILABLE;
                }
                Object obj3 = pct == null ? "?" : pct;
                String m4 = "battery announce: " + status + " pct=" + obj3;
                Log.i("RadioService", m4);
                LogUploader.log('I', "RadioService", m4);
                long now = System.currentTimeMillis();
                String content;
                // The spoken text starts with the percentage, or says the level is unknown when
                // pct is null.
                if (pct == null) {
                    content = "Battery level unknown";
                } else {
                    content = pct + " percent";
                }
                UnsignedLong at;
                Long emptyAt;
                if (info != null && (at = info.getEmptyAtMs_6VbMDqA()) != null) {
                    emptyAt = at.value;
                } else {
                    emptyAt = null;
                }
                String spoken;
                // Charging adds ", charging.". OK with a known empty time adds the remaining time.
                // Any other combination ends with a full stop after the level.
                if ((info != null ? info.getStatus() : null) == BatteryStatusUi.CHARGING) {
                    spoken = content.concat(", charging.");
                } else if ((info != null ? info.getStatus() : null) == BatteryStatusUi.OK && emptyAt != null) {
                    long left = emptyAt - now;
                    // Remaining minutes are floored at 0. Under 15 gives a fixed phrase, 120 or
                    // more gives whole hours (185 minutes gives 3 hours), and anything else is
                    // rounded down to 5 minutes (47 gives 45).
                    long minutes = (left >= 0L ? left : 0L) / 60000L;
                    String remain = minutes < 15L ? "Less than 15 minutes remain"
                            : minutes >= 120L ? minutes / 60L + " hours remain" : minutes / 5L * 5L + " minutes remain";
                    spoken = new StringBuilder(content).append(". ").append(remain).append(".").toString();
                } else {
                    spoken = content.concat(".");
                }
                // Speaks through the primary announcer, or the secondary when there is no primary.
                // This needs loaded tones and an idle floor; otherwise a ValueMapper event is
                // posted instead of speaking.
                ChannelAnnouncer channelAnnouncer2 = this$03.primaryLink;
                ChannelAnnouncer channelAnnouncer = channelAnnouncer2 == null ? this$03.secondaryLink : channelAnnouncer2;
                ToneLibrary toneLibrary = this$03.tones;
                if (channelAnnouncer != null && toneLibrary != null && this$03.isIdleFloor()) {
                    ChannelAnnouncer.announce(channelAnnouncer, spoken, toneLibrary, 4000L, 52);
                } else {
                    RadioService.postEvent(this$03, new ValueMapper((byte) 3));
                }
                return;
            }
            case 6: {
                HistoryObserver receiver = (HistoryObserver) this.first;
                RadioService this$04 = (RadioService) this.second;
                List records = (List) this.third;
                if (receiver.code == this$04.generation) {
                    // History from a current-generation observer replaces AppState.history, and
                    // listeners are notified. Stale history is dropped.
                    AppState.history = records;
                    Iterator it8 = ListUtils.toList(AppState.listeners).iterator();
                    while (it8.hasNext()) {
                        ((StateListener) it8.next()).onChange();
                    }
                }
                return;
            }
            case 7: {
                HistoryObserver receiver = (HistoryObserver) this.first;
                RadioService this$05 = (RadioService) this.second;
                String talkgroup = (String) this.third;
                // A current-generation talkgroup selection is stored and playout is pumped after
                // it.
                if (receiver.code == this$05.generation) {
                    AppState.setSelectedTalkgroup(talkgroup);
                    this$05.pumpPlayout();
                }
                return;
            }
            case 8: {
                RadioEventForwarder receiver = (RadioEventForwarder) this.first;
                RadioService this$06 = (RadioService) this.second;
                List contacts = (List) this.third;
                if (receiver.code == this$06.generation) {
                    // A size different from the stored list is logged with the new size before the
                    // list is replaced. Listeners are then notified and the notification
                    // refreshed.
                    if (contacts.size() != AppState.contacts.size()) {
                        String m5 = "missed list " + contacts.size();
                        Log.i("RadioService", m5);
                        LogUploader.log('I', "RadioService", m5);
                    }
                    AppState.contacts = contacts;
                    Iterator it9 = ListUtils.toList(AppState.listeners).iterator();
                    while (it9.hasNext()) {
                        ((StateListener) it9.next()).onChange();
                    }
                    this$06.refreshNotification();
                }
                return;
            }
            case 9: {
                RadioEventForwarder receiver2 = (RadioEventForwarder) this.first;
                RadioService this$07 = (RadioService) this.second;
                LinkState state = (LinkState) this.third;
                // Link state changes reach the service only for the current generation.
                if (receiver2.code == this$07.generation) {
                    this$07.onLinkStateChanged(state);
                }
                return;
            }
            case 10: {
                RadioEventForwarder receiver3 = (RadioEventForwarder) this.first;
                RadioService this$08 = (RadioService) this.second;
                RadioTone cue = (RadioTone) this.third;
                // Cue tones are dropped when stale or muted, and receive start or end beeps also
                // when they are turned off in preferences. With no session nothing happens; a tone
                // that is not loaded is logged as a warning.
                if (receiver3.code == this$08.generation && !AppState.muted) {
                    if (cue == RadioTone.RX_START && !RadioPrefs.isRxStartBeep(this$08)) {
                        return;
                    }
                    if (cue == RadioTone.RX_END && !RadioPrefs.isRxEndBeep(this$08)) {
                        return;
                    }
                    CoreSession session = this$08.session;
                    if (session != null) {
                        ToneLibrary toneLibrary2 = this$08.tones;
                        short[] shorts = toneLibrary2 != null ? toneLibrary2.toneFor(cue) : null;
                        if (shorts == null) {
                            String m6 = "tone " + cue + " not loaded";
                            Log.w("RadioService", m6);
                            LogUploader.log('W', "RadioService", m6);
                        } else {
                            // Playout is started before the tone is enqueued and pumped after it.
                            this$08.startPlayout(session);
                            // TALK_PERMIT, QUEUED and RECORD_START are enqueued as critical.
                            // Volume is 0.5 when duckTones is set and volumeKeys is non-null, and
                            // 1.0 otherwise.
                            boolean critical = cue == RadioTone.TALK_PERMIT || cue == RadioTone.QUEUED || cue == RadioTone.RECORD_START;
                            float volume = AppState.duckTones && this$08.volumeKeys != null ? 0.5f : 1.0f;
                            ((AudioPipeline) session.pipeline).enqueue(shorts, critical, volume);
                            String m7 = "tone " + cue + " queued";
                            Log.i("RadioService", m7);
                            LogUploader.log('I', "RadioService", m7);
                            this$08.pumpPlayout();
                        }
                    }
                }
                return;
            }
            // Floor state changes are handled by handleFloorChange.
            case 11:
                handleFloorChange();
                return;
            case 12: {
                RadioEventForwarder receiver4 = (RadioEventForwarder) this.first;
                RadioService this$09 = (RadioService) this.second;
                BurstResultUi result2 = (BurstResultUi) this.third;
                if (receiver4.code == this$09.generation) {
                    // For the current generation, the result is always stored and listeners
                    // notified. Only a new transmit result, unequal to the stored one, builds the
                    // not-reached message.
                    boolean same = KotlinChecks.areEqual(result2, AppState.lastBurstResult);
                    AppState.lastBurstResult = result2;
                    Iterator it10 = ListUtils.toList(AppState.listeners).iterator();
                    while (it10.hasNext()) {
                        ((StateListener) it10.next()).onChange();
                    }
                    if (!same && (result2 instanceof BurstResultUi.Tx)) {
                        CoreSession session = this$09.session;
                        RadioCore session3;
                        Iterable notReached;
                        // A missing session or core gives an empty list, which produces no
                        // message.
                        if (session != null && (session3 = (RadioCore) session.core) != null) {
                            notReached = session3.lastNotReached();
                        } else {
                            notReached = null;
                        }
                        Iterable iterable = notReached == null ? EmptyList.INSTANCE : notReached;
                        String one = this$09.getString(R.string.not_reached_one);
                        String two = this$09.getString(R.string.not_reached_two);
                        String more = this$09.getString(R.string.not_reached_more);
                        String unreachable = this$09.getString(R.string.reach_unreachable);
                        String lagging = this$09.getString(R.string.reach_lagging);
                        String sat = this$09.getString(R.string.reach_sat);
                        ArrayList list = new ArrayList<>();
                        // Entries in the NOT_REPORTED state are dropped before counting.
                        for (Object element : iterable) {
                            if (((NotReachedUi) element).getState() != ReachStateUi.NOT_REPORTED) {
                                list.add(element);
                            }
                        }
                        NotReachedUi first = (NotReachedUi) ListUtils.firstOrNull(list);
                        String message;
                        // Choosing the message by count: none gives no message, one names the
                        // entry with its reach text, two names both, and three or more names the
                        // first two plus how many more. Five entries pass 3 to the more format.
                        if (first == null) {
                            message = null;
                        } else if (list.size() == 1) {
                            String alias = first.getAlias();
                            // A blank alias is replaced by the formatted UE id in upper case.
                            if (StringUtils.isBlankOrNull(alias)) {
                                alias = StringUtils.formatUeId(first.getUeId()).toUpperCase(Locale.ROOT);
                            }
                            ReachStateUi reachState = first.getState();
                            // The switch map turns the state's ordinal into a case index. A null
                            // state and index 4 both give no reach text, which is formatted as an
                            // empty string.
                            int index = reachState == null ? -1 : ReachStateSwitchMap.reachStateIndex[reachState.ordinal()];
                            String reach;
                            if (index == -1) {
                                reach = null;
                            } else if (index == 1) {
                                reach = unreachable;
                            } else if (index == 2) {
                                reach = lagging;
                            } else if (index == 3) {
                                reach = sat;
                            } else if (index == 4) {
                                reach = null;
                            } else {
                                Assertions.noWhenBranchMatched();
                                return;
                            }
                            message = String.format(one, Arrays.copyOf(new Object[]{alias, reach == null ? "" : reach}, 2));
                        } else {
                            // The first two entries are joined with ", " through the not-reached
                            // name mapper, for both the two and the more formats.
                            String formatted = ListUtils.joinToString(ListUtils.take(list, 2), ", ", NotReachedNameMapper.NOT_REACHED_NAME, 30);
                            if (list.size() == 2) {
                                message = String.format(two, Arrays.copyOf(new Object[]{formatted}, 1));
                            } else {
                                message = String.format(more, Arrays.copyOf(new Object[]{formatted, Integer.valueOf(list.size() - 2)}, 2));
                            }
                        }
                        if (message != null) {
                            // The message is shown through setSiteName. The update task is
                            // cancelled and posted again 5000 ms later, so only the latest
                            // message's timer is pending.
                            AppState.setSiteName(message);
                            Handler handler = this$09.getEventHandler;
                            RadioServiceTask3 updateTask = this$09.updateTask;
                            handler.removeCallbacks(updateTask);
                            handler.postDelayed(updateTask, 5000L);
                        }
                    }
                }
                return;
            }
            // Handles device commands. Stale-generation commands are ignored, and with no session
            // the command is only logged as dropped. Outcomes go back through reportDeviceCommand:
            // status 0 with the result, 1 while uploading, 2 when preferences fail to commit, and
            // 3 on refusal.
            default: {
                RadioEventForwarder receiver5 = (RadioEventForwarder) this.first;
                RadioService this$010 = (RadioService) this.second;
                DeviceCommandUi command = (DeviceCommandUi) this.third;
                if (receiver5.code != this$010.generation) {
                    return;
                }
                CoreSession session = this$010.session;
                if (session == null) {
                    String str7 = "device command " + MathUtils.toUnsignedString(command.getCommandId_s_VKNKU(), 10) + " dropped: no session";
                    Log.w("RadioService", str7);
                    LogUploader.log('W', "RadioService", str7);
                    return;
                }
                long id2 = command.getCommandId_s_VKNKU();
                DeviceCommandKindUi kind = command.getKind();
                // The switch map turns the kind's ordinal into a case index, and each case handles
                // one command kind.
                switch (DeviceCommandSwitchMap.kindIndex[kind.ordinal()]) {
                    case 1: {
                        String m8 = "device command " + MathUtils.toUnsignedString(id2, 10) + ": log upload "
                                + (command.getLogFull() ? "full" : "new");
                        Log.i("RadioService", m8);
                        LogUploader.log('I', "RadioService", m8);
                        // A log upload needs a non-empty upload token and is refused otherwise. It
                        // is reported as uploading before the thread starts.
                        if (command.getUploadToken().length() == 0) {
                            this$010.reportDeviceCommand(id2, 3L, "refused: no upload token");
                            break;
                        }
                        this$010.reportDeviceCommand(id2, 1L, "uploading");
                        String url = command.getUrl();
                        String uploadToken = command.getUploadToken();
                        String token = session.token;
                        boolean logFull = command.getLogFull();
                        // The upload runs on its own thread with the command URL, the upload token
                        // and the session token. A callback built with the command id receives the
                        // result, and logFull picks the FULL range over NEW.
                        ServiceCallback callback = new ServiceCallback(this$010, id2, (byte) 0);
                        FeedType range = logFull ? FeedType.FULL : FeedType.NEW;
                        LogUploadTask task = new LogUploadTask(range, callback, url, uploadToken, token);
                        new Thread(task, "minotia-log-upload").start();
                        break;
                    }
                    case 2: {
                        String updateId = MathUtils.toUnsignedString(id2, 10);
                        // An absent version is logged as unannounced and passed to UpdateManager
                        // as null. A present one is unwrapped to its raw long.
                        Object updateVersion = command.getVersionCode_6VbMDqA();
                        String m9 = "device command " + updateId + ": app update to "
                                + String.valueOf(updateVersion == null ? "unannounced" : updateVersion);
                        Log.i("RadioService", m9);
                        LogUploader.log('I', "RadioService", m9);
                        String url2 = command.getUrl();
                        String sha256Hex = command.getSha256Hex();
                        UnsignedLong versionCode = command.getVersionCode_6VbMDqA();
                        UpdateManager.startUpdate(this$010, id2, url2, sha256Hex,
                                versionCode != null ? Long.valueOf(versionCode.value) : null, session.token,
                                new ServiceCallback(this$010, id2, (byte) 1));
                        break;
                    }
                    case 3: {
                        boolean visible = command.getEndpointsVisible();
                        String m12 = "device command " + MathUtils.toUnsignedString(id2, 10) + ": endpoints "
                                + (visible ? "shown" : "hidden");
                        Log.i("RadioService", m12);
                        LogUploader.log('I', "RadioService", m12);
                        // The flag is saved with a synchronous commit. A failed commit reports not
                        // stored and skips notifying listeners.
                        SharedPreferences sharedPreferences = this$010.getSharedPreferences("radio", 0);
                        if (!RadioPrefs.editPrefs(sharedPreferences).putBoolean("endpoints_visible", visible).commit()) {
                            this$010.reportDeviceCommand(id2, 2L, "not stored");
                            break;
                        }
                        AppState.notifyListeners();
                        this$010.reportDeviceCommand(id2, 0L, visible ? "endpoints shown" : "endpoints hidden");
                        break;
                    }
                    case 4: {
                        DeviceSettingsUi settings = command.getSettings();
                        Pair earlier = null;
                        // Settings commands are matched by id against the stored answers. A
                        // repeated id is answered with its stored detail, and nothing is applied
                        // again.
                        for (Object element : RadioPrefs.getSettingsAnswers(this$010)) {
                            if (((UnsignedLong) ((Pair) element).first).value == id2) {
                                earlier = (Pair) element;
                                break;
                            }
                        }
                        String earlierDetail = earlier != null ? (String) earlier.second : null;
                        if (earlierDetail != null) {
                            String str9 = "device command " + MathUtils.toUnsignedString(id2, 10) + ": settings already applied";
                            Log.i("RadioService", str9);
                            LogUploader.log('I', "RadioService", str9);
                            this$010.reportDeviceCommand(id2, 0L, earlierDetail);
                            break;
                        }
                        // A settings command without a settings payload is refused.
                        if (settings == null) {
                            this$010.reportDeviceCommand(id2, 3L, "refused: no settings");
                            break;
                        }
                        // floorSettings collects the names of supplied settings that this branch
                        // does not write to preferences. The list is fed into the result detail.
                        ArrayList<String> floorSettings = new ArrayList<>();
                        RadioPrefs.addIfNotNull(floorSettings, "permit_tone", settings.getPermitTone());
                        RadioPrefs.addIfNotNull(floorSettings, "accessory_buttons", settings.getAccessoryButtons());
                        RadioPrefs.addIfNotNull(floorSettings, "action_button", settings.getActionButton());
                        SharedPreferences sharedPreferences = this$010.getSharedPreferences("radio", 0);
                        // Each non-null field is written to one editor, and a null field leaves
                        // its key unchanged. Everything is committed together with the answer list
                        // below.
                        SharedPreferences.Editor edit = RadioPrefs.editPrefs(sharedPreferences);
                        Boolean rxStartBeep = settings.getRxStartBeep();
                        if (rxStartBeep != null) {
                            edit.putBoolean("rx_start_beep", rxStartBeep);
                        }
                        Boolean rxEndBeep = settings.getRxEndBeep();
                        if (rxEndBeep != null) {
                            edit.putBoolean("rx_end_beep", rxEndBeep);
                        }
                        Boolean outOfRangeTone = settings.getOutOfRangeTone();
                        if (outOfRangeTone != null) {
                            edit.putBoolean("out_of_range_tone", outOfRangeTone);
                        }
                        Boolean trunkingTone = settings.getTrunkingTone();
                        if (trunkingTone != null) {
                            edit.putBoolean("trunking_tone", trunkingTone);
                        }
                        RadioPrefs.addIfNotNull(floorSettings, "any_headset", settings.getAnyHeadset());
                        RadioPrefs.addIfNotNull(floorSettings, "other_app_keys", settings.getOtherAppKeys());
                        List<ButtonBindingUi> buttonMap = settings.getButtonMap();
                        // An empty button map removes the key, and a non-empty one is stored one
                        // binding per line.
                        if (buttonMap != null) {
                            if (buttonMap.isEmpty()) {
                                edit.remove("button_map");
                            } else {
                                edit.putString("button_map", ListUtils.joinToString(buttonMap, "\n", new ValueConverter((byte) 2), 30));
                            }
                        }
                        Boolean linkSplit = settings.getLinkSplit();
                        if (linkSplit != null) {
                            edit.putBoolean("link_split", linkSplit);
                        }
                        Boolean scanEnabled = settings.getScanEnabled();
                        if (scanEnabled != null) {
                            edit.putBoolean("scan_enabled", scanEnabled);
                        }
                        ScanTalkback scanTalkback = settings.getScanTalkback();
                        if (scanTalkback != null) {
                            // Any talkback value other than PRIORITY1 is stored as LAST_RECEIVED.
                            edit.putString("scan_talkback", (scanTalkback == ScanTalkback.PRIORITY1 ? ScanTalkbackMode.PRIORITY1 : ScanTalkbackMode.LAST_RECEIVED).name());
                        }
                        UnsignedLong scanPriorityTalkgroup = settings.getScanPriorityTalkgroup_6VbMDqA();
                        if (scanPriorityTalkgroup != null) {
                            // Talkgroup ids are stored as unsigned decimal strings, and the scan
                            // members list follows the same format.
                            edit.putString("scan_priority_tg", Long.toUnsignedString(scanPriorityTalkgroup.value));
                        }
                        List<UnsignedLong> scanMembers = settings.getScanMembers();
                        if (scanMembers != null) {
                            // An empty member list removes the key, and otherwise the members are
                            // stored as a string set.
                            if (scanMembers.isEmpty()) {
                                edit.remove("scan_members");
                            } else {
                                ArrayList members = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(scanMembers));
                                for (UnsignedLong member : scanMembers) {
                                    members.add(Long.toUnsignedString(member.value));
                                }
                                edit.putStringSet("scan_members", SetUtils.toSet(members));
                            }
                        }
                        ChannelAnnounce channelAnnounce = settings.getChannelAnnounce();
                        if (channelAnnounce != null) {
                            edit.putString("channel_announce", channelAnnounce.name());
                        }
                        ScanOverlap scanOverlap = settings.getScanOverlap();
                        if (scanOverlap != null) {
                            edit.putString("scan_overlap", scanOverlap.name());
                        }
                        OptionalUInt scanHoldS = settings.getScanHoldS_0hXNFcg();
                        if (scanHoldS != null) {
                            edit.putInt("scan_hold_s", scanHoldS.value);
                        }
                        Boolean showStats = settings.getShowStats();
                        if (showStats != null) {
                            edit.putBoolean("show_stats", showStats);
                        }
                        // Call mode, voice boost and playout leveling are stored only when
                        // isPs35Device is set, and otherwise are listed in floorSettings. The
                        // bytes are read unsigned before clamping, so a byte of -6 reads as 250
                        // and is clamped to 20 for voice boost or 2 for leveling.
                        if (LimiterMath.isPs35Device) {
                            Boolean callMode = settings.getCallMode();
                            if (callMode != null) {
                                edit.putBoolean("call_mode", callMode);
                            }
                            UnsignedByte voiceBoost = settings.getVoiceBoost_7PGSa80();
                            if (voiceBoost != null) {
                                edit.putInt("voice_boost_v3", MathUtils.coerceIn(voiceBoost.value & 0xff, 0, 20));
                            }
                            UnsignedByte playoutLeveling = settings.getPlayoutLeveling_7PGSa80();
                            if (playoutLeveling != null) {
                                edit.putInt("playout_leveling", MathUtils.coerceIn(playoutLeveling.value & 0xff, 0, 2));
                            }
                        } else {
                            RadioPrefs.addIfNotNull(floorSettings, "call_mode", settings.getCallMode());
                            RadioPrefs.addIfNotNull(floorSettings, "voice_boost", settings.getVoiceBoost_7PGSa80());
                            RadioPrefs.addIfNotNull(floorSettings, "playout_leveling", settings.getPlayoutLeveling_7PGSa80());
                        }
                        // Terminal settings are handed to the terminal scheduler only when
                        // terminal support is enabled. Otherwise they are listed in floorSettings.
                        boolean terminalSupported = TerminalSupport.enabled;
                        if (terminalSupported) {
                            Map<String, String> terminal = settings.getTerminal();
                            if (terminal != null && terminalSupported) {
                                Context applicationContext = this$010.getApplicationContext();
                                TerminalUtils.scheduler.execute(new DispatchTask(applicationContext, terminal, (byte) 22));
                            }
                        } else {
                            RadioPrefs.addIfNotNull(floorSettings, "terminal", settings.getTerminal());
                        }
                        // The detail text is built from the settings and the floorSettings names.
                        // It is both the reported result and the stored answer.
                        String detail = Minotia_client_sdkKt.settingsResultDetail(settings, floorSettings);
                        // The new answer goes first and any older answer with the same id is
                        // removed. At most 8 answers are kept, so 8 stored answers plus a new one
                        // drops the last.
                        List listOf = ArrayUtils2.singletonList(new Pair(new UnsignedLong(id2), detail));
                        ArrayList retained = new ArrayList<>();
                        for (Object element2 : RadioPrefs.getSettingsAnswers(this$010)) {
                            if (((UnsignedLong) ((Pair) element2).first).value != id2) {
                                retained.add(element2);
                            }
                        }
                        // The newest answers are kept so a repeated command is answered without reapplying it.
                        edit.putString("settings_answers",
                                ListUtils.joinToString(ListUtils.take(ListUtils.plus(listOf, retained), 8), "\n", new ValueConverter((byte) 7), 30));
                        // A failed commit reports not stored and skips every side effect below.
                        if (!edit.commit()) {
                            detail = null;
                        }
                        if (detail == null) {
                            this$010.reportDeviceCommand(id2, 2L, "not stored");
                            break;
                        }
                        settings.getAnyHeadset();
                        // Side effects run only after a successful commit. A link split value sets
                        // probing, any scan field triggers one refreshScan, and any audio field
                        // triggers a reconnect.
                        Boolean linkSplit2 = settings.getLinkSplit();
                        if (linkSplit2 != null) {
                            RadioActions.setProbeEnabled(linkSplit2);
                        }
                        List scanChanges = ListFactory.listOf(settings.getScanEnabled(), settings.getScanTalkback(),
                                settings.getScanPriorityTalkgroup_6VbMDqA(), settings.getScanMembers(),
                                settings.getScanOverlap(), settings.getScanHoldS_0hXNFcg());
                        if (!scanChanges.isEmpty()) {
                            // The loop stops at the first non-null scan field, so refreshScan runs
                            // at most once however many scan fields are present.
                            for (Object change : scanChanges) {
                                if (change != null) {
                                    this$010.refreshScan();
                                    break;
                                }
                            }
                        }
                        if (settings.getCallMode() != null || settings.getVoiceBoost_7PGSa80() != null
                                || settings.getPlayoutLeveling_7PGSa80() != null) {
                            RadioActions.reconnect();
                        }
                        // Listeners are notified before the result is logged and reported.
                        AppState.notifyListeners();
                        String m13 = "device command " + MathUtils.toUnsignedString(id2, 10) + ": settings " + detail;
                        Log.i("RadioService", m13);
                        LogUploader.log('I', "RadioService", m13);
                        this$010.reportDeviceCommand(id2, 0L, detail);
                        break;
                    }
                    case 5:
                    case 6: {
                        // INHIBIT and the other kind mapped to this case share it, and value is
                        // true only for INHIBIT. The service is told inhibited when value is true
                        // or the terminal is locked, but only value is stored.
                        boolean value = command.getKind() == DeviceCommandKindUi.INHIBIT;
                        String m14 = MiscUtils.logConcat("device command ", MathUtils.toUnsignedString(id2, 10), ": ",
                                value ? "inhibit" : "uninhibit", "RadioService");
                        LogUploader.log('W', "RadioService", m14);
                        // The inhibit change is applied before it is stored. A failed commit
                        // reports not stored even though the service state has already changed.
                        this$010.onInhibitChanged(value || TerminalUtils.isLocked(this$010));
                        SharedPreferences sharedPreferences = this$010.getSharedPreferences("radio", 0);
                        SharedPreferences.Editor edit2 = RadioPrefs.editPrefs(sharedPreferences);
                        if (!edit2.putBoolean("inhibited", value).commit()) {
                            this$010.reportDeviceCommand(id2, 2L, "not stored");
                            break;
                        }
                        this$010.reportDeviceCommand(id2, 0L, value ? "inhibited" : "uninhibited");
                        break;
                    }
                    // A kind with no mapped case ends in noWhenBranchMatched.
                    default:
                        Assertions.noWhenBranchMatched();
                        break;
                }
                return;
            }
        }
    }
}
