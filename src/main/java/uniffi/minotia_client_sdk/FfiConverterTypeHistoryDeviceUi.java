/*
 * Converts the HistoryDeviceUi enum to and from a single 4-byte int. write stores the constant's
 * ordinal plus one, and read subtracts one and indexes values(). The lift and lower overrides hand
 * off to the FfiConverterRustBuffer defaults.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeHistoryDeviceUi implements FfiConverterRustBuffer<HistoryDeviceUi> {
    public static final FfiConverterTypeHistoryDeviceUi INSTANCE = new FfiConverterTypeHistoryDeviceUi();

    private FfiConverterTypeHistoryDeviceUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(HistoryDeviceUi value) {
        // Each constant is encoded as only its 4-byte int tag, so the size never depends on the
        // value.
        return 4L;
    }

    @Override
    public HistoryDeviceUi read(ByteBuffer buf) {
        try {
            // Tags start at 1, so a tag of 1 gives index 0, the first declared constant. A tag of
            // 0, or any tag past the constant count, falls outside the array and goes to the
            // catch.
            return HistoryDeviceUi.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(HistoryDeviceUi value, ByteBuffer buf) {
        // Inserting or reordering constants changes these numbers, so the declaration order must
        // match the numbering used by whoever reads them.
        buf.putInt(value.ordinal() + 1);
    }

    @Override public RustBuffer.ByValue lowerIntoRustBuffer(HistoryDeviceUi value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override public HistoryDeviceUi liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override public HistoryDeviceUi lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override public RustBuffer.ByValue lower(HistoryDeviceUi value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
