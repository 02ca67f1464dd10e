/*
 * Keeps the own emergency and incoming emergency alerts in static fields, and works the own
 * emergency through the core that coreProvider supplies. declareEmergency and clearEmergency call
 * the core and log any failure. They then reread the core's state and pass it to applyState, which
 * also updates the capped own-emergency history and the data-only mode in AppState. A not-yet-sent
 * SOS moves through sosTracker: onTick advances it, sounds TICK as the count changes and declares
 * once a trigger comes out, while scheduleTick arms the next tick on the shared handler. Most
 * changes end by calling onChanged on every registered StateListener.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import uniffi.minotia_client_sdk.EmergencyAlertUi;
import uniffi.minotia_client_sdk.EmergencyFixUi;
import uniffi.minotia_client_sdk.EmergencyKindUi;
import uniffi.minotia_client_sdk.EmergencyProfileUi;
import uniffi.minotia_client_sdk.EmergencyStateUi;
import uniffi.minotia_client_sdk.EmergencyTriggerUi;
import uniffi.minotia_client_sdk.InternalException;
import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.RadioException;

/**
 * Holds own and incoming emergency state. Delegates wire work to the core.
 */
public abstract class EmergencyController {
  /**
   * The own emergency as last applied. It is null when there is none, right after a clear, or when
   * applyState received an inactive echoed state.
   */
  public static EmergencyStateUi state;

  public static EmergencyProfileUi profile;

  /**
   * Whether the own emergency refuses a sign-out, as the core last answered; kept when the core
   * is absent or fails.
   */
  public static boolean blocksSignOut;

  /**
   * Set when the core accepts a declaration; only reset() clears it here.
   */
  public static boolean sending;

  /** Set when a further declaration follows a silent own emergency; it then counts as shown. */
  public static boolean silentSent;

  public static RadioActions stateObserver;

  /**
   * Receives the DECLARED, ALERT and TICK sounds through apply2; each use checks it for null
   * first.
   */
  public static RadioCallback listener;

  public static boolean pending;

  /** elapsedRealtime up to which the alert for pending incoming emergencies repeats. */
  public static long suppressUntil;

  /**
   * Incoming emergency alerts; runAlertCheck looks here for an audible unsilenced one, and
   * collectFixes looks here for the alert matching an emergency id.
   */
  public static List alerts = EmptyList.INSTANCE;

  public static List pendingAlerts = EmptyList.INSTANCE;

  /**
   * Emergency id mapped to an inner map whose values are EmergencyFixUi; collectFixes pairs each
   * inner entry with the alert of the same id.
   */
  public static Map fixesByEmergency = EmptyMap.INSTANCE;

  /**
   * Own emergency records, newest first; applyState keeps at most 50.
   */
  public static List history = EmptyList.INSTANCE;

  /**
   * Emergency ids whose alert runAlertCheck does not repeat.
   */
  public static Set silencedIds = EmptySet.INSTANCE;

  /**
   * Tracks the SOS before it is sent, as NoEmergency, HoldingState or CountingWindow; onTick,
   * scheduleTick, abortPendingSos and reset share it.
   */
  public static final StateHolder sosTracker;

  static {
    // Starting in NoEmergency means abortPendingSos finds nothing to cancel and scheduleTick arms
    // nothing until tracking begins.
    StateHolder tracker = new StateHolder();
    tracker.state = NoEmergency.INSTANCE;
    sosTracker = tracker;
  }

  /** The countdown's count as the last tick left it shown; a tick sounds when it changes. */
  public static Integer shownCount;

  /** Cleared, with state, when a sync with a new core gets no emergency state from it. */
  public static boolean engaged;

  /** Set once the profile, state and sign-out answer have been asked of a new core. */
  public static boolean synced;

