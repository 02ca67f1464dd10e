package unnamed;

import android.util.Log;

import com.minotia.RadioService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uniffi.minotia_client_sdk.HistoryEntryUi;

/**
 * The base of ArrayUtils and SetUtils: collection and array helpers, and the other static helpers
 * its callers name on it (telemetry lines, log batches, the Siyata menu, LMR modes, geometry).
 */
public abstract class ArrayUtils2 {
    /**
     * The constants as a list view, without copying; values must be in ordinal order.
     */
    public static EnumEntries enumEntries(Enum[] values) {
        return new EnumList(values);
    }

    /**
     * Sum of unsigned sizes, as a Kotlin List<ULong>.sum(): elements are UnsignedLong (plain
     * numbers are accepted too), and the sum wraps like unsigned arithmetic.
     */
    public static long sumOfLongs(List values) {
        long sum = 0L;
        for (Object value : values) {
            sum += value instanceof UnsignedLong ? ((UnsignedLong) value).value : ((Number) value).longValue();
        }
        return sum;
    }

    /** radix itself when it is 2 to 36, the radixes digits can be parsed and printed in; else throws. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    public static Set singletonSet(Object element) {
        return Collections.singleton(element);
    }

    /** A copy of list without the first element equal to element; the list itself is untouched. */
    public static List without(List list, Object element) {
        ArrayList result = new ArrayList(list);
        result.remove(element);
        return result;
    }

    /** Throws unless 0 <= fromIndex <= toIndex <= size, the bounds of a sub-list view. */
    public static void checkRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /** The class a reference stands for, a primitive one (int) given as its box (Integer). */
    public static Class javaObjectType(ClassReference2 reference) {
        Class type = reference.jClass;
        if (!type.isPrimitive()) {
            return type;
        }
        switch (type.getName()) {
            case "boolean": return Boolean.class;
            case "char": return Character.class;
            case "byte": return Byte.class;
            case "short": return Short.class;
            case "int": return Integer.class;
            case "float": return Float.class;
            case "long": return Long.class;
            case "double": return Double.class;
            case "void": return Void.class;
            default: return type;
        }
    }

    /**
     * The newest history entry received (not sent) on the current talkgroup, or null without a
     * talkgroup or such an entry. Replay's "last" row plays it.
     */
    public static HistoryEntryUi lastReceived(List history, UnsignedLong talkgroupId) {
        if (talkgroupId == null) {
            return null;
        }
        HistoryEntryUi last = null;
        for (Object element : history) {
            HistoryEntryUi entry = (HistoryEntryUi) element;
            if (!entry.getSent() && entry.getTalkgroupId_s_VKNKU() == talkgroupId.value
                    && (last == null || Long.compareUnsigned(entry.getStartedAtMs_s_VKNKU(), last.getStartedAtMs_s_VKNKU()) > 0)) {
                last = entry;
            }
        }
        return last;
    }

    /**
     * The LMR bridge mode to go on in once it has unkeyed the LMR radio after a MINOTIA call: a
     * repeater keeps repeating, unless it passes LMR traffic into MINOTIA only, which has no
     * business keying the LMR radio; that one falls back to MINOTIA.
     */
    public static RadioMode nextMode(RadioMode mode, BridgeDirection direction) {
        if (mode == RadioMode.REPEATER && direction == BridgeDirection.LMR_TO_MINOTIA) {
            return RadioMode.MINOTIA;
        }
        return mode;
    }

    /**
     * The sequence number of a devlog line "<UTC time> <thread>:<seq> <priority> <tag> <message>",
     * or null when the second field has no ":<number>" part.
     */
    public static Long parseSeq(String line) {
        int space = line.indexOf(' ');
        if (space < 0) {
            return null;
        }
        int end = line.indexOf(' ', space + 1);
        String field = end < 0 ? line.substring(space + 1) : line.substring(space + 1, end);
        int colon = field.lastIndexOf(':');
        if (colon < 0) {
            return null;
        }
        return NumberParser.parseLong(field.substring(colon + 1));
    }

