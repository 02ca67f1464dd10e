package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes GuestTalkerUi as its 3 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeGuestTalkerUi implements FfiConverterRustBuffer<GuestTalkerUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeGuestTalkerUi INSTANCE = new FfiConverterTypeGuestTalkerUi();

    private FfiConverterTypeGuestTalkerUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(GuestTalkerUi value) {
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getAgencyNumber_pVg5ArA())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAgencyName())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getUnitLabel());
    }

    @Override
    public void write(GuestTalkerUi value, ByteBuffer buf) {
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getAgencyNumber_pVg5ArA(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getAgencyName(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getUnitLabel(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public GuestTalkerUi read(ByteBuffer buf) {
        return new GuestTalkerUi(
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                null);
    }
}
