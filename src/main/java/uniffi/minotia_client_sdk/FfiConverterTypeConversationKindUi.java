/*
 * Converts ConversationKindUi enum constants to and from one 4-byte integer holding the one-based
 * ordinal, with no payload. write and read both rely on the declaration order of the constants, so
 * reordering or inserting constants changes the meaning of any value already encoded.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeConversationKindUi implements FfiConverterRustBuffer<ConversationKindUi> {
   public static final int $stable = 0;
   public static final FfiConverterTypeConversationKindUi INSTANCE = new FfiConverterTypeConversationKindUi();
   private FfiConverterTypeConversationKindUi() {
   }
   
   @Override
   public long allocationSize_I7RO_PI(ConversationKindUi value) { 
      return 4L;
   }
   
   @Override
   public void write(ConversationKindUi value, ByteBuffer buf) { 
      // The plus one makes the first constant encode as 1.
      buf.putInt(value.ordinal() + 1);
   }
   
   @Override
   public ConversationKindUi read(ByteBuffer buf) { 
      try {
         // Example: a stored 3 selects values()[2]. A stored 0 or a negative value gives a
         // negative index and lands in the catch.
         return ConversationKindUi.values()[(buf.getInt() - 1)];
      } catch (IndexOutOfBoundsException e) {
         Assertions.fail("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }
}
