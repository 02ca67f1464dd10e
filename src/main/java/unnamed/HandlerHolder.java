package unnamed;

import android.hardware.Camera;

/**
 * Told by the camera when an autofocus run ends, on whatever thread the camera uses; the runner
 * goes on on its own handler (IdleTimeout kind 0).
 */
public final class HandlerHolder implements Camera.AutoFocusCallback {
    public final ProbeRunner runner;

    public HandlerHolder(ProbeRunner runner) {
        this.runner = runner;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        this.runner.handler.post(new IdleTimeout(this, (byte) 0));
    }
}
