/*
 * Lets a sequence be iterated once: iterator atomically takes the held source and clears it, so
 * only the first caller, even across threads, gets its iterator, and later calls reach
 * Assertions.fail.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements Sequence {
   public final AtomicReference source;

   public OnceSequence(CharsetHolder source) {
      this.source = new AtomicReference(source);
   }

   @Override
   public final Iterator iterator() {
      Sequence source = (Sequence) this.source.getAndSet((Object)null);
      if (source != null) {
         return source.iterator();
      } else {
         Assertions.fail("This sequence can be consumed only once.");
         return null;
      }
   }
}
