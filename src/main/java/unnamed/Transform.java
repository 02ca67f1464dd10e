package unnamed;

/**
 * Single-method mapping from one untyped object to another.
 */
public interface Transform {
   Object apply(Object input);
}
