package unnamed;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;

/**
 * Lab servers taken out of service. A provisioning file or stored setting that still names one
 * is swapped for the built-in server pair. No host is retired in this build; the check stays so
 * that a retirement is one line in RETIRED_HOSTS.
 */
public final class RetiredServers {
    /** Retired host names, lower case, without port. */
    public static final Set<String> RETIRED_HOSTS = Collections.emptySet();

    /** True if any host of the comma-separated host:port list is retired. */
    public static boolean isRetired(String hostList) {
        if (hostList == null) {
            return false;
        }
        for (String entry : hostList.split(",")) {
            String host = entry.trim().toLowerCase(Locale.ROOT);
            int colon = host.lastIndexOf(':');
            if (colon > 0 && host.indexOf(']') < colon) {
                host = host.substring(0, colon);
            }
            if (RETIRED_HOSTS.contains(host)) {
                return true;
            }
        }
        return false;
    }
}