  /**
   * Yields the RadioCore, or null; declareEmergency and clearEmergency do nothing at all when it
   * is null.
   */
  public static Supplier coreProvider = new LazyInitializer((byte) 2);
  public static boolean enabled = true;
  /** Ids of the incoming emergencies whose positions are collected; cleared with the rest on reset. */
  public static Set ignoredIds = EmptySet.INSTANCE;
  /**
   * The Handler that the tick, alert and clear runnables are posted on, obtained through
   * handler().
   */
  public static final LazyValue handlerProvider = new LazyValue(new LazyInitializer((byte) 3));
  /**
   * Posted by scheduleTick; abortPendingSos and reset remove it.
   */
  public static final ActionTask tickRunnable = new ActionTask((byte) 3);
  /**
   * Posted every 3000 ms by runAlertCheck while its conditions hold; reset removes it.
   */
  public static final ActionTask alertRunnable = new ActionTask((byte) 4);
  public static final ActionTask clearRunnable = new ActionTask((byte) 5);
  /**
   * StateListeners told of each change; as a LinkedHashSet, each listener appears once and keeps
   * insertion order.
   */
  public static final LinkedHashSet listeners = new LinkedHashSet();

  /**
   * Declares an own emergency through the core.
   */
    public static void declareEmergency(EmergencyTriggerUi trigger) {
        String emergencyId;
        RadioCore core = (RadioCore) coreProvider.get();
        if (core != null) {
            EmergencyKindUi kindUi = EmergencyKindUi.EMERGENCY;
            // The declaration counts as the follow-up to a silent emergency only when an active
            // silent own emergency exists and has not been followed up yet; a DURESS trigger never
            // counts. Example: state active and silent, silentSent false, trigger not DURESS gives
            // silent true.
            boolean silent = trigger != EmergencyTriggerUi.DURESS
                    && state != null && state.getActive() && state.getSilent() && !silentSent;
            EmergencyStateUi refreshed = null;
            try {
                // The core declares no checked exceptions; this lets javac accept the catch below.
                if (false) {
                    throw (RadioException) null;
                }
                // The kind is always EMERGENCY and the third argument is always null here.
                emergencyId = core.declareEmergency(kindUi, trigger, null);
            } catch (InternalException e) {
                String coreCallFailed = "core call failed: InternalException";
                Log.w("Emergency", coreCallFailed);
                LogUploader uploader = LogUploader.INSTANCE;
                LogUploader.log('W', "Emergency", coreCallFailed);
                emergencyId = null;
            } catch (RadioException e) {
                String coreRefused = "core refused: ".concat(e.getClass().getSimpleName());
                Log.w("Emergency", coreRefused);
                LogUploader uploader = LogUploader.INSTANCE;
                LogUploader.log('W', "Emergency", coreRefused);
                emergencyId = null;
            }
            // A failed or refused call returns here, leaving every field untouched and notifying
            // no listener.
            if (emergencyId == null) {
                return;
            }
            // Our own emergency went out: its clear sounds the cleared tone (PromptScheduler).
            sending = true;
            if (silent) {
                // From now on activeEmergency and applyState treat the silent emergency as shown.
                silentSent = true;
            }
            String declaredTrigger = "declared, trigger " + trigger;
            Log.i("Emergency", declaredTrigger);
            LogUploader uploader2 = LogUploader.INSTANCE;
            LogUploader.log('I', "Emergency", declaredTrigger);
            // A DURESS declaration sounds nothing, so the device gives no audible sign of it.
            if (trigger != EmergencyTriggerUi.DURESS && listener != null) {
                listener.apply2(AlertType.DECLARED);
            }
            try {
                // The core declares no checked exceptions; this lets javac accept the catch below.
                if (false) {
                    throw (RadioException) null;
                }
                // Rereading the core's state keeps state in step with what the core holds; if the
                // read fails, state keeps its old value, but listeners are still told.
                refreshed = core.emergencyState();
            } catch (InternalException e) {
                String coreCallFailed = "core call failed: InternalException";
                Log.w("Emergency", coreCallFailed);
                LogUploader uploader = LogUploader.INSTANCE;
                LogUploader.log('W', "Emergency", coreCallFailed);
            } catch (RadioException e) {
                String coreRefused = "core refused: ".concat(e.getClass().getSimpleName());
                Log.w("Emergency", coreRefused);
                LogUploader uploader = LogUploader.INSTANCE;
                LogUploader.log('W', "Emergency", coreRefused);
            }
            if (refreshed != null) {
                applyState(refreshed);
            }
            Iterator iterator = ListUtils.toList(listeners).iterator();
            while (iterator.hasNext()) {
                ((StateListener) iterator.next()).onChanged();
            }
        }
    }

