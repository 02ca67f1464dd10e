/*
 * Encodes each EmergencyKindUi constant as a single 4-byte int equal to its ordinal plus one, and
 * decodes such an int back by indexing values() after removing that offset.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeEmergencyKindUi implements FfiConverterRustBuffer<EmergencyKindUi> {
  public static final int $stable = 0;
  public static final FfiConverterTypeEmergencyKindUi INSTANCE = new FfiConverterTypeEmergencyKindUi();

  private FfiConverterTypeEmergencyKindUi() {}

  @Override
  public long allocationSize_I7RO_PI(EmergencyKindUi value) {
    return 4;
  }

  @Override
  public EmergencyKindUi read(ByteBuffer buf) {
    try {
      // Any tag below 1 or above the number of constants falls outside values() and reaches the
      // catch, which returns null.
      return EmergencyKindUi.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
        Assertions.fail("invalid enum value, something is very wrong!!", e);
        return null;
    }
  }

  @Override
  public void write(EmergencyKindUi value, ByteBuffer buf) {
    buf.putInt(value.ordinal() + 1);
  }

}
