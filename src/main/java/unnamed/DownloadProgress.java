package unnamed;

/**
 * Progress of the update download: the whole file's size (-1 while unknown) and the bytes the
 * current attempt has received.
 */
public final class DownloadProgress {
    public long total;
    public long downloaded;
}
