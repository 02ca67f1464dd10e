package unnamed;

import android.os.Handler;

import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.RotationCallback;

/**
 * Told when the display turns while a camera preview shows; a moment later (IdleTimeout kind 1)
 * the preview is restarted in the new orientation.
 */
public final class ActivityRef implements RotationCallback {
    /** Lets the turn finish before the preview restarts. */
    public static final long ROTATION_DELAY_MS = 250L;

    public final CameraPreview view;
    public final Handler handler;

    public ActivityRef(CameraPreview view) {
        this.view = view;
        this.handler = new Handler();
    }

    @Override
    public void onRotationChanged(int rotation) {
        this.handler.postDelayed(new IdleTimeout(this, (byte) 1), ROTATION_DELAY_MS);
    }
}
