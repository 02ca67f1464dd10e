package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public abstract class EndpointUtils {
    /**
     * Host characters, including brackets and colons, then a final colon and a port of one to five
     * digits.
     */
    public static final RegexFilter ipPattern = new RegexFilter("^[A-Za-z0-9.:\\[\\]\\-]+:[0-9]{1,5}$");
    /**
     * Exactly 64 lowercase hex characters, so callers lowercase before matching.
     */
    public static final RegexFilter keyPattern = new RegexFilter("^[0-9a-f]{64}$");

    /**
     * Takes the first pair whose first is non-null and trims it. Returns null if there is none or
     * if the trimmed text is empty; later pairs are not tried then.
     */
    public static Pair pickBearer(Pair... pairArr) {
        Pair pair;
        int length = pairArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                pair = null;
                break;
            }
            pair = pairArr[i];
            if (pair.first != null) {
                break;
            }
            i++;
        }
        if (pair == null) {
            return null;
        }
        String str = (String) pair.first;
        String str2 = (String) pair.second;
        String trimmed = str != null ? StringUtils.trim(str).toString() : null;
        if (trimmed == null) {
            trimmed = "";
        }
        if (trimmed.length() == 0) {
            return null;
        }
        return new Pair(trimmed, str2);
    }

    public static ArrayList hostsOf(String str) {
        ArrayList splitList = splitList(str);
        ArrayList arrayList = new ArrayList(CollectionCapacity.collectionSizeOrDefault(splitList));
        int size = splitList.size();
        int i = 0;
        while (i < size) {
            String str2 = (String) splitList.get(i);
            i++;
            // The port is dropped and the host lowercased with Locale.ROOT, so comparisons ignore
            // case and port.
            String lowerCase = StringUtils.substringBeforeLast(str2, ':').toLowerCase(Locale.ROOT);
            arrayList.add(lowerCase);
        }
        return arrayList;
    }

    /**
     * True only when str3 is non-blank, every host of str appears among str3's hosts, and the
     * trimmed, lowercased str2 equals str4. A null str2 falls back to str4 and so matches.
     */
    public static boolean isAllowedSender(String str, String str2, String str3, String str4) {
        String str5;
        if (!StringUtils.isBlank(str3)) {
            Set set = SetUtils.toSet(hostsOf(str3));
            ArrayList hostsOf = hostsOf(str);
            if (!hostsOf.isEmpty()) {
                int size = hostsOf.size();
                int i = 0;
                while (i < size) {
                    String host = (String) hostsOf.get(i);
                    i++;
                    if (!set.contains(host)) {
                        return false;
                    }
                }
            }
            if (str2 != null) {
                str5 = StringUtils.trim(str2).toString().toLowerCase(Locale.ROOT);
            } else {
                str5 = str4;
            }
            if (str5.equals(str4)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList splitList(String str) {
        Iterable split = StringUtils.split(str, new char[]{','});
        ArrayList arrayList = new ArrayList(CollectionCapacity.collectionSizeOrDefault(split));
        for (Object part : split) {
            arrayList.add(StringUtils.trim((String) part).toString());
        }
        return arrayList;
    }

    public static Pair validateEntry(String str, String str2, String str3) {
        String str4 = str2 != null ? StringUtils.trim(str2).toString() : null;
        String str6 = "";
        if (str4 == null) {
            str4 = "";
        }
        String str5 = str3 != null ? StringUtils.trim(str3).toString().toLowerCase(Locale.ROOT) : null;
        if (str5 != null) {
            str6 = str5;
        }
        // Rejects an empty or invalid list, a key that is not 64 hex characters, or any host
        // shared with str. Otherwise returns the trimmed entries joined by commas, plus the
        // lowercased key.
        if (str4.length() == 0 || !isValidList(str4) || !keyPattern.matches2(str6) || overlapsAny(str, str4)) {
            return null;
        }
        return new Pair(ListUtils.joinToString(splitList(str4), ",", null, 62), str6);
    }

    public static boolean overlapsAny(String str, String str2) {
        Set set = SetUtils.toSet(hostsOf(str));
        ArrayList hostsOf = hostsOf(str2);
        if (!hostsOf.isEmpty()) {
            int size = hostsOf.size();
            int i = 0;
            while (i < size) {
                String host = (String) hostsOf.get(i);
                i++;
                if (set.contains(host)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** At most four "host:port" entries, each host up to 253 characters and each port in 1..65535. */
    public static boolean isValidList(String str) {
        ArrayList splitList = splitList(str);
        if (splitList.size() <= 4) {
            if (!splitList.isEmpty()) {
                int size = splitList.size();
                int i = 0;
                while (i < size) {
                    String str2 = (String) splitList.get(i);
                    i++;
                    if (!ipPattern.matches2(str2) || StringUtils.substringBeforeLast(str2, ':').length() > 253) {
                        return false;
                    }
                    // The pattern limits the port to five digits, so parseInt cannot overflow;
                    // values up to 99999 reach the range check.
                    int parseInt = Integer.parseInt(StringUtils.substringAfterLast(str2, ':'));
                    if (1 > parseInt || parseInt >= 65536) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }
}
