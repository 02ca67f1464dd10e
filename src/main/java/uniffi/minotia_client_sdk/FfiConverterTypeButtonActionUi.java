/*
 * Maps the ButtonActionUi enum to one 4-byte int holding its ordinal plus one, and reads it back
 * by subtracting one, so encoded values start at 1 and reordering the constants changes them.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.Assertions;

/**
 * @suppress
 */
public final class FfiConverterTypeButtonActionUi implements FfiConverterRustBuffer<ButtonActionUi> {
  public static final FfiConverterTypeButtonActionUi INSTANCE = new FfiConverterTypeButtonActionUi();
  private FfiConverterTypeButtonActionUi () {
  }

  @Override
  public ButtonActionUi read(@NotNull ByteBuffer buf) {
    try {
      // For example, 3 selects the constant at ordinal 2; 0 or a value past the last constant
      // gives an out-of-range index, which the catch handles.
      return ButtonActionUi.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assertions.fail("invalid enum value, something is very wrong!!", e);
      return null;
    }
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull ButtonActionUi value) {
    return 4L;
  }

  @Override
  public void write(@NotNull ButtonActionUi value, @NotNull ByteBuffer buf) {
    buf.putInt(value.ordinal() + 1);
  }
}
