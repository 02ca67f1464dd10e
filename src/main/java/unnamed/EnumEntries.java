package unnamed;

import java.util.List;

/**
 * Read-only list of an enum's constants in ordinal order.
 */
public interface EnumEntries extends List {
}
