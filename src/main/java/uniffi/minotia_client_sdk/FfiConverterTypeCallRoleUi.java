/*
 * Writes CallRoleUi as its ordinal plus one in a 4-byte int and reads it back by subtracting one,
 * so reordering the constants changes their encoded values.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.Assertions;

/**
 * @suppress
 */
public final class FfiConverterTypeCallRoleUi implements FfiConverterRustBuffer<CallRoleUi> {
  public static final FfiConverterTypeCallRoleUi INSTANCE = new FfiConverterTypeCallRoleUi();
  private FfiConverterTypeCallRoleUi () {
  }

  @Override
  public CallRoleUi read(@NotNull ByteBuffer buf) {
    try {
      // An encoded 2 gives ordinal 1; 0 gives index -1, and any out-of-range index lands in the
      // catch.
      return CallRoleUi.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assertions.fail("invalid enum value, something is very wrong!!", e);
      return null;
    }
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull CallRoleUi value) {
    return 4L;
  }

  @Override
  public void write(@NotNull CallRoleUi value, @NotNull ByteBuffer buf) {
    buf.putInt(value.ordinal() + 1);
  }
}
