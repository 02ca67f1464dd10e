/*
 * Reads and writes EmergencyTriggerUi as a 4-byte int holding the constant's ordinal plus one, so
 * reordering the constants would change the numbers that are exchanged for every value.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeEmergencyTriggerUi implements FfiConverterRustBuffer<EmergencyTriggerUi> {
  public static final int $stable = 0;
  public static final FfiConverterTypeEmergencyTriggerUi INSTANCE = new FfiConverterTypeEmergencyTriggerUi();

  private FfiConverterTypeEmergencyTriggerUi() {}

  @Override
  public long allocationSize_I7RO_PI(EmergencyTriggerUi value) {
    return 4;
  }

  @Override
  public EmergencyTriggerUi read(ByteBuffer buf) {
    try {
      return EmergencyTriggerUi.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
        Assertions.fail("invalid enum value, something is very wrong!!", e);
        return null;
    }
  }

  @Override
  public void write(EmergencyTriggerUi value, ByteBuffer buf) {
    // The +1 keeps tags starting at 1 and must stay paired with the -1 in read.
    buf.putInt(value.ordinal() + 1);
  }

}
