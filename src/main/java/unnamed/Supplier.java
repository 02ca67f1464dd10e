/*
 * Declares one no-argument method that yields an Object.
 */
package unnamed;

public interface Supplier {
    Object get();
}
