/*
 * Runs one of several deferred jobs, chosen by kind, that each give their two object slots and
 * their long value a fixed role. Kind 0 drops a channel-name announcement that took too long, and
 * kind 1 asks each enabled location provider for a single fix. Kind 22 merges terminal settings
 * into the shared TerminalUtils override map and key set. Any other kind updates the update button
 * and status text of a settings screen. The three typed constructors fix kinds 0, 1 and 2, while
 * the fourth takes its kind from the caller.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.CancellationSignal;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.minotia.RadioService;
import com.minotia.SettingsActivity;
import com.minotia.radio.R;

import java.util.ArrayList;
import java.util.Map;

/** Runnable with a stashed context. [kind] selects the call site; [time] is a generation, a time or a status code. */
public final class DispatchTask implements Runnable {
    /**
     * run switches on this value, and every kind other than 0, 1 and 22 falls through to the
     * settings-screen branch.
     */
    public final byte kind;
    /**
     * Kind 0 holds the announcer generation, and kind 1 holds a fix time merged into lastFixTime.
     * Kind 2 holds an update status code, and kind 22 always holds 0.
     */
    public final long time;
    /**
     * Kind 0 holds a ChannelAnnouncer, kind 1 a RadioEventForwarder, kind 22 a Context, and every
     * other kind a SettingsScreen.
     */
    public final Object first;
    /**
     * Kind 0 holds a TextToSpeech, kind 1 a RadioService, kind 22 the settings map, and every
     * other kind the failure detail text.
     */
    public final Object second;

    /**
     * j is compared with the announcer's generation when the task runs.
     */
    public DispatchTask(long j, ChannelAnnouncer channelAnnouncer, TextToSpeech textToSpeech) {
        this.kind = (byte) 0;
        this.time = j;
        this.first = channelAnnouncer;
        this.second = textToSpeech;
    }

    /**
     * j is the time that run merges into the tracker's lastFixTime.
     */
    public DispatchTask(RadioEventForwarder radioEventForwarder, RadioService radioService, long j) {
        this.kind = (byte) 1;
        this.first = radioEventForwarder;
        this.second = radioService;
        this.time = j;
    }

    /**
     * j is an update status code, and str is the detail shown only when the code means failure.
     */
    public DispatchTask(SettingsScreen settingsScreen, long j, String str) {
        this.kind = (byte) 2;
        this.first = settingsScreen;
        this.time = j;
        this.second = str;
    }

