package unnamed;

import android.util.Log;

/**
 * The log upload of a device command, run on its own thread ("minotia-log-upload"). The outcome,
 * a Boolean and a detail text, goes to the callback, which reports it to the core.
 */
public final class LogUploadTask implements Runnable {
    public final FeedType range;
    public final BinaryFunction callback;
    /** https endpoint the command names; it must be on one of the server hosts. */
    public final String url;
    /** Bearer token that authorizes this one upload. */
    public final String uploadToken;
    /** Server host list of the sign-in. */
    public final String server;

    public LogUploadTask(FeedType range, BinaryFunction callback, String url, String uploadToken, String server) {
        this.range = range;
        this.callback = callback;
        this.url = url;
        this.uploadToken = uploadToken;
        this.server = server;
    }

    @Override
    public final void run() {
        Pair result;
        try {
            result = LogUploader.upload(this.server, this.uploadToken, this.url, this.range);
        } catch (RuntimeException e) {
            // upload catches I/O and security failures itself; anything else still gets an answer
            // to the command instead of leaving it in progress.
            result = new Pair(Boolean.FALSE, "upload failed: ".concat(e.getClass().getSimpleName()));
        }
        String line = "log upload: " + result.second;
        Log.i("LogUploader", line);
        LogUploader.log('I', "LogUploader", line);
        this.callback.apply(result.first, result.second);
    }
}