  /**
   * Clears the own emergency.
   */
  public static void clearEmergency(boolean falseAlarm) {
    RadioCore core = (RadioCore)coreProvider.get();
    if (core != null) {
      try {
        // The core declares no checked exceptions; this lets javac accept the catch below.
        if (false) {
            throw (RadioException) null;
        }
        // A failed clear is only logged; the code below still logs the clear as sent and drops
        // state.
        core.clearEmergency(falseAlarm);
      } catch (InternalException e) {
        String coreCallFailed = "core call failed: InternalException";
        Log.w("Emergency", coreCallFailed);
        LogUploader uploader = LogUploader.INSTANCE;
        LogUploader.log('W', "Emergency", coreCallFailed);
      } catch (RadioException e) {
        String coreRefused = "core refused: ".concat(e.getClass().getSimpleName());
        Log.w("Emergency", coreRefused);
        LogUploader uploader = LogUploader.INSTANCE;
        LogUploader.log('W', "Emergency", coreRefused);
      }

      String clearSent = "clear sent, false alarm " + falseAlarm;
      Log.i("Emergency", clearSent);
      LogUploader uploader = LogUploader.INSTANCE;
      LogUploader.log('I', "Emergency", clearSent);
      EmergencyStateUi refreshed = null;
      // State is dropped before the reread, so if the read fails the old emergency does not linger
      // as active.
      state = null;
      try {
        // The core declares no checked exceptions; this lets javac accept the catch below.
        if (false) {
            throw (RadioException) null;
        }
        refreshed = core.emergencyState();
      } catch (InternalException e) {
        String coreCallFailed = "core call failed: InternalException";
        Log.w("Emergency", coreCallFailed);
        LogUploader uploader2 = LogUploader.INSTANCE;
        LogUploader.log('W', "Emergency", coreCallFailed);
      } catch (RadioException e) {
        String coreRefused = "core refused: ".concat(e.getClass().getSimpleName());
        Log.w("Emergency", coreRefused);
        LogUploader uploader2 = LogUploader.INSTANCE;
        LogUploader.log('W', "Emergency", coreRefused);
      }
      if (refreshed != null) {
        applyState(refreshed);
      }
      Iterator iterator = ListUtils.toList(listeners).iterator();

      while (iterator.hasNext()) {
        ((StateListener) iterator.next()).onChanged();
      }

    }
  }



  /**
   * Returns the shared Handler from handlerProvider; every post and removal in this class goes
   * through it.
   */
  public static Handler handler() {
    return (Handler)handlerProvider.get();
  }


    /**
     * Returns the own emergency only when it is active and either not silent or already followed
     * by another declaration; a hidden silent emergency yields null.
     */
    public static EmergencyStateUi activeEmergency() {
        EmergencyStateUi localSosInProgress = state;
        if (localSosInProgress != null && localSosInProgress.getActive()) {
            return localSosInProgress.getActive() && (!localSosInProgress.getSilent() || silentSent) ? localSosInProgress : null;
        } else {
            return null;
        }
    }


