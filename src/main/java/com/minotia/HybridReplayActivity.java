/*
 * Shows the Replay submenu as a flat list and plays one entry at a time. History entries,
 * including the last received one, play through the radio core's history playback, and missed
 * transmissions play through RadioActions. onItemSelected stops whatever was playing, runs the
 * chosen action, and on success records currentKey plus either historyId or missedTransmissionId,
 * then posts refreshTask on mainHandler. loadItems reads the core's position or the missed entry's
 * play state, ends the selection through clearSelection once playback is over, and puts progress
 * or status in the playing row's badge. LEFT and RIGHT seek the playing history entry by five
 * seconds.
 */
package com.minotia;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.minotia.radio.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import uniffi.minotia_client_sdk.HistoryEntryUi;
import uniffi.minotia_client_sdk.HistoryPosition;
import uniffi.minotia_client_sdk.LinkState;
import uniffi.minotia_client_sdk.MissedPlayUi;
import uniffi.minotia_client_sdk.MissedUi;
import uniffi.minotia_client_sdk.RadioCore;

import unnamed.AlertKey;
import unnamed.AppState;
import unnamed.ArrayUtils2;
import unnamed.CollectionCapacity;
import unnamed.CoreSession;
import unnamed.EmptyList;
import unnamed.EmptyMap;
import unnamed.HybridListActivity;
import unnamed.HybridMenus;
import unnamed.HybridRow;
import unnamed.LastReplayAction;
import unnamed.MapHelpers;
import unnamed.MenuItem;
import unnamed.MenuKey;
import unnamed.MiscUtils;
import unnamed.NumberEntryResult;
import unnamed.Objects2;
import unnamed.PeriodicTask;
import unnamed.PlayBurst;
import unnamed.PlayMissed;
import unnamed.RadioActions;
import unnamed.StringUtils;
import unnamed.TimeFormat2;
/**
 * Screen Replay degli headset Hybrid.
 *
 * Elenco piatto del menù Replay. Durante la riproduzione il dettaglio della riga
 * diventa il progresso (trascorso / totale); SEL ferma, LEFT e RIGHT spostano
 * l'ascolto indietro o in avanti di cinque secondi attraverso la posizione del motore.
 */
public final class HybridReplayActivity extends HybridListActivity {

    /** Chiave della riga che sta suonando. Distingue un tap sulla stessa voce, che è
     * il SEL per fermare, da uno sulla successiva, che deve partire. */
    public String currentKey;

    /** Id dell'entry che sta suonando, per tenere acceso il progresso nel nome. */
    public String historyId;

    /** Id della trasmissione missed attualmente in coda nel motore. */
    public String missedTransmissionId;

    /**
     * Becomes true the first time loadItems sees the engine report playback for the selection.
     * Until then a missing position is tolerated for 2000 ms after startedAtMs; after that, any
     * missing position ends the selection.
     */
    public boolean started;

    /** Quando la riga è stata scelta. */
    public long startedAtMs;

    /**
     * Last position loadItems read for historyId. It is null when the core reports none, or
     * reports one for a different entry. The playing row's progress badge is built from it.
     */
    public HistoryPosition historyPosition;

    /**
     * Menu items by id from the latest loadItems. getSelectLabel and onItemSelected-side lookups
     * read it, and until the first load it is empty, so every lookup misses.
     */
    public Map itemsByKey = EmptyMap.INSTANCE;

    /**
     * Bound to the main looper so refreshTask runs on the UI thread. Every post is preceded by
     * removeCallbacks, so at most one post is pending.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** La riga si ridisegna a tempo mentre gira. */
    public final PeriodicTask refreshTask = new PeriodicTask(this, (byte) 0);

    /**
     * The label follows the row's state: no row, or an item without an action, gives an empty
     * label; the playing row gives stop; any other row gives play. A row whose id is missing from
     * itemsByKey counts as having no action.
     */
    @Override
    public final String getSelectLabel(HybridRow row) {
        if (row == null) {
            return "";
        }
        String id = row.id;
        // Su ciò che sta suonando il softkey diventa per fermare.
        if (Objects2.areEqual(id, currentKey)) {
            return getString(R.string.soft_stop);
        }
        MenuItem item = (MenuItem) itemsByKey.get(id);
        if ((item != null ? item.action : null) == null) {
            return "";
        }
        return getString(R.string.soft_play);
    }

