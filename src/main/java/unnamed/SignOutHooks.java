package unnamed;

import java.util.LinkedHashSet;

/**
 * Hooks run at the end of a sign-out. Nothing registers one, so the set stays empty and the
 * sign-out's hook loops never run.
 */
public abstract class SignOutHooks {
    public static final LinkedHashSet hooks = new LinkedHashSet();
}
