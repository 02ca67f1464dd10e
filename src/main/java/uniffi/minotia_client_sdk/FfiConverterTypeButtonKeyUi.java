/*
 * Converts ButtonKeyUi to and from a single int of ordinal plus one, so every value takes exactly
 * 4 bytes and the encoding follows the order in which the constants are declared.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.Assertions;

/**
 * @suppress
 */
public final class FfiConverterTypeButtonKeyUi implements FfiConverterRustBuffer<ButtonKeyUi> {
  public static final FfiConverterTypeButtonKeyUi INSTANCE = new FfiConverterTypeButtonKeyUi();
  private FfiConverterTypeButtonKeyUi () {
  }

  @Override
  public ButtonKeyUi read(@NotNull ByteBuffer buf) {
    try {
      // Subtracting one undoes the +1 in write; reading 0 yields index -1, which falls into the
      // catch below.
      return ButtonKeyUi.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assertions.fail("invalid enum value, something is very wrong!!", e);
      return null;
    }
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull ButtonKeyUi value) {
    return 4L;
  }

  @Override
  public void write(@NotNull ButtonKeyUi value, @NotNull ByteBuffer buf) {
    buf.putInt(value.ordinal() + 1);
  }
}