    /**
     * Kind 22: applies the terminal settings of a settings push; run on TerminalUtils.scheduler.
     */
    public DispatchTask(Context context, Map terminal, byte kind) {
        this.kind = kind;
        this.time = 0L;
        this.first = context;
        this.second = terminal;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 22: {
                Map terminal = (Map) this.second;
                // "locked" ("true" or "false") with its "reason" sets the terminal lock; the lock
                // screen is opened or closed on the main thread. Every other entry is a device
                // override, kept and reported back with the settings; an empty value drops it.
                String lockValue = (String) terminal.get("locked");
                // The loop visits every entry, including locked and reason, but skips those two so
                // that neither becomes an override.
                for (Object element : terminal.entrySet()) {
                    Map.Entry entry = (Map.Entry) element;
                    String key = (String) entry.getKey();
                    // Values are cast to String, so a non-string value throws ClassCastException
                    // here.
                    String value = (String) entry.getValue();
                    if (key.equals("locked") || key.equals("reason")) {
                        continue;
                    }
                    // A missing or empty value removes the key from both the map and the key set,
                    // so a later push can clear an override it set earlier.
                    if (value == null || value.isEmpty()) {
                        TerminalUtils.overrides.remove(key);
                        TerminalUtils.overrideKeys.remove(key);
                    } else {
                        TerminalUtils.overrides.put(key, value);
                        TerminalUtils.overrideKeys.add(key);
                    }
                }
                if (lockValue != null) {
                    // Only "true" in any letter case, or "1", locks the terminal. "yes", "0" and
                    // "false" all unlock it.
                    boolean locked = lockValue.equalsIgnoreCase("true") || lockValue.equals("1");
                    String reason = (String) terminal.get("reason");
                    ((Context) this.first).getMainExecutor().execute(new TaskRunner4(reason, locked));
                }
                // The count includes the locked and reason entries. For example, two overrides
                // plus locked "true" log "terminal settings: 3 entries, lock true".
                String message = "terminal settings: " + terminal.size() + " entries"
                        + (lockValue != null ? ", lock " + lockValue : "");
                Log.i("Terminal", message);
                LogUploader.log('I', "Terminal", message);
                return;
            }
            case 0:
                Object obj = this.first;
                Object obj2 = this.second;
                ChannelAnnouncer channelAnnouncer = (ChannelAnnouncer) obj;
                TextToSpeech textToSpeech = (TextToSpeech) obj2;
                // If the announcer has started a newer announcement since this task was built, its
                // generation differs and this timeout does nothing.
                if (this.time == channelAnnouncer.generation) {
                    textToSpeech.stop();
                    channelAnnouncer.reportFailure("channel name too slow, beeping");
                    return;
                }
                return;
            case 1:
                Object obj3 = this.first;
                Object obj4 = this.second;
                RadioEventForwarder radioEventForwarder = (RadioEventForwarder) obj3;
                RadioService radioService = (RadioService) obj4;
                long j = this.time;
                LocationTracker locationTracker;
                // Acts only if the forwarder still matches the service's current generation and a
                // location tracker exists. Otherwise the task is dropped without logging.
                if (radioEventForwarder.code == radioService.generation && (locationTracker = radioService.locationWatch) != null) {
                    // A value that is negative as a signed long compares above Long.MAX_VALUE when
                    // read unsigned, so it is clamped. For example, -1 becomes Long.MAX_VALUE
                    // before the max below.
                    if (Long.compareUnsigned(j, Long.MAX_VALUE) > 0) {
                        j = Long.MAX_VALUE;
                    }
                    LocationManager locationManager = locationTracker.locationManager;
                    if (locationTracker.tracking && locationManager != null) {
                        // lastFixTime only moves forward, so an earlier time leaves it unchanged.
                        locationTracker.lastFixTime = Math.max(locationTracker.lastFixTime, j);
                        // gnssRequested limits the burst of single-fix requests to one. While the
                        // flag stays true, later tasks only advance lastFixTime.
                        if (!locationTracker.gnssRequested) {
                            locationTracker.gnssRequested = true;
                            locationTracker.stale = false;
                            Iterable providers = locationTracker.providers;
                            ArrayList candidates = new ArrayList();
                            for (Object provider : providers) {
                                // A provider becomes a candidate only when isProviderEnabled
                                // answers true. A provider that throws IllegalArgumentException is
                                // left out.
                                boolean enabled = false;
                                try {
                                    enabled = locationManager.isProviderEnabled((String) provider);
                                } catch (IllegalArgumentException e) {
                                    // an unknown provider counts as disabled
                                }
                                if (enabled) {
                                    candidates.add(provider);
                                }
                            }
                            int size = candidates.size();
                            int i = 0;
                            while (i < size) {
                                String str = (String) candidates.get(i);
                                i++;
                                try {
                                    ArrayList pendingCancels = locationTracker.pendingCancels;
                                    Context context = locationTracker.context;
                                    // Each request gets its own callback and CancellationSignal.
                                    // The signal is stored in pendingCancels only after
                                    // getCurrentLocation accepts the request, so a refused
                                    // provider leaves nothing to cancel.
                                    TrackerCallback callback = new TrackerCallback(locationTracker, (byte) 1);
                                    CancellationSignal cancellationSignal = new CancellationSignal();
                                    locationManager.getCurrentLocation(str, cancellationSignal, context.getMainExecutor(), new LocationForwarder(callback));
                                    pendingCancels.add(cancellationSignal);
                                } catch (SecurityException e) {
                                    String concat = "single fix refused: ".concat(e.getClass().getSimpleName());
                                    Log.w("LocationSource", concat);
                                    LogUploader.log('W', "LocationSource", concat);
                                } catch (IllegalArgumentException e2) {
                                    String str2 = MiscUtils.logConcat("single fix on ", str, " refused: ", e2.getClass().getSimpleName(), "LocationSource");
                                    LogUploader.log('W', "LocationSource", str2);
                                }
                            }
                            // This is posted once after the loop, whether or not any request was
                            // accepted, so signalRetryRunnable runs 10 seconds later even when
                            // every provider refused.
                            locationTracker.handler.postDelayed(locationTracker.signalRetryRunnable, 10000L);
                        }
                    } else {
                        // With tracking off or no LocationManager, no request is made and
                        // lastFixTime stays unchanged.
                        Log.i("LocationSource", "fix wanted: location off");
                        LogUploader.log('I', "LocationSource", "fix wanted: location off");
                    }
                    return;
                }
                return;
            default:
                Object obj5 = this.first;
                Object obj6 = this.second;
                SettingsScreen settingsScreen = (SettingsScreen) obj5;
                String str3 = (String) obj6;
                Button button = settingsScreen.updateButton;
                TextView textView = settingsScreen.updateStatusView;
                SettingsActivity settingsActivity = settingsScreen.activity;
                // Returns without touching the views of a destroyed activity.
                if (settingsActivity.isDestroyed()) {
                    return;
                }
                long j2 = this.time;
                // Status 1 only changes the text and leaves the button as it was.
                if (j2 == 1) {
                    textView.setText(R.string.update_installing);
                    return;
                }
                // Status 4 means confirmation is awaited on screen, so the button is enabled
                // again.
                if (j2 == 4) {
                    textView.setText(R.string.update_confirm_on_screen);
                    button.setEnabled(true);
                    return;
                } else {
                    // Any status other than 0, 1 and 4 counts as a failure. The detail text fills
                    // the message, the pending update is dropped and the button goes back to a
                    // fresh check. Status 0 changes nothing.
                    if (j2 != 0) {
                        textView.setText(settingsActivity.getString(R.string.update_failed, str3));
                        settingsScreen.pendingUpdate = null;
                        button.setText(R.string.update_check);
                        button.setEnabled(true);
                        return;
                    }
                    return;
                }
        }
    }
}
