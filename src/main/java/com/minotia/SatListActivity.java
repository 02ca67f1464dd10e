/*
 * Renders either a selectable list of unsent clips followed by missed calls, or a panel for the
 * one missed call that activateEntry started playing. refresh chooses between the two from
 * playingMissed and the floor, link and play states in AppState. activateEntry, dismissPlaying and
 * dismissEntry act on an entry, and reach the radio core through RadioService's session when one
 * exists. scheduleRefresh keeps a single refreshTask post pending 15 seconds ahead. onResume
 * starts that post and registers this screen's key handler with RadioService, and onPause undoes
 * both.
 */
package com.minotia;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.minotia.radio.R;

import java.util.ArrayList;
import java.util.List;

import uniffi.minotia_client_sdk.ClipUi;
import uniffi.minotia_client_sdk.FloorUi;
import uniffi.minotia_client_sdk.LinkState;
import uniffi.minotia_client_sdk.MissedPlayUi;
import uniffi.minotia_client_sdk.MissedUi;
import uniffi.minotia_client_sdk.RadioCore;

import unnamed.ActivityTask;
import unnamed.AppState;
import unnamed.Assertions;
import unnamed.BaseRadioActivity;
import unnamed.Checks;
import unnamed.ClickHandler;
import unnamed.ClipTransmission;
import unnamed.CollectionCapacity;
import unnamed.CoreSession;
import unnamed.EmptyList;
import unnamed.IdleTimeout;
import unnamed.KeyDispatchHandler;
import unnamed.ListEntry;
import unnamed.ListUtils;
import unnamed.MissedEntry;
import unnamed.Objects2;
import unnamed.RadioActions;
import unnamed.SatItemClickListener;
import unnamed.SatListAdapter;
import unnamed.SatListLongClick;
import unnamed.SatListMode;
import unnamed.StatusText;
import unnamed.TimeFormat2;
/**
 * Shows unsent clips and missed calls as one list, or a playback panel for one missed call. The
 * mode is worked out again from AppState on every refresh.
 */
