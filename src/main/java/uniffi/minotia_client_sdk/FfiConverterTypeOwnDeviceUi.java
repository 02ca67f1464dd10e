package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes OwnDeviceUi as its 14 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeOwnDeviceUi implements FfiConverterRustBuffer<OwnDeviceUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeOwnDeviceUi INSTANCE = new FfiConverterTypeOwnDeviceUi();

    private FfiConverterTypeOwnDeviceUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(OwnDeviceUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDeviceId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())
                + FfiConverterTypeOwnDeviceKindUi.INSTANCE.allocationSize_I7RO_PI(value.getKind())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getOnline())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getLastSeenMs_6VbMDqA())
                + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getBatteryPct_7PGSa80())
                + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getCharging())
                + FfiConverterOptionalShort.INSTANCE.allocationSize_I7RO_PI(value.getSignalDbm())
                + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(value.getLat())
                + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(value.getLon())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getAccuracyM_0hXNFcg())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getFixAtMs_6VbMDqA())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAppVersion())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getThisDevice());
    }

    @Override
    public void write(OwnDeviceUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getDeviceId(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterTypeOwnDeviceKindUi.INSTANCE.write(value.getKind(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getOnline(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getLastSeenMs_6VbMDqA(), buf);
        FfiConverterOptionalUByte.INSTANCE.write(value.getBatteryPct_7PGSa80(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getCharging(), buf);
        FfiConverterOptionalShort.INSTANCE.write(value.getSignalDbm(), buf);
        FfiConverterOptionalDouble.INSTANCE.write(value.getLat(), buf);
        FfiConverterOptionalDouble.INSTANCE.write(value.getLon(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getAccuracyM_0hXNFcg(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getFixAtMs_6VbMDqA(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getAppVersion(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getThisDevice(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public OwnDeviceUi read(ByteBuffer buf) {
        return new OwnDeviceUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeOwnDeviceKindUi.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterOptionalUByte.INSTANCE.read(buf),
                FfiConverterOptionalBoolean.INSTANCE.read(buf),
                FfiConverterOptionalShort.INSTANCE.read(buf),
                FfiConverterOptionalDouble.INSTANCE.read(buf),
                FfiConverterOptionalDouble.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                null);
    }
}
