/*
 * Mutable holder grouping an owner snapshot, timestamp, label, item list and payload pair.
 */
package unnamed;

import java.util.List;

public final class PendingRecord {
        public TalkerSnapshot owner;
        public long timestamp;
        public String label;
        public List items;
        public Pair payload;

}
