/*
 * Abstract subclass of MathUtils that declares no members of its own, so subclasses get only what
 * MathUtils provides.
 */
package unnamed;

public abstract class BaseHolder extends MathUtils {
}
