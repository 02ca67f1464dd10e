/*
 * Serializes CallAlertStateUi with a 4-byte int tag. Tags 1 to 3 name payload-free states that are
 * held as shared objects, and tag 4 names Failed, which also carries an optional ULong cause.
 * read, write and allocationSize_I7RO_PI each switch on the same variant-to-tag mapping, so they
 * must be edited together.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.Assertions;

/**
 * @suppress
 */
public final class FfiConverterTypeCallAlertStateUi implements FfiConverterRustBuffer<CallAlertStateUi> {
  public static final FfiConverterTypeCallAlertStateUi INSTANCE = new FfiConverterTypeCallAlertStateUi();
  private FfiConverterTypeCallAlertStateUi () {
  }
  @Override
  public CallAlertStateUi read(@NotNull ByteBuffer buf) {
    switch (buf.getInt()) {
      // The payload-free states return their shared INSTANCE rather than a new object, since
      // nothing follows their tag.
      case 1: return CallAlertStateUi.Sent.INSTANCE;
      case 2: return CallAlertStateUi.Delivered.INSTANCE;
      case 3: return CallAlertStateUi.Acked.INSTANCE;
      // The cause goes through the optional ULong converter, so a Failed value may hold no cause.
      case 4: return new CallAlertStateUi.Failed(FfiConverterOptionalULong.INSTANCE.read(buf), null);
      default:
        Assertions.fail("invalid enum value, something is very wrong!!");
        return null;
    }
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull CallAlertStateUi value) {
    switch (value) {
      // Sent, Delivered and Acked each need only the 4-byte tag.
      case CallAlertStateUi.Sent value_ -> {
        return (
                  4L
        );
      }
      case CallAlertStateUi.Delivered value_ -> {
        return (
                  4L
        );
      }
      case CallAlertStateUi.Acked value_ -> {
        return (
                  4L
        );
      }
      case CallAlertStateUi.Failed value_ -> {
        return (
                  4L
                  + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value_.getCause_6VbMDqA())
        );
      }
      default -> {
        Assertions.noWhenBranchMatched();
        return 0L;
      }
    }
  }

  @Override
  public void write(@NotNull CallAlertStateUi value, @NotNull ByteBuffer buf) {
    switch (value) {
      case CallAlertStateUi.Sent value_ -> {
        buf.putInt(1);
      }
      case CallAlertStateUi.Delivered value_ -> {
        buf.putInt(2);
      }
      case CallAlertStateUi.Acked value_ -> {
        buf.putInt(3);
      }
      case CallAlertStateUi.Failed value_ -> {
        buf.putInt(4);
        // The cause comes directly after tag 4, which is where case 4 in read looks for it.
        FfiConverterOptionalULong.INSTANCE.write(value_.getCause_6VbMDqA(), buf);
      }
      default -> {
        Assertions.noWhenBranchMatched();
      }
    }
  }
}
