/*
 * Declares one untyped function that takes two objects and returns an object.
 */
package unnamed;

/** Two-argument function. */
public interface BinaryFunction {
    Object apply(Object first, Object second);
}
