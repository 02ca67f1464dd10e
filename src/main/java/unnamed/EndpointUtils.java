/*
 * Parses and checks comma-separated "host:port" endpoint lists. splitList trims each
 * comma-separated part, and hostsOf keeps the text before the last colon, lowercased. The checks
 * compare these host lists as sets: isAllowedSender needs every host to be inside an allowlist,
 * while overlapsAny looks for any shared host. validateEntry combines isValidList, the key pattern
 * and the overlap test, and pickBearer takes the first pair whose server list is present.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public abstract class EndpointUtils {
    /**
     * Matches a host of letters, digits, dots, colons, brackets and dashes, followed by a final
     * colon and one to five digits. Both "[::1]:443" and "radio:8080" match, and isValidList
     * checks the port range separately.
     */
    public static final RegexFilter ipPattern = new RegexFilter("^[A-Za-z0-9.:\\[\\]\\-]+:[0-9]{1,5}$");
    /**
     * Requires exactly 64 lowercase hex characters. validateEntry lowercases the key before
     * matching, so uppercase input still passes there.
     */
    public static final RegexFilter keyPattern = new RegexFilter("^[0-9a-f]{64}$");

    public static Pair pickBearer(Pair... pairArr) {
        Pair pair;
        int length = pairArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                pair = null;
                break;
            }
            // Stops at the first pair whose server list is non-null. If that list trims to empty
            // the result is null, and later pairs are not consulted. For example, (null, "k1")
            // followed by (" a:1 ", "k2") gives ("a:1", "k2").
            pair = pairArr[i];
            if (pair.first != null) {
                break;
            }
            i++;
        }
        if (pair == null) {
            return null;
        }
        String servers = (String) pair.first;
        String pin = (String) pair.second;
        String trimmed = servers != null ? StringUtils.trim(servers).toString() : null;
        if (trimmed == null) {
            trimmed = "";
        }
        if (trimmed.length() == 0) {
            return null;
        }
        return new Pair(trimmed, pin);
    }

    public static ArrayList hostsOf(String list) {
        ArrayList splitList = splitList(list);
        ArrayList arrayList = new ArrayList(CollectionCapacity.collectionSizeOrDefault(splitList));
        int size = splitList.size();
        int i = 0;
        while (i < size) {
            String entry = (String) splitList.get(i);
            i++;
            // Everything before the last colon is the host, so "Host.Example:80" gives
            // "host.example" and "[::1]:443" gives "[::1]".
            String lowerCase = StringUtils.substringBeforeLast(entry, ':').toLowerCase(Locale.ROOT);
            arrayList.add(lowerCase);
        }
        return arrayList;
    }

    /**
     * True only when allowedServers is non-blank, every host of servers appears among
     * allowedServers' hosts, and the trimmed, lowercased pin equals allowedPin. A null pin falls
     * back to allowedPin and so matches.
     */
    public static boolean isAllowedSender(String servers, String pin, String allowedServers, String allowedPin) {
        String givenPin;
        if (!StringUtils.isBlank(allowedServers)) {
            Set set = SetUtils.toSet(hostsOf(allowedServers));
            ArrayList hostsOf = hostsOf(servers);
            // If servers yields no hosts, nothing is rejected and this step passes.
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
            if (pin != null) {
                givenPin = StringUtils.trim(pin).toString().toLowerCase(Locale.ROOT);
            } else {
                givenPin = allowedPin;
            }
            // allowedPin is compared exactly as given, neither trimmed nor lowercased. A supplied
            // pin can match only if allowedPin is already trimmed and lowercase.
            if (givenPin.equals(allowedPin)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList splitList(String list) {
        Iterable split = StringUtils.split(list, new char[]{','});
        ArrayList arrayList = new ArrayList(CollectionCapacity.collectionSizeOrDefault(split));
        for (Object part : split) {
            arrayList.add(StringUtils.trim((String) part).toString());
        }
        return arrayList;
    }

    public static Pair validateEntry(String primary, String entries, String pin) {
        String trimmedEntries = entries != null ? StringUtils.trim(entries).toString() : null;
        String key = "";
        if (trimmedEntries == null) {
            trimmedEntries = "";
        }
        String lowerPin = pin != null ? StringUtils.trim(pin).toString().toLowerCase(Locale.ROOT) : null;
        if (lowerPin != null) {
            key = lowerPin;
        }
        // Rejects an empty or invalid list, a key that is not 64 hex characters, or any host
        // shared with primary. Otherwise returns the trimmed entries joined by commas, plus the
        // lowercased key.
        if (trimmedEntries.length() == 0 || !isValidList(trimmedEntries) || !keyPattern.matches2(key) || overlapsAny(primary, trimmedEntries)) {
            return null;
        }
        // For example, entries " a:1 , b:2 " become "a:1,b:2", returned together with the
        // lowercased key.
        return new Pair(ListUtils.joinToString(splitList(trimmedEntries), ",", null, 62), key);
    }

    public static boolean overlapsAny(String first, String second) {
        Set set = SetUtils.toSet(hostsOf(first));
        ArrayList hostsOf = hostsOf(second);
        // Letter case does not matter, because hostsOf lowercases both sides: "a:1" and "A:9"
        // overlap on host "a".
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
    public static boolean isValidList(String list) {
        ArrayList splitList = splitList(list);
        // A list with more than four entries is rejected before any entry is parsed.
        if (splitList.size() <= 4) {
            if (!splitList.isEmpty()) {
                int size = splitList.size();
                int i = 0;
                while (i < size) {
                    String entry = (String) splitList.get(i);
                    i++;
                    if (!ipPattern.matches2(entry) || StringUtils.substringBeforeLast(entry, ':').length() > 253) {
                        return false;
                    }
                    // The pattern already requires one to five digits after the last colon, so
                    // parseInt cannot fail. The range check then rejects 0 and values such as
                    // 70000.
                    int parseInt = Integer.parseInt(StringUtils.substringAfterLast(entry, ':'));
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
