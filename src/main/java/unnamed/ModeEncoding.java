/*
 * Encoding of an exactly 60-bit payload whose weight handling depends on mode. Mode 0 keeps the
 * weight and appends (3103); any other mode subtracts 10000 from weights of 10000 or more and
 * appends (3203), or keeps smaller weights and appends (3202). For example, in mode 1 a weight of
 * 12345 becomes 2345 with (3203), and 9999 stays 9999 with (3202).
 */
package unnamed;

public final class ModeEncoding extends Encoding {
   public final byte mode;

   public ModeEncoding(BitArray information, byte mode) {
      super(information);
      this.mode = mode;
   }

   @Override
   public final int stripOffset(int weight) {
      byte mode = this.mode;
      int result;
      switch(mode) {
      case 0:
         result = weight;
         break;
      default:
         if(weight < 10000) {
            result = weight;
         } else {
            result = weight - 10000;
         }
      }

      return result;
   }

   @Override
   public final void appendSuffix(StringBuilder builder, int weight) {
      byte mode = this.mode;
      switch(mode) {
      case 0:
         builder.append("(3103)");
         return;
      default:
         if(weight < 10000) {
            builder.append("(3202)");
         } else {
            builder.append("(3203)");
         }
      }
   }

   @Override
   public final String encode() throws DetectionFailedException {
      // only a 60-bit payload is accepted
      if(this.information.size != 60) {
         throw DetectionFailedException.INSTANCE;
      } else {
         StringBuilder builder = new StringBuilder();
         this.appendBlock(builder, 5);
         this.appendField(builder, 45, 15);
         String result = builder.toString();
         return result;
      }
   }
}
