/*
 * Click handler whose constructor byte picks one of five actions on a SettingsScreen. Kind 0 opens
 * another activity by class name, kind 1 validates and saves the tenant and server fields, kind 2
 * starts a background reset, and kind 3 signs out. Any other kind installs a pending update or
 * starts an update check. Each action reads its views and helpers from the screen at click time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.minotia.RadioService;
import com.minotia.radio.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executor;

public final class SetupClickListener implements View.OnClickListener {
    public final byte kind;
    public final SettingsScreen screen;

    public SetupClickListener(SettingsScreen settingsScreen, byte kind) {
        this.kind = kind;
        this.screen = settingsScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    Activity activity = screen.activity;
                    activity.startActivity(new Intent().setClassName(activity, "com.minotia.HybridNumberKeysActivity"));
                    break;
                }
            case 1: {
                EditText pinInput = screen.serverBPinField;
                EditText serverBInput = screen.serverBField;
                EditText serverInput = screen.serverField;
                EditText tenantInput = screen.tenantField;
                RadioPrefs radioPrefs = RadioPrefs.INSTANCE;
                Context ctx = screen.activity;
                // When the endpoint fields are hidden, the click does nothing, not even
                // validation.
                if (!RadioPrefs.isEndpointsVisible(ctx)) return;

                // The tenant must parse as an unsigned long after trimming. Otherwise a short
                // toast names the field, focus moves there and nothing is saved.
                UnsignedLong tenantResult = StringUtils.toULongOrNull(StringUtils.trim(tenantInput.getText().toString()).toString());
                if (tenantResult == null) {
                    String label = ctx.getString(R.string.tenant);
                    String msg = ctx.getString(R.string.invalid_number, label);
                    Toast.makeText(ctx, msg, 0).show();
                    tenantInput.requestFocus();
                    return;
                }

                String trimmedUrl = StringUtils.trim(serverInput.getText().toString()).toString();
                String trimmedBUrl = StringUtils.trim(serverBInput.getText().toString()).toString();
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps the lowercase result independent of the device language.
                String pinValue = StringUtils.trim(pinInput.getText().toString()).toString().toLowerCase(locale);
                // Checks run in the order tenant, first server list, second server list, pin; the
                // first failure toasts and focuses its own field.
                boolean server1Ok = EndpointUtils.isValidList(trimmedUrl);
                if (!server1Ok) {
                    Toast.makeText(ctx, R.string.server_invalid, 1).show();
                    serverInput.requestFocus();
                    return;
                }

                if (trimmedBUrl.length() > 0) {
                    // validB is true when the non-empty second list fails validation or overlaps
                    // the first. The pin is matched against keyPattern only when the list passes.
                    boolean validB = !EndpointUtils.isValidList(trimmedBUrl)
                            || EndpointUtils.overlapsAny(trimmedUrl, trimmedBUrl);
                    Pair resultPair;
                    if (validB) {
                        resultPair = new Pair(serverBInput, Integer.valueOf(R.string.server_b_invalid));
                    } else {
                        resultPair = EndpointUtils.keyPattern.matches2(pinValue)
                                ? null
                                : new Pair(pinInput, Integer.valueOf(R.string.server_b_pin_invalid));
                    }
                    if (resultPair != null) {
                        Toast.makeText(ctx, ((Number) resultPair.second).intValue(), 1).show();
                        ((EditText) resultPair.first).requestFocus();
                        return;
                    }
                }

                // Reached only after every check has passed; nothing after this point stops the
                // save.
                long tenantNumber = tenantResult.value;
                SharedPreferences prefs = ctx.getSharedPreferences("radio", 0);
                SharedPreferences.Editor editor = RadioPrefs.editPrefs(prefs);
                // A server matching the built-in endpoint list is stored as empty.
                String cert1Default = "cdfb88eeb3f4d2b0795c466e5cdc4539d3dffbe0b25bec0c59ea4a59e71e4ff6";
                String certDefault = "loc1.server.example:443,loc1.dispatch.example:443,203.0.113.10:443";
                // The first server is compared, together with the stored cert pin, against the
                // built-in list and pin; a match sets serverIsDefault.
                boolean serverIsDefault = EndpointUtils.isAllowedSender(trimmedUrl, RadioPrefs.getCertPin(ctx), certDefault, cert1Default);
                String pinForB = "";
                // The tenant is written as unsigned decimal, so a bit pattern of -1L is stored as
                // 18446744073709551615.
                editor.putString("server", serverIsDefault ? "" : trimmedUrl)
                        .putString("tenant", Long.toUnsignedString(tenantNumber))
                        .apply();

                if (trimmedBUrl.length() == 0) {
                    // Without a second server, the pin is cleared and useDefaultB is already true
                    // from its first test.
                    pinValue = "";
                }
                String cert2Default = "842c2d5cf473b96de8f44a1678a9e3ab7b3544e1893ae84021154687d32a9bba";
                String certDefault2 = "loc2.server.example:443,loc2.dispatch.example:443,203.0.113.20:443";
                // A second server that matches the built-in second set with this pin counts as
                // default, so server_b and cert_pin_b are both saved empty. Only a custom second
                // server keeps its pin.
                boolean useDefaultB = trimmedBUrl.length() <= 0 || EndpointUtils.isAllowedSender(trimmedBUrl, pinValue, certDefault2, cert2Default);
                SharedPreferences prefs2 = ctx.getSharedPreferences("radio", 0);
                SharedPreferences.Editor editor2 = RadioPrefs.editPrefs(prefs2)
                        .putString("server_b", useDefaultB ? "" : trimmedBUrl);
                if (!useDefaultB) {
                    pinForB = pinValue.toLowerCase(locale);
                }
                // The two apply() calls update the in-memory preferences at once, so the service
                // started below already sees the new values.
                editor2.putString("cert_pin_b", pinForB).apply();

                ArrayList sosActions = RadioService.sosActions;
                Context radioCtx = ctx;
                RadioActions.startRadioService(4, radioCtx);
                AudioSettings delegate = screen.audioSettings;
                // audioSettings is invoked only after a save that passed every check.
                delegate.get();
                break;
            }
            case 2: {
                View btn = screen.resetKeyButton;
                // Disabled before the work is queued, so repeated taps cannot queue it twice;
                // nothing here enables it again.
                btn.setEnabled(false);
                Context ctx = screen.activity;
                Context appCtx = ctx.getApplicationContext();
                Executor resetExec = RadioPrefs.executor;
                // The background task gets the application context rather than the activity.
                Runnable onBg = new DispatchTask2(screen, appCtx, (byte) 16);
                resetExec.execute(onBg);
                break;
            }
            case 3: {
                ArrayList sosActions = RadioService.sosActions;
                Context signOutCtx = screen.activity;
                boolean signedOut = RadioActions.signOut(signOutCtx, false);
                // secondaryAudio runs only when signOut reports true.
                if (signedOut) {
                    AudioSettings delegate = screen.secondaryAudio;
                    delegate.get();
                }
                break;
            }
            default: {
                Triple pending = screen.pendingUpdate;
                TextView statusText = screen.updateStatusView;
                View updateBtn = screen.updateButton;
                // A pending update is installed from attempt 0, using the Triple's first, second
                // and third values; without one, an update check runs instead.
                if (pending != null) {
                    updateBtn.setEnabled(false);
                    statusText.setText(R.string.update_installing);
                    // TaskRunner receives the screen only through a WeakReference.
                    WeakReference ref = new WeakReference(screen);
                    long attempt = 0;
                    long[] delays = UpdateManager.RETRY_DELAYS_MS;
                    TaskRunner finished = new TaskRunner(ref, (byte) 10);
                    UpdateManager.startUpdate(screen.activity, attempt, (String) pending.first, (String) pending.second,
                            (Long) pending.third, screen.serverList(), finished);
                } else {
                    updateBtn.setEnabled(false);
                    statusText.setText(R.string.update_checking);
                    String serverList = screen.serverList();
                    Runnable checkTask = new DispatchTask2(serverList, screen, (byte) 15, false);
                    // The check runs on its own named thread, with the server list read here on
                    // the UI thread.
                    new Thread(checkTask, "minotia-update-check").start();
                }
                break;
            }
        }
    }
}
