/*
 * Encodes ClipStatusUi as a 4-byte tag followed by the payload of the variant. The payload
 * encoding is delegated to the other converters in this package. Pending carries nothing, Sending
 * carries an unsigned byte from getPercent_w2LRezQ, Sent wraps a ClipDeliveryUi and NotSent wraps
 * a ClipFailureUi. As a result, Sent and NotSent values contain a second tag written by the nested
 * converter.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeClipStatusUi implements FfiConverterRustBuffer<ClipStatusUi> {
   public static final int $stable = 0;
   public static final FfiConverterTypeClipStatusUi INSTANCE = new FfiConverterTypeClipStatusUi();
   private FfiConverterTypeClipStatusUi() {
   }
   
   @Override
   public long allocationSize_I7RO_PI(ClipStatusUi value) { 
      if (value instanceof ClipStatusUi.Pending) {
         return 4L;
      } else if (value instanceof ClipStatusUi.Sending) {
         // Sending costs 4 tag bytes plus the UByte converter's size for the percent value.
         return FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(((ClipStatusUi.Sending)value).getPercent_w2LRezQ()) + 4L;
      } else if (value instanceof ClipStatusUi.Sent) {
         return FfiConverterTypeClipDeliveryUi.INSTANCE.allocationSize_I7RO_PI(((ClipStatusUi.Sent)value).getDelivery()) + 4L;
      } else if (value instanceof ClipStatusUi.NotSent) {
         // Example: NotSent with OutboxFull is 4 + 4 = 8 bytes. NotSent with Refused adds the
         // optional cause's size on top of those 8.
         return FfiConverterTypeClipFailureUi.INSTANCE.allocationSize_I7RO_PI(((ClipStatusUi.NotSent)value).getReason()) + 4L;
      } else {
         Assertions.noWhenBranchMatched();
         return 0L;
      }
   }
   
   @Override
   public void write(ClipStatusUi value, ByteBuffer buf) { 
      if (value instanceof ClipStatusUi.Pending) {
         buf.putInt(1);
      } else if (value instanceof ClipStatusUi.Sending) {
         buf.putInt(2);
         // The percent is written right after tag 2, in the position read expects it.
         FfiConverterUByte.INSTANCE.write_0ky7B_Q(((ClipStatusUi.Sending)value).getPercent_w2LRezQ(), buf);
      } else if (value instanceof ClipStatusUi.Sent) {
         buf.putInt(3);
         FfiConverterTypeClipDeliveryUi.INSTANCE.write(((ClipStatusUi.Sent)value).getDelivery(), buf);
      } else if (value instanceof ClipStatusUi.NotSent) {
         buf.putInt(4);
         FfiConverterTypeClipFailureUi.INSTANCE.write(((ClipStatusUi.NotSent)value).getReason(), buf);
      } else {
         Assertions.noWhenBranchMatched();
      }
   }
   
   @Override
   public ClipStatusUi read(ByteBuffer buf) { 
      // Example trace: the bytes 4, then 7, then an encoded optional cause decode as NotSent
      // wrapping Refused with that cause. Tags outside 1 to 4 go to Assertions.fail.
      switch(buf.getInt()) {
      case 1:
         return ClipStatusUi.Pending.INSTANCE;
      case 2:
         // Sending's second constructor argument is passed as null.
         return new ClipStatusUi.Sending(FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf), null);
      case 3:
         return new ClipStatusUi.Sent(FfiConverterTypeClipDeliveryUi.INSTANCE.read(buf));
      case 4:
         return new ClipStatusUi.NotSent(FfiConverterTypeClipFailureUi.INSTANCE.read(buf));
      default:
         Assertions.fail("invalid enum value, something is very wrong!!");
         return null;
      }
   }
}
