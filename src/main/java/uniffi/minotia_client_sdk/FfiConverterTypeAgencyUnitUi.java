package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes AgencyUnitUi as its 8 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeAgencyUnitUi implements FfiConverterRustBuffer<AgencyUnitUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAgencyUnitUi INSTANCE = new FfiConverterTypeAgencyUnitUi();

    private FfiConverterTypeAgencyUnitUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(AgencyUnitUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDeviceId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUserId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())
                + FfiConverterTypeOwnDeviceKindUi.INSTANCE.allocationSize_I7RO_PI(value.getKind())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getOnline())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getLastSeenMs_6VbMDqA())
                + FfiConverterOptionalTypeUnitFixUi.INSTANCE.allocationSize_I7RO_PI(value.getFix())
                + FfiConverterOptionalTypeReachStateUi.INSTANCE.allocationSize_I7RO_PI(value.getLink());
    }

    @Override
    public void write(AgencyUnitUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getDeviceId(), buf);
        FfiConverterString.INSTANCE.write(value.getUserId(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterTypeOwnDeviceKindUi.INSTANCE.write(value.getKind(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getOnline(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getLastSeenMs_6VbMDqA(), buf);
        FfiConverterOptionalTypeUnitFixUi.INSTANCE.write(value.getFix(), buf);
        FfiConverterOptionalTypeReachStateUi.INSTANCE.write(value.getLink(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public AgencyUnitUi read(ByteBuffer buf) {
        return new AgencyUnitUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeOwnDeviceKindUi.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterOptionalTypeUnitFixUi.INSTANCE.read(buf),
                FfiConverterOptionalTypeReachStateUi.INSTANCE.read(buf),
                null);
    }
}
