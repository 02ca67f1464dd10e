/*
 * Converts each GradeUi constant to a 4-byte int tag equal to its ordinal plus one and back, so
 * adding or reordering constants changes the numbers exchanged.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeGradeUi implements FfiConverterRustBuffer<GradeUi> {
  public static final int $stable = 0;
  public static final FfiConverterTypeGradeUi INSTANCE = new FfiConverterTypeGradeUi();

  private FfiConverterTypeGradeUi() {}

  @Override
  public long allocationSize_I7RO_PI(GradeUi value) {
    return 4;
  }

  @Override
  public GradeUi read(ByteBuffer buf) {
    try {
      // A tag of 1 gives values()[0]; tags outside the range are caught and turned into null.
      return GradeUi.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
        Assertions.fail("invalid enum value, something is very wrong!!", e);
        return null;
    }
  }

  @Override
  public void write(GradeUi value, ByteBuffer buf) {
    buf.putInt(value.ordinal() + 1);
  }

}
