/*
 * Serializes FloorUi values to and from a ByteBuffer, handling nine variants. Each variant is
 * written as a 4-byte tag from 1 to 9 followed by its fields, and each field is delegated to the
 * INSTANCE of the converter for that field's type. allocationSize_I7RO_PI predicts the byte count
 * of that layout, write emits it, and read decodes it. All three must keep the same tags and the
 * same field order, because the buffer holds no field names and one out-of-place field shifts
 * every read after it.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeFloorUi implements FfiConverterRustBuffer<FloorUi> {
  public static final int $stable = 0;
  /**
   * Shared converter used by every caller; the private constructor below keeps it the only
   * instance.
   */
  public static final FfiConverterTypeFloorUi INSTANCE = new FfiConverterTypeFloorUi();

  private FfiConverterTypeFloorUi() {}

  /**
   * The result must equal the number of bytes write puts in buf for the same value. It is the
   * 4-byte tag plus the sum of each field converter's own size for the variant that matches.
   */
  @Override
  public long allocationSize_I7RO_PI(FloorUi value) {
    	// Idle and Requesting have no fields, so each of them measures exactly 4 bytes.
    	if (value instanceof FloorUi.Idle) {
      // Add the size for the Int that specifies the variant plus the size needed for all fields
      return (
        4L
      );
    }
    if (value instanceof FloorUi.Requesting) {
      // Add the size for the Int that specifies the variant plus the size needed for all fields
      return (
        4L
      );
    }
    // Example: a Talking value measures 4 plus the boolean size, plus the optional own alias size,
    // plus the optional receiving size, in the same order write emits them after tag 3.
    if (value instanceof FloorUi.Talking) {
      // Add the size for the Int that specifies the variant plus the size needed for all fields
      return (
        4L
        + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(((FloorUi.Talking) value).getWeakSignal())
        + FfiConverterOptionalTypeAlias.INSTANCE.allocationSize_I7RO_PI(((FloorUi.Talking) value).getOwnAlias())
        + FfiConverterOptionalTypeReceivingUi.INSTANCE.allocationSize_I7RO_PI(((FloorUi.Talking) value).getReceiving())
      );
    }
    // Queued measures the tag plus the size FfiConverterUShort reports for its position.
    if (value instanceof FloorUi.Queued) {
      // Add the size for the Int that specifies the variant plus the size needed for all fields
      return (
        4L
        + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(((FloorUi.Queued) value).getPosition_Mh2AYeg())
      );
    }
    if (value instanceof FloorUi.Denied) {
      // Add the size for the Int that specifies the variant plus the size needed for all fields
      return (
        4L
        + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((FloorUi.Denied) value).getCause_s_VKNKU())
      );
    }
    // Listening has the largest layout, ten fields: talker user id, other-own-device flag,
    // talkgroup id, delay, optional late info, optional talker alias, optional receiving info, two
    // optional UInt numbers and optional talker id.
    if (value instanceof FloorUi.Listening) {
      // Add the size for the Int that specifies the variant plus the size needed for all fields
      return (
        4L
        + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((FloorUi.Listening) value).getTalkerUserId_s_VKNKU())
        + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(((FloorUi.Listening) value).getOtherOwnDevice())
        + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((FloorUi.Listening) value).getTalkgroupId_s_VKNKU())
        + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((FloorUi.Listening) value).getDelayMs_s_VKNKU())
        + FfiConverterOptionalTypeLateUi.INSTANCE.allocationSize_I7RO_PI(((FloorUi.Listening) value).getLate())
        + FfiConverterOptionalTypeAlias.INSTANCE.allocationSize_I7RO_PI(((FloorUi.Listening) value).getTalkerAlias())
        + FfiConverterOptionalTypeReceivingUi.INSTANCE.allocationSize_I7RO_PI(((FloorUi.Listening) value).getReceiving())
        + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(((FloorUi.Listening) value).getTalkerUnitNumber_0hXNFcg())
        + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(((FloorUi.Listening) value).getTalkerAgencyNumber_0hXNFcg())
        + FfiConverterOptionalTypeHexId.INSTANCE.allocationSize_I7RO_PI(((FloorUi.Listening) value).getTalkerId())
      );
    }
    if (value instanceof FloorUi.Recording) {
      // Add the size for the Int that specifies the variant plus the size needed for all fields
      return (
        4L
        + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((FloorUi.Recording) value).getTalkgroupId_s_VKNKU())
      );
    }
    if (value instanceof FloorUi.Revoked) {
      // Add the size for the Int that specifies the variant plus the size needed for all fields
      return (
        4L
        + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((FloorUi.Revoked) value).getCause_s_VKNKU())
      );
    }
    // RxPending measures the tag plus its talkgroup id, an optional waiting count, an optional
    // hold reason and the own-transmission flag.
    if (value instanceof FloorUi.RxPending) {
      // Add the size for the Int that specifies the variant plus the size needed for all fields
      return (
        4L
        + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((FloorUi.RxPending) value).getTalkgroupId_s_VKNKU())
        + FfiConverterOptionalUShort.INSTANCE.allocationSize_I7RO_PI(((FloorUi.RxPending) value).getWaiting_XRpZGF0())
        + FfiConverterOptionalTypeHoldReasonUi.INSTANCE.allocationSize_I7RO_PI(((FloorUi.RxPending) value).getReason())
        + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(((FloorUi.RxPending) value).getOwnTransmission())
      );
    }
    else {
        // Reached when value matches none of the nine variants tested above, including null,
        // because instanceof is false for null; the method then returns 0.
        Assertions.noWhenBranchMatched();
        return 0L;
    }
  }

  @Override
  public FloorUi read(ByteBuffer buf) {
          // The tag is read first because it alone determines which fields follow and how many
          // bytes they take.
          int index = buf.getInt();
          switch (index) {
            case 1: {
              return FloorUi.Idle.INSTANCE;
            }
            case 2: {
              return FloorUi.Requesting.INSTANCE;
            }
            case 3: {
              // Java evaluates constructor arguments left to right, so these reads consume buf in
              // exactly the order write stored the Talking fields after tag 3.
              return new FloorUi.Talking(
                FfiConverterBoolean.INSTANCE.read(buf)
                ,
                FfiConverterOptionalTypeAlias.INSTANCE.read(buf)
                ,
                FfiConverterOptionalTypeReceivingUi.INSTANCE.read(buf)
                );
            }
            case 4: {
              // Tag 4 is followed only by the queue position, read through FfiConverterUShort.
              return new FloorUi.Queued(
                FfiConverterUShort.INSTANCE.read_BwKQO78(buf)
                ,
                null
                );
            }
            case 5: {
              return new FloorUi.Denied(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf)
                ,
                null
                );
            }
            case 6: {
              // The ten reads follow the order write uses for tag 6. Reading the boolean before
              // the talker user id, for example, would take part of the first ULong's bytes as the
              // flag and misalign every later field.
              return new FloorUi.Listening(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf)
                ,
                FfiConverterBoolean.INSTANCE.read(buf)
                ,
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf)
                ,
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf)
                ,
                FfiConverterOptionalTypeLateUi.INSTANCE.read(buf)
                ,
                FfiConverterOptionalTypeAlias.INSTANCE.read(buf)
                ,
                FfiConverterOptionalTypeReceivingUi.INSTANCE.read(buf)
                ,
                FfiConverterOptionalUInt.INSTANCE.read(buf)
                ,
                FfiConverterOptionalUInt.INSTANCE.read(buf)
                ,
                FfiConverterOptionalTypeHexId.INSTANCE.read(buf)
                ,
                null
                );
            }
            case 7: {
              return new FloorUi.Recording(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf)
                ,
                null
                );
            }
            case 8: {
              return new FloorUi.Revoked(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf)
                ,
                null
                );
            }
            case 9: {
              // Tag 9 reads the talkgroup id, the optional waiting count, the optional hold reason
              // and then the flag, matching the order in write.
              return new FloorUi.RxPending(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf)
                ,
                FfiConverterOptionalUShort.INSTANCE.read(buf)
                ,
                FfiConverterOptionalTypeHoldReasonUi.INSTANCE.read(buf)
                ,
                FfiConverterBoolean.INSTANCE.read(buf)
                ,
                null
                );
            }
            // Any tag outside 1 to 9, such as 0 or 10, ends here, and read returns null instead of
            // a variant.
            default: {
                Assertions.fail("invalid enum value, something is very wrong!!");
                return null;
            }
          }
  }

  /**
   * Writes the tag that read's switch expects for the variant, then each field through its
   * converter. Every branch returns right away, so exactly one tag and one field set go into buf.
   */
  @Override
  public void write(FloorUi value, ByteBuffer buf) {
    	// Idle and Requesting write only their tags, 1 and 2, with no payload.
    	if (value instanceof FloorUi.Idle) {
        buf.putInt(1);
        return;
    }
    if (value instanceof FloorUi.Requesting) {
        buf.putInt(2);
        return;
    }
    // Talking writes tag 3, then the weak-signal flag, own alias and receiving info, the same
    // sequence that allocationSize_I7RO_PI sums and read consumes.
    if (value instanceof FloorUi.Talking) {
        buf.putInt(3);
        FfiConverterBoolean.INSTANCE.write(((FloorUi.Talking) value).getWeakSignal(), buf);
        FfiConverterOptionalTypeAlias.INSTANCE.write(((FloorUi.Talking) value).getOwnAlias(), buf);
        FfiConverterOptionalTypeReceivingUi.INSTANCE.write(((FloorUi.Talking) value).getReceiving(), buf);
        return;
    }
    if (value instanceof FloorUi.Queued) {
        buf.putInt(4);
        FfiConverterUShort.INSTANCE.write_vckuEUM(((FloorUi.Queued) value).getPosition_Mh2AYeg(), buf);
        return;
    }
    if (value instanceof FloorUi.Denied) {
        buf.putInt(5);
        FfiConverterULong.INSTANCE.write_4PLdz1A(((FloorUi.Denied) value).getCause_s_VKNKU(), buf);
        return;
    }
    // Listening writes tag 6 and its ten fields. A field added or moved here has to be changed the
    // same way in allocationSize_I7RO_PI and read.
    if (value instanceof FloorUi.Listening) {
        buf.putInt(6);
        FfiConverterULong.INSTANCE.write_4PLdz1A(((FloorUi.Listening) value).getTalkerUserId_s_VKNKU(), buf);
        FfiConverterBoolean.INSTANCE.write(((FloorUi.Listening) value).getOtherOwnDevice(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(((FloorUi.Listening) value).getTalkgroupId_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(((FloorUi.Listening) value).getDelayMs_s_VKNKU(), buf);
        FfiConverterOptionalTypeLateUi.INSTANCE.write(((FloorUi.Listening) value).getLate(), buf);
        FfiConverterOptionalTypeAlias.INSTANCE.write(((FloorUi.Listening) value).getTalkerAlias(), buf);
        FfiConverterOptionalTypeReceivingUi.INSTANCE.write(((FloorUi.Listening) value).getReceiving(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(((FloorUi.Listening) value).getTalkerUnitNumber_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(((FloorUi.Listening) value).getTalkerAgencyNumber_0hXNFcg(), buf);
        FfiConverterOptionalTypeHexId.INSTANCE.write(((FloorUi.Listening) value).getTalkerId(), buf);
        return;
    }
    if (value instanceof FloorUi.Recording) {
        buf.putInt(7);
        FfiConverterULong.INSTANCE.write_4PLdz1A(((FloorUi.Recording) value).getTalkgroupId_s_VKNKU(), buf);
        return;
    }
    if (value instanceof FloorUi.Revoked) {
        buf.putInt(8);
        FfiConverterULong.INSTANCE.write_4PLdz1A(((FloorUi.Revoked) value).getCause_s_VKNKU(), buf);
        return;
    }
    // RxPending writes tag 9; its boolean goes last, after the two optional fields, matching read.
    if (value instanceof FloorUi.RxPending) {
        buf.putInt(9);
        FfiConverterULong.INSTANCE.write_4PLdz1A(((FloorUi.RxPending) value).getTalkgroupId_s_VKNKU(), buf);
        FfiConverterOptionalUShort.INSTANCE.write(((FloorUi.RxPending) value).getWaiting_XRpZGF0(), buf);
        FfiConverterOptionalTypeHoldReasonUi.INSTANCE.write(((FloorUi.RxPending) value).getReason(), buf);
        FfiConverterBoolean.INSTANCE.write(((FloorUi.RxPending) value).getOwnTransmission(), buf);
        return;
    }
    else {
        // A null or unmatched value writes nothing to buf, not even a tag.
        Assertions.noWhenBranchMatched();
    }
  }

}
