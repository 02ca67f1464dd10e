package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes NotReachedUi as its 3 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeNotReachedUi implements FfiConverterRustBuffer<NotReachedUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeNotReachedUi INSTANCE = new FfiConverterTypeNotReachedUi();

    private FfiConverterTypeNotReachedUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(NotReachedUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUeId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAlias())
                + FfiConverterTypeReachStateUi.INSTANCE.allocationSize_I7RO_PI(value.getState());
    }

    @Override
    public void write(NotReachedUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getUeId(), buf);
        FfiConverterString.INSTANCE.write(value.getAlias(), buf);
        FfiConverterTypeReachStateUi.INSTANCE.write(value.getState(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field in the order write
     * produced them.
     */
    @Override
    public NotReachedUi read(ByteBuffer buf) {
        return new NotReachedUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeReachStateUi.INSTANCE.read(buf));
    }
}