    /**
     * True only while no row is playing, with currentKey as the sole test.
     */
    @Override
    public final boolean isSelectable() {
        return currentKey == null;
    }

    /**
     * Only LEFT (-1) and RIGHT (+1) are handled; other keys return false. The method also returns
     * false when no history entry is playing, as with a missed transmission. Otherwise it consumes
     * the key even when no seek happens.
     */
    @Override
    public final boolean onOtherKey(int keyCode, KeyEvent event) {
        int direction;
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            direction = -1;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            direction = 1;
        } else {
            return false;
        }
        String id = historyId;
        if (id == null) {
            return false;
        }
        // Repeats of a held key are consumed without seeking, so each press moves exactly five
        // seconds.
        if (event.getRepeatCount() == 0) {
            ArrayList sosActions = RadioService.sosActions;
            RadioService service = RadioService.instance;
            CoreSession session;
            RadioCore core;
            HistoryPosition position;
            // A missing service, session or core anywhere along the chain leaves position null,
            // and no seek happens.
            if (service != null && (session = service.session) != null && (core = (RadioCore) session.core) != null) {
                position = core.historyPosition();
            } else {
                position = null;
            }
            // Solo sulla voce che sta suonando davvero.
            if (position != null && Objects2.areEqual(position.getId(), id)) {
                // Example: with 3200 ms elapsed, LEFT gives -5000 + 3200 = -1800, which is clamped
                // to 0; RIGHT gives 8200.
                long target = direction * 5000L + position.getElapsedMs_s_VKNKU();
                if (target < 0L) {
                    target = 0L;
                }
                // The core is looked up again along the same chain, and the seek is skipped if any
                // link is gone.
                RadioService current = RadioService.instance;
                if (current != null) {
                    CoreSession currentSession = current.session;
                    if (currentSession != null) {
                        RadioCore seekCore = (RadioCore) currentSession.core;
                        if (seekCore != null) {
                            seekCore.seekHistory_VKZWuLQ(target);
                        }
                    }
                }
                // Redraws so the badge shows the new position at once.
                refresh();
            }
        }
        return true;
    }

    @Override
    public final void onItemSelected(HybridRow row) {
        // Captured before clearSelection erases currentKey. This is what turns a second SEL on the
        // playing row into a plain stop.
        String wasPlaying = currentKey;

        // Chiude sempre tutto quello che stava suonando.
        if (historyId != null) {
            // History playback is stopped only if one was recorded. Missed playback is stopped
            // below by its transmission id, so both kinds end before anything new starts.
            RadioService service = RadioService.instance;
            if (service != null) {
                CoreSession session = service.session;
                if (session != null) {
                    RadioCore core = (RadioCore) session.core;
                    if (core != null) {
                        core.stopHistory();
                    }
                }
            }
        }
        String missedId = missedTransmissionId;
        if (missedId != null) {
            ArrayList sosActions = RadioService.sosActions;
            RadioActions.stopMissedCall(missedId);
        }
        // Forgets all playback state and cancels the pending refresh before the new choice is
        // parsed.
        clearSelection();

        // "replay:last" maps to LastReplayAction, "replay:k:<id>" to PlayBurst(id),
        // "replay:m:<id>" to PlayMissed(id), and anything else to null. For example,
        // "replay:m:abc" drops "replay:" to give "m:abc", then drops "m:" to give
        // PlayMissed("abc"). The action runs only when it is non-null, the row was not the one
        // playing, and performAction returns DONE; otherwise the row stays stopped.
        String key = row.id;
        LastReplayAction last = LastReplayAction.INSTANCE;
        AlertKey action;
        if (key.equals("replay:last")) {
            action = last;
        } else {
            String rest = StringUtils.removePrefix(key, "replay:");
            // An unchanged string is treated as a key without the "replay:" prefix.
            if (rest.equals(key)) {
                rest = null;
            }
            if (rest != null) {
                if (StringUtils.startsWith(rest, "k:", false)) {
                    action = new PlayBurst(StringUtils.removePrefix(rest, "k:"));
                } else if (StringUtils.startsWith(rest, "m:", false)) {
                    action = new PlayMissed(StringUtils.removePrefix(rest, "m:"));
                } else {
                    action = null;
                }
            } else {
                action = null;
            }
        }
        // SEL sulla voce che suonava ferma e basta.
        if (!Objects2.areEqual(wasPlaying, key) && action != null
                && HybridMenus.performAction(this, action, null) == NumberEntryResult.DONE) {
            if (action.equals(last)) {
                // historyId is taken from the entry lastReceived picks from AppState.history for
                // the current session, and is null when there is none.
                HistoryEntryUi entry = ArrayUtils2.lastReceived(AppState.history, AppState.sessionId);
                historyId = entry != null ? entry.getId() : null;
            } else if (action instanceof PlayBurst) {
                historyId = ((PlayBurst) action).entryId;
            } else if (action instanceof PlayMissed) {
                // Missed playback has no core position, so loadItems tracks it by this id in
                // AppState.contacts.
                missedTransmissionId = ((PlayMissed) action).transmissionId;
            }
            // Setting started to false with a fresh startedAtMs opens the 2000 ms window in which
            // loadItems waits for the engine to confirm. The first refresh is posted 500 ms later.
            currentKey = key;
            started = false;
            startedAtMs = SystemClock.elapsedRealtime();
            mainHandler.removeCallbacks(refreshTask);
            mainHandler.postDelayed(refreshTask, 500L);
        }
        // Runs even when nothing started, so the labels reflect the stop.
        refresh();
    }

    @Override
    public final void onPause() {
        // The pending refresh is cancelled on every pause, and onResume posts it again while
        // something plays.
        mainHandler.removeCallbacks(refreshTask);
        // Uscendo per davvero da Replay si chiude il brano; in background continua a suonare.
        if (isFinishing()) {
            // Same stop sequence as onItemSelected, done only when finishing.
            if (historyId != null) {
                RadioService service = RadioService.instance;
                if (service != null) {
                    CoreSession session = service.session;
                    if (session != null) {
                        RadioCore core = (RadioCore) session.core;
                        if (core != null) {
                            core.stopHistory();
                        }
                    }
                }
            }
            String missedId = missedTransmissionId;
            if (missedId != null) {
                ArrayList sosActions = RadioService.sosActions;
                RadioActions.stopMissedCall(missedId);
            }
            clearSelection();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Senza questo la riga resterebbe ferma sull'istante in cui la si è lasciata.
        if (currentKey != null) {
            mainHandler.removeCallbacks(refreshTask);
            mainHandler.postDelayed(refreshTask, 500L);
        }
    }

    @Override
    public final List<HybridRow> loadItems() {
        // Subito dopo la scelta il motore può non aver ancora confermato l'avvio.
        boolean justStarted = SystemClock.elapsedRealtime() - startedAtMs < 2000L;

        String id = historyId;
        if (id != null) {
            ArrayList sosActions = RadioService.sosActions;
            RadioService service = RadioService.instance;
            CoreSession session;
            RadioCore core;
            HistoryPosition position;
            if (service != null && (session = service.session) != null && (core = (RadioCore) session.core) != null) {
                position = core.historyPosition();
            } else {
                position = null;
            }
            // A position for a different entry counts as none.
            if (position == null || !Objects2.areEqual(position.getId(), id)) {
                position = null;
            }
            historyPosition = position;
            // A position found means playback is confirmed. A missing one ends the selection if
            // playback had been confirmed or the window is over. Example: chosen at 10 000 ms and
            // loaded at 11 500 ms with no position and started false, 1500 < 2000, so it waits; at
            // 12 100 ms the selection clears.
            if (position != null) {
                started = true;
            } else if (started || !justStarted) {
                clearSelection();
            }
        }

        String missedId = missedTransmissionId;
        if (missedId != null) {
            // Takes the first entry in AppState.contacts, each cast to MissedUi, whose
            // transmission id matches; the result is null if none matches.
            MissedUi missed = null;
            for (Object candidate : AppState.contacts) {
                if (Objects2.areEqual(((MissedUi) candidate).getTransmissionId(), missedId)) {
                    missed = (MissedUi) candidate;
                    break;
                }
            }
            MissedPlayUi play = missed != null ? missed.getPlay() : null;
            // Any play state other than IDLE counts as playing, and the same started-and-window
            // rule then applies.
            if (play != null && play != MissedPlayUi.IDLE) {
                started = true;
            } else if (started || !justStarted) {
                clearSelection();
            }
        }

        MenuKey replayKey = MenuKey.REPLAY;
        // Only the Replay branch is built; a missing branch or null children yields no rows.
        MenuItem replayMenu = HybridMenus.buildMenu(this, ArrayUtils2.singletonSet(replayKey), 2).find(replayKey);
        Iterable children = replayMenu != null ? replayMenu.children : null;
        if (children == null) {
            children = EmptyList.INSTANCE;
        }
        int capacity = MapHelpers.mapCapacity(CollectionCapacity.collectionSizeOrDefault(children));
        // LinkedHashMap keeps menu order, with capacity never under 16. A duplicate id keeps the
        // later item in the map, while both items still get rows.
        Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object element : children) {
            map.put(((MenuItem) element).id, element);
        }
        itemsByKey = map;

        ArrayList<HybridRow> rows = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(children));
        for (Object element : children) {
            MenuItem item = (MenuItem) element;
            String itemId = item.id;
            String label = item.label;
            String detail = item.detail;
            String badge = item.badge;
            // Only the playing row has its badge replaced; other rows keep the menu item's badge.
            if (itemId.equals(currentKey)) {
                String playingMissedId = missedTransmissionId;
                if (playingMissedId != null) {
                    // Missed senza progresso: si mostra lo stato.
                    MissedUi missed = null;
                    for (Object candidate : AppState.contacts) {
                        if (Objects2.areEqual(((MissedUi) candidate).getTransmissionId(), playingMissedId)) {
                            missed = (MissedUi) candidate;
                            break;
                        }
                    }
                    // The badge reads playing when the engine plays the entry. Otherwise it reads
                    // waiting for live when the link is Online, or waiting for the link when it is
                    // not. There is no badge if the entry is gone from contacts.
                    if (missed != null) {
                        badge = getString(missed.getPlay() == MissedPlayUi.PLAYING ? R.string.missed_playing
                                : AppState.linkState instanceof LinkState.Online ? R.string.missed_wait_live
                                : R.string.missed_wait_link);
                    } else {
                        badge = null;
                    }
                } else {
                    HistoryPosition position = historyPosition;
                    String progress;
                    if (position == null) {
                        progress = null;
                    } else {
                        // Progress reads "elapsed / total", each part formatted by
                        // TimeFormat2.formatDuration. With no position, the item's own badge
                        // stays.
                        progress = MiscUtils.concatThree(TimeFormat2.formatDuration(position.getElapsedMs_s_VKNKU()), " / ",
                                TimeFormat2.formatDuration(position.getTotalMs_s_VKNKU()));
                    }
                    if (progress != null) {
                        badge = progress;
                    }
                }
            }
            rows.add(new HybridRow(itemId, label, detail, null, badge, null, 104));
        }
        return rows;
    }

    @Override
    public final String getScreenTitle() {
        return getString(R.string.hybrid_replay);
    }

    /**
     * Only forgets state and cancels the refresh; stopping the core or the missed call is left to
     * callers, as onItemSelected and onPause do first. The idle timer is reset only when a row was
     * playing, so a repeated clear does nothing more.
     */
    public final void clearSelection() {
        boolean wasPlaying = currentKey != null;
        currentKey = null;
        historyId = null;
        missedTransmissionId = null;
        historyPosition = null;
        mainHandler.removeCallbacks(refreshTask);
        if (wasPlaying) {
            resetIdleTimer();
        }
    }
}
