/*
 * Runs enrollment setup. It launches a scan on first creation, shows the link status in a color
 * that follows its level, and turns a returned scan into a confirmation dialog. onActivityResult
 * reads the scan result extras and parses the text as an enroll URI into an EnrollCode. A code
 * that fails any field check, or whose pins differ from the fixed values, is rejected with a
 * toast. An accepted code goes to a SetupScanClickListener on the dialog's positive button, and
 * statusView stays null until onCreate, so refresh draws nothing before then.
 */
package com.minotia;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.minotia.radio.R;

import java.net.URLDecoder;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;

import unnamed.AppState;
import unnamed.ArrayUtils;
import unnamed.Assertions;
import unnamed.AuthMode;
import unnamed.BaseRadioActivity;
import unnamed.Checks;
import unnamed.CollectionCapacity;
import unnamed.EndpointUtils;
import unnamed.EnrollCode;
import unnamed.LinkStatus;
import unnamed.ListUtils;
import unnamed.MapHelpers;
import unnamed.Objects2;
import unnamed.RadioPrefs;
import unnamed.ScanIntentResult;
import unnamed.SetupScanClickListener2;
import unnamed.SetupScanClickListener;
import unnamed.SetupScanner;
import unnamed.StatusLevel;
import unnamed.StatusText;
import unnamed.StringUtils;
import unnamed.UnsignedLong;
public final class SetupScanActivity extends BaseRadioActivity {
   public final SetupScanner scanController = new SetupScanner(this);
   public TextView statusView;
   public static Boolean scannerSupported;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_setup_scan);
      View root = this.findViewById(R.id.setup_root);
      Checks.setupRoot(root);
      this.statusView = (TextView) this.findViewById(R.id.setup_status);
      Button scanButton = (Button) this.findViewById(R.id.setup_scan);
      scanButton.setOnClickListener(new SetupScanClickListener2(this, (byte) 0));
      scanButton.requestFocus();
      ((Button) this.findViewById(R.id.setup_close)).setOnClickListener(new SetupScanClickListener2(this, (byte) 1));
      // A null bundle means a fresh start, so a recreated activity does not open the scanner a
      // second time.
      if (bundle == null) {
         this.scanController.initiateScan();
      }
   }

   @Override
   public final void refresh() {
      if (this.statusView == null) {
         return;
      }

      LinkStatus status = StatusText.linkStatus(this);
      String first = status.title;
      String second = status.hint;
      // The hint line is dropped when AppState.mode is NONE. For example, title T and hint H give
      // T, a newline, then H; with mode NONE only T is shown.
      this.statusView.setText(ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{first, AppState.mode == AuthMode.NONE ? null : second}), "\n", null, 62));
      int color;
      // Level ordinals 0 to 3 map to the ok, busy, warn and error colors. Any other ordinal hits
      // the assertion and leaves the color unchanged.
      switch (status.level.ordinal()) {
         case 0:
            color = R.color.state_ok;
            break;
         case 1:
            color = R.color.state_busy;
            break;
         case 2:
            color = R.color.state_warn;
            break;
         case 3:
            color = R.color.state_error;
            break;
         default:
            Assertions.noWhenBranchMatched();
            return;
      }

      this.statusView.setTextColor(this.getColor(color));
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
      try {
         SetupScanner scanner = this.scanController;
         ScanIntentResult result;
         // Only this request code is treated as a scan; other results go to super.
         if (requestCode == 49374) {
            // -1 is RESULT_OK. Other result codes yield a result with every field null, which the
            // contents check below ignores.
            if (resultCode == -1) {
               String contents = intent.getStringExtra("SCAN_RESULT");
               String format = intent.getStringExtra("SCAN_RESULT_FORMAT");
               byte[] rawBytes = intent.getByteArrayExtra("SCAN_RESULT_BYTES");
               int orientationExtra = intent.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE);
               // Integer.MIN_VALUE is the default passed to getIntExtra, so it marks an absent
               // orientation, which becomes null.
               Integer orientation = orientationExtra == Integer.MIN_VALUE ? null : Integer.valueOf(orientationExtra);
               String errorCorrection = intent.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL");
               String imagePath = intent.getStringExtra("SCAN_RESULT_IMAGE_PATH");
               result = new ScanIntentResult(contents, format, rawBytes, orientation, errorCorrection, imagePath, intent);
            } else {
               result = new ScanIntentResult(null, null, null, null, null, null, intent);
            }
         } else {
            result = null;
         }

         if (result == null) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
         }

         String scanned = result.contents;
         if (scanned != null) {
            SetupScanActivity activity = (SetupScanActivity) scanner.activity;
            // Surrounding whitespace is trimmed before the prefix test.
            String text = StringUtils.trim(scanned).toString();
            EnrollCode code;
            parse: {
               if (StringUtils.startsWith(text, "minotia://enroll?", false)) {
                  invalid: {
                     LinkedHashMap params;
                     try {
                        // The text after the prefix, up to any '#', is split on '&'. Each part's
                        // key is the text before '=' and its value the URL-decoded text after it.
                        // A repeated key keeps its last value.
                        Iterable parts = StringUtils.split(StringUtils.substringBefore(StringUtils.removePrefix(text, "minotia://enroll?"), '#'), new char[]{'&'});
                        int capacity = MapHelpers.mapCapacity(CollectionCapacity.collectionSizeOrDefault(parts));
                        params = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                        for (String part : (Iterable<String>) parts) {
                           params.put(StringUtils.substringBefore(part, '='), URLDecoder.decode(StringUtils.substringAfter('=', part, ""), "UTF-8"));
                        }
                     } catch (IllegalArgumentException e) {
                        // A malformed percent escape makes URLDecoder throw
                        // IllegalArgumentException, which rejects the code.
                        break invalid;
                     }

                     // Requires v equal to 1 and an s that EndpointUtils accepts as a server list.
                     if (Objects2.areEqual(params.get("v"), "1")) {
                        String server = (String) params.get("s");
                        if (server != null) {
                           if (!EndpointUtils.isValidList(server)) {
                              server = null;
                           }

                           if (server != null) {
                              String pinParam = (String) params.get("c");
                              String pin;
                              if (pinParam != null) {
                                 String lower = pinParam.toLowerCase(Locale.ROOT);
                                 // Pins are lowercased, and an empty c or c2 counts as absent. A
                                 // present c must match keyPattern.
                                 pin = lower.length() == 0 ? null : lower;
                              } else {
                                 pin = null;
                              }

                              if (pin == null || EndpointUtils.keyPattern.matches2(pin)) {
                                 String serverBParam = (String) params.get("s2");
                                 String serverB;
                                 if (serverBParam != null) {
                                    serverB = serverBParam.length() == 0 ? null : serverBParam;
                                 } else {
                                    serverB = null;
                                 }

                                 String pinBParam = (String) params.get("c2");
                                 String pinB;
                                 if (pinBParam != null) {
                                    pinB = pinBParam.toLowerCase(Locale.ROOT);
                                    if (pinB.length() == 0) {
                                       pinB = null;
                                    }
                                 } else {
                                    pinB = null;
                                 }

                                 // A second server and its pin must come together
                                 if ((serverB == null) == (pinB == null)
                                       && (serverB == null || EndpointUtils.validateEntry(server, serverB, pinB) != null)) {
                                    String talkgroupParam = (String) params.get("t");
                                    if (talkgroupParam != null) {
                                       // t must parse as an unsigned 64-bit number held in a long.
                                       // For example, 18446744073709551615 becomes -1L here and is
                                       // shown again as 18446744073709551615 by
                                       // Long.toUnsignedString in the dialog.
                                       UnsignedLong talkgroup = StringUtils.toULongOrNull(talkgroupParam);
                                       if (talkgroup != null) {
                                          long talkgroupId = talkgroup.value;
                                          String keyParam = (String) params.get("k");
                                          if (keyParam != null) {
                                             byte[] keyBytes;
                                             try {
                                                // k is URL-safe Base64, with or without padding. An
                                                // invalid character throws and rejects the code.
                                                keyBytes = Base64.getUrlDecoder().decode(keyParam);
                                             } catch (IllegalArgumentException e) {
                                                break invalid;
                                             }

                                             // The key must decode to exactly 32 bytes and is
                                             // re-encoded without padding, so the stored key is
                                             // always 43 characters whatever padding was scanned.
                                             if (keyBytes.length == 32) {
                                                String key = Base64.getUrlEncoder().withoutPadding().encodeToString(keyBytes);
                                                code = new EnrollCode(server, pin, serverB, pinB, talkgroupId, Objects.requireNonNull(key));
                                                // Leaving the parse block skips the null assignment
                                                // below; every other path falls through to it.
                                                break parse;
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }

               code = null;
            }

            if (code == null) {
               // Every failed rule gives the same long toast, with no detail on which field was
               // wrong.
               Toast.makeText(activity, R.string.code_invalid, 1).show();
            } else {
               String server = code.server;
               // A finishing or destroyed activity gets neither a dialog nor a toast.
               if (!activity.isFinishing() && !activity.isDestroyed()) {
                  // Only codes pinned to the known server certificates are accepted
                  String pin = code.pin;
                  if (pin == null || pin.equals("cdfb88eeb3f4d2b0795c466e5cdc4539d3dffbe0b25bec0c59ea4a59e71e4ff6")) {
                     String pinB = code.pinB;
                     // Either pin may be absent. A present c must equal the first fixed value and
                     // a present c2 the second.
                     if (pinB == null || pinB.equals("842c2d5cf473b96de8f44a1678a9e3ab7b3544e1893ae84021154687d32a9bba")) {
                        String servers = RadioPrefs.getServer(activity);
                        // With no stored server, the fixed default list is the one the replacement
                        // warning names.
                        if (servers == null) {
                           servers = "loc1.primary.example:443,loc1.secondary.example:443,203.0.113.10:443";
                        }

                        String confirm = activity.getString(R.string.code_confirm, server, Long.toUnsignedString(code.talkgroupId));
                        String serverB = code.serverB;
                        String confirmSecond = serverB != null ? activity.getString(R.string.code_confirm_second, serverB) : null;
                        String replaces = activity.getString(R.string.code_replaces, servers);
                        SharedPreferences prefs = activity.getSharedPreferences("radio", 0);
                        // An existing setup here means a non-empty account_user, key_linked set to
                        // true, or an enroll_token_sealed entry. The warning is also left out when
                        // the stored server string equals the scanned s. Example: with key_linked
                        // true and a stored list that differs from s, the message has the confirm
                        // line, the second-server line if s2 was given, and the replaces line.
                        String accountUser = prefs.getString("account_user", null);
                        // The replacement warning is only shown when an existing setup would change
                        String message = ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{confirm, confirmSecond,
                              (accountUser == null || accountUser.length() == 0)
                              && !prefs.getBoolean("key_linked", false)
                              && !prefs.contains("enroll_token_sealed") || servers.equals(server) ? null
                              : replaces}), "\n", null, 62);
                        Button confirmButton = new AlertDialog.Builder(activity).setTitle(R.string.setup_confirm_title)
                              .setMessage(message).setPositiveButton(R.string.code_confirm_ok, new SetupScanClickListener(scanner, code))
                              .setNegativeButton(R.string.cancel, null).show().getButton(-1);
                        // -1 is the positive button. setFilterTouchesWhenObscured makes it drop
                        // touches that arrive while another window covers this one.
                        if (confirmButton != null) {
                           confirmButton.setFilterTouchesWhenObscured(true);
                        }
                        return;
                     }
                  }

                  // Reached when either pin is present with a value other than its fixed one.
                  Toast.makeText(activity, R.string.code_cert_mismatch, 1).show();
               }
            }
         }
      } catch (Throwable thrown) {
         // Only the two IllegalArgumentException cases are handled inside. Anything else thrown
         // while handling the result propagates out of onActivityResult.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as from URLDecoder) without wrapping them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
