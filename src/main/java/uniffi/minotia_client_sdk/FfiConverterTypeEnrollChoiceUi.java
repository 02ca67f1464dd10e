/*
 * Encodes the EnrollChoiceUi variants as a 4-byte variant tag followed by that variant's fields:
 * tag 1 for NewPhone with nothing after it, and tag 2 for Replace followed by its device id
 * string. allocationSize_I7RO_PI, write and read have to agree on these tags and on the field
 * order, because read decides from the tag alone which bytes follow.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeEnrollChoiceUi implements FfiConverterRustBuffer<EnrollChoiceUi> {
  public static final int $stable = 0;
  public static final FfiConverterTypeEnrollChoiceUi INSTANCE = new FfiConverterTypeEnrollChoiceUi();

  private FfiConverterTypeEnrollChoiceUi() {}

  @Override
  public long allocationSize_I7RO_PI(EnrollChoiceUi value) {
    	// NewPhone carries no fields, so its size is only the 4-byte tag.
    	if (value instanceof EnrollChoiceUi.NewPhone) {
      // Add the size for the Int that specifies the variant plus the size needed for all fields
      return (
        4L
      );
    }
    // Replace costs the tag plus whatever FfiConverterString reports for the device id.
    if (value instanceof EnrollChoiceUi.Replace) {
      // Add the size for the Int that specifies the variant plus the size needed for all fields
      return (
        4L
        + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((EnrollChoiceUi.Replace) value).getDeviceId())
      );
    }
    else {
        Assertions.noWhenBranchMatched();
        return 0L;
    }
  }

  @Override
  public EnrollChoiceUi read(ByteBuffer buf) {
          int index = buf.getInt();
          switch (index) {
            case 1: {
              // Tag 1 reads no further bytes and hands back the shared NewPhone instance instead
              // of building a new object.
              return EnrollChoiceUi.NewPhone.INSTANCE;
            }
            case 2: {
              return new EnrollChoiceUi.Replace(
                FfiConverterString.INSTANCE.read(buf)
                );
            }
            // Any tag other than 1 or 2, including 0 or a negative int, ends here and returns
            // null.
            default: {
                Assertions.fail("invalid enum value, something is very wrong!!");
                return null;
            }
          }
  }

  @Override
  public void write(EnrollChoiceUi value, ByteBuffer buf) {
    	if (value instanceof EnrollChoiceUi.NewPhone) {
        buf.putInt(1);
        return;
    }
    if (value instanceof EnrollChoiceUi.Replace) {
        buf.putInt(2);
        FfiConverterString.INSTANCE.write(((EnrollChoiceUi.Replace) value).getDeviceId(), buf);
        return;
    }
    else {
        // A null value fails every instanceof test and lands here, so nothing is written to buf.
        Assertions.noWhenBranchMatched();
    }
  }

}
