/*
 * Serializes the three CallTargetUi variants behind a 4-byte int tag. Tag 1 is Contact, holding a
 * String id and a PartyKindUi, tag 2 is User, holding a ULong, and tag 3 is Unit, holding a
 * dialled String. Each variant's fields are read, written and sized in one fixed order. The
 * PartyKindUi part is delegated to its own converter, so changing that converter changes Contact's
 * layout as well.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.Assertions;

/**
 * @suppress
 */
public final class FfiConverterTypeCallTargetUi implements FfiConverterRustBuffer<CallTargetUi> {
  public static final FfiConverterTypeCallTargetUi INSTANCE = new FfiConverterTypeCallTargetUi();
  private FfiConverterTypeCallTargetUi () {
  }
  @Override
  public CallTargetUi read(@NotNull ByteBuffer buf) {
    switch (buf.getInt()) {
      // Contact reads the id String before the kind, so write must emit them in that order.
      case 1: return new CallTargetUi.Contact(FfiConverterString.INSTANCE.read(buf), FfiConverterTypePartyKindUi.INSTANCE.read(buf));
      case 2: return new CallTargetUi.User(FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
      case 3: return new CallTargetUi.Unit(FfiConverterString.INSTANCE.read(buf));
      default:
        Assertions.fail("invalid enum value, something is very wrong!!");
        return null;
    }
  }

  @Override
  public long allocationSize_I7RO_PI(@NotNull CallTargetUi value) {
    switch (value) {
      case CallTargetUi.Contact value_ -> {
        // The size is the tag plus the String's encoded size plus the kind's size. The String part
        // depends on the value, so it is computed each time rather than fixed.
        return (
                  4L
                  + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value_.getId())
                  + FfiConverterTypePartyKindUi.INSTANCE.allocationSize_I7RO_PI(value_.getKind())
        );
      }
      case CallTargetUi.User value_ -> {
        return (
                  4L
                  + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value_.getUserId_s_VKNKU())
        );
      }
      case CallTargetUi.Unit value_ -> {
        return (
                  4L
                  + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value_.getDialled())
        );
      }
      default -> {
        Assertions.noWhenBranchMatched();
        return 0L;
      }
    }
  }

  @Override
  public void write(@NotNull CallTargetUi value, @NotNull ByteBuffer buf) {
    switch (value) {
      case CallTargetUi.Contact value_ -> {
        buf.putInt(1);
        FfiConverterString.INSTANCE.write(value_.getId(), buf);
        FfiConverterTypePartyKindUi.INSTANCE.write(value_.getKind(), buf);
      }
      case CallTargetUi.User value_ -> {
        buf.putInt(2);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value_.getUserId_s_VKNKU(), buf);
      }
      // Unit writes only its dialled String after tag 3.
      case CallTargetUi.Unit value_ -> {
        buf.putInt(3);
        FfiConverterString.INSTANCE.write(value_.getDialled(), buf);
      }
      default -> {
        Assertions.noWhenBranchMatched();
      }
    }
  }
}
