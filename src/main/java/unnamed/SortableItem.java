package unnamed;

/**
 * One app file seen by the storage walk or the outbox: its path, size in bytes, last change,
 * kind and position (a log segment's or a clip's number from its name). A pinned outbox clip
 * waits to go up first and is never deleted to make room.
 */
public final class SortableItem {
    public final String path;
    public final long size;
    public final long modifiedAt;
    public final StorageKind kind;
    public final long position;
    public final boolean pinned;

    public SortableItem(String path, long size, long modifiedAt, StorageKind kind, long position, boolean pinned) {
        this.path = path;
        this.size = size;
        this.modifiedAt = modifiedAt;
        this.kind = kind;
        this.position = position;
        this.pinned = pinned;
    }
}
