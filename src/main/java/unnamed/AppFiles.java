package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayDeque;

/**
 * The app's private files as the storage quota sees them: every regular file under files/,
 * cache/ and no_backup/, named by its path relative to the data directory.
 */
public final class AppFiles {
    public final Object context;

    public AppFiles(Context context) {
        this.context = context;
    }

    /** Calls the listener once per file with its relative path and its age in ms. */
    public final void walk(FileReadyListener listener) {
        Context ctx = (Context) this.context;
        long now = System.currentTimeMillis();
        visit(ctx.getFilesDir(), "files", now, listener);
        visit(ctx.getCacheDir(), "cache", now, listener);
        visit(ctx.getNoBackupFilesDir(), "no_backup", now, listener);
    }

    private static void visit(File root, String prefix, long now, FileReadyListener listener) {
        if (root == null || !root.isDirectory()) {
            return;
        }
        ArrayDeque<File> dirs = new ArrayDeque<>();
        ArrayDeque<String> names = new ArrayDeque<>();
        dirs.add(root);
        names.add(prefix);
        while (!dirs.isEmpty()) {
            File dir = dirs.poll();
            String name = names.poll();
            File[] children = dir.listFiles();
            if (children == null) {
                continue;
            }
            for (File child : children) {
                String relative = name + "/" + child.getName();
                if (child.isDirectory()) {
                    dirs.add(child);
                    names.add(relative);
                } else {
                    long age = now - child.lastModified();
                    listener.onFileReady(child, relative, Long.valueOf(age >= 0L ? age : 0L));
                }
            }
        }
    }
}
