/*
 * Converts EmergencyClearedByUi constants to and from a fixed 4-byte integer tag in a ByteBuffer,
 * where the tag is the constant's ordinal plus one, so the first constant travels as 1.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeEmergencyClearedByUi implements FfiConverterRustBuffer<EmergencyClearedByUi> {
  public static final int $stable = 0;
  public static final FfiConverterTypeEmergencyClearedByUi INSTANCE = new FfiConverterTypeEmergencyClearedByUi();

  private FfiConverterTypeEmergencyClearedByUi() {}

  @Override
  public long allocationSize_I7RO_PI(EmergencyClearedByUi value) {
    return 4;
  }

  @Override
  public EmergencyClearedByUi read(ByteBuffer buf) {
    try {
      // Subtracting 1 undoes the offset write adds; a tag of 0 gives index -1, which throws and is
      // caught below.
      return EmergencyClearedByUi.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
        Assertions.fail("invalid enum value, something is very wrong!!", e);
        return null;
    }
  }

  @Override
  public void write(EmergencyClearedByUi value, ByteBuffer buf) {
    buf.putInt(value.ordinal() + 1);
  }

}
