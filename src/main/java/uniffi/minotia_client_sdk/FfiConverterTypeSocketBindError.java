/*
 * Serializes SocketBindException, whose only variant handled here is Failed. The value becomes the
 * 4-byte tag 1 followed by the reason string written by FfiConverterString, and read rebuilds a
 * Failed from the same layout.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeSocketBindError implements FfiConverterRustBuffer<SocketBindException> {
    public static final int $stable = 0;

    public static final FfiConverterTypeSocketBindError INSTANCE = new FfiConverterTypeSocketBindError();

    private FfiConverterTypeSocketBindError() {
    }

    /**
     * The size is 4 bytes for the tag plus the reason string's size as FfiConverterString computes
     * it. A value that is not a Failed, including null, falls to noWhenBranchMatched.
     */
    @Override
    public long allocationSize_I7RO_PI(SocketBindException bindException) {
        if (bindException instanceof SocketBindException.Failed) {
            SocketBindException.Failed failed = (SocketBindException.Failed) bindException;
            return 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(failed.getReason());
        }
        Assertions.noWhenBranchMatched();
        return 0L;
    }

    @Override
    public void write(SocketBindException bindException, ByteBuffer buf) {
        if (bindException instanceof SocketBindException.Failed) {
            SocketBindException.Failed failed = (SocketBindException.Failed) bindException;
            buf.putInt(1);
            FfiConverterString.INSTANCE.write(failed.getReason(), buf);
        } else {
            Assertions.noWhenBranchMatched();
        }
    }

    /**
     * Only tag 1 is accepted; any other tag, such as 2, reaches Assertions.fail with the
     * error-enum message.
     */
    @Override
    public SocketBindException read(ByteBuffer buf) {
        switch (buf.getInt()) {
            case 1: {
                return new SocketBindException.Failed(FfiConverterString.INSTANCE.read(buf));
            }
            default: {
                Assertions.fail("invalid error enum value, something is very wrong!!");
                return null;
            }
        }
    }

    /**
     * Forwards unchanged to the interface default, as do the three methods after it.
     */
    @Override
    public RustBuffer.ByValue lower(SocketBindException value_) {
        return FfiConverterRustBuffer.super.lower(value_);
    }

    @Override
    public SocketBindException lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SocketBindException value_) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value_);
    }

    @Override
    public SocketBindException liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }
}
