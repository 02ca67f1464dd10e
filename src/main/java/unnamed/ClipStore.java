package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The clip outbox: each clip the core stored (onClipStored) is sealed into one file of
 * files/outbox named clip-<capturedAtMs>-<transmissionId>-<wavBytes>.bin, and restored to the core
 * at sign-in. The name gives the capture time (restore order), the transmission id (which clip)
 * and the clip's WAV size (what it counts against the outbox's 1 MB). A stem may end in "-e";
 * restore renames such a file to its plain name, so parseSuffix leaves that mark out.
 */
public abstract class ClipStore {
    /** Ids that can go into a file name; a clip with any other id is not stored. */
    public static final RegexFilter transmissionFilter = new RegexFilter("[0-9A-Za-z_-]{1,128}");

    /**
     * Ids of the upload-first clips in the outbox. They are never deleted to make room, neither
     * for a new clip nor by the storage quota. The restore fills it, the storage walk reads it.
     */
    public static final ConcurrentHashMap.KeySetView pendingIds = ConcurrentHashMap.newKeySet();
    /** Loaded by the storage walk before it reads a file name. */
    public static final FileNameParserCompanion companion = new FileNameParserCompanion();

    private static final String PREFIX = "clip-";
    private static final String EXTENSION = ".bin";
    private static final String MARK = "-e";

    public static File dirFor(Context context) {
        return new File(context.getFilesDir(), "outbox");
    }

    /**
     * Every file of the outbox, oldest capture first (files without a time in their name come
     * first). Files that are not clips are listed too, so the restore can drop them.
     */
    public static List outboxFiles(Context context) {
        File[] files = dirFor(context).listFiles();
        ArrayList list = new ArrayList();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    list.add(file);
                }
            }
        }
        return ListUtils.sortedWith(list, new SortComparator((byte) 3));
    }

    public static String fileNameFor(long capturedAtMs, String transmissionId, long wavBytes) {
        return buildName(capturedAtMs, transmissionId, Long.toString(wavBytes));
    }

    /** The clip file name from its parts: time, transmission id ("kind") and WAV size ("suffix"). */
    public static String buildName(long capturedAtMs, String kind, String suffix) {
        return PREFIX + capturedAtMs + "-" + kind + "-" + suffix + EXTENSION;
    }

    /**
     * The time, id and size parts of a clip file name, without a trailing mark; null for any other
     * name. The id may hold '-': the time ends at the first one and the size starts after the
     * last.
     */
    private static String[] split(String name) {
        if (!name.startsWith(PREFIX) || !name.endsWith(EXTENSION)) {
            return null;
        }
        String stem = name.substring(PREFIX.length(), name.length() - EXTENSION.length()).strip();
        if (stem.endsWith(MARK)) {
            stem = stem.substring(0, stem.length() - MARK.length());
        }
        int first = stem.indexOf('-');
        int last = stem.lastIndexOf('-');
        if (first <= 0 || last <= first + 1 || last == stem.length() - 1) {
            return null;
        }
        String[] parts = {stem.substring(0, first), stem.substring(first + 1, last), stem.substring(last + 1)};
        if (NumberParser.parseLong(parts[0]) == null || NumberParser.parseLong(parts[2]) == null) {
            return null;
        }
        return parts;
    }

    public static Long parseTimestamp(String name) {
        String[] parts = split(name);
        return parts != null ? NumberParser.parseLong(parts[0]) : null;
    }

    /** The transmission id of a clip file, or null when the name is not a clip's. */
    public static String parseKind(String name) {
        String[] parts = split(name);
        return parts != null ? parts[1] : null;
    }

    public static String parseSuffix(String name) {
        String[] parts = split(name);
        return parts != null ? parts[2] : null;
    }

    /** The clip's WAV size from its file name; the sealed file on disk is a little larger. */
    public static Long sizeHint(String name) {
        String[] parts = split(name);
        return parts != null ? NumberParser.parseLong(parts[2]) : null;
    }
}
