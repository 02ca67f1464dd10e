package unnamed;

/**
 * Single-method mapping from one untyped object to another. Implementations name the method
 * apply or apply2; apply and apply2 default to each other, so callers may use either.
 */
public interface Transform {
   default Object apply(Object input) {
      return apply2(input);
   }

   default Object apply2(Object input) {
      return apply(input);
   }
}
