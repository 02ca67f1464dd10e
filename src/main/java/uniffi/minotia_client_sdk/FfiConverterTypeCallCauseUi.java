/*
 * Converts CallCauseUi to a fixed 4-byte int of ordinal plus one and back, so the wire value of
 * each constant depends on its declaration position.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.Assertions;

/**
 * @suppress
 */
public final class FfiConverterTypeCallCauseUi implements FfiConverterRustBuffer<CallCauseUi> {
  public static final FfiConverterTypeCallCauseUi INSTANCE = new FfiConverterTypeCallCauseUi();
  private FfiConverterTypeCallCauseUi () {
  }

  @Override
  public CallCauseUi read(@NotNull ByteBuffer buf) {
    try {
      // The -1 mirrors the +1 in write: a stored 2 yields ordinal 1, and a stored 0 or too-large
      // value throws into the catch.
      return CallCauseUi.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Assertions.fail("invalid enum value, something is very wrong!!", e);
      return null;
    }
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull CallCauseUi value) {
    return 4L;
  }

  @Override
  public void write(@NotNull CallCauseUi value, @NotNull ByteBuffer buf) {
    buf.putInt(value.ordinal() + 1);
  }
}
