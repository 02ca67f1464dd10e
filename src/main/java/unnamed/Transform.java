package unnamed;

/**
 * Single-method mapping from one untyped object to another. Implementations name the method
 * apply or apply2 (PlaybackCommand: invoke); apply and apply2 default to each other, so callers
 * may use either, and navigate, publish and invoke go to apply.
 */
public interface Transform {
   default Object apply(Object input) {
      return apply2(input);
   }

   default Object apply2(Object input) {
      return apply(input);
   }

   /** The same call, as RadioService.activeSheet takes a navigation command. */
   default Object navigate(Object command) {
      return apply(command);
   }

   /** The same call, as StorageQuota hands its listener a storage snapshot. */
   default Object publish(Object snapshot) {
      return apply(snapshot);
   }

   /** The same call, as an announcer plays samples through its sink (PlaybackCommand). */
   default Object invoke(Object input) {
      return apply(input);
   }

   /** The same call, as FilteringIterator asks its predicate about an item (a Boolean). */
   default Object test(Object item) {
      return apply(item);
   }

   /** The same call, as RadioContextMonitor hands its listener a radio context. */
   default Object dispatch(Object context) {
      return apply(context);
   }
}
