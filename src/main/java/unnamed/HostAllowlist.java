/*
 * Accepts a comma-separated host:port list when at least one of its hosts, lowercased by
 * EndpointUtils.hostsOf, is in the fixed allowedHosts set. Null or blank input is rejected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public abstract class HostAllowlist {
    public static final Set allowedHosts = ArrayUtils.toSet(new String[]{"radio-a.example", "203.0.113.10", "radio-b.example", "203.0.113.11"});

    public static boolean isAllowedHost(String str) {
        if (str == null || StringUtils.isBlank(str)) {
            return false;
        }
        ArrayList hostsOf = EndpointUtils.hostsOf(str);
        if (!hostsOf.isEmpty()) {
            int size = hostsOf.size();
            int i = 0;
            while (i < size) {
                String host = (String) hostsOf.get(i);
                i++;
                // One matching host is enough, and the remaining hosts are not checked.
                if (allowedHosts.contains(host)) {
                    return true;
                }
            }
        }
        return false;
    }
}
