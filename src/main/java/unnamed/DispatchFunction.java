/*
 * Function object whose kind picks one of several small mappings applied to input. These include a
 * collection element's string form, handling a location fix, pushing a radio context into the
 * service and its core, and picking status-bar signal level. The rest choose a tone sample array
 * from a ToneLibrary based on the value stored in target. target holds whatever each kind needs: a
 * tracker, monitor, flag, enum value, fixed samples or status monitor.
 */
package unnamed;

import android.location.Location;

import com.minotia.RadioService;
import com.minotia.StatusBarView;

import java.util.ArrayList;

import uniffi.minotia_client_sdk.RadioContextUi;
import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.SatModeUi;

public final class DispatchFunction implements Transform {
   public final byte kind;
   public final Object target;
   
   public DispatchFunction(Object target, byte kind) {
      super();
      this.kind = kind;
      this.target = target;
   }
   
   @Override
   public final Object apply2(Object input) {
      short[] samples = null;
      switch (this.kind) {
      case 0: {
         // A collection that contains itself prints this marker instead of recursing.
         return input == this.target ? "(this Collection)" : String.valueOf(input);
      }
      case 1: {
         LocationTracker tracker = (LocationTracker) this.target;
         Location location = (Location) input;
         // Fixes without an accuracy value, or arriving while not tracking, are ignored.
         if (tracker.tracking && location.hasAccuracy()) {
            if (Intrinsics.areEqual(location.getProvider(), "gps")) {
               tracker.onGnssFix();
            }
            tracker.updateMoving(location);
            tracker.onLocation(location, true);
            tracker.hasFix = true;
            // Network-provider fixes leave pending work alone; a fix from any other provider
            // cancels it.
            if (!Intrinsics.areEqual(location.getProvider(), "network")) {
               tracker.cancelPending();
            }
         }
         return UnitValue.INSTANCE;
      }
      case 2: {
         NetworkBearerMonitor monitor = (NetworkBearerMonitor) this.target;
         RadioContextUi context = (RadioContextUi) input;
         RadioService service = monitor.host.service;
         // The context is stored on the service even without a session, and is pushed to the core
         // only when both session and core exist.
         service.radioContext = context;
         CoreSession handle = service.session;
         if (handle != null) {
            RadioCore core = (RadioCore) handle.core;
            if (core != null) {
               core.setRadioContext(context);
            }
         }
         return UnitValue.INSTANCE;
      }
      case 3: {
         ToneLibrary tones = (ToneLibrary) input;
         ArrayList actions = RadioService.sosActions;
         boolean low = ((Boolean) this.target).booleanValue();
         // target is a Boolean that selects the low or high warble.
         return low ? tones.warbleLow : tones.warbleHigh;
      }
      case 4: {
         ToneLibrary tones = (ToneLibrary) input;
         ArrayList actions = RadioService.sosActions;
         AlertType alertType = (AlertType) this.target;
         int ordinal = alertType.ordinal();
         // Alert ordinals 0, 1 and 2 take the primary, secondary and tertiary samples; any other
         // ordinal goes to Assertions.noWhenBranchMatched.
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal == 2) {
                  samples = (short[])tones.lazyTertiary.get();
               } else {
                  Assertions.noWhenBranchMatched();
               }
            } else {
               samples = (short[])tones.lazySecondary.get();
            }
         } else {
            samples = (short[])tones.lazyPrimary.get();
         }

         return samples;
      }
      case 5: {
         ToneLibrary tones = (ToneLibrary) input;
         ArrayList actions = RadioService.sosActions;
         Object signal = this.target;
         // The RING signal gets the error tone; every other signal gets the chime.
         return signal == VibrationKind.RING ? tones.errorTone : tones.chimeTone;
      }
      case 6: {
         ToneLibrary tones = (ToneLibrary) input;
         ArrayList actions = RadioService.sosActions;
         ClearReason reason = (ClearReason) this.target;
         int ordinal = reason.ordinal();
         // Ordinals 0 and 1 share the nack samples, 2 takes the secondary and 3 the quaternary.
         // Any other ordinal goes to Assertions.noWhenBranchMatched.
         if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal == 3) {
                  samples = (short[])tones.lazyQuaternary.get();
               } else {
                  Assertions.noWhenBranchMatched();
               }
            } else {
               samples = (short[])tones.lazySecondary.get();
            }
         } else {
            samples = tones.nackSamples;
         }

         return samples;
      }
      case 7: {
         ToneLibrary tones = (ToneLibrary) input;
         ArrayList actions = RadioService.sosActions;
         // The input library is not used; the samples fixed at construction are returned.
         short[] fixedSamples = (short[])this.target;
         return fixedSamples;
      }
      case 8: {
         ToneLibrary tones = (ToneLibrary) input;
         ArrayList actions = RadioService.sosActions;
         SatModeUi satMode = (SatModeUi) this.target;
         return satMode.getActive() ? tones.satOnSamples : tones.satOffSamples;
      }
      default: {
         StatusMonitor host = (StatusMonitor) this.target;
         StatusBarView statusBar = (StatusBarView) input;
         // -1 is passed when the monitor is out of service, whatever signal level it holds.
         statusBar.setSignalLevel(host.inService ? host.signalLevel : -1);
         return UnitValue.INSTANCE;
      }
      }
   }
}
