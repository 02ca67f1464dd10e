package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes AccessoryStatus as its 4 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeAccessoryStatus implements FfiConverterRustBuffer<AccessoryStatus> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAccessoryStatus INSTANCE = new FfiConverterTypeAccessoryStatus();

    private FfiConverterTypeAccessoryStatus() {
    }

    @Override
    public long allocationSize_I7RO_PI(AccessoryStatus value) {
        return FfiConverterTypeAccessoryKind.INSTANCE.allocationSize_I7RO_PI(value.getKind())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getModel())
                + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getBatteryPct_7PGSa80())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getPtt());
    }

    @Override
    public void write(AccessoryStatus value, ByteBuffer buf) {
        FfiConverterTypeAccessoryKind.INSTANCE.write(value.getKind(), buf);
        FfiConverterString.INSTANCE.write(value.getModel(), buf);
        FfiConverterOptionalUByte.INSTANCE.write(value.getBatteryPct_7PGSa80(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getPtt(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public AccessoryStatus read(ByteBuffer buf) {
        return new AccessoryStatus(
                FfiConverterTypeAccessoryKind.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalUByte.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                null);
    }
}
