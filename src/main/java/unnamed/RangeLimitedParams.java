/*
 * Entry holding two levels, each of which must lie in 0 to 10 inclusive; otherwise the constructor
 * throws PooledException after the superclass constructor has already received the value.
 */
package unnamed;

public final class RangeLimitedParams extends TypedEntry {
   public final int primaryLevel;
   public final int secondaryLevel;

   public RangeLimitedParams(int value, int primaryLevel, int secondaryLevel) throws PooledException {
      super(value);
      if(primaryLevel >= 0 && primaryLevel <= 10) {
         if(secondaryLevel < 0 || secondaryLevel > 10) {
            throw PooledException.getInstance();
         }
      } else {
         throw PooledException.getInstance();
      }

      this.primaryLevel = primaryLevel;
      this.secondaryLevel = secondaryLevel;
   }
}
