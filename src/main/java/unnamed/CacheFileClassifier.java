package unnamed;

import java.util.List;

/**
 * Stateless rules deciding which kind of file a relative app-data path holds,
 * based on its name and age.
 */
public abstract class CacheFileClassifier {

    /** The offline map database and its side files. */
    public static final List<String> OFFLINE_DB_FILES =
        ListFactory.listOf(new String[]{"mbgl-offline.db", "mbgl-offline.db-journal",
            "mbgl-offline.db-wal", "mbgl-offline.db-shm"});

    /**
     * Classifies a relative path by its name and age, or returns {@code null} for a
     * file that is to be left alone.
     */
    public static StorageKind classify(String relativePath, long ageMillis) {
        String relativePath2 = StringUtils.substringAfterLast(relativePath, '/');
        if (relativePath.equals("cache/update.apk")) {
            // A finished update package becomes TEMP only after an hour (3,600,000 ms). Until then
            // it is left alone.
            return ageMillis >= 3600000L ? StorageKind.TEMP : null;
        }
        if (relativePath.equals("cache/update.apk.part") || relativePath.equals("cache/update.apk.part.meta")) {
            // Partial downloads get a day (86,400,000 ms) before they become TEMP.
            return ageMillis >= 86400000L ? StorageKind.TEMP : null;
        }
        // Only files directly under files/ match, so a map file in a subfolder is not MAP.
        if (StringUtils.startsWith(relativePath, "files/", false) && OFFLINE_DB_FILES.contains(StringUtils.removePrefix(relativePath, "files/"))) {
            return StorageKind.MAP;
        }
        if (relativePath2.endsWith(".tmp")) {
            // A .tmp file under an hour old returns OTHER, not null.
            return ageMillis >= 3600000L ? StorageKind.TEMP : StorageKind.OTHER;
        }
        if (StringUtils.startsWith(relativePath, "files/logs/", false) && parseSegmentNumber(relativePath2) != null) {
            return StorageKind.LOG;
        }
        if (StringUtils.startsWith(relativePath, "files/outbox/", false) && ClipStore.parseKind(relativePath2) != null) {
            return StorageKind.OUTBOX;
        }
        return StorageKind.OTHER;
    }

    /** Parses the number out of a log segment name of the form seg-N.log, or returns null. */
    public static Long parseSegmentNumber(String s) {
        String number;
        if (!StringUtils.startsWith(s, "seg-", false) || !s.endsWith(".log")) {
            return null;
        }
        // seg-12.log gives 12.
        number = StringUtils.removeSuffix(StringUtils.removePrefix(s, "seg-"), ".log");
        return NumberParser.parseLong(number);
    }
}
