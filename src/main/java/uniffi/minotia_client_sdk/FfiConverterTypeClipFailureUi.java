/*
 * Encodes ClipFailureUi as a 4-byte tag from 1 to 7. Only Refused has a payload, which is an
 * optional unsigned long read through getCause_6VbMDqA and encoded by FfiConverterOptionalULong.
 * The six tag-only variants are singletons, so read returns their INSTANCE rather than allocating.
 * allocationSize, write and read list the variants in the same order, and their tag mapping must
 * stay identical, because nothing else in the bytes identifies the variant.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeClipFailureUi implements FfiConverterRustBuffer<ClipFailureUi> {
   public static final int $stable = 0;
   public static final FfiConverterTypeClipFailureUi INSTANCE = new FfiConverterTypeClipFailureUi();
   private FfiConverterTypeClipFailureUi() {
   }
   
   @Override
   public long allocationSize_I7RO_PI(ClipFailureUi value) { 
      // Each tag-only variant occupies just the 4 tag bytes.
      if (value instanceof ClipFailureUi.RetryWindowExpired) {
         return 4L;
      } else if (value instanceof ClipFailureUi.OutboxFull) {
         return 4L;
      } else if (value instanceof ClipFailureUi.HashMismatch) {
         return 4L;
      } else if (value instanceof ClipFailureUi.NotAffiliated) {
         return 4L;
      } else if (value instanceof ClipFailureUi.TooLong) {
         return 4L;
      } else if (value instanceof ClipFailureUi.Storage) {
         return 4L;
      } else if (value instanceof ClipFailureUi.Refused) {
         // Refused needs the 4 tag bytes plus the optional converter's size for its cause. That
         // makes it the only variant whose size can vary.
         return FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(((ClipFailureUi.Refused)value).getCause_6VbMDqA()) + 4L;
      } else {
         Assertions.noWhenBranchMatched();
         return 0L;
      }
   }
   
   @Override
   public void write(ClipFailureUi value, ByteBuffer buf) { 
      // These numbers must match the case labels in read. Renumbering only one side would make a
      // stored failure decode as a different variant.
      if (value instanceof ClipFailureUi.RetryWindowExpired) {
         buf.putInt(1);
      } else if (value instanceof ClipFailureUi.OutboxFull) {
         buf.putInt(2);
      } else if (value instanceof ClipFailureUi.HashMismatch) {
         buf.putInt(3);
      } else if (value instanceof ClipFailureUi.NotAffiliated) {
         buf.putInt(4);
      } else if (value instanceof ClipFailureUi.TooLong) {
         buf.putInt(5);
      } else if (value instanceof ClipFailureUi.Storage) {
         buf.putInt(6);
      } else if (value instanceof ClipFailureUi.Refused) {
         buf.putInt(7);
         // The cause follows directly after tag 7, which is where read expects it.
         FfiConverterOptionalULong.INSTANCE.write(((ClipFailureUi.Refused)value).getCause_6VbMDqA(), buf);
      } else {
         Assertions.noWhenBranchMatched();
      }
   }
   
   @Override
   public ClipFailureUi read(ByteBuffer buf) { 
      switch(buf.getInt()) {
      case 1:
         return ClipFailureUi.RetryWindowExpired.INSTANCE;
      case 2:
         return ClipFailureUi.OutboxFull.INSTANCE;
      case 3:
         return ClipFailureUi.HashMismatch.INSTANCE;
      case 4:
         return ClipFailureUi.NotAffiliated.INSTANCE;
      case 5:
         return ClipFailureUi.TooLong.INSTANCE;
      case 6:
         return ClipFailureUi.Storage.INSTANCE;
      case 7:
         // Refused is rebuilt from the optional cause that follows tag 7. The second constructor
         // argument is passed as null.
         return new ClipFailureUi.Refused(FfiConverterOptionalULong.INSTANCE.read(buf), null);
      default:
         // Any tag outside 1 to 7, including 0, ends here.
         Assertions.fail("invalid enum value, something is very wrong!!");
         return null;
      }
   }
}
