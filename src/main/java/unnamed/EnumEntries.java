package unnamed;

import java.util.List;

/**
 * Read-only list of an enum's constants in ordinal order.
 */
public interface EnumEntries extends List {
    /** The number of constants, under the name DiskCache reads it by. */
    default int getSize() {
        return size();
    }
}