public final class SatListActivity extends BaseRadioActivity {
   public static final int STABILITY = 0;
   /** Read by the list's helpers before they touch the screen; it carries no value of its own. */
   public static final int START_INDEX = 0;
   public ListView listView;
   public TextView titleView;
   public TextView hintView;
   public LinearLayout playingPanel;
   public TextView playingStateView;
   public TextView playingGroupView;
   public TextView playingTimeView;
   /**
    * Id of the highlighted entry. refresh uses it to keep the same row checked after the list is
    * rebuilt. When that id is gone, refresh resets it to the first entry's id, or to null on an
    * empty list.
    */
   public String selectedId;
   /**
    * Non-null while the playback panel is wanted. refresh swaps in the latest copy from
    * AppState.contacts and clears it once the call falls back to the list.
    */
   public MissedUi playingMissed;
   /**
    * Set when the user stops playback and cleared by activateEntry. refresh shows the not-played
    * toast only while it is false.
    */
   public boolean playingDismissed;
   /**
    * Becomes true once refresh sees the entry in any play state other than IDLE, and stays true
    * until the next activateEntry. A later IDLE therefore means playback has ended, not that it
    * has not yet started.
    */
   public boolean playPending;
   public final Handler handler = new Handler(Looper.getMainLooper());
   public final IdleTimeout refreshTask = new IdleTimeout(this, (byte) 12);
   public final SatListAdapter adapter = new SatListAdapter(this);
   /**
    * Entries last shown, clips first and then missed calls. It is rebuilt only in list mode.
    */
   public List items = EmptyList.INSTANCE;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_sat_list);
      View root = this.findViewById(R.id.sat_list_root);
      Checks.setupRoot(root);
      this.titleView = (TextView) this.findViewById(R.id.sat_list_title);
      this.listView = (ListView) this.findViewById(R.id.sat_list);
      this.hintView = (TextView) this.findViewById(R.id.sat_list_hint);
      this.playingPanel = (LinearLayout) this.findViewById(R.id.sat_playing);
      this.playingStateView = (TextView) this.findViewById(R.id.sat_playing_state);
      this.playingGroupView = (TextView) this.findViewById(R.id.sat_playing_group);
      this.playingTimeView = (TextView) this.findViewById(R.id.sat_playing_time);
      this.listView.setAdapter(this.adapter);
      // Mode 1 is single choice, so setItemChecked in refresh highlights exactly one row.
      this.listView.setChoiceMode(1);
      this.listView.setOnItemClickListener(new SatItemClickListener(this));
      this.listView.setOnItemLongClickListener(new SatListLongClick(this));
      this.playingPanel.setOnClickListener(new ClickHandler(this, (byte) 1));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Hands RadioService a key handler tied to this activity and its onMenuKey while the screen
      // is in front. onPause sets it back to null.
      RadioService.activeSheet = new KeyDispatchHandler(this, SatListActivity.class, "onMenuKey", "onMenuKey(Lcom/minotia/MenuKey;)V", 0, (byte) 0);
      this.scheduleRefresh();
   }

   @Override
   public final void onPause() {
      RadioService.activeSheet = null;
      // Cancels any pending refreshTask so it does not fire while the screen is paused.
      this.handler.removeCallbacks(this.refreshTask);
      super.onPause();
   }

   @Override
   public final void refresh() {
      // Nothing is drawn until onCreate has assigned the views.
      if (this.listView != null) {
         List missedList = AppState.contacts;
         MissedUi current = this.playingMissed;
         SatListMode mode;
         if (current != null) {
            MissedUi updated = null;
            // Finds the fresh copy of the playing call by transmission id. updated stays null if
            // the call is no longer listed.
            for (Object candidate : missedList) {
               if (Objects2.areEqual(((MissedUi) candidate).getTransmissionId(), current.getTransmissionId())) {
                  updated = (MissedUi) candidate;
                  break;
               }
            }

            if (updated != null && updated.getPlay() != MissedPlayUi.IDLE) {
               this.playPending = true;
            }

            FloorUi floor = AppState.floorState;
            // A Listening floor with a non-null late value does not count as live traffic.
            // liveBusy is true only for a non-idle floor that is not such a late listen.
            boolean late = floor instanceof FloorUi.Listening && ((FloorUi.Listening) floor).getLate() != null;
            boolean online = AppState.linkState instanceof LinkState.Online;
            boolean liveBusy = !(floor instanceof FloorUi.Idle) && !late;
            boolean started = this.playPending;
            // Trace: right after playMissed the entry is IDLE and playPending is false, so the
            // mode leaves LIST. With the link offline that gives WAITING_LINK, with a busy floor
            // WAITING_LIVE, and otherwise PLAYING. Once playback has been seen, a return to IDLE,
            // a null play state or a vanished entry leaves the mode at LIST.
            mode = SatListMode.LIST;
            if (updated != null) {
               MissedPlayUi play = updated.getPlay();
               // An idle entry only counts as waiting before playback has been seen
               if (play != null && (play != MissedPlayUi.IDLE || !started)) {
                  mode = SatListMode.PLAYING;
                  if (play != MissedPlayUi.PLAYING) {
                     if (!online) {
                        mode = SatListMode.WAITING_LINK;
                     } else if (liveBusy) {
                        mode = SatListMode.WAITING_LIVE;
                     }
                  }
               }
            }

            // When the screen falls back to the list, the toast appears only if the call is still
            // listed and the user did not stop it. The 15 s delay is then restarted.
            if (mode == SatListMode.LIST) {
               if (updated != null && !this.playingDismissed) {
                  Toast.makeText(this, R.string.missed_not_played, 0).show();
               }

               this.playingMissed = null;
               this.scheduleRefresh();
            } else {
               this.playingMissed = updated != null ? updated : current;
            }
         } else {
            mode = SatListMode.LIST;
         }

         boolean playing = mode != SatListMode.LIST;
         // 8 is GONE and 0 is VISIBLE. The title and list hide while the panel shows, and the
         // reverse.
         this.titleView.setVisibility(playing ? 8 : 0);
         this.listView.setVisibility(playing ? 8 : 0);
         this.playingPanel.setVisibility(playing ? 0 : 8);
         if (!playing) {
            this.hintView.setText(R.string.list_hint_keys);
            ArrayList clips = AppState.getNotSentClips();
            ArrayList clipEntries = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(clips));
            for (Object clip : clips) {
               clipEntries.add(new ClipTransmission((ClipUi) clip));
            }

            ArrayList missedEntries = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(missedList));
            for (Object missed : missedList) {
               missedEntries.add(new MissedEntry((MissedUi) missed));
            }

            // Clips come before missed calls. With 2 unsent clips and 3 missed calls, rows 0-1 are
            // clips and rows 2-4 are missed calls, while the title shows a count of 3. The empty
            // text appears only when both sources are empty.
            ArrayList entries = ListUtils.plus(clipEntries, missedEntries);
            this.items = entries;
            this.titleView.setText(entries.isEmpty() ? this.getString(R.string.missed_empty)
                  : this.getString(R.string.missed_title, Integer.valueOf(missedList.size())));

            // Keep the previously selected entry selected, else fall back to the first one
            int position = 0;
            int found = -1;
            for (Object entry : this.items) {
               if (Objects2.areEqual(((ListEntry) entry).id, this.selectedId)) {
                  found = position;
                  break;
               }
               position++;
            }

            int index = 0;
            if (found >= 0) {
               index = found;
            }

            ListEntry selected = (ListEntry) ListUtils.getOrNull(this.items, index);
            // Example: if selectedId named a clip that was sent and dropped from the list, found
            // stays -1, index is 0, and selectedId becomes the first row's id.
            this.selectedId = selected != null ? selected.id : null;
            this.adapter.notifyDataSetChanged();
            // setItemChecked is skipped on an empty list, where index 0 does not exist.
            if (!this.items.isEmpty()) {
               this.listView.setItemChecked(index, true);
               this.listView.setSelection(index);
            }
            return;
         }

         MissedUi shown = this.playingMissed;
         if (shown != null) {
            int ordinal = mode.ordinal();
            // Ordinal 3 picks the wait-link text, ordinal 2 the wait-live text, and any other
            // ordinal the playing text.
            this.playingStateView.setText(ordinal != 2 ? ordinal != 3 ? R.string.missed_playing : R.string.missed_wait_link
                  : R.string.missed_wait_live);
            this.playingGroupView.setText(this.formatGroupLabel(shown.getTalkgroupId_s_VKNKU(), shown.getEmergency()));
            this.playingTimeView.setText(TimeFormat2.formatTime(shown.getStartedAtMs_s_VKNKU()));
            this.hintView.setText(R.string.missed_hint_stop_keys);
            // While waiting for the link, every refresh pushes the 15 s delay back again. In the
            // other panel states the pending post is cancelled.
            if (mode == SatListMode.WAITING_LINK) {
               this.scheduleRefresh();
               return;
            }

            this.handler.removeCallbacks(this.refreshTask);
         }
      }
   }

   /**
    * Removing before posting keeps at most one refreshTask queued. Repeated calls only push the
    * run out to 15000 ms after the latest call.
    */
   public final void scheduleRefresh() {
      this.handler.removeCallbacks(this.refreshTask);
      this.handler.postDelayed(this.refreshTask, 15000L);
   }

   /**
    * Returns the plain talkgroup name, or that name wrapped in the emergency string when the call
    * is flagged.
    */
   public final String formatGroupLabel(long talkgroupId, boolean emergency) {
      String name = StatusText.talkgroupName(talkgroupId);
      if (emergency) {
         return this.getString(R.string.list_emergency, name);
      }
      return name;
   }

   /**
    * Records the entry as selected, then resends a clip or starts a missed call through the core.
    * A missing service, session or core counts as failure and shows the matching toast.
    */
   public final void activateEntry(ListEntry entry) {
      String id = entry.id;
      this.selectedId = id;
      if (entry instanceof ClipTransmission) {
         RadioService service = RadioService.instance;
         CoreSession session;
         RadioCore core;
         boolean resent;
         if (service != null && (session = service.session) != null && (core = (RadioCore) session.core) != null) {
            resent = core.resendClip(id);
         } else {
            resent = false;
         }

         if (!resent) {
            Toast.makeText(this, R.string.resend_failed, 0).show();
         }
         return;
      }

      if (entry instanceof MissedEntry) {
         RadioService service = RadioService.instance;
         CoreSession session;
         RadioCore core;
         boolean started;
         if (service != null && (session = service.session) != null && (core = (RadioCore) session.core) != null) {
            started = core.playMissed(id);
         } else {
            started = false;
         }

         // Before switching to the panel, the play and dismiss flags are reset so refresh reads
         // the entry's current state as the start of this playback.
         if (started) {
            this.playingMissed = ((MissedEntry) entry).missed;
            this.playPending = false;
            this.playingDismissed = false;
            this.refresh();
            return;
         }

         Toast.makeText(this, R.string.play_failed, 0).show();
         return;
      }

      // The items that refresh builds hold only ClipTransmission and MissedEntry rows. Any other
      // ListEntry reaches this assertion.
      Assertions.noWhenBranchMatched();
   }

   /**
    * Stops the call through RadioActions and clears playingMissed before redrawing, so the refresh
    * below renders the list. Does nothing when no call is shown.
    */
   public final void dismissPlaying() {
      MissedUi current = this.playingMissed;
      if (current == null) {
         return;
      }

      this.playingDismissed = true;
      RadioActions.stopMissedCall(current.getTransmissionId());
      this.playingMissed = null;
      this.scheduleRefresh();
      this.refresh();
   }

   /**
    * Acts only on missed entries: the core stops that id, then dismisses it. Clips, and a missing
    * service, session or core, are ignored without any feedback.
    */
   public static void dismissEntry(ListEntry entry) {
      if (entry instanceof MissedEntry) {
         String id = entry.id;
         RadioService service = RadioService.instance;
         if (service != null) {
            CoreSession session = service.session;
            if (session != null) {
               RadioCore core = (RadioCore) session.core;
               if (core != null) {
                  core.stopMissed(id);
                  core.dismissMissed(id);
               }
            }
         }
      }
   }
}
