/*
 * Maps EmergencyPersonSourceUi constants to a 4-byte int tag and back: write stores ordinal plus
 * one, read subtracts one and indexes values(), and allocationSize_I7RO_PI reports 4 bytes for
 * every value.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeEmergencyPersonSourceUi implements FfiConverterRustBuffer<EmergencyPersonSourceUi> {
  public static final int $stable = 0;
  public static final FfiConverterTypeEmergencyPersonSourceUi INSTANCE = new FfiConverterTypeEmergencyPersonSourceUi();

  private FfiConverterTypeEmergencyPersonSourceUi() {}

  @Override
  public long allocationSize_I7RO_PI(EmergencyPersonSourceUi value) {
    return 4;
  }

  @Override
  public EmergencyPersonSourceUi read(ByteBuffer buf) {
    try {
      // Example: the tag 2 read from buf selects values()[1], the constant write stored with
      // ordinal 1; out-of-range tags hit the catch.
      return EmergencyPersonSourceUi.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
        Assertions.fail("invalid enum value, something is very wrong!!", e);
        return null;
    }
  }

  @Override
  public void write(EmergencyPersonSourceUi value, ByteBuffer buf) {
    buf.putInt(value.ordinal() + 1);
  }

}
