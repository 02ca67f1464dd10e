package unnamed;

import com.minotia.RadioService;

/**
 * Core callbacks carrying a string, run on the service's event handler: kind 0 a clip the core
 * deleted (its id), kind 1 a server announcement (its text). A callback from an older core
 * (another generation) is dropped.
 */
public final class DeferredRadioTask implements Runnable {
    public final byte kind;
    public final RadioEventForwarder owner;
    public final RadioService service;
    public final String text;

    public DeferredRadioTask(RadioEventForwarder owner, RadioService service, String text, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.service = service;
        this.text = text;
    }

    @Override
    public final void run() {
        if (this.owner.code != this.service.generation) {
            return;
        }
        switch (this.kind) {
            case 0:
                this.service.onClipDeleted(this.text);
                return;
            default:
                this.service.announce(this.text);
                return;
        }
    }
}
