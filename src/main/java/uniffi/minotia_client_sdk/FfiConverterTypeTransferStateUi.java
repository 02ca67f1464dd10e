/*
 * Serializes TransferStateUi as a 4-byte position number. Write puts ordinal() + 1 with putInt,
 * and read uses getInt() - 1 as an index into values(), so both sides must agree on the constant
 * order.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeTransferStateUi implements FfiConverterRustBuffer<TransferStateUi> {
    public static final int $stable = 0;

    public static final FfiConverterTypeTransferStateUi INSTANCE = new FfiConverterTypeTransferStateUi();

    private FfiConverterTypeTransferStateUi() {
    }

    /**
     * Fixed at 4 bytes, matching the single putInt in write.
     */
    @Override
    public long allocationSize_I7RO_PI(TransferStateUi stateUi) {
        return 4L;
    }

    @Override
    public void write(TransferStateUi stateUi, ByteBuffer buf) {
        buf.putInt(stateUi.ordinal() + 1);
    }

    /**
     * A stored 2 returns values()[1]. A value such as 0, or a large number, goes out of bounds and
     * reaches Assertions.fail with the exception, followed by a null return only if that call
     * returns.
     */
    @Override
    public TransferStateUi read(ByteBuffer buf) {
        try {
            return TransferStateUi.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public RustBuffer.ByValue lower(TransferStateUi value_) {
        return FfiConverterRustBuffer.super.lower(value_);
    }

    @Override
    public TransferStateUi lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TransferStateUi value_) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value_);
    }

    @Override
    public TransferStateUi liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }
}
