package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes PhoneUi as its 4 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypePhoneUi implements FfiConverterRustBuffer<PhoneUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypePhoneUi INSTANCE = new FfiConverterTypePhoneUi();

    private FfiConverterTypePhoneUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(PhoneUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDeviceId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getLabel())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getModel())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getLastSeenMs_6VbMDqA());
    }

    @Override
    public void write(PhoneUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getDeviceId(), buf);
        FfiConverterString.INSTANCE.write(value.getLabel(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getModel(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getLastSeenMs_6VbMDqA(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public PhoneUi read(ByteBuffer buf) {
        return new PhoneUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                null);
    }
}
