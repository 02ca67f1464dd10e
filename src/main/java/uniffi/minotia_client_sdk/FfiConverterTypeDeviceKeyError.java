/*
 * Converts DeviceKeyException values to and from bytes: a 4-byte int tag (1 for Unavailable, 2 for
 * SignFailed) followed by the variant's reason string as encoded by FfiConverterString.
 * allocationSize_I7RO_PI, read and write must agree on the tags and the field order. The size
 * reported for a value is what write fills, and read consumes exactly what write produced. The
 * remaining overrides only forward to FfiConverterRustBuffer default methods.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeDeviceKeyError implements FfiConverterRustBuffer<DeviceKeyException> {
    public static final int $stable = 0;
    /**
     * The single shared converter; with the constructor private, callers can reach it only through
     * this field.
     */
    public static final FfiConverterTypeDeviceKeyError INSTANCE = new FfiConverterTypeDeviceKeyError();

    private FfiConverterTypeDeviceKeyError() {
    }

    @Override
    public long allocationSize_I7RO_PI(DeviceKeyException deviceKeyException) {
        // Invoked only so that a null argument fails here with a NullPointerException before any
        // instanceof test.
        deviceKeyException.getClass();
        if (deviceKeyException instanceof DeviceKeyException.Unavailable) {
            // Four bytes for the int tag plus the encoded length of the reason; SignFailed below
            // has the same shape and therefore the same formula.
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((DeviceKeyException.Unavailable) deviceKeyException).getReason()) + 4;
        }
        if (deviceKeyException instanceof DeviceKeyException.SignFailed) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((DeviceKeyException.SignFailed) deviceKeyException).getReason()) + 4;
        }
        Assertions.noWhenBranchMatched();
        return 0L;
    }

    @Override
    public DeviceKeyException liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public DeviceKeyException read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // The tag is consumed first, which leaves the buffer positioned at the start of the reason
        // string.
        switch (byteBuffer.getInt()) {
            case 1:
                return new DeviceKeyException.Unavailable(FfiConverterString.INSTANCE.read(byteBuffer));
            case 2:
                return new DeviceKeyException.SignFailed(FfiConverterString.INSTANCE.read(byteBuffer));
            // Any tag other than 1 or 2, including 0 and negative values, lands here.
            default:
                Assertions.fail("invalid error enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public void write(DeviceKeyException deviceKeyException, ByteBuffer byteBuffer) {
        deviceKeyException.getClass();
        byteBuffer.getClass();
        if (deviceKeyException instanceof DeviceKeyException.Unavailable) {
            // These tag numbers must stay in step with the cases in read, or a written error
            // decodes as the wrong variant.
            byteBuffer.putInt(1);
            FfiConverterString.INSTANCE.write(((DeviceKeyException.Unavailable) deviceKeyException).getReason(), byteBuffer);
        } else if (deviceKeyException instanceof DeviceKeyException.SignFailed) {
            byteBuffer.putInt(2);
            FfiConverterString.INSTANCE.write(((DeviceKeyException.SignFailed) deviceKeyException).getReason(), byteBuffer);
        } else {
            Assertions.noWhenBranchMatched();
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DeviceKeyException deviceKeyException) {
        // Forwards to the interface's default method; the override adds no behaviour of its own.
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(deviceKeyException);
    }

    @Override
    public DeviceKeyException lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(DeviceKeyException deviceKeyException) {
        return FfiConverterRustBuffer.super.lower(deviceKeyException);
    }
}
