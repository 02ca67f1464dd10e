/*
 * Runs one of four jobs chosen by the kind byte, reading its inputs from four untyped slots that
 * each case casts to its own types. Kind 0 finishes a name-synthesis request for a channel
 * announcer. Kind 1 seals an enrollment token, writes the enrollment settings to the radio
 * preferences and reports the outcome to the setup screen on its UI thread. Kind 2 applies a new
 * channel list to the service, and any other kind applies a new slow-mode state. Kinds other than
 * 0 and 1 do nothing when the forwarder's code differs from the service's generation.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.minotia.RadioService;
import com.minotia.SetupScanActivity;
import com.minotia.radio.R;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.ProviderException;
import java.util.Iterator;

import javax.crypto.Cipher;

import uniffi.minotia_client_sdk.ChannelListUi;
import uniffi.minotia_client_sdk.EmergencyProfileUi;
import uniffi.minotia_client_sdk.InternalException;
import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.RadioException;
import uniffi.minotia_client_sdk.SatModeUi;
import uniffi.minotia_client_sdk.SatPolicyMode;
import uniffi.minotia_client_sdk.SatReason;

public final class RadioActionTask implements Runnable {
   /**
    * Selects the job in run: 0, 1 and 2 have their own cases, and every other value falls to the
    * slow-mode case.
    */
   public final byte switching;
   /**
    * Each case casts these slots to its own types, so a kind paired with the wrong objects fails
    * with ClassCastException in run.
    */
   public final Object devices;
   public final Object netSubs;
   public final Object images;
   public final Object retryDue;

   /**
    * The third argument goes to retryDue and the fourth to images, so the clip or payload must
    * come third and the text or UI object fourth.
    */
   public RadioActionTask(Object first, Object second, Object third, Object fourth, byte kind) {
      this.switching = kind;
      this.devices = first;
      this.netSubs = second;
      this.retryDue = third;
      this.images = fourth;
   }

   /**
    * Builds the kind 1 job, placing the setup scanner in retryDue and the phone name in images,
    * the slots case 1 reads them from.
    */
   public RadioActionTask(Context service, EnrollCode code, String phoneName, SetupScanner state) {
      this.switching = 1;

      this.devices = service;
      this.netSubs = code;
      this.images = phoneName;
      this.retryDue = state;
   }

   @Override
   public final void run() {
      byte kind = this.switching;
      Object retryDue = this.retryDue;
      Object images = this.images;
      Object netSubs = this.netSubs;
      Object devices = this.devices;
      switch (kind) {
         case 0: {
            TransferOptions options = (TransferOptions) devices;
            ChannelAnnouncer announcer = (ChannelAnnouncer) netSubs;
            short[] clip = (short[]) retryDue;
            String text = (String) images;
            // With allowRetry the result belongs to the prefetch chain: a null clip is logged and
            // the name queue dropped, otherwise the clip is cached under the option's name and
            // prefetchNames runs again. Without it, the clip, possibly null, goes straight to
            // onSynthesized.
            if (options.allowRetry) {
               String name = options.name;
               if (clip == null) {
                  Log.w("ChannelAnnouncer", "name synthesis ahead failed");
                  LogUploader.log('W', "ChannelAnnouncer", "name synthesis ahead failed");
                  announcer.nameQueue = null;
               } else {
                  announcer.clipCache.put(name, clip);
                  announcer.prefetchNames();
               }
            } else {
               announcer.onSynthesized(text, options, clip);
            }

            return;
         }
         case 1: {
            Context context = (Context) devices;
            EnrollCode code = (EnrollCode) netSubs;
            String phoneName = (String) images;
            SetupScanner state = (SetupScanner) retryDue;
            RadioPrefs prefs = RadioPrefs.INSTANCE;
            String certPinB = code.pinB;
            String certPin = code.pin;
            String server = code.server;
            String token = code.token;
            boolean committed = false;

            // Null means sealing failed; then nothing is written to the preferences and committed
            // stays false.
            String sealedToken;
            try {
               Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
               // Mode 1 is Cipher.ENCRYPT_MODE; with no IV supplied the cipher generates one,
               // which must be kept with the ciphertext to decrypt it later.
               cipher.init(1, Objects2.tokenKey());
               byte[] iv = cipher.getIV();
               byte[] plain = token.getBytes(Charsets.UTF_8);
               byte[] sealed = cipher.doFinal(plain);
               // The stored value is Base64 of the IV followed by the ciphertext with its GCM tag;
               // flag 2 is NO_WRAP, so the string has no line breaks.
               sealedToken = Base64.encodeToString(ArrayUtils.concat(iv, sealed), 2);
            } catch (GeneralSecurityException e) {
               Objects2.logSealFailure("seal", e);
               sealedToken = null;
            } catch (ProviderException e) {
               Objects2.logSealFailure("seal", e);
               sealedToken = null;
            } catch (IllegalStateException e) {
               Objects2.logSealFailure("seal", e);
               sealedToken = null;
            } catch (IllegalArgumentException e) {
               Objects2.logSealFailure("seal", e);
               sealedToken = null;
            } catch (IOException e) {
               Objects2.logSealFailure("seal", e);
               sealedToken = null;
            }

            if (sealedToken != null) {
               // When isAllowedSender accepts the primary server and pin against the built-in list
               // and pin, server and cert_pin are stored as empty strings below.
               boolean defaultPrimary = EndpointUtils.isAllowedSender(server, certPin, "loc1.server.radio.example:443,loc1.dispatch.example:443,203.0.113.10:443", "cdfb88eeb3f4d2b0795c466e5cdc4539d3dffbe0b25bec0c59ea4a59e71e4ff6");
               String candidateB = code.serverB;
               // useServerB ends true only when a second server is given and isAllowedSender
               // returns false for it; only then are server_b and cert_pin_b stored with its
               // values, otherwise both are empty strings.
               boolean useServerB = false;
               if (candidateB == null) {
                  useServerB = false;
               } else if (!EndpointUtils.isAllowedSender(candidateB, certPinB, "loc2.server.radio.example:443,loc2.dispatch.example:443,203.0.113.20:443", "842c2d5cf473b96de8f44a1678a9e3ab7b3544e1893ae84021154687d32a9bba")) {
                  useServerB = true;
               }

               // Mode 0 is Context.MODE_PRIVATE.
               SharedPreferences sharedPreferences = context.getSharedPreferences("radio", 0);
               SharedPreferences.Editor editor = RadioPrefs.editPrefs(sharedPreferences);
               SharedPreferences.Editor edited;
               if (phoneName == null) {
                  edited = editor.remove("phone_name");
               } else {
                  edited = editor.putString("phone_name", phoneName);
               }

               edited = edited.putString("server", defaultPrimary ? "" : server);
               // talkgroupId is written as an unsigned decimal, so a stored -1 appears as
               // 18446744073709551615.
               edited = edited.putString("tenant", Long.toUnsignedString(code.talkgroupId));
               String pin;
               if (!defaultPrimary && certPin != null) {
                  pin = certPin;
               } else {
                  pin = "";
               }

               edited = edited.putString("cert_pin", pin);
               String serverB = null;
               if (useServerB) {
                  serverB = candidateB;
               }

               edited = edited.putString("server_b", serverB != null ? serverB : "");
               String pinB;
               if (useServerB && certPinB != null) {
                  pinB = certPinB;
               } else {
                  pinB = "";
               }

               edited = edited.putString("cert_pin_b", pinB);
               edited = edited.putString("enroll_token_sealed", sealedToken);
               // These account keys are cleared in the same edit, so after enrollment none of them
               // remain beside the sealed token.
               edited = edited.remove("account_user");
               edited = edited.remove("account_password_sealed");
               edited = edited.remove("choose_imei");
               // commit writes synchronously and returns whether it succeeded; that result is what
               // the setup screen receives.
               committed = edited.commit();
            }

            ((SetupScanActivity) state.activity).runOnUiThread(new TaskRunner4((byte) 2, state, committed));
            return;
         }
         case 2: {
            RadioEventForwarder forwarder = (RadioEventForwarder) devices;
            RadioService service = (RadioService) netSubs;
            byte[] data = (byte[]) retryDue;
            ChannelListUi listUi = (ChannelListUi) images;
            // Events from an older service generation are dropped, so a late callback cannot
            // overwrite newer state.
            if (forwarder.code == service.generation) {
               // An empty payload clears the tenant settings with apply, which writes
               // asynchronously; the empty array is still handed to the save task below.
               if (data.length == 0) {
                  RadioPrefs prefs = RadioPrefs.INSTANCE;
                  SharedPreferences sharedPreferences = service.getSharedPreferences("radio", 0);
                  RadioPrefs.clearTenantSettings(RadioPrefs.editPrefs(sharedPreferences)).apply();
               }

               Context applicationContext = service.getApplicationContext();
               // The raw bytes are saved on the shared executor rather than on this thread.
               RadioPrefs.executor.execute(new FileSaveTask(data, applicationContext, (byte) 0));
               ChannelList empty = ChannelList.EMPTY;
               ChannelList channelList = ChannelList.fromUi(listUi);
               RadioServiceTask3 talkgroupTick = service.talkgroupTick;
               Handler handler = service.getEventHandler;
               UnsignedLong sessionId = AppState.sessionId;
               // The record for the current session comes from the store or else the cached
               // record, and it is kept in the cache only when its id equals sessionId and the new
               // list lacks that channel.
               Talkgroup record = AppState.recordStore.findChannel(sessionId);
               if (record == null) {
                  record = AppState.cachedRecord;
               }

               AppState.setCache(channelList, record == null || !UnsignedLong.valueEquals(record.id, sessionId) || channelList.findChannel(sessionId) != null ? null : record);
               // There are three outcomes. If the session's channel is in the list, the pending
               // tick is cancelled. If it is missing but the list is nonempty, a tick is posted
               // once after 2000 ms, with playoutLocked preventing a second post. With no session
               // or an empty list, the saved active_talkgroup, parsed as an unsigned long or null,
               // is resolved against the list.
               if (channelList.findChannel(sessionId) != null) {
                  service.playoutLocked = false;
                  handler.removeCallbacks(talkgroupTick);
               } else if (sessionId != null && !channelList.channels.isEmpty()) {
                  if (!service.playoutLocked) {
                     service.playoutLocked = true;
                     handler.postDelayed(talkgroupTick, 2000L);
                  }
               } else {
                  RadioPrefs prefs = RadioPrefs.INSTANCE;
                  SharedPreferences sharedPreferences = service.getSharedPreferences("radio", 0);
                  String activeTalkgroup = sharedPreferences.getString("active_talkgroup", null);
                  service.setTalkgroup(channelList.resolveChannel(activeTalkgroup != null ? StringUtils.toULongOrNull(activeTalkgroup) : null));
               }

               service.refreshScan();
               // A missing core or a failed call leaves profile null, which still counts as a
               // change when a profile was stored before.
               RadioCore core = (RadioCore) EmergencyController.coreProvider.get();
               EmergencyProfileUi profile = null;
               if (core != null) {
                  try {
                     // makes the checked exceptions of the core call catchable
                     if (false) {
                        throw (InternalException) null;
                     }
                     if (false) {
                        throw (RadioException) null;
                     }
                     profile = core.emergencyProfile();
                  } catch (InternalException e) {
                     Log.w("Emergency", "core call failed: InternalException");
                     LogUploader.log('W', "Emergency", "core call failed: InternalException");
                  } catch (RadioException e) {
                     String message = "core refused: " + e.getClass().getSimpleName();
                     Log.w("Emergency", message);
                     LogUploader.log('W', "Emergency", message);
                  }
               }

               // Listeners run only when the profile differs from the stored one.
               if (!Objects2.areEqual(profile, EmergencyController.profile)) {
                  EmergencyController.profile = profile;
                  Iterator iterator = ListUtils.toList(EmergencyController.listeners).iterator();

                  while (iterator.hasNext()) {
                     ((Action) iterator.next()).perform();
                  }
               }
            }

            return;
         }
         default: {
            RadioEventForwarder forwarder = (RadioEventForwarder) devices;
            RadioService service = (RadioService) netSubs;
            SatModeUi satMode = (SatModeUi) retryDue;
            SatReason reason = (SatReason) images;
            if (forwarder.code == service.generation) {
               // Read before satMode is replaced so that a change of the active state can be
               // detected below.
               boolean wasActive = AppState.isSatActive();
               AppState.satMode = satMode;
               Iterator iterator = ListUtils.toList(AppState.listeners).iterator();

               while (iterator.hasNext()) {
                  ((Action) iterator.next()).perform();
               }

               RadioPrefs prefs = RadioPrefs.INSTANCE;
               SharedPreferences sharedPreferences = service.getSharedPreferences("radio", 0);
               SharedPreferences.Editor editor = RadioPrefs.editPrefs(sharedPreferences);
               editor.putBoolean("slow_active", satMode.getActive());
               editor.putString("slow_policy", satMode.getPolicy().name());
               editor.putBoolean("slow_allow_toggle", satMode.getAllowToggle());
               editor.putBoolean("slow_auto_on", satMode.getAutoOn());
               editor.putBoolean("slow_from_admin", satMode.getFromAdmin());
               // A null user choice removes the key; otherwise it is stored as the string true or
               // false.
               Boolean userChoice = satMode.getUserChoice();
               if (userChoice == null) {
                  editor.remove("slow_user_choice");
               } else {
                  editor.putString("slow_user_choice", String.valueOf(userChoice));
               }

               // commit writes synchronously, so the stored state is persisted before tracking and
               // notices are updated.
               editor.commit();
               LocationTracker locationWatch = service.locationWatch;
               if (locationWatch != null) {
                  locationWatch.setConstrained(satMode.getActive());
               }

               String activeText = satMode.getActive() ? "on" : "off";
               SatPolicyMode policy = satMode.getPolicy();
               String toggleText = satMode.getAllowToggle() ? "allowed" : "locked";
               Object choice = satMode.getUserChoice();
               Object choiceText = choice == null ? "none" : choice;
               String message = "slow mode " + activeText + " (" + reason + "), policy " + policy + ", toggle " + toggleText + ", choice " + choiceText;
               Log.i("RadioService", message);
               LogUploader.log('I', "RadioService", message);
               boolean satTones = RadioPrefs.isSatTones(service);
               boolean announce = false;
               // Switch-map values 1 to 3 never announce, 4 and 5 always do, and 6 to 8 only when
               // sat tones are enabled; any other value ends run without refreshing the
               // notification.
               switch (SatReasonSwitchMap.satReasonMap[reason.ordinal()]) {
                  case 1:
                  case 2:
                  case 3:
                     break;
                  case 4:
                  case 5:
                     announce = true;
                     break;
                  case 6:
                  case 7:
                  case 8:
                     announce = satTones;
                     break;
                  default:
                     Assertions.noWhenBranchMatched();
                     return;
               }

               // Only a real flip of the active state is announced; turning the mode off still
               // posts the event but leaves notice null, so no text is shown.
               if (announce && satMode.getActive() != wasActive) {
                  RadioService.postEvent(service, new DispatchFunction(satMode, (byte) 8));
                  SignalState notice = null;
                  if (satMode.getActive()) {
                     // Values 4, 5 and 8 pick the mode-on notice and 6 and 7 the weak-signal
                     // notice; 1 to 3 cannot reach here because they never set announce.
                     switch (SatReasonSwitchMap.satReasonMap[reason.ordinal()]) {
                        case 1:
                        case 2:
                        case 3:
                           break;
                        case 4:
                        case 5:
                        case 8:
                           notice = SignalState.SAT_MODE_ON;
                           break;
                        case 6:
                        case 7:
                           notice = SignalState.WEAK_SIGNAL;
                           break;
                        default:
                           Assertions.noWhenBranchMatched();
                           return;
                     }
                  }

                  int noticeKind;
                  if (notice == null) {
                     noticeKind = -1;
                  } else {
                     noticeKind = DeviceEnumSwitchMaps.signalMap[notice.ordinal()];
                  }

                  // Notice kind 2 shows the mode-on text through showNotice. Kind 1 puts the
                  // weak-signal text in the site name and reschedules the update task 3000 ms
                  // later, removing any pending post first so only one stays queued.
                  if (noticeKind != -1) {
                     if (noticeKind != 1) {
                        if (noticeKind != 2) {
                           Assertions.noWhenBranchMatched();
                           return;
                        }

                        String text = service.getString(R.string.sat_on_notice);
                        RadioService.showNotice(service, text);
                     } else {
                        String text = service.getString(R.string.sat_weak_notice);
                        AppState.setSiteName(text);
                        Handler handler = service.getEventHandler;
                        Runnable updateTask = service.updateTask;
                        handler.removeCallbacks(updateTask);
                        handler.postDelayed(updateTask, 3000L);
                     }
                  }
               }

               // Reached for every mapped reason, whether or not anything was announced.
               service.refreshNotification();
            }

            return;
         }
      }
   }
}
