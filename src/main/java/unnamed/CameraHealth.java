package unnamed;

import uniffi.minotia_client_sdk.RadioCore;

/**
 * How the monitor's video engine reports camera and encoder failures: to the monitor engine's
 * handler, for the core of the session the video belongs to.
 */
public final class CameraHealth {
    public final MonitorEngine engine;
    public final RadioCore core;

    public CameraHealth(MonitorEngine engine, RadioCore core) {
        this.engine = engine;
        this.core = core;
    }

    /** refused: the camera cannot be used for this session at all. */
    public final void report(String message, boolean refused) {
        MonitorEngine engine = this.engine;
        engine.handler.post(new CameraFailureReporter(engine, message, this.core, refused));
    }
}
