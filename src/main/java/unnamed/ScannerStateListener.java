package unnamed;

import android.util.Log;

import com.journeyapps.barcodescanner.CameraPreview;
import com.minotia.radio.R;

/**
 * The scanner controller's view of the camera preview: a camera error shows the error dialog, and
 * a closed camera finishes the activity once the controller has asked to finish.
 */
public final class ScannerStateListener implements CameraPreview.StateListener {
    public final ScannerController controller;

    public ScannerStateListener(ScannerController controller) {
        this.controller = controller;
    }

    // The controller takes no part in sizing, starting or stopping the preview.
    @Override
    public void previewSized() {
    }

    @Override
    public void previewStarted() {
    }

    @Override
    public void previewStopped() {
    }

    @Override
    public void cameraError(Exception error) {
        ScannerController controller = this.controller;
        controller.showErrorDialog(controller.activity.getString(R.string.zxing_msg_camera_framework_bug));
    }

    @Override
    public void cameraClosed() {
        ScannerController controller = this.controller;
        if (controller.isFinished) {
            Log.d("x3", "Camera closed; finishing activity");
            controller.activity.finish();
        }
    }
}
