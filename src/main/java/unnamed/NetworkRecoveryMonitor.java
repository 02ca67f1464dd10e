/*
 * reconcile() packs AppState and this object's network fields into ConnectionInputs, hands them to
 * RadioResetPolicy.evaluate, and acts on each returned command. Steps go to handleAction, which
 * either queues executor work through submit or holds one cellular request in cellularCallback;
 * ResetDone releases that request. Each pass ends by reposting a single delayed reconcileTask and
 * pushing the policy's exhausted flag to AppState listeners. Shared fields have no locking.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.minotia.RadioService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import uniffi.minotia_client_sdk.LinkState;
import uniffi.minotia_client_sdk.RadioCore;

/**
 * Glue for the no-data recovery policy: feeds the current connection inputs to
 * {@link RadioResetPolicy}, carries out the steps it returns and schedules the next
 * evaluation on the main looper.
 */
public final class NetworkRecoveryMonitor implements StateListener {
    public final ExecutorService executor;
    public final RadioActions2 radioProvider;
    public final AudioSettings preferenceProvider;
    public final RadioActions2 coreProvider;
    public final Handler handler;
    public final ConnectivityManager connectivityManager;

    public final RadioResetPolicy stateTracker = new RadioResetPolicy();
    /**
     * One shared runnable: reconcile removes it before reposting, so at most one delayed
     * evaluation is pending.
     */
    public final IdleTimeout reconcileTask = new IdleTimeout(this, (byte) 10);

    public boolean started;
    /**
     * Reentrancy guard: a reconcile reached from inside another, for example through a listener
     * notified at its end, returns at once.
     */
    public boolean reconciling;

    /**
     * Starts at -1. The snapshot only asks whether the count is at least 1, so -1 and 0 read the
     * same.
     */
    public int activeCount = -1;
    public final HashSet activeTags = new HashSet();
    public final ArrayList pendingRequests = new ArrayList();
    public Network mobileNetwork;
    public boolean mobileAvailable;

    public final NetworkWatcher2 primaryRequestCallback;
    public final NetworkWatcher2 secondaryRequestCallback;
    // The cellular request currently held, if any.
    public NetworkWatcher3 cellularCallback;

    public NetworkRecoveryMonitor(RadioService service, ExecutorService executor, RadioActions2 radioProvider,
                                  AudioSettings preferenceProvider, RadioActions2 coreProvider) {
        this.executor = executor;
        this.radioProvider = radioProvider;
        this.preferenceProvider = preferenceProvider;
        this.coreProvider = coreProvider;
        // Main-looper handler: delayed reconciles and the cellular request callbacks both run on
        // the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.connectivityManager = service.getSystemService(ConnectivityManager.class);
        // Starting at Long.MIN_VALUE means the max() in reconcile is decided by downSince alone
        // until the policy raises this value.
        this.stateTracker.nextAllowedMs = Long.MIN_VALUE;
        this.primaryRequestCallback = new NetworkWatcher2(this, (byte) 0);
        this.secondaryRequestCallback = new NetworkWatcher2(this, (byte) 1);
    }

    // ===== Observation ============================================================================

    @Override public final void onStateChanged() {
        reconcile();
    }

    /** Drive the machine to equilibrium against the current inputs. Main thread only. */
    public final void reconcile() {
        if (!started) return;
        if (reconciling) return;
        reconciling = true;
        try {
            // Monotonic clock, so due times are not shifted by wall-clock changes.
            long now = SystemClock.elapsedRealtime();
            ArrayList actions = stateTracker.evaluate(buildSnapshot(), now);
            for (Object item : actions) {
                StepCommand action = (StepCommand) item;
                if (action instanceof RunStep) {
                    handleAction(((RunStep) action).step);
                } else if (action instanceof LogEvent) {
                    String message = ((LogEvent) action).message;
                    Log.i("Event", message);
                    LogUploader uploader = LogUploader.INSTANCE;
                    int level = 73;
                    // 73 is 'I', the same info level as the Log.i call above.
                    LogUploader.log((char) level, "Event", message);
                } else if (Objects2.areEqual(action, ResetDone.INSTANCE)) {
                    // Recovery finished: release the cellular request, if one is held.
                    NetworkWatcher3 callback = cellularCallback;
                    // The field is cleared before unregistering, so the request is forgotten even
                    // if the system rejects the unregister call with IllegalArgumentException.
                    if (callback != null) {
                        cellularCallback = null;
                        try {
                            ConnectivityManager connectivityManager = this.connectivityManager;
                            if (connectivityManager != null) connectivityManager.unregisterNetworkCallback(callback);
                        } catch (IllegalArgumentException e) {}
                    }
                } else {
                    throw new RadioException2();
                }
            }
            // Any earlier posting is cancelled; a new one is made below only when a due time
            // results.
            handler.removeCallbacks(reconcileTask);
            Long due = null;
            if (stateTracker.step != null) {
                // While a step is in progress, check again 20 s after it began; stepStartMs 100000
                // gives a due time of 120000.
                due = stateTracker.stepStartMs + 20000L;
            } else {
                Long downSince = stateTracker.downSince;
                if (downSince != null) {
                    // Link down with no step: wait 180 s from downSince, or longer if the policy
                    // set a later nextAllowedMs; downSince 50000 with nextAllowedMs at
                    // Long.MIN_VALUE gives 230000.
                    due = Math.max(downSince + 180000L, stateTracker.nextAllowedMs);
                }
            }
            if (due != null) {
                long delay = due - now;
                if (delay < 0) delay = 0;
                handler.postDelayed(reconcileTask, delay);
            }
            boolean exhausted = stateTracker.exhausted;
            // Listeners are told only when the exhausted flag actually changes value.
            if (AppState.reconnecting != exhausted) {
                AppState.reconnecting = exhausted;
                Iterator iterator = ListUtils.toList(AppState.listeners).iterator();
                while (iterator.hasNext()) {
                    ((StateListener) iterator.next()).onStateChanged();
                }
            }
        } finally {
            // Cleared in finally, so an exception from evaluate or a command handler cannot leave
            // reconcile locked out.
            reconciling = false;
        }
    }

