/*
 * Runnable that passes one ClipUi to RadioService.onClipUpdate, but only while the forwarder's
 * code equals the service's generation; otherwise the clip is dropped. Both kind values take the
 * same path.
 */
package unnamed;

import com.minotia.RadioService;

import uniffi.minotia_client_sdk.ClipUi;

public final class ClipPlaybackTask implements Runnable {
    public final byte kind;
    public final RadioService service;
    public final ClipUi clip;
    public final RadioEventForwarder owner;

    public ClipPlaybackTask(RadioEventForwarder radioEventForwarder, RadioService radioService, ClipUi clipUi, byte kind) {
        this.kind = kind;
        this.owner = radioEventForwarder;
        this.service = radioService;
        this.clip = clipUi;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Both fields are read when the task runs, not when it was created, so the check
                // uses their values at delivery time.
                if (owner.code == service.generation) {
                    service.onClipUpdate(clip);
                    return;
                }
                return;
            default:
                if (owner.code == service.generation) {
                    service.onClipUpdate(clip);
                    return;
                }
                return;
        }
    }
}
