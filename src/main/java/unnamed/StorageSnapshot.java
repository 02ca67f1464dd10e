/*
 * Immutable value holding free bytes, used bytes and an underFloor flag, which the settings screen
 * displays; equality, hashing and toString cover all three fields.
 */
package unnamed;

public final class StorageSnapshot {
    public final long freeBytes;
    public final long usedBytes;
    public final boolean underFloor;

    public StorageSnapshot(long freeBytes, long usedBytes, boolean underFloor) {
        this.freeBytes = freeBytes;
        this.usedBytes = usedBytes;
        this.underFloor = underFloor;
    }

    // Structural equality over all fields.
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StorageSnapshot)) return false;
        StorageSnapshot that = (StorageSnapshot) other;
        return this.freeBytes == that.freeBytes
                && this.usedBytes == that.usedBytes
                && this.underFloor == that.underFloor;
    }

    @Override
    public int hashCode() {
        // 31-multiplier hash: freeBytes' hash times 31 is combined with usedBytes by MiscUtils,
        // then the flag's hash is added.
        int result = Long.hashCode(freeBytes) * 31;
        int combined = MiscUtils.hashLongCombine(usedBytes, result, 31);
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(underFloor) + combined;
    }

    @Override
    public String toString() {
        return "StorageSnapshot(freeBytes=" + freeBytes + ", usedBytes=" + usedBytes
                + ", underFloor=" + underFloor + ")";
    }
}
