/*
 * Provides one static, insertion-ordered listener set that all subclasses share.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerSet {
    public static final LinkedHashSet listeners = new LinkedHashSet();
}
