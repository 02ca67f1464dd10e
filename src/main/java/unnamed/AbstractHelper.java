/*
 * Declares no members; subclasses get only what Objects2 provides.
 */
package unnamed;

public abstract class AbstractHelper extends Objects2 {
}
