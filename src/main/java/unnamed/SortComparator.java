/*
 * Implements many orderings in one Comparator: the byte chosen at construction picks how both
 * arguments are cast and which value of each is compared. Files sort by segment number or by a
 * timestamp parsed from their name, UI records by their timestamps, and SortableItem by position
 * or modification time. Passing objects of the wrong type for the kind throws ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

import uniffi.minotia_client_sdk.ClipUi;
import uniffi.minotia_client_sdk.EmergencyAlertUi;
import uniffi.minotia_client_sdk.HistoryEntryUi;
import uniffi.minotia_client_sdk.MissedUi;

/**
 * Comparators selected by kind: file segment and timestamp order, alert, clip, missed-call and
 * history timestamps, and item fields. Kinds 2, 6 and 7 sort newest first.
 */
public final class SortComparator implements Comparator {

    /**
     * Chooses the ordering; any value outside 0 to 10 falls to the default branch.
     */
    public final byte kind;

    public SortComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind) {
            // Ascending by the segment number LogUploader.parseSegmentNumber reads from each file.
            case 0: {
                File file1 = (File) o1;
                Long d1 = Long.valueOf(LogUploader.parseSegmentNumber(file1));
                File file2 = (File) o2;
                return ((Comparable) d1).compareTo(Long.valueOf(LogUploader.parseSegmentNumber(file2)));
            }
            case 1: {
                // Timestamps are compared through UnsignedLong wrappers, as in kinds 4 to 7.
                UnsignedLong d1 = new UnsignedLong(((EmergencyAlertUi) o1).getStartedAtMs_s_VKNKU());
                UnsignedLong d2 = new UnsignedLong(((EmergencyAlertUi) o2).getStartedAtMs_s_VKNKU());
                return d1.compareTo(d2);
            }
            // Operands are swapped, o2 before o1, which reverses the order.
            case 2: {
                Long d1 = Long.valueOf(((RecentCall) o2).atMs);
                return d1.compareTo(((RecentCall) o1).atMs);
            }
            case 3: {
                File file = (File) o1;
                String name1 = file.getName();
                name1.getClass();
                Long ts1 = ClipStore.parseTimestamp(name1);
                String name2 = ((File) o2).getName();
                name2.getClass();
                Long ts2 = ClipStore.parseTimestamp(name2);
                // Names with no parsable timestamp sort first: null against 5 gives -1, 5 against
                // null gives 1, two nulls tie.
                if (ts1 == null) {
                    return ts2 == null ? 0 : -1;
                }
                if (ts2 == null) {
                    return 1;
                }
                return ((Comparable) ts1).compareTo(ts2);
            }
            // Kinds 4 and 5 are the same ascending capture-time order.
            case 4: {
                UnsignedLong d1 = new UnsignedLong(((ClipUi) o1).getCapturedAtMs_s_VKNKU());
                UnsignedLong d2 = new UnsignedLong(((ClipUi) o2).getCapturedAtMs_s_VKNKU());
                return d1.compareTo(d2);
            }
            case 5: {
                UnsignedLong d1 = new UnsignedLong(((ClipUi) o1).getCapturedAtMs_s_VKNKU());
                UnsignedLong d2 = new UnsignedLong(((ClipUi) o2).getCapturedAtMs_s_VKNKU());
                return d1.compareTo(d2);
            }
            case 6: {
                // o2 is wrapped first here and in kind 7, so larger start times come first.
                UnsignedLong d1 = new UnsignedLong(((MissedUi) o2).getStartedAtMs_s_VKNKU());
                UnsignedLong d2 = new UnsignedLong(((MissedUi) o1).getStartedAtMs_s_VKNKU());
                return d1.compareTo(d2);
            }
            case 7: {
                UnsignedLong d1 = new UnsignedLong(((HistoryEntryUi) o2).getStartedAtMs_s_VKNKU());
                UnsignedLong d2 = new UnsignedLong(((HistoryEntryUi) o1).getStartedAtMs_s_VKNKU());
                return d1.compareTo(d2);
            }
            case 8: {
                Long d1 = Long.valueOf(((SortableItem) o1).position);
                return d1.compareTo(Long.valueOf(((SortableItem) o2).position));
            }
            // Kinds 9 and 10 and the default branch share the same ascending modifiedAt order;
            // kind 8 uses position instead.
            case 9: {
                Long d1 = Long.valueOf(((SortableItem) o1).modifiedAt);
                return d1.compareTo(Long.valueOf(((SortableItem) o2).modifiedAt));
            }
            case 10: {
                Long d1 = Long.valueOf(((SortableItem) o1).modifiedAt);
                return d1.compareTo(Long.valueOf(((SortableItem) o2).modifiedAt));
            }
            default:
                Long d1 = Long.valueOf(((SortableItem) o1).modifiedAt);
                return d1.compareTo(Long.valueOf(((SortableItem) o2).modifiedAt));
}
    }
}
