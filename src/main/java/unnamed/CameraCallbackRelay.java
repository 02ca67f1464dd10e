/*
 * Each instance pairs a mode byte with one target object and routes camera lifecycle callbacks by
 * that mode. In mode 0 the target is cast to BarcodeView, and each callback is passed in list
 * order to every relay held in its j list, so one camera event reaches several listeners. Mode 1
 * casts the target to CameraScreen, and any other mode casts it to ViewfinderView. The mode and
 * target are fixed at construction, so if the target's type does not match the mode, the cast
 * throws ClassCastException when a callback arrives.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.minotia.radio.R;

import java.util.ArrayList;

/**
 * Relays camera preview state events; mode 0 fans them out to a BarcodeView's listeners,
 * mode 1 reacts for the capture screen, any other mode refreshes a ViewfinderView.
 */
public final class CameraCallbackRelay {
    public final byte mode;
    public final Object target;

    /**
     * The caller must pass a target whose type matches the mode, because nothing here checks the
     * pairing before the casts in the callbacks.
     */
    public CameraCallbackRelay(Object obj, byte b) {
        this.mode = b;
        this.target = obj;
    }

    private final void onFailed(Exception exc) {
    }

    private final void onOpened() {
    }

    private final void onBarcodeFound() {
    }

    private final void onPaused() {
    }

    private final void onReleased() {
    }

    private final void onStarted() {
    }

    private final void onShutdown() {
    }

    /**
     * Mode 0 forwards the close event, and mode 1 finishes the activity only if the screen's
     * isFinished flag is already set. A close event that arrives before that flag is set does
     * nothing.
     */
    public final void onCameraClosed() {
        byte b = this.mode;
        Object obj = this.target;
        switch (b) {
            case 0:
                ArrayList arrayList = ((BarcodeView) obj).j;
                int size = arrayList.size();
                // The size is read once before the loop, so relays added to the list during
                // dispatch are not called in this pass.
                for (int i = 0; i < size; i++) {
                    ((CameraCallbackRelay) arrayList.get(i)).onCameraClosed();
                }
                return;
            case 1:
                CameraScreen cameraScreen = (CameraScreen) obj;
                if (cameraScreen.isFinished) {
                    Log.d("x3", "Camera closed; finishing activity");
                    cameraScreen.activity.finish();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * In mode 1 the screen shows its dialog with a fixed string resource, and the exception itself
     * is not passed to the dialog.
     */
    public final void onCameraError(Exception exc) {
        byte b = this.mode;
        Object obj = this.target;
        switch (b) {
            case 0:
                ArrayList arrayList = ((BarcodeView) obj).j;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((CameraCallbackRelay) arrayList.get(i)).onCameraError(exc);
                }
                return;
            case 1:
                ((CameraScreen) obj).showErrorDialog(((CameraScreen) obj).activity.getString(R.string.zxing_msg_camera_framework_bug));
                return;
            default:
                return;
        }
    }

    /**
     * Only mode 0 reacts, by forwarding to every listed relay. Any other mode ignores the event.
     */
    public final void onResumed() {
        byte b = this.mode;
        Object obj = this.target;
        switch (b) {
            case 0:
                ArrayList arrayList = ((BarcodeView) obj).j;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((CameraCallbackRelay) arrayList.get(i)).onResumed();
                }
                return;
            default:
                return;
        }
    }

    /**
     * As with onResumed, only mode 0 forwards the event, and other modes return at once.
     */
    public final void onStopped() {
        byte b = this.mode;
        Object obj = this.target;
        switch (b) {
            case 0:
                ArrayList arrayList = ((BarcodeView) obj).j;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((CameraCallbackRelay) arrayList.get(i)).onStopped();
                }
                return;
            default:
                return;
        }
    }

    /**
     * The default mode copies the preview's framing rectangle and preview size into the view, then
     * redraws it.
     */
    public final void updateFraming() {
        byte b = this.mode;
        Object obj = this.target;
        switch (b) {
            case 0:
                ArrayList arrayList = ((BarcodeView) obj).j;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((CameraCallbackRelay) arrayList.get(i)).updateFraming();
                }
                return;
            case 1:
                return;
            default:
                ViewfinderView view = (ViewfinderView) obj;
                ScannerPreview preview = view.i;
                if (preview != null) {
                    Rect framingRect = preview.getFramingRect();
                    Dimensions previewSize = view.i.getPreviewSize();
                    // Only take the new geometry once both values are known
                    if (framingRect != null && previewSize != null) {
                        view.j = framingRect;
                        view.k = previewSize;
                    }
                }
                // The view redraws even when the preview is null or the geometry is still unknown,
                // in which case it keeps its previous values.
                view.invalidate();
                return;
        }
    }
}
