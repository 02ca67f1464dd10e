package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

/** Opens asset files and posts results on an executor; picks SDK-specific bytes on creation. */
public final class AssetFileLoader {

    public final Executor executor;
    public final ProfileCallback listener;
    public final String fileName;
    public final File dataFile;
    public final byte[] keyBytes;
    public boolean closed = false;

    public SessionEntry[] sessions;
    public byte[] cachedBytes;

    public AssetFileLoader(AssetManager manager, Executor executor, ProfileCallback listener,
        String fileName, File dataFile) {
        this.executor = executor;
        this.listener = listener;
        this.fileName = fileName;
        this.dataFile = dataFile;
        // SDK levels 31–33 and level 30 each get their own array. Every other level, including
        // levels above 33, gets null.
        this.keyBytes = Build.VERSION.SDK_INT <= 33 ? switch (Build.VERSION.SDK_INT) {
            case 31, 32, 33 -> MathUtils.API_31_BYTES;
            case 30 -> MathUtils.API_30_BYTES;
            default -> null;
        } : null;
    }

    /** Opens a file descriptor to grab a new {@link FileInputStream}, or returns null if the asset is not found. */
    public FileInputStream openAssetStream(AssetManager manager, String id) throws IOException {
        try {
            // AssetManager.openFd throws FileNotFoundException for compressed assets.
            return manager.openFd(id).createInputStream();
        } catch (FileNotFoundException ex) {
            String message = ex.getMessage();
            // Only the "compressed" failure notifies the listener. Every other missing asset just
            // returns null, and the message may itself be null.
            if (message != null && message.contains("compressed")) {
                listener.onEnd();
            }
            return null;
        }
    }

    /** Posts a callback event for the given code and payload on the executor. */
    public void postEvent(int id, Serializable data) {
        // The callback runs on the executor, not on the calling thread.
        executor.execute(new DelayedCall(this, id, data));
    }
}
