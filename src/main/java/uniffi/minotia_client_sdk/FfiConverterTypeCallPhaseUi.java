/*
 * Encodes CallPhaseUi as a single int equal to its ordinal plus one and decodes by indexing
 * values() with that int minus one, which takes exactly 4 bytes every time.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.Assertions;

/**
 * @suppress
 */
public final class FfiConverterTypeCallPhaseUi implements FfiConverterRustBuffer<CallPhaseUi> {
  public static final FfiConverterTypeCallPhaseUi INSTANCE = new FfiConverterTypeCallPhaseUi();
  private FfiConverterTypeCallPhaseUi () {
  }

  @Override
  public CallPhaseUi read(@NotNull ByteBuffer buf) {
    try {
      // For example, 1 decodes to the first declared phase; values below 1 or past the constant
      // count overrun the array and are caught.
      return CallPhaseUi.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assertions.fail("invalid enum value, something is very wrong!!", e);
      return null;
    }
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull CallPhaseUi value) {
    return 4L;
  }

  @Override
  public void write(@NotNull CallPhaseUi value, @NotNull ByteBuffer buf) {
    buf.putInt(value.ordinal() + 1);
  }
}
