/*
 * Writes ButtonPressUi as its ordinal plus one in a 4-byte int and reverses that on read, so
 * adding constants anywhere but the end shifts the encoded values of later ones.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.Assertions;

/**
 * @suppress
 */
public final class FfiConverterTypeButtonPressUi implements FfiConverterRustBuffer<ButtonPressUi> {
  public static final FfiConverterTypeButtonPressUi INSTANCE = new FfiConverterTypeButtonPressUi();
  private FfiConverterTypeButtonPressUi () {
  }

  @Override
  public ButtonPressUi read(@NotNull ByteBuffer buf) {
    try {
      // An encoded 1 maps back to the first constant; any number outside 1 through the constant
      // count overruns values() and is caught.
      return ButtonPressUi.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assertions.fail("invalid enum value, something is very wrong!!", e);
      return null;
    }
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull ButtonPressUi value) {
    return 4L;
  }

  @Override
  public void write(@NotNull ButtonPressUi value, @NotNull ByteBuffer buf) {
    buf.putInt(value.ordinal() + 1);
  }
}