    /**
     * The part of an uploaded log's header that describes this batch: install id, boot count,
     * mode, the sequence span, the ranges missing after the cursor and the line count. Unknown
     * values are written as "unknown".
     */
    public static String buildBatchText(String installId, Integer bootCount, FeedType mode, LogBatch batch) {
        StringBuilder sb = new StringBuilder();
        sb.append("# install_id ").append(installId != null ? installId : "unknown").append('\n');
        sb.append("# boot_count ").append(bootCount != null ? bootCount.toString() : "unknown").append('\n');
        sb.append("# mode ").append(mode.value).append('\n');
        if (batch.lastSeq != null) {
            sb.append("# seq ").append(batch.firstSeq).append('-').append(batch.lastSeq).append('\n');
        }
        if (!batch.gaps.isEmpty()) {
            sb.append("# missing");
            String separator = " ";
            for (Object gap : batch.gaps) {
                LongInterval range = (LongInterval) gap;
                sb.append(separator).append(range.start).append('-').append(range.end);
                separator = ",";
            }
            sb.append('\n');
        }
        sb.append("# lines ").append(batch.lines.size()).append('\n');
        return sb.toString();
    }

    /**
     * Tells the current core about a terminal lock change: the core treats the radio as inhibited
     * while either the stored inhibit or the lock holds, as it is told at sign-in.
     */
    public static void setTerminalLocked(RadioService service, boolean locked) {
        uniffi.minotia_client_sdk.RadioCore core = service.currentCore();
        if (core != null) {
            core.restoreInhibited(RadioPrefs.isInhibited(service) || locked);
        }
    }

    /**
     * A telemetry line: "event=NAME key=value …" in the order given; fields whose value is null
     * (not measured) are left out.
     */
    public static String event(String name, Pair... fields) {
        StringBuilder line = new StringBuilder("event=").append(name);
        for (Pair field : fields) {
            if (field.second != null) {
                line.append(' ').append(field.first).append('=').append(field.second);
            }
        }
        return line.toString();
    }

    /** Writes a telemetry line to the log and the uploaded device log. */
    public static void record(String event) {
        Log.i("Telemetry", event);
        LogUploader.log('I', "Telemetry", event);
    }

    /**
     * The item whose children hold the item with this id, searched through the whole tree; null
     * when the item is a top-level section or not in the menu.
     */
    public static MenuItem findParent(List items, String id) {
        for (Object element : items) {
            MenuItem item = (MenuItem) element;
            for (Object child : item.children) {
                if (((MenuItem) child).id.equals(id)) {
                    return item;
                }
            }
            MenuItem found = findParent(item.children, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * An options menu for the Siyata display: its title and one entry per item, labels cut to the
     * display's limit. Entry ids carry the nonce, so the console's answers can be told apart from
     * those meant for other apps. Type 1 entries open a submenu and type 3 entries act; a toggle
     * also sends its state and the item in use is marked current. In the root menu every entry is
     * a section and opens as a submenu, even while it has no children.
     */
    public static JSONObject buildOptions(String title, List items, LabelLimits limits, NonceTag tag, boolean root) throws JSONException {
        JSONArray values = new JSONArray();
        for (Object element : items) {
            MenuItem item = (MenuItem) element;
            JSONObject entry = new JSONObject()
                    .put("id", tag.addNonce(item.id))
                    .put("name", fitLabel(limits.labelMax, item.label))
                    .put("type", root || !item.children.isEmpty() ? 1 : 3);
            if (item.checked != null) {
                entry.put("checked", item.checked.booleanValue());
            }
            if (item.current) {
                entry.put("current", true);
            }
            values.put(entry);
        }
        return new JSONObject().put("name", title).put("type", 1).put("values", values);
    }

    /** The label as is when it fits in max characters, else cut and ended with an ellipsis. */
    public static String fitLabel(int max, String label) {
        if (label.length() <= max) {
            return label;
        }
        return label.substring(0, Math.max(max - 1, 0)) + "\u2026";
    }

    /** Rounds half up, as the barcode code needs; NaN gives 0. */
    public static int round(float d) {
        return (int) (d + (d < 0.0f ? -0.5f : 0.5f));
    }

    /** The distance between (aX, aY) and (bX, bY). */
    public static float distance(float aX, float aY, float bX, float bY) {
        double xDiff = aX - bX;
        double yDiff = aY - bY;
        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }

    public static int sum(int[] array) {
        int count = 0;
        for (int a : array) {
            count += a;
        }
        return count;
    }
}
