/*
 * Encodes HistoryFilterUi variants as a 4-byte tag followed by that variant's fields. All is tag 1
 * with no fields, Talkgroup is tag 2 plus one unsigned long through FfiConverterULong, and Contact
 * is tag 3 plus a string through FfiConverterString. allocationSize, write and read each branch on
 * the variant. They must agree on tag numbers and field order for a round trip to give back the
 * same variant.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeHistoryFilterUi implements FfiConverterRustBuffer<HistoryFilterUi> {
    public static final FfiConverterTypeHistoryFilterUi INSTANCE = new FfiConverterTypeHistoryFilterUi();

    private FfiConverterTypeHistoryFilterUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(HistoryFilterUi value) {
        // Variants are tested with instanceof one after another. A null value matches none of
        // them, so it reaches noWhenBranchMatched and then 0 is returned.
        if (value instanceof HistoryFilterUi.All) {
            return 4L;
        }
        if (value instanceof HistoryFilterUi.Talkgroup) {
            // Variant: 4 bytes tag + size of each field
            long fieldSize = 0L;
            fieldSize += 0L + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((HistoryFilterUi.Talkgroup) value).getTalkgroupId_s_VKNKU());
            return 4L + fieldSize;
        }
        if (value instanceof HistoryFilterUi.Contact) {
            // Variant: 4 bytes tag + size of each field
            long fieldSize = 0L;
            fieldSize += 0L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((HistoryFilterUi.Contact) value).getId());
            return 4L + fieldSize;
        }
        Assertions.noWhenBranchMatched();
        return 0L;
    }

    @Override
    public HistoryFilterUi read(ByteBuffer buf) {
        // The tag picks the variant before any field bytes are consumed, so the buffer position
        // must sit at the start of an encoded value.
        int tag = buf.getInt(); // Read tag first
        switch (tag) {
            case 1:
                return HistoryFilterUi.All.INSTANCE;
            case 2:
                // The talkgroup id is the only field taken from the buffer; the second constructor
                // argument is passed as null.
                return new HistoryFilterUi.Talkgroup(FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
            case 3:
                return new HistoryFilterUi.Contact(FfiConverterString.INSTANCE.read(buf));
            default:
                // Any tag outside 1 to 3, such as 0 or 4, is reported through Assertions.fail, and
                // null is returned if that call comes back.
                Assertions.fail("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public void write(HistoryFilterUi value, ByteBuffer buf) {
        if (value instanceof HistoryFilterUi.All) {
            buf.putInt(1); // 变体索引: 1
            return;
        }
        if (value instanceof HistoryFilterUi.Talkgroup) {
            buf.putInt(2); // 变体索引: 2
            FfiConverterULong.INSTANCE.write_4PLdz1A(((HistoryFilterUi.Talkgroup) value).getTalkgroupId_s_VKNKU(), buf);
            return;
        }
        if (value instanceof HistoryFilterUi.Contact) {
            buf.putInt(3); // 变体索引: 3
            FfiConverterString.INSTANCE.write(((HistoryFilterUi.Contact) value).getId(), buf);
            return;
        }
        Assertions.noWhenBranchMatched();
    }

    @Override public RustBuffer.ByValue lowerIntoRustBuffer(HistoryFilterUi value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override public HistoryFilterUi liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override public HistoryFilterUi lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override public RustBuffer.ByValue lower(HistoryFilterUi value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
