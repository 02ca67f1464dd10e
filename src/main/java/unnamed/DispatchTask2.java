package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.minotia.radio.R;

import java.io.IOException;
import java.security.KeyStore;

import uniffi.minotia_client_sdk.PictureSetUi;

/**
 * Posted or background tasks, one class for all of them; kind picks the task and the types first
 * and second must have. 3 hands a decoded barcode back to the scanner's caller; 5 stores the
 * emergency blob the core saved; 6 runs an emergency action; 11 applies the outcome of setting our
 * own picture; 15 checks for an app update (Settings' button, on its own thread) and shows what
 * it found; 16 resets the device key; 19 takes the first storage snapshot; 20 checks the quota
 * and hands the snapshot on. The listener-bound kinds (5, 6, 11) act only while their sign-in is
 * current.
 */
public final class DispatchTask2 implements Runnable {
    public final Object first;
    public final Object second;
    public final byte kind;
    public final boolean flag;

    public DispatchTask2(Object first, Object second, byte kind) {
        this(first, second, kind, false);
    }

    public DispatchTask2(Object first, Object second, byte kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                ScannerController controller = (ScannerController) ((BarcodeResult2) this.first).controller;
                Envelope contents = ((ListItem) this.second).contact;
                // The same extras the scan intent's caller reads back in onActivityResult.
                Intent data = new Intent("com.google.zxing.client.android.SCAN");
                data.putExtra("SCAN_RESULT", contents.key);
                data.putExtra("SCAN_RESULT_FORMAT", String.valueOf(contents.sender));
                if (contents.body != null && contents.body.length > 0) {
                    data.putExtra("SCAN_RESULT_BYTES", contents.body);
                }
                // -1 is RESULT_OK.
                controller.activity.setResult(-1, data);
                controller.stopScanner();
                return;
            }
            case 5: {
                EmergencyNotifier notifier = (EmergencyNotifier) this.first;
                if ((Boolean) notifier.callbacks.get()) {
                    RadioPrefs.executor.execute(new FileSaveTask((byte[]) this.second, notifier.context, (byte) 2));
                }
                return;
            }
            case 6: {
                EmergencyNotifier notifier = (EmergencyNotifier) this.first;
                if ((Boolean) notifier.callbacks.get()) {
                    ((Supplier) this.second).get();
                }
                return;
            }
            case 11: {
                PictureDispatcher dispatcher = (PictureDispatcher) this.first;
                PictureSetUi outcome = (PictureSetUi) this.second;
                if ((Boolean) dispatcher.owner.get()) {
                    String message = "own picture: " + outcome.getClass().getSimpleName();
                    Log.i("RadioService", message);
                    LogUploader.log('I', "RadioService", message);
                    // A saved picture changes what the screens show for us.
                    if (outcome instanceof PictureSetUi.Saved) {
                        AppState.notifyListeners();
                    }
                }
                return;
            }
            case 15: {
                String serverList = (String) this.first;
                SettingsScreen screen = (SettingsScreen) this.second;
                Pair release;
                try {
                    release = UpdateManager.checkUpdate(serverList);
                } catch (IOException | RuntimeException e) {
                    // Status codes and the check's own refusals read as they are; anything else
                    // is named by its class, as the download's failures are.
                    String cause = e instanceof HttpStatusException || e.getClass() == IOException.class
                            ? e.getMessage() : e.getClass().getSimpleName();
                    Log.w("AppUpdater", "update check failed: " + cause);
                    LogUploader.log('W', "AppUpdater", "update check failed: " + cause);
                    // Shown as "Update failed: …", with the button back to check again.
                    screen.activity.runOnUiThread(new DispatchTask(screen, 2L, cause));
                    return;
                }
                String found = "update check: " + (release != null ? "version " + release.second : "no newer version");
                Log.i("AppUpdater", found);
                LogUploader.log('I', "AppUpdater", found);
                screen.activity.runOnUiThread(() -> {
                    if (screen.activity.isDestroyed()) {
                        return;
                    }
                    // The version line names the newer release, and the next press of the button
                    // installs it; with none it names this app's version again.
                    screen.pendingUpdate = release != null ? (Triple) release.first : null;
                    screen.updateStatusView.setText(screen.activity.getString(R.string.update_version,
                            release != null ? release.second : "27.0.116"));
                    screen.updateButton.setEnabled(true);
                });
                return;
            }
            case 16: {
                SettingsScreen screen = (SettingsScreen) this.first;
                Context appContext = (Context) this.second;
                boolean reset;
                // The next sign-in creates a fresh key under the same alias.
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    if (keyStore.containsAlias("minotia-device")) {
                        keyStore.deleteEntry("minotia-device");
                    }
                    reset = true;
                } catch (Exception e) {
                    Objects2.logKeyFailure("reset", e);
                    reset = false;
                }
                screen.activity.runOnUiThread(new DeferredTask2(screen, reset, appContext));
                return;
            }
            case 19: {
                // The first snapshot after process start; the quota's listener receives it.
                ((DiskCache) this.second).getStorageInfo();
                return;
            }
            default: {
                StorageSnapshot snapshot = ((DiskCache) this.first).getStorageInfo();
                // Taken here, off the main thread; the callbacks (the settings screen's storage
                // line, the service's storage report) act on the main thread.
                Transform callback = (Transform) this.second;
                StorageQuota.mainHandler.post(() -> callback.apply(snapshot));
                return;
            }
        }
    }
}