  /**
   * Applies a core event or a freshly read state.
   */
    public static void applyState(EmergencyStateUi stateUi) {
        EmergencyStateUi previous = state;
        // An inactive state is kept only if it is not echoed, so an inactive echoed state leaves
        // state null.
        state = stateUi.getActive() || !stateUi.getEchoed() ? stateUi : null;
        // Only states the user may see touch the history, so a silent emergency stays out of it
        // until silentSent is set.
        boolean shown = !stateUi.getSilent() || silentSent;
        if (!stateUi.getActive()) {
            // Once the emergency ends, the next silent one starts hidden again.
            silentSent = false;
        }
        List historyList = history;
        // Used as the clear time of a record that ends without one already set.
        long fallbackClearedAt = System.currentTimeMillis();

        if (shown) {
            Iterator iterator = historyList.iterator();
            EmergencyRecord record;
            while (true) {
                if (!iterator.hasNext()) {
                    record = null;
                    break;
                }
                record = (EmergencyRecord) iterator.next();
                // An own record matches on either the emergency id or the report id of the new
                // state.
                if (record.own && (Objects2.areEqual(record.id, stateUi.getEmergencyId()) || Objects2.areEqual(record.id, stateUi.getReportId()))) {
                    break;
                }
            }

            EmergencyRecord existing = record;
            if (existing == null) {
                // A new active emergency is put first and the list is cut to 50, dropping the
                // oldest. An inactive state with no record adds nothing.
                if (stateUi.getActive()) {
                    List historyList2 = ArrayUtils2.singletonList(new EmergencyRecord(stateUi.getEmergencyId(), null, true, stateUi.getOpenMicTalkgroupId_6VbMDqA(), stateUi.getSinceMs_s_VKNKU(), null));
                    historyList = ListUtils.take(ListUtils.plus(historyList2, historyList), 50);
                }
            } else {
                String emergencyId = stateUi.getEmergencyId();
                UnsignedLong talkgroupId = stateUi.getOpenMicTalkgroupId_6VbMDqA();
                // Keeps the record's previous talkgroup when the new state carries none.
                if (talkgroupId == null) {
                    talkgroupId = existing.talkgroupId;
                }
                Long clearedAt = existing.clearedAtMs;
                // A clear time already recorded is never replaced. Example: a record with no clear
                // time meets an inactive state and gets the current millis; an active state leaves
                // it null.
                if (clearedAt == null) {
                    clearedAt = !stateUi.getActive() ? Long.valueOf(fallbackClearedAt) : null;
                }
                EmergencyRecord updated = EmergencyRecord.copy(existing, emergencyId, talkgroupId, clearedAt, 22);
                // The list is rebuilt only on a real change, and the old record is swapped by
                // identity, so other entries keep their positions.
                if (!updated.equals(existing)) {
                    ArrayList mapped = new ArrayList(CollectionCapacity.collectionSizeOrDefault(historyList));
                    Iterator iterator2 = historyList.iterator();
                    while (iterator2.hasNext()) {
                        Object item = iterator2.next();
                        mapped.add((((EmergencyRecord) item) == existing) ? updated : item);
                    }
                    historyList = mapped;
                }
            }
        }
        history = historyList;
        boolean emergencyState = AppState.enabled;
        // Data-only mode follows the active flag on every applied state.
        AppState.setDataOnly(stateUi.getActive());
        // The two logs fire only on a change between active and inactive, not on repeated states
        // of the same kind.
        if (stateUi.getActive() && (previous == null || !previous.getActive())) {
            String aLong = "own emergency active, ".concat(stateUi.getOwnDevice() ?
                    "this device" : "another device");
            Log.i("Emergency", aLong);
            LogUploader uploader = LogUploader.INSTANCE;
            LogUploader.log('I', "Emergency", aLong);
        }
        if (!stateUi.getActive() && previous != null && previous.getActive()) {
            Log.i("Emergency", "own emergency ended");
            LogUploader uploader = LogUploader.INSTANCE;
            LogUploader.log('I', "Emergency", "own emergency ended");
        }
    }

  /**
   * Repeats the alert while an audible, unsilenced incoming emergency is pending.
   */
    public static void runAlertCheck() {
        // Once elapsedRealtime passes suppressUntil the method returns without reposting, which
        // ends the repeats.
        if (SystemClock.elapsedRealtime() > suppressUntil) {
            return;
        }
        List alertsList = alerts;
        if (alertsList.isEmpty()) {
            return;
        }
        Iterator iterator = alertsList.iterator();
        EmergencyAlertUi alert;
        // Stops at the first alert that is neither silent nor in silencedIds; if none is found it
        // returns without sounding or reposting.
        do {
            if (!iterator.hasNext()) {
                return;
            }
            alert = (EmergencyAlertUi) iterator.next();
        }
        while (alert.getSilent() || silencedIds.contains(alert.getEmergencyId()));
        if (listener != null) {
            listener.apply2(AlertType.ALERT);
        }
        // Reposting happens only after an alert has sounded, so each ALERT is at least 3000 ms
        // after the one before.
        handler().postDelayed(alertRunnable, 3000L);
    }

