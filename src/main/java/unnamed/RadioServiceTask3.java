/*
 * Runs one deferred RadioService step chosen by the command byte, and several steps repost a tick
 * runnable to the service's event handler to check again later. The steps clear a finished clip,
 * recover from a removed channel, refresh sites, and count down keepalive and fallback playout.
 * Others detect out-of-range and repeat its tone, start the screen after boot, and restart
 * location tracking. Any unlisted byte wipes local state and signs out.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.minotia.RadioService;
import com.minotia.radio.R;

import java.util.ArrayList;

import uniffi.minotia_client_sdk.ClipUi;

/**
 * One deferred [RadioService] action, selected by the command byte.
 */
public final class RadioServiceTask3 implements Runnable {
    public final byte command;
    public final RadioService service;

    public RadioServiceTask3(RadioService service, byte command) {
        this.command = command;
        this.service = service;
    }

    @Override
    public final void run() {
        byte action = this.command;
        RadioService service = this.service;
        switch (action) {
            case 0: {
                // The clip is cleared only when the current one has the same transmission id, so a
                // newer clip is left alone. Listeners are told after the change.
                String transmissionId = service.clipTransmissionId;
                if (transmissionId != null) {
                    ClipUi clip = AppState.currentClip;
                    if (Objects2.areEqual(clip != null ? clip.getTransmissionId() : null, transmissionId)) {
                        AppState.currentClip = null;

                        for (Object obj : ListUtils.toList(AppState.listeners)) {
                            ((StateListener) obj).onChanged();
                        }

                    }
                }

                return;
            }
            case 1: {
                service.playoutLocked = false;
                ChannelList store = AppState.recordStore;
                // If the session's channel has left the store, switch to the first remaining
                // channel, or to null when none remain, then rescan and tell the user.
                if (store.findChannel(AppState.sessionId) == null) {
                    Talkgroup first = (Talkgroup) ListUtils.firstOrNull(store.channels);
                    UnsignedLong next = first != null ? new UnsignedLong(first.id) : null;
                    service.setTalkgroup(next);
                    service.refreshScan();
                    String msg = service.getString(R.string.channel_removed);
                    RadioService.showToast(service, msg);
                }

                return;
            }
            case 2: {
                ArrayList actions = RadioService.sosActions; // value unused
                service.refreshSites();
                return;
            }
            case 3: {
                ArrayList actions = RadioService.sosActions; // value unused
                CoreSession request = service.session;
                if (request != null) {
                    AudioPipeline pipeline = (AudioPipeline) request.pipeline;
                    // With floor activity, or with an idle pipeline, nothing is done and no tick
                    // is reposted. Otherwise a positive delayMs reposts keepaliveTick, and zero or
                    // less stops the thread. The pipeline is cast and used unchecked, so the
                    // session must carry one.
                    if (!service.hasFloorActivity(request) && pipeline.isRunning()) {
                        long delay = pipeline.delayMs();
                        if (delay > 0L) {
                            service.getEventHandler.postDelayed(service.keepaliveTick, delay);
                        } else {
                            Log.i("RadioService", "playout stop");
                            LogUploader.log('I', "RadioService", "playout stop");
                            pipeline.stopThread();
                        }
                    }
                }

                return;
            }
            case 4: {
                ArrayList actions = RadioService.sosActions; // value unused
                AudioPipeline pipe = service.fallbackPlayout;
                if (pipe != null) {
                    // Same countdown as case 3 for the fallback pipeline. Once it is stopped the
                    // field is cleared, so later ticks do nothing.
                    long delay = pipe.delayMs();
                    if (delay > 0L) {
                        service.getEventHandler.postDelayed(service.playoutTick, delay);
                    } else {
                        pipe.stopThread();
                        service.fallbackPlayout = null;
                    }
                }

                return;
            }
            case 5: {
                ArrayList actions = RadioService.sosActions; // value unused
                // The pending flag is cleared whether or not out-of-range is entered.
                service.rangeCheckPending = false;
                if (service.shouldNotifyRange()) {
                    service.enterOutOfRange();
                }

                return;
            }
            case 6: {
                ArrayList actions = RadioService.sosActions; // value unused
                // Repeats every 60000 ms while outOfRange stays set, and the event is posted only
                // when the out-of-range tone preference is on. The loop ends once the flag clears.
                if (service.outOfRange) {
                    if (RadioPrefs.isOutOfRangeTone(service)) {
                        RadioService.postEvent(service, new ValueConverter((byte) 18));
                    }
                    service.getEventHandler.postDelayed(service.rangeRecheck, 60000L);
                }

                return;
            }
            case 7: {
                ArrayList actions = RadioService.sosActions; // value unused
                service.updateRangeState();
                return;
            }
            case 8: {
                ArrayList actions = RadioService.sosActions; // value unused
                int overlays = InhibitOverlay.overlayCount; // value unused
                // Runs only when KEY_MODE is zero or less. It prefers the home intent, then the
                // app's own launch intent, and gives up silently if neither exists.
                if (BaseRadioActivity.KEY_MODE <= 0) {
                    Intent intent = HomeLauncher.homeIntent(service);
                    if (intent == null) {
                        intent = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
                        if (intent == null) {
                            return;
                        }
                    }

                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which is needed
                    // when starting an activity from a service context.
                    intent.addFlags(268435456);
                    Log.i("RadioService", "screen not shown after boot; starting it");
                    LogUploader.log('I', "RadioService", "screen not shown after boot; starting it");
                    service.launchActivity(intent, "screen");
                }

                return;
            }
            case 9: {
                LocationTracker tracker = service.locationWatch;
                // Restarts tracking only for a tracker already marked gpsFixed; a null tracker is
                // skipped.
                if (tracker != null && tracker.gpsFixed) {
                    tracker.start();
                }
                return;
            }
            // Any byte other than 0 to 9, negatives included, lands here; nothing runs once the
            // service is destroyed.
            default: {

                if (!service.destroyed) {
                    Log.w("RadioService", "device wiped by an administrator; signing out");
                    LogUploader.log('W', "RadioService", "device wiped by an administrator; signing out");
                    SharedPreferences p = service.getSharedPreferences("radio", 0);
                    // commit writes synchronously, so the removals are stored before the in-memory
                    // state is reset and sign-out starts.
                    RadioPrefs.editPrefs(p).remove("slow_active").remove("slow_policy").remove("slow_allow_toggle").remove("slow_user_choice").remove("slow_auto_on").remove("slow_from_admin").commit();
                    AppState.satMode = null;
                    AppState.siteName = null;
                    // One EmptyList instance is shared by clips, contacts and the pending record's
                    // items.
                    EmptyList emptyList = EmptyList.INSTANCE;
                    AppState.clips = emptyList;
                    AppState.currentClip = null;
                    AppState.contacts = emptyList;
                    AppState.lastBurstResult = null;
                    AppState.pendingRecord.owner = null;
                    AppState.pendingRecord.items = emptyList;

                    // Listeners see the cleared state before location constraints are lifted and
                    // sign-out runs.
                    for (Object obj : ListUtils.toList(AppState.listeners)) {
                        ((StateListener) obj).onChanged();
                    }

                    LocationTracker tracker = service.locationWatch;
                    if (tracker != null) {
                        tracker.setConstrained(false);
                    }

                    ArrayList actions = RadioService.sosActions; // value unused
                    RadioActions.signOut(service, true);
                }
            }
        }
    }

}
