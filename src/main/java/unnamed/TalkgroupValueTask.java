package unnamed;

import com.minotia.RadioService;

/**
 * Reports the result of an app-update device command on the service's event handler. The
 * updater's result code is the command status as is: 0 installed, 1 installing, 2 failed,
 * 3 refused, 4 waiting for the user to confirm on screen.
 */
public final class TalkgroupValueTask implements Runnable {
    public final RadioService service;
    /** The device command's id. */
    public final long talkgroupId;
    public final long resultCode;
    public final String text;

    public TalkgroupValueTask(RadioService service, long commandId, long resultCode, String text) {
        this.service = service;
        this.talkgroupId = commandId;
        this.resultCode = resultCode;
        this.text = text;
    }

    @Override
    public final void run() {
        this.service.reportDeviceCommand(this.talkgroupId, this.resultCode, this.text);
    }
}
