/*
 * Runnable that applies a new video UI to the engine on the thread that runs it. Mode 0 always
 * stores the UI and opens the camera. Other modes act only on a running engine whose UI has
 * changed: they stop the engine, then reopen the camera unless the new UI is null.
 */
package unnamed;

import uniffi.minotia_client_sdk.MonitorVideoUi;

public final class VideoUiUpdateTask implements Runnable {
    public final byte mode;
    public final MonitorVideoEngine owner;
    public final MonitorVideoUi videoUi;

    public VideoUiUpdateTask(MonitorVideoEngine owner, MonitorVideoUi videoUi, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.videoUi = videoUi;
    }

    @Override
    public final void run() {
        MonitorVideoEngine engine = owner;
        switch (mode) {
            case 0:
                engine.video = videoUi;
                engine.openCamera();
                break;
            default:
                if (!engine.stopped && !Objects2.areEqual(videoUi, engine.video)) {
                    engine.video = videoUi;
                    engine.stop();
                    // A null UI leaves the engine stopped.
                    if (videoUi != null) {
                        engine.openCamera();
                    }
                }
                break;
        }
    }
}
