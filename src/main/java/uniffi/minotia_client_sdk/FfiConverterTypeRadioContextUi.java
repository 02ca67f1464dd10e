package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes RadioContextUi as its 19 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeRadioContextUi implements FfiConverterRustBuffer<RadioContextUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeRadioContextUi INSTANCE = new FfiConverterTypeRadioContextUi();

    private FfiConverterTypeRadioContextUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(RadioContextUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getBearer())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMccMnc())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getCellIdHash_6VbMDqA())
                + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getRsrpDbm())
                + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getRsrqDb())
                + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getSinrDb())
                + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getRssiDbm())
                + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getLevel_7PGSa80())
                + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getBatteryPct_7PGSa80())
                + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getCharging())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCarrierName())
                + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getPci())
                + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getEarfcn())
                + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getBand())
                + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getTa())
                + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getCqi())
                + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getBandwidthKhz())
                + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getWifiEnabled())
                + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(value.getBluetoothEnabled());
    }

    @Override
    public void write(RadioContextUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getBearer(), buf);
        FfiConverterString.INSTANCE.write(value.getMccMnc(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getCellIdHash_6VbMDqA(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getRsrpDbm(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getRsrqDb(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getSinrDb(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getRssiDbm(), buf);
        FfiConverterOptionalUByte.INSTANCE.write(value.getLevel_7PGSa80(), buf);
        FfiConverterOptionalUByte.INSTANCE.write(value.getBatteryPct_7PGSa80(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getCharging(), buf);
        FfiConverterString.INSTANCE.write(value.getCarrierName(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getPci(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getEarfcn(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getBand(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getTa(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getCqi(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getBandwidthKhz(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getWifiEnabled(), buf);
        FfiConverterOptionalBoolean.INSTANCE.write(value.getBluetoothEnabled(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public RadioContextUi read(ByteBuffer buf) {
        return new RadioContextUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterOptionalInt.INSTANCE.read(buf),
                FfiConverterOptionalInt.INSTANCE.read(buf),
                FfiConverterOptionalInt.INSTANCE.read(buf),
                FfiConverterOptionalInt.INSTANCE.read(buf),
                FfiConverterOptionalUByte.INSTANCE.read(buf),
                FfiConverterOptionalUByte.INSTANCE.read(buf),
                FfiConverterOptionalBoolean.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalInt.INSTANCE.read(buf),
                FfiConverterOptionalInt.INSTANCE.read(buf),
                FfiConverterOptionalInt.INSTANCE.read(buf),
                FfiConverterOptionalInt.INSTANCE.read(buf),
                FfiConverterOptionalInt.INSTANCE.read(buf),
                FfiConverterOptionalInt.INSTANCE.read(buf),
                FfiConverterOptionalBoolean.INSTANCE.read(buf),
                FfiConverterOptionalBoolean.INSTANCE.read(buf),
                null);
    }
}
