/*
 * Adapts a Runnable to Choreographer.FrameCallback, running it on each frame callback and ignoring
 * the frame time.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameRunnable implements Choreographer.FrameCallback {
    public final Runnable callback;

    public FrameRunnable(Runnable callback) {
        this.callback = callback;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        this.callback.run();
    }
}
