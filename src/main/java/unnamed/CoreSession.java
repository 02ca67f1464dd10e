package unnamed;

import uniffi.minotia_client_sdk.RadioCore;

/**
 * One signed-in radio session, built by RadioStateApplier and held as RadioService.session until
 * the next sign-in or the service's end.
 */
public final class CoreSession {
    public final RadioCore core;
    public final CaptureSession capture;
    public final AudioPipeline pipeline;
    public final AuthMode mode;
    /** Server host list of the sign-in; update and log-upload URLs must name one of its hosts. */
    public final String token;
    /** Sealed enrollment token of a TOKEN sign-in, else null. */
    public final String message;
    /** Socket binder of the session; it also runs the link-split capability probe. */
    public final LinkSplitBinder probe;

    public CoreSession(RadioCore core, CaptureSession capture, AudioPipeline pipeline, AuthMode mode, String endpoint, String message, LinkSplitBinder binder) {
        this.core = core;
        this.capture = capture;
        this.pipeline = pipeline;
        this.mode = mode;
        this.token = endpoint;
        this.message = message;
        this.probe = binder;
    }
}
