package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes EmergencyPositionUi as its 4 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeEmergencyPositionUi implements FfiConverterRustBuffer<EmergencyPositionUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeEmergencyPositionUi INSTANCE = new FfiConverterTypeEmergencyPositionUi();

    private FfiConverterTypeEmergencyPositionUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(EmergencyPositionUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEmergencyId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDeviceId())
                + FfiConverterOptionalTypeEmergencyFixUi.INSTANCE.allocationSize_I7RO_PI(value.getFix())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEnded());
    }

    @Override
    public void write(EmergencyPositionUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getEmergencyId(), buf);
        FfiConverterString.INSTANCE.write(value.getDeviceId(), buf);
        FfiConverterOptionalTypeEmergencyFixUi.INSTANCE.write(value.getFix(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEnded(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field in the order write
     * produced them.
     */
    @Override
    public EmergencyPositionUi read(ByteBuffer buf) {
        return new EmergencyPositionUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalTypeEmergencyFixUi.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf));
    }
}