    /**
     * Builds a MapUnit for each fix of each emergency that has a matching alert; the unit takes
     * its user, alias, unit number and agency from that alert. An emergency with no alert adds
     * nothing.
     */
    public static void collectFixes() {
        Map map = fixesByEmergency;
        ArrayList arrayList = new ArrayList();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String id = (String) entry.getKey();
            Map fixes = (Map) entry.getValue();
            EmergencyAlertUi alert2 = null;
            Iterator iterator2 = alerts.iterator();
            while (iterator2.hasNext()) {
                EmergencyAlertUi alert = (EmergencyAlertUi) iterator2.next();
                if (Objects2.areEqual(alert.getEmergencyId(), id)) {
                    alert2 = alert;
                    break;
                }
            }
            Iterable units;
            if (alert2 == null) {
                units = EmptyList.INSTANCE;
            } else {
                ArrayList list = new ArrayList(fixes.size());
                Iterator iterator3 = fixes.entrySet().iterator();
                while (iterator3.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) iterator3.next();
                    EmergencyFixUi fix = (EmergencyFixUi) entry2.getValue();
                    // Example: a raw value of -1 (all bits set) gives 2^30 × 2.0 + 0x7FFFFFFF =
                    // 4294967295, the unsigned reading, not -1.
                    int accuracy = fix.getAccuracyM_pVg5ArA();
                    // accuracy is unsigned; convert it without the sign bit flipping the value
                    float accuracyM = (float) (((accuracy >>> 31) << 30) * 2.0 + (accuracy & 0x7fffffff));
                    list.add(new MapUnit(alert2.getUserId(), (String) entry2.getKey(), alert2.getAlias(), alert2.getUnitNumber_0hXNFcg(), fix.getLat(), fix.getLon(), accuracyM, fix.getFixAtMs_s_VKNKU(), alert2.getUnitAgency_0hXNFcg(), id));
                }
                units = list;
            }
            ListUtils.addAll(arrayList, units);
        }
        Iterator iterator4 = ListUtils.toList(ListenerSet.listeners).iterator();
        if (iterator4.hasNext()) {
            iterator4.next().getClass();
            throw new ClassCastException();
        }
    }

  /**
   * Cancels an SOS that has not been sent yet.
   */
  public static void abortPendingSos() {
    // With no SOS tracked nothing is logged, removed or notified.
    if (!Objects2.areEqual(sosTracker.state, NoEmergency.INSTANCE)) {
      String sosCancelled = "sos cancelled before sending";
      Log.i("Emergency", sosCancelled);
      LogUploader uploader = LogUploader.INSTANCE;
      LogUploader.log('I', "Emergency", sosCancelled);
      sosTracker.state = NoEmergency.INSTANCE;
      // Removing the tick keeps a stale countdown from declaring later.
      handler().removeCallbacks(tickRunnable);
      Iterator iterator = ListUtils.toList(listeners).iterator();

      while(iterator.hasNext()) {
        ((StateListener) iterator.next()).onChanged();
      }

    }
  }

  /**
   * Advances the SOS tracker and declares the emergency once it yields a trigger.
   */
  public static void onTick() {
    // wasCounting is read before triggerAt advances the tracker, countBefore is the count the last
    // tick showed. They decide whether a TICK sounds.
    boolean wasCounting = sosTracker.state instanceof CountingWindow;
    Integer countBefore = shownCount;
    // A non-null result means the SOS is confirmed with that trigger.
    EmergencyTriggerUi confirmed = sosTracker.triggerAt(SystemClock.elapsedRealtime());
    if (confirmed != null) {
      Iterator iterator = ListUtils.toList(listeners).iterator();
      while (iterator.hasNext()) {
        ((StateListener) iterator.next()).onChanged();
      }
      // Declares after telling listeners and then returns, so no further tick is armed.
      declareEmergency(confirmed);
      return;
    }
    // TICK sounds on entering the counting window, or when the count differs from the one last
    // shown. Example: shown 3, now 2 sounds; still 3 does not.
    if (sosTracker.state instanceof CountingWindow
        && (!wasCounting || !Objects2.areEqual(sosTracker.countAt(SystemClock.elapsedRealtime()), countBefore))) {
      if (listener != null) {
        listener.apply2(AlertType.TICK);
      }
    }
    Iterator iterator2 = ListUtils.toList(listeners).iterator();
    while (iterator2.hasNext()) {
      ((StateListener) iterator2.next()).onChanged();
    }
    // Stored after the listeners run, so the next tick compares against this count.
    shownCount = sosTracker.countAt(SystemClock.elapsedRealtime());
    scheduleTick();
  }

  /**
   * Arms the next tick for the current SOS state.
   */
  public static void scheduleTick() {
    // Removing first keeps at most one tick armed.
    handler().removeCallbacks(tickRunnable);
    long now = SystemClock.elapsedRealtime();
    EmergencyState current = (EmergencyState) sosTracker.state;
    Long nextCheckAt;
    if (Objects2.areEqual(current, NoEmergency.INSTANCE)) {
      nextCheckAt = null;
    } else if (current instanceof HoldingState) {
      HoldingState holding = (HoldingState) current;
      // While holding, the next tick falls at the end of the hold.
      nextCheckAt = holding.sinceMs + holding.holdMs;
    } else {
      if (!(current instanceof CountingWindow)) {
        Assertions.noWhenBranchMatched();
        return;
      }
      CountingWindow window = (CountingWindow) current;
      // The tick lands when the remaining time next reaches a whole multiple of 1000 ms, so the
      // delay is always within 1 to 1000 ms. Example: 2500 left gives 2500 - 2000 = 500 ms; 3000
      // left gives 3000 - 2000 = 1000 ms; 1000 left gives a tick at untilMs.
      long remaining = window.untilMs - now;
      if (remaining <= 0L) {
        // An expired window is checked at once.
        nextCheckAt = now;
      } else {
        long period = 1000L;
        nextCheckAt = now + (remaining - (remaining - 1L) / period * period);
      }
    }
    if (nextCheckAt == null) {
      return;
    }
    long delay = nextCheckAt - now;
    // A negative delay, from a hold that already ended, is clamped to zero so the tick runs right
    // away.
    handler().postDelayed(tickRunnable, delay >= 0L ? delay : 0L);
  }

  /**
   * Empties own and incoming state, returns the SOS tracker to NoEmergency, removes all three
   * runnables and leaves data-only mode. Profile, blocksSignOut, suppressUntil, shownCount,
   * engaged and synced are left as they are.
   */
  public static void reset() {
    EmptyList emptyList = EmptyList.INSTANCE;
    state = null;
    alerts = emptyList;
    pendingAlerts = emptyList;
    fixesByEmergency = EmptyMap.INSTANCE;
    history = emptyList;
    silencedIds = EmptySet.INSTANCE;
    silentSent = false;
    pending = false;
    ignoredIds = EmptySet.INSTANCE;
    sending = false;
    sosTracker.state = NoEmergency.INSTANCE;
    handler().removeCallbacks(tickRunnable);
    handler().removeCallbacks(alertRunnable);
    handler().removeCallbacks(clearRunnable);
    AppState.setDataOnly(false);
    Iterator listenerIterator = ListUtils.toList(ListenerSet.listeners).iterator();
    if (listenerIterator.hasNext()) {
      listenerIterator.next().getClass();
      throw new ClassCastException();
    }
    Iterator iterator = ListUtils.toList(listeners).iterator();
    while (iterator.hasNext()) {
      ((StateListener) iterator.next()).onChanged();
    }
  }

  /**
   * Tells every registered StateListener that state changed, without changing any state.
   */
  public static void notifyListeners() {
    Iterator it = ListUtils.toList(listeners).iterator();
    while (it.hasNext()) {
      ((StateListener) it.next()).onChanged();
    }
  }
}
