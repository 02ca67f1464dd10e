/*
 * Serializes the ChannelLookupUi variants as a 4-byte tag followed by any payload. Found carries a
 * ChannelUi that FfiConverterTypeChannelUi encodes, while NotOnYourChannels and NotANumber are
 * tag-only singletons. allocationSize, write and read must keep the same tag numbers (1, 2, 3) and
 * payload order, and allocationSize must count exactly the bytes write emits.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeChannelLookupUi implements FfiConverterRustBuffer<ChannelLookupUi> {
   public static final int $stable = 0;
   public static final FfiConverterTypeChannelLookupUi INSTANCE = new FfiConverterTypeChannelLookupUi();
   private FfiConverterTypeChannelLookupUi() {
   }
   
   @Override
   public long allocationSize_I7RO_PI(ChannelLookupUi value) { 
      if (value instanceof ChannelLookupUi.Found) {
         // Found's size is 4 bytes of tag plus whatever the ChannelUi converter reports for the
         // nested channel.
         return FfiConverterTypeChannelUi.INSTANCE.allocationSize_I7RO_PI(((ChannelLookupUi.Found)value).getChannel()) + 4L;
      } else if (value instanceof ChannelLookupUi.NotOnYourChannels) {
         return 4L;
      } else if (value instanceof ChannelLookupUi.NotANumber) {
         return 4L;
      } else {
         Assertions.noWhenBranchMatched();
         return 0L;
      }
   }
   
   @Override
   public void write(ChannelLookupUi value, ByteBuffer buf) { 
      // The tag is written before the payload so that read can choose the variant before it
      // consumes any channel bytes.
      if (value instanceof ChannelLookupUi.Found) {
         buf.putInt(1);
         FfiConverterTypeChannelUi.INSTANCE.write(((ChannelLookupUi.Found)value).getChannel(), buf);
      } else if (value instanceof ChannelLookupUi.NotOnYourChannels) {
         buf.putInt(2);
      } else if (value instanceof ChannelLookupUi.NotANumber) {
         buf.putInt(3);
      } else {
         Assertions.noWhenBranchMatched();
      }
   }
   
   @Override
   public ChannelLookupUi read(ByteBuffer buf) { 
      // Example: a buffer starting with 2 yields the shared NotOnYourChannels instance without
      // consuming further bytes. Any tag outside 1 to 3 goes to Assertions.fail.
      switch(buf.getInt()) {
      case 1:
         // The channel is decoded from the bytes that immediately follow tag 1.
         return new ChannelLookupUi.Found(FfiConverterTypeChannelUi.INSTANCE.read(buf));
      case 2:
         return ChannelLookupUi.NotOnYourChannels.INSTANCE;
      case 3:
         return ChannelLookupUi.NotANumber.INSTANCE;
      default:
         Assertions.fail("invalid enum value, something is very wrong!!");
         return null;
      }
   }
}
