/*
 * Encodes the six LinkState variants as a 4-byte tag from 1 to 6, followed by that variant's
 * fields in a fixed order. Connecting, Suspect and OffDuty carry no fields. Online writes site id
 * and user id as unsigned longs, then an optional HexId. LoginRefused writes a cause as an
 * unsigned long, then an optional unsigned long lockout, and Offline writes a reason string.
 * allocationSize, write and read repeat the same branching and hand each field to its own
 * converter, so a change to one variant's fields has to be made in all three.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeLinkState implements FfiConverterRustBuffer<LinkState> {
    public static final FfiConverterTypeLinkState INSTANCE = new FfiConverterTypeLinkState();

    private FfiConverterTypeLinkState() {
    }

    @Override
    public long allocationSize_I7RO_PI(LinkState value) {
        // Mirrors write branch by branch: the size is 4 for the tag plus what each field converter
        // reports for the value it will write. A null value matches no branch and falls through to
        // noWhenBranchMatched.
        if (value instanceof LinkState.Connecting) {
            return 4L;
        }
        if (value instanceof LinkState.Online) {
            // Variant: 4 bytes tag + size of each field
            long fieldSize = 0L;
            // For Online the total is 4 plus two unsigned-long sizes plus whatever the optional
            // converter reports for the user field.
            fieldSize += 0L + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((LinkState.Online) value).getSiteId_s_VKNKU());
            fieldSize += 0L + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((LinkState.Online) value).getUserId_s_VKNKU());
            fieldSize += 0L + FfiConverterOptionalTypeHexId.INSTANCE.allocationSize_I7RO_PI(((LinkState.Online) value).getUser());
            return 4L + fieldSize;
        }
        if (value instanceof LinkState.Suspect) {
            return 4L;
        }
        if (value instanceof LinkState.LoginRefused) {
            // Variant: 4 bytes tag + size of each field
            long fieldSize = 0L;
            fieldSize += 0L + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(((LinkState.LoginRefused) value).getCause_s_VKNKU());
            fieldSize += 0L + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(((LinkState.LoginRefused) value).getLockoutMs_6VbMDqA());
            return 4L + fieldSize;
        }
        if (value instanceof LinkState.Offline) {
            // Variant: 4 bytes tag + size of each field
            long fieldSize = 0L;
            fieldSize += 0L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((LinkState.Offline) value).getReason());
            return 4L + fieldSize;
        }
        if (value instanceof LinkState.OffDuty) {
            return 4L;
        }
        Assertions.noWhenBranchMatched();
        return 0L;
    }

    @Override
    public LinkState read(ByteBuffer buf) {
        // The tag has to be read before any field, because it decides which converters read the
        // bytes that follow and how many there are.
        int tag = buf.getInt(); // Read tag first
        switch (tag) {
            case 1:
                return LinkState.Connecting.INSTANCE;
            case 2:
                // Java evaluates arguments left to right, so site id, user id and user are read in
                // exactly the order write puts them. The last argument is null and is not read
                // from the buffer.
                return new LinkState.Online(FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterOptionalTypeHexId.INSTANCE.read(buf), null);
            case 3:
                return LinkState.Suspect.INSTANCE;
            case 4:
                // The same left-to-right evaluation reads the cause and then the optional lockout,
                // matching the order write uses.
                return new LinkState.LoginRefused(FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterOptionalULong.INSTANCE.read(buf), null);
            case 5:
                return new LinkState.Offline(FfiConverterString.INSTANCE.read(buf));
            case 6:
                return LinkState.OffDuty.INSTANCE;
            default:
                // Tags outside 1 to 6 are reported through Assertions.fail, and null is returned
                // if that call comes back.
                Assertions.fail("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public void write(LinkState value, ByteBuffer buf) {
        if (value instanceof LinkState.Connecting) {
            buf.putInt(1); // 变体索引: 1
            return;
        }
        if (value instanceof LinkState.Online) {
            buf.putInt(2); // 变体索引: 2
            FfiConverterULong.INSTANCE.write_4PLdz1A(((LinkState.Online) value).getSiteId_s_VKNKU(), buf);
            FfiConverterULong.INSTANCE.write_4PLdz1A(((LinkState.Online) value).getUserId_s_VKNKU(), buf);
            FfiConverterOptionalTypeHexId.INSTANCE.write(((LinkState.Online) value).getUser(), buf);
            return;
        }
        if (value instanceof LinkState.Suspect) {
            buf.putInt(3); // 变体索引: 3
            return;
        }
        if (value instanceof LinkState.LoginRefused) {
            buf.putInt(4); // 变体索引: 4
            FfiConverterULong.INSTANCE.write_4PLdz1A(((LinkState.LoginRefused) value).getCause_s_VKNKU(), buf);
            FfiConverterOptionalULong.INSTANCE.write(((LinkState.LoginRefused) value).getLockoutMs_6VbMDqA(), buf);
            return;
        }
        if (value instanceof LinkState.Offline) {
            buf.putInt(5); // 变体索引: 5
            FfiConverterString.INSTANCE.write(((LinkState.Offline) value).getReason(), buf);
            return;
        }
        if (value instanceof LinkState.OffDuty) {
            buf.putInt(6); // 变体索引: 6
            return;
        }
        Assertions.noWhenBranchMatched();
    }

    @Override public RustBuffer.ByValue lowerIntoRustBuffer(LinkState value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override public LinkState liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override public LinkState lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override public RustBuffer.ByValue lower(LinkState value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
