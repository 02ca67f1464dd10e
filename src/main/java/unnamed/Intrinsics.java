package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * The checks Kotlin's compiler inserts: equality as the == operator reads it, and the failure of a
 * lateinit property read before it was set. Objects2 and KotlinChecks reach them by their own
 * names.
 */
public class Intrinsics {
    protected Intrinsics() {
    }

    /** Equality as Kotlin's ==: two nulls are equal, otherwise the first decides with equals. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * A lateinit property (named by propertyName) was read while still unset. Callers write a dead
     * throw after the call, so this is void.
     */
    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
