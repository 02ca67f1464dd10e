/*
 * Final subclass of Objects2 that declares no members of its own.
 */
package unnamed;

public final class EqualityUtils extends Objects2 {}
