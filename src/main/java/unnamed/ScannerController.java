/*
 * Coordinates a barcode capture screen. The constructor registers a camera state listener, creates
 * a Handler, a BatteryHost wrapping a ScannerRunnable, and a PermissionHelper. stopScanner pauses
 * scanning and finishes the activity either now or later. showErrorDialog shows an error alert
 * unless finishing, a dialog flag or a stop request rules it out.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.minotia.radio.R;

public final class ScannerController {

    public final CaptureActivity activity;
    public final DecoratedBarcodeView barcodeView;
    public final BarcodeResult2 lifecycle;

    public int cameraState = -1;
    public boolean isPaused = false;
    public boolean autoScan = true;
    public String lastResult = "";
    public boolean isDialogShowing = false;
    public boolean isFinished = false;

    public final PermissionHelper permissionHelper;

    public boolean isReady = false;
    public final Handler handler;

    public final BatteryHost batteryHost;
    public static final int MODE_NONE = 0;

    public ScannerController(CaptureActivity activity, DecoratedBarcodeView barcodeView) {
        lifecycle = new BarcodeResult2(this);
        ScannerStateListener cameraReadyTracker = new ScannerStateListener(this);
        this.activity = activity;
        this.barcodeView = barcodeView;
        // The tracker is registered on the inner barcode view, which reports camera state changes.
        barcodeView.getBarcodeView().addStateListener(cameraReadyTracker);
        // The no-argument Handler binds to the Looper of the current thread, so the controller
        // must be created on a thread that has one.
        this.handler = new Handler();

        batteryHost = new BatteryHost(activity, new ScannerRunnable(this, (byte) 0));
        permissionHelper = new PermissionHelper(activity);
    }

    public void stopScanner() {
        DecoratedBarcodeView barcodeView1 = barcodeView;
        CameraInstance cameraInstance = barcodeView1.getBarcodeView().getCameraInstance();
        // If no camera is open, or it is already closed, the activity finishes at once. Otherwise
        // only isFinished is set, and the activity is not finished here.
        if (cameraInstance == null || cameraInstance.isCameraClosed()) {
            activity.finish();
        } else {
            isFinished = true;
        }
        // Pausing the view and cancelling the battery host happen in both cases.
        barcodeView1.pause();
        batteryHost.cancel();
    }

    public void showErrorDialog(String message) {
        CaptureActivity activity = this.activity;
        // No dialog is shown while the activity is finishing, while isDialogShowing is set, or
        // after stopScanner has set isFinished.
        if (activity.isFinishing() || isDialogShowing || isFinished) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.zxing_app_name));
        // An empty message is replaced with the camera framework error text.
        if (message.isEmpty()) {
            message = activity.getString(R.string.zxing_msg_camera_framework_bug);
        }
        builder.setMessage(message);
        builder.setPositiveButton(R.string.zxing_button_ok, new ErrorDialogOkListener(this));
        builder.setOnCancelListener(new ErrorDialogCancelListener(this));
        builder.show();
    }
}
