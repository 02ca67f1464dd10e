/*
 * Runs one small UI or radio-state job, chosen by the action byte fixed at construction. run()
 * switches on that byte to refresh or cancel call state, clear an ended private call, drive
 * emergency ticks and alert checks, reset the site name, expire prompts, or turn accumulated knob
 * rotation into a one-step move. The jobs read and write static fields on CallSession,
 * EmergencyController, PromptScheduler, MainThreadHolder and RadioService. Any byte not handled by
 * a case runs TerminalUtils.pendingAction.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.minotia.RadioService;

import java.util.ArrayList;
import java.util.Iterator;

import uniffi.minotia_client_sdk.CallPhaseUi;
import uniffi.minotia_client_sdk.PrivateCallUi;

public final class ActionTask implements Runnable {
   /**
    * Selects which job run() performs; it never changes after construction.
    */
   public final byte action;

   public ActionTask(Context context, byte action) {
      this.action = action;
   }

   public ActionTask(byte action) {
      this.action = action;
   }

   private final void muteAll() {
   }

   private final void muteOther() {
   }

   @Override
   public final void run() {
      byte action = this.action;
      // Stays null unless the knob case below finds a nonzero direction.
      Number delta = null;
      switch (action) {
         case 0:
            CallSession.notifyChanged();
            return;
         case 1:
            CallSession.cancelPending();
            return;
         case 2:
            {
               PrivateCallUi call = CallSession.privateCall;
               // Only a call whose phase is ENDED is cleared; a null call or any other phase
               // leaves everything as it is.
               if ((call != null ? call.getPhase() : null) == CallPhaseUi.ENDED) {
                  // Cleared before the refresh callback and listeners run, so they all see no
                  // private call.
                  CallSession.privateCall = null;
                  RadioActions2 callActions = CallSession.refreshCallback;
                  if (callActions != null) {
                     callActions.get();
                  }

                  Iterator iterator = ListUtils.toList(CallSession.listeners).iterator();
                  while (iterator.hasNext()) {
                     ((StateListener)iterator.next()).onChanged();
                  }
               }
               return;
            }
         case 3:
            EmergencyController.onTick();
            return;
         case 4:
            EmergencyController.runAlertCheck();
            return;
         case 5:
            {
               // Pending alerts are emptied before the listeners run, so each listener reads an
               // empty list.
               EmergencyController.pendingAlerts = EmptyList.INSTANCE;
               Iterator iterator = ListUtils.toList(EmergencyController.listeners).iterator();
               while (iterator.hasNext()) {
                  ((StateListener)iterator.next()).onChanged();
               }
               return;
            }
         // Actions 6 and 9 do nothing.
         case 6:
            return;
         case 7:
            {
               ArrayList list = RadioService.sosActions;
               AppState.setSiteName(null);
               return;
            }
         case 8:
            {
               PromptScheduler scheduler = PromptScheduler.INSTANCE;
               // The prompt is cleared only if it has expired at the current elapsed time;
               // rescheduling and notifying happen either way.
               if (PromptScheduler.stateHolder.isExpired(SystemClock.elapsedRealtime())) {
                  PromptScheduler.notifyClear(ClearReason.CLEAR_PROMPT);
               }

               PromptScheduler.scheduleClear();
               EmergencyController.notifyListeners();
               return;
            }
         case 9:
            break;
         case 10:
            {
               // consume the accumulated knob rotation
               TypedPoint knob = MainThreadHolder.knobState;
               // The sign of y wins; x is used only when y is zero. For example, y = -3 and x = 5
               // give -1, while y = 0 and x = 2 give 1.
               int accumulated = knob.y;
               int signum;
               if (accumulated != 0) {
                  signum = Integer.signum(accumulated);
               } else {
                  signum = Integer.signum(knob.x);
               }

               // Both axes reset whichever one was used, so the next run starts from zero
               // rotation.
               knob.x = 0;
               knob.y = 0;
               Number boxed = signum;
               // A zero sign leaves delta null, so nothing moves.
               if (signum != 0) {
                  delta = boxed;
               }

               if (delta != null) {
                  ArrayList list = RadioService.sosActions;
                  int intValue = delta.intValue();
                  RadioService service = RadioService.instance;
                  if (service != null) {
                     // Key time is updated before the mute check, so a muted knob turn still
                     // counts as key activity.
                     service.lastKeyAt = SystemClock.uptimeMillis();
                     // While muted, the turn is logged to logcat and the uploader, and nothing
                     // moves.
                     if (AppState.muted) {
                        Log.i("RadioService", "knob ignored: inhibited");
                        LogUploader uploader = LogUploader.INSTANCE;
                        LogUploader.log('I', "RadioService", "knob ignored: inhibited");
                        break;
                     }

                     // An open sheet takes the turn first: a positive delta goes to NEXT, a
                     // negative one to PREVIOUS. Only without a sheet is the talkgroup stepped by
                     // plus or minus one.
                     Transform sheet = RadioService.activeSheet;
                     if (sheet != null) {
                        sheet.apply2(intValue > 0 ? NavigationCommand.NEXT : NavigationCommand.PREVIOUS);
                        break;
                     }

                     service.stepTalkgroup(intValue);
                  }
               }
               break;
            }
         default:
            {
               TerminalUtils.pendingAction.run();
               return;
            }
      }
   }
}