    /**
     * The preference supplier is called only when the transport is neither online nor suspect and
     * not data-only. Mobile RX bytes are read only when, in addition, that preference is false and
     * a mobile network is held and available; otherwise -1 is passed.
     */
    public final ConnectionInputs buildSnapshot() {
        LinkState link = AppState.linkState;
        boolean transportOnline = link instanceof LinkState.Online || link instanceof LinkState.Suspect;
        boolean dataOnly = AppState.dataOnly;
        boolean isDaemon = !transportOnline && !dataOnly
                && (Boolean) preferenceProvider.get();
        boolean currentLocation = !transportOnline && !dataOnly && !isDaemon
                && mobileNetwork != null && mobileAvailable;
        return new ConnectionInputs(
                activeCount >= 1,
                !activeTags.isEmpty(),
                mobileNetwork != null,
                mobileAvailable,
                currentLocation ? TrafficStats.getMobileRxBytes() : -1L,
                transportOnline,
                link != null,
                link instanceof LinkState.Connecting || link instanceof LinkState.Offline,
                dataOnly,
                isDaemon);
    }

    // ===== Side effects ===========================================================================

    public final void submit(Supplier r) {
        // Tasks that arrive after the executor is shut down are dropped without notice.
        if (!executor.isShutdown()) executor.execute(new DisposeTask(r, (byte) 1));
    }

    // Steps by ordinal: 0 mobile network task, 1 cellular request, 2 and 3 radio core tasks.
    public final void handleAction(Step step) {
        switch (step.ordinal()) {
            case 0:
                // Needs both a known mobile network and a ConnectivityManager; otherwise the step
                // does nothing.
                if (mobileNetwork != null && connectivityManager != null)
                    submit(new RadioTask(connectivityManager, mobileNetwork, (byte) 4));
                break;
            case 1: {
                ConnectivityManager connectivityManager = this.connectivityManager;
                if (connectivityManager == null) break;
                // Any held request is released first, so cellularCallback never refers to more
                // than one outstanding request.
                NetworkWatcher3 previous = cellularCallback;
                if (previous != null) {
                    cellularCallback = null;
                    try {
                        if (connectivityManager != null) connectivityManager.unregisterNetworkCallback(previous);
                    } catch (IllegalArgumentException e) {}
                }
                // Asks the system for a cellular network with internet capability; its callbacks
                // arrive on the main-looper handler.
                NetworkRequest request = new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build();
                NetworkWatcher3 callback = new NetworkWatcher3();
                try {
                    connectivityManager.requestNetwork(request, callback, handler);
                    // Stored only once requestNetwork returns. If the call throws, only the
                    // exception class is logged and no request is recorded.
                    cellularCallback = callback;
                } catch (RuntimeException e) {
                    String message = "cellular request refused: " + e.getClass().getSimpleName();
                    Log.w("NoDataRecovery", message);
                    LogUploader uploader = LogUploader.INSTANCE;
                    LogUploader.log('W', "NoDataRecovery", message);
                }
                break;
            }
            case 2: {
                // The core is fetched on every step, and the step is skipped when none is
                // available. Cases 2 and 3 differ only in the RadioCoreTask kind, 0 or 1.
                RadioCore core = (RadioCore) radioProvider.get();
                if (core != null) {
                    coreProvider.get();
                    submit(new RadioCoreTask(core, (byte) 0));
                }
                break;
            }
            case 3: {
                RadioCore core1 = (RadioCore) radioProvider.get();
                if (core1 != null) {
                    coreProvider.get();
                    submit(new RadioCoreTask(core1, (byte) 1));
                }
                break;
            }
            default:
                Assertions.noWhenBranchMatched();
        }
    }
}
