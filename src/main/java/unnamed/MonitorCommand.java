/*
 * Runs one action on a MonitorVideoEngine, chosen by the $id byte fixed at construction. 0 asks
 * the encoder for a sync frame, 1 shuts the engine down, 2 opens the camera, and any other value
 * turns on stillsMode.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.util.Log;

public final class MonitorCommand implements Runnable {
    public final byte $id;
    public final MonitorVideoEngine engine;

    public MonitorCommand(MonitorVideoEngine engine, byte id) {
        this.$id = id;
        this.engine = engine;
    }

    @Override
    public void run() {
        byte id = this.$id;
        MonitorVideoEngine engine = this.engine;
        switch (id) {
            case 0:
                MediaCodec encoder = engine.encoder;
                if (encoder != null) {
                    try {
                        Bundle params = new Bundle();
                        // The request-sync key asks MediaCodec for a sync frame. With no encoder
                        // nothing is sent, and a refusal from the codec is logged locally and
                        // through LogUploader instead of being thrown.
                        params.putInt("request-sync", 0);
                        encoder.setParameters(params);
                    } catch (IllegalStateException e) {
                        String msg = "monitor: key frame request refused " + e.getClass().getSimpleName();
                        Log.w("MonitorEngine", msg);
                        LogUploader.log('W', "MonitorEngine", msg);
                    }
                }
                break;
            case 1:
                // stopped is set and video cleared before stop() runs, and the thread is quit
                // last, after stop() returns.
                engine.stopped = true;
                engine.video = null;
                engine.stop();
                engine.thread.quitSafely();
                break;
            case 2:
                engine.openCamera();
                break;
            default:
                engine.stillsMode = true;
        }
    }
}
