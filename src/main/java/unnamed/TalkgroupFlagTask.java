package unnamed;

import com.minotia.RadioService;

/**
 * Reports the outcome of a log-upload device command on the service's event handler: done (0)
 * when the server took the log, failed (2) otherwise, with the upload's detail text.
 */
public final class TalkgroupFlagTask implements Runnable {
    public final RadioService service;
    /** The device command's id. */
    public final long talkgroupId;
    public final boolean ok;
    public final String detail;

    public TalkgroupFlagTask(RadioService service, long commandId, boolean ok, String detail) {
        this.service = service;
        this.talkgroupId = commandId;
        this.ok = ok;
        this.detail = detail;
    }

    @Override
    public final void run() {
        this.service.reportDeviceCommand(this.talkgroupId, this.ok ? 0L : 2L, this.detail);
    }
}
