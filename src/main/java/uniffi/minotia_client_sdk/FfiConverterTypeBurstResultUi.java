/*
 * Encodes and decodes the two-variant BurstResultUi to and from a ByteBuffer as a 4-byte int tag
 * followed by that variant's fields. Tag 1 is Tx and tag 2 is Rx. write emits the tag and then
 * each field through its own converter. allocationSize_I7RO_PI adds up the same pieces so the
 * buffer can be sized beforehand, and read consumes them in the identical sequence. All three
 * methods must therefore change together, field by field.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.Assertions;

/**
 * @suppress
 */
public final class FfiConverterTypeBurstResultUi implements FfiConverterRustBuffer<BurstResultUi> {
  /**
   * Shared stateless instance; the private constructor keeps it the only one.
   */
  public static final FfiConverterTypeBurstResultUi INSTANCE = new FfiConverterTypeBurstResultUi();
  private FfiConverterTypeBurstResultUi () {
  }
  @Override
  public BurstResultUi read(@NotNull ByteBuffer buf) {
    switch (buf.getInt()) {
      // Tx reads a ULong, two UInts and an optional grade in exactly the order write emits them;
      // swapping any two reads would misalign every field after them.
      case 1: return new BurstResultUi.Tx(FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterOptionalTypeGradeUi.INSTANCE.read(buf), null);
      // Rx carries four UInt values between the ULong and the optional grade, so its payload is
      // two UInts longer than Tx's.
      case 2: return new BurstResultUi.Rx(FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterOptionalTypeGradeUi.INSTANCE.read(buf), null);
      default:
        // Any tag other than 1 or 2 means the bytes do not follow this layout.
        Assertions.fail("invalid enum value, something is very wrong!!");
        return null;
    }
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull BurstResultUi value) {
    switch (value) {
      // The leading 4L covers the int tag; each following term is one field's own size, listed in
      // the same order as write.
      case BurstResultUi.Tx value_ -> {
        return (
                  4L
                  + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value_.getTalkgroupId_s_VKNKU())
                  + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value_.getExpected_pVg5ArA())
                  + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value_.getUnionHeld_pVg5ArA())
                  + FfiConverterOptionalTypeGradeUi.INSTANCE.allocationSize_I7RO_PI(value_.getGrade())
        );
      }
      case BurstResultUi.Rx value_ -> {
        return (
                  4L
                  + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value_.getTalkgroupId_s_VKNKU())
                  + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value_.getExpected_pVg5ArA())
                  + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value_.getReceived_pVg5ArA())
                  + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value_.getRecovered_pVg5ArA())
                  + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value_.getConcealed_pVg5ArA())
                  + FfiConverterOptionalTypeGradeUi.INSTANCE.allocationSize_I7RO_PI(value_.getGrade())
        );
      }
      default -> {
        Assertions.noWhenBranchMatched();
        return 0L;
      }
    }
  }

  @Override
  public void write(@NotNull BurstResultUi value, @NotNull ByteBuffer buf) {
    switch (value) {
      case BurstResultUi.Tx value_ -> {
        // Tag 1 must match case 1 in read, or a round trip decodes the wrong variant.
        buf.putInt(1);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value_.getTalkgroupId_s_VKNKU(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value_.getExpected_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value_.getUnionHeld_pVg5ArA(), buf);
        FfiConverterOptionalTypeGradeUi.INSTANCE.write(value_.getGrade(), buf);
      }
      case BurstResultUi.Rx value_ -> {
        // Tag 2 must match case 2 in read, and received, recovered and concealed follow expected
        // in the order read takes them.
        buf.putInt(2);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value_.getTalkgroupId_s_VKNKU(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value_.getExpected_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value_.getReceived_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value_.getRecovered_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value_.getConcealed_pVg5ArA(), buf);
        FfiConverterOptionalTypeGradeUi.INSTANCE.write(value_.getGrade(), buf);
      }
      default -> {
        Assertions.noWhenBranchMatched();
      }
    }
  }
}
