/*
 * Abstract holder whose static value is always zero.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class ListSeparator {
    public static final int value;

    static {
        value = 0;
        Pattern.compile(",");
    }
}
